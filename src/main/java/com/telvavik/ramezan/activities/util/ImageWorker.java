/*
 * Every subclass instance shares the static pending map, so a load started by one worker is
 * cancelled when any worker starts another load on the same view.
 */
package com.telvavik.ramezan.activities.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a bitmap off the UI thread and shows it in an ImageView. Subclasses say how a bitmap is
 * made from its key. Each view has at most one pending load; a newer one cancels the older.
 */
public abstract class ImageWorker {
	// Touched on the UI thread only.
	private static final Map<ImageView, BitmapWorkerTask> pending = new WeakHashMap<ImageView, BitmapWorkerTask>();

	protected abstract Bitmap processBitmap(String data);

	public void loadImage(String data, ImageView imageView) {
		// Cancelling first keeps one task per view: when a recycled view gets a new key, the old
		// task is stopped before the new one is recorded.
		cancelWork(imageView);
		BitmapWorkerTask task = new BitmapWorkerTask(imageView);
		pending.put(imageView, task);
		task.execute(data);
	}

	/**
	 * Cancels the load still pending for this view, if any.
	 */
	public static void cancelWork(ImageView imageView) {
		BitmapWorkerTask task = pending.remove(imageView);
		if (task != null) {
			task.cancel(true);
		}
	}

	class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;

		BitmapWorkerTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return processBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A result counts only if this task is still the one recorded for the view; a task
			// replaced in the meantime drops its bitmap, and a null bitmap leaves the view as it
			// was.
			if (pending.get(imageView) == this) {
				pending.remove(imageView);
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
}
