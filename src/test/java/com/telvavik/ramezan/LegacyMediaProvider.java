/*
 * Records each inserted media row in memory and serves it back by id, so the ringtone test can
 * inspect what the app registered and read the file through it.
 */
package com.telvavik.ramezan;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media store of the devices the app is written for (SDK 8 to 18), where an app registers a
 * file by its path (_data). Robolectric's own media store is SDK 35's, which refuses that.
 */
public class LegacyMediaProvider extends ContentProvider {
    /**
     * Row n is stored at index n - 1; the ids returned by insert start at 1.
     */
    final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The first insert returns uri/1, the second uri/2, and so on.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    private ContentValues row(Uri uri) {
        // An id with no stored row makes the list lookup throw.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public String getType(Uri uri) {
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the file at the row's _data path read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Queries, updates and deletes are not supported; they return null or 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
