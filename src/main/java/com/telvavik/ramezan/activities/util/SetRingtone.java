/*
 * Holds the activity, a title and the sound file from construction; setAsDefault then writes one
 * media-store row for the file, points the system's default ringtone at it and confirms with a
 * toast.
 */
package com.telvavik.ramezan.activities.util;

import android.app.Activity;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telvavik.ramezan.view.MyToast;

import java.io.File;

/**
 * Registers a sound file with the media store as a ringtone and makes it the phone's default
 * ringtone.
 */
public class SetRingtone {
	Activity activity;
	String fileName;
	File file;

	public SetRingtone(Activity activity, String fileName, File file) {
		this.activity = activity;
		this.fileName = fileName;
		this.file = file;
	}

	public void setAsDefault() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, fileName);
		// The MIME type is always audio/mp3 and the title is fileName, whatever the file's real
		// format or name.
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		// The insert must come first, because the default can only point at the content URI the
		// new row receives.
		Uri newUri = activity.getContentResolver().insert(uri, values);
		RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, newUri);
		new MyToast(activity, "زنگ تلفن تغییر یافت", Toast.LENGTH_LONG).show();
	}
}
