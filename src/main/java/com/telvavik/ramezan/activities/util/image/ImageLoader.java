/*
 * Hands each request to its own ImageFetcher; since pending loads are tracked per view in
 * ImageWorker's shared map, a later load from elsewhere on the same view still cancels this one.
 */
package com.telvavik.ramezan.activities.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.telvavik.ramezan.activities.util.ImageFetcher;

/**
 * Shows an image from a URL in a view, loaded off the UI thread.
 */
public class ImageLoader {
	ImageFetcher fetcher = new ImageFetcher();

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, ImageView imageView) {
		fetcher.loadImage(url, imageView);
	}
}
