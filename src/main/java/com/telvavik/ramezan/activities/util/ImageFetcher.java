/*
 * Turns a URL into a bitmap on ImageWorker's background thread by streaming it through
 * BitmapFactory; any failure is logged and gives null, which ImageWorker treats as nothing to
 * show.
 */
package com.telvavik.ramezan.activities.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * An ImageWorker whose keys are image URLs: it downloads and decodes them.
 */
public class ImageFetcher extends ImageWorker {

	@Override
	protected Bitmap processBitmap(String url) {
		try {
			InputStream input = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			return bitmap;
		} catch (Exception e) {
			Log.e("ImageFetcher", e.toString());
			return null;
		}
	}
}
