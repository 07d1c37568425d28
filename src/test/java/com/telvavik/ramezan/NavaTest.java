/*
 * Tests the ringtone section under Robolectric. Opening a category downloads its sound list into
 * SoundsImpl and opens a content screen. Tapping a row opens a dialog whose play button sends a
 * request text and, after the sent report, downloads and plays the sound. The ringtone button then
 * registers the file through LegacyMediaProvider and makes it the default ringtone. The second
 * test checks that both downloads fail visibly and store nothing.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ListView;

import com.telvavik.ramezan.activities.NavaActivity;
import com.telvavik.ramezan.activities.NavaContentActivity;
import com.telvavik.ramezan.model.da.SoundsImpl;
import com.telvavik.ramezan.model.to.NavaContentTO;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NavaTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void soundIsDownloadedPlayedAndSetAsRingtone() throws Exception {
        TestUtil.setOperator("43211");
        NavaActivity nava = open(NavaActivity.class, new Intent());
        nava.findViewById(R.id.navaAzanBtn).performClick();
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // The category list arrives asynchronously; the content screen starts only after it is
        // stored.
        waitFor(() -> (next[0] = shadowOf(nava).getNextStartedActivity()) != null);
        // Category 2 holds three sounds, the same three that the list shows.
        assertEquals(3, new SoundsImpl(nava).getSoundsInRange(2).size());
        NavaContentActivity content = open(NavaContentActivity.class, next[0]);
        ListView list = (ListView) content.findViewById(R.id.navaList);
        assertEquals(3, list.getAdapter().getCount());

        // A row's click opens the sound's dialog; the first row is sound 21.
        list.getAdapter().getView(0, null, list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageButton play = (ImageButton) dialog.findViewById(R.id.audioPlayDialog);
        play.performClick();
        assertEquals("sound-21", lastSms().getText());
        // Downloads are saved under ringtone/<category>/<id>.mp3, and the file name is recorded
        // once the download finishes.
        String path = "/sdcard/Ramadan/ringtone/2/21.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        reportSent(Activity.RESULT_OK);
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.audio_pause);
        assertTrue(new File(path).isFile());
        assertEquals("21.mp3", new SoundsImpl(content).getSound(21).getFileName());

        // Registered under the media authority, so the app's insert reaches this provider instead
        // of Robolectric's own.
        LegacyMediaProvider media = Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        dialog.findViewById(R.id.ringtoneBtn).performClick();
        assertEquals(1, media.rows.size());
        assertEquals(path, media.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(media.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(content, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone must be the row's content uri; being the first insert, it ends in
        // id 1.
        assertEquals(MediaStore.Audio.Media.getContentUriForPath(path).buildUpon().appendPath("1").build(), ringtone);
    }

    /** With the server out of reach, a category list or a sound that fails to download says so. */
    @Test
    public void failedDownloadsAreReported() throws Exception {
        TestUtil.setOperator("43211");
        System.setProperty("ramezan.server", "http://127.0.0.1:9");
        NavaActivity nava = open(NavaActivity.class, new Intent());
        nava.findViewById(R.id.navaAzanBtn).performClick();
        // A failed category download toasts and starts no content screen.
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        assertNull(shadowOf(nava).getNextStartedActivity());
        ShadowToast.reset();

        // The list could not be downloaded, so the test stores sound 21 itself and opens the
        // content screen with it.
        NavaContentTO sound = new NavaContentTO();
        sound.setId(21);
        sound.setCatId(2);
        sound.setTitle("اذان");
        new SoundsImpl(nava).addSounds(sound);
        ArrayList<NavaContentTO> sounds = new ArrayList<>();
        sounds.add(sound);
        // The content screen must turn StrictMode on; it is relaxed again before the download
        // runs.
        TestUtil.laxStrictMode();
        NavaContentActivity content = open(NavaContentActivity.class, new Intent().putExtra("navaContent", sounds));
        assertTrue(TestUtil.strictModeOn());
        TestUtil.laxStrictMode();
        ListView list = (ListView) content.findViewById(R.id.navaList);
        list.getAdapter().getView(0, null, list).performClick();
        ImageButton play = (ImageButton) ShadowDialog.getLatestDialog().findViewById(R.id.audioPlayDialog);
        play.performClick();
        reportSent(Activity.RESULT_OK);
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        // After the failed sound download, no file name is recorded for sound 21.
        assertNull(new SoundsImpl(content).getSound(21).getFileName());
    }
}
