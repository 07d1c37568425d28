/*
 * Replaces WallpaperManager.setBitmap with a method that only keeps the bitmap, so tests can read
 * back what the app set.
 */
package com.telvavik.ramezan;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper setting. Robolectric 4.18.1's own WallpaperManager shadow names a class
 * of SDK 36 and cannot load on SDK 35, so WallpaperTest puts this one in its place.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Stays null until the app sets a wallpaper.
     */
    Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }
}
