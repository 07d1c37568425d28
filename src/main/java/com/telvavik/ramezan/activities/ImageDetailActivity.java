/*
 * Hosts the detail screen for one image: onCreate reads EXTRA_IMAGE from the launching intent and
 * adds an ImageDetailFragment for it as the whole content view, while one ImageFetcher lives here
 * and is handed out by getImageFetcher.
 */
package com.telvavik.ramezan.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvavik.ramezan.activities.util.ImageFetcher;

/**
 * Holds one ImageDetailFragment for the image URL passed as EXTRA_IMAGE.
 */
public class ImageDetailActivity extends FragmentActivity {
	public static final String EXTRA_IMAGE = "extra_image";
	private ImageFetcher mImageFetcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageFetcher = new ImageFetcher();
		// On recreation the fragment manager restores the earlier fragment itself, so adding one
		// again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content,
							ImageDetailFragment.newInstance(getIntent().getStringExtra(EXTRA_IMAGE)))
					.commit();
		}
	}

	public ImageFetcher getImageFetcher() {
		return mImageFetcher;
	}
}
