/*
 * Runs the wallpaper grid. Once the activity exists it checks the network, downloads the server's
 * image list on a background task, and only then installs an adapter, so the grid stays empty
 * until the list arrives. The adapter and the click handler both read the shared imageUrls field
 * by position, and every cell's picture is loaded through one ImageFetcher.
 */
package com.telvavik.ramezan.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.ImageFetcher;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.view.MyToast;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The wallpaper grid: fetches the server's image list and shows each image as a thumbnail. A tap
 * opens ImageDetailActivity for that image.
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
	GridView gridView;
	/**
	 * Replaced wholesale when the list arrives; the empty list before then has no cells to tap, so
	 * position lookups stay in range.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	ImageFetcher imageFetcher = new ImageFetcher();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without a network only a toast appears and no adapter is ever set, so the grid stays
		// blank until the fragment is created again.
		if (new CheckNetworkAvailable(getActivity()).isNetworkAvailable()) {
			new LoadImageList().execute(Constants.IMAGE_LINK);
		} else {
			new MyToast(getActivity(), Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
		intent.putExtra(ImageDetailActivity.EXTRA_IMAGE, imageUrls.get(position));
		startActivity(intent);
	}

	/**
	 * Reads the list, a JSON array of objects with a "url", and fills the grid.
	 */
	class LoadImageList extends AsyncTask<String, Void, ArrayList<String>> {
		@Override
		protected ArrayList<String> doInBackground(String... params) {
			ArrayList<String> urls = new ArrayList<String>();
			try {
				// Any failure ends in the catch, including the null body pars returns for a failed
				// request, which JSONArray cannot parse; an item without "url" stops the loop but
				// keeps the URLs read before it.
				JSONArray jsonArray = new JSONArray(new JSONParser().pars(params[0]));
				for (int i = 0; i < jsonArray.length(); i++) {
					urls.add(jsonArray.getJSONObject(i).getString("url"));
				}
			} catch (Exception e) {
				Log.e("ImageGridFragment", e.toString());
			}
			return urls;
		}

		@Override
		protected void onPostExecute(ArrayList<String> urls) {
			// The field is swapped before setAdapter, so the new adapter's first getCount already
			// sees the full list.
			imageUrls = urls;
			gridView.setAdapter(new ImageAdapter());
		}
	}

	class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return imageUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				// Only a fresh view gets its size and scaling; a recycled convertView already has
				// them and just gets its new image.
				int size = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
				imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new GridView.LayoutParams(size, size));
			}
			// On a recycled view this cancels the load still pending for its old position, so a
			// late bitmap cannot land in the wrong cell.
			imageFetcher.loadImage(imageUrls.get(position), imageView);
			return imageView;
		}
	}
}
