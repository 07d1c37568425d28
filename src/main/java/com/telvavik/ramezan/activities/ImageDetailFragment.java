package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.activities.util.ImageFetcher;
import com.telvavik.ramezan.activities.util.ImageWorker;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.activities.util.image.ImageLoader;
import com.telvavik.ramezan.view.MyToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;

public class ImageDetailFragment extends Fragment implements OnClickListener {
	private static final String IMAGE_DATA_EXTRA = "extra_image_data";
	View myView;
	Typeface nazanin, bldNazanin;
	Button downloadPic, setWallpaper;
	Bitmap bitmap;
	File file;
	String fileName;
	CheckNetworkAvailable isConnected;
	UserSetting setting;
	boolean operator;

	private String mImageUrl;
	private ImageView mImageView;
	private ImageFetcher mImageFetcher;
	private BroadcastReceiver receiver;

	/**
	 * Factory method to generate a new instance of the fragment given an image
	 * url.
	 * 
	 * @param imageUrl
	 *            The image url to load
	 * @return A new instance of ImageDetailFragment with the image url extra
	 */
	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();
		final Bundle args = new Bundle();
		args.putString(IMAGE_DATA_EXTRA, imageUrl);
		f.setArguments(args);
		return f;
	}

	/**
	 * Empty constructor, required as per
	 * {@link android.app.Fragment#Fragment()}.
	 */
	public ImageDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mImageUrl is null when no arguments were set, and the file name below is cut from it, so
		// a fragment built without newInstance fails here. A URL ending in "/wallpaper/pic.jpg"
		// gives the file name "pic.jpg".
		mImageUrl = getArguments() != null ? getArguments().getString(
				IMAGE_DATA_EXTRA) : null;
		this.isConnected = new CheckNetworkAvailable(getActivity());
		// get file name from whole link url
		this.fileName = mImageUrl.substring(mImageUrl.lastIndexOf("/") + 1,
				mImageUrl.length());
		// Checked once at creation. Both buttons do nothing but show a message when this is false.
		this.operator = new CheckOperator(getActivity()).isValidOperator();
		this.setting = new UserSetting(getActivity());
		nazanin = Typeface.createFromAsset(getActivity().getAssets(),
				Constants.FONT_BNAZANIN);
		bldNazanin = Typeface.createFromAsset(getActivity().getAssets(),
				Constants.FONT_BNAZANIN_BOLD);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflate and locate the main ImageView
		myView = inflater.inflate(R.layout.image_detail_fragment, container,
				false);
		// set up the buttons
		init();
		mImageView = (ImageView) myView.findViewById(R.id.imageView);

		return myView;
	}

	private void init() {
		downloadPic = (Button) myView.findViewById(R.id.downloadPicBtn);
		downloadPic.setOnClickListener(this);
		downloadPic.setTypeface(bldNazanin);
		downloadPic.setTextSize(18);
		downloadPic.setTextColor(Color.parseColor("#ffffff"));
		setWallpaper = (Button) myView.findViewById(R.id.setWallpaperBtn);
		setWallpaper.setOnClickListener(this);
		setWallpaper.setTextColor(Color.parseColor("#ffffff"));
		setWallpaper.setTypeface(bldNazanin);
		setWallpaper.setTextSize(18);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The image is shown only when the host is ImageDetailActivity; any other host leaves the
		// ImageView empty.
		if (ImageDetailActivity.class.isInstance(getActivity())) {
			mImageFetcher = ((ImageDetailActivity) getActivity())
					.getImageFetcher();
			ImageLoader imgLoader = new ImageLoader(getActivity());
			imgLoader.DisplayImage(mImageUrl, mImageView);
		}

		// Pass clicks on the ImageView to the parent activity to handle
		if (OnClickListener.class.isInstance(getActivity())
				&& Utils.hasHoneycomb()) {
			mImageView.setOnClickListener((OnClickListener) getActivity());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mImageView != null) {
			// Cancel any pending image work
			ImageWorker.cancelWork(mImageView);
			mImageView.setImageDrawable(null);
		}
		// A report that comes after this fragment is gone has nothing to act on.
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.downloadPicBtn:
			if (operator) {
				file = new File(Constants.DIR_PIC + fileName);
				// An existing file with the same name counts as downloaded, so no request is made.
				if (file.exists())
					new MyToast(getActivity(), "قبلا دریافت شده است", Toast.LENGTH_LONG).show();
				else {
					if (isConnected.isNetworkAvailable()) {
						// When the stored count is exactly 3, an SMS is sent first and the
						// download starts only after the SMS reports success.
						if (setting.getDownloadImageCount() != 3)
							doDownload(1);
						else
							sms("image-" + fileName, 1);

					} else
						new MyToast(getActivity(), Constants.NO_NETWORK, Toast.LENGTH_SHORT)
								.show();
				}
			}
			else
				new MyToast(getActivity(), Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();

			break;
		case R.id.setWallpaperBtn:
			if (operator) {
				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(getActivity());
				try {
					file = new File(Constants.DIR_PIC + fileName);
					// decodeFile returns null for a missing or unreadable file, which sends this
					// branch into a download that sets the wallpaper when it finishes.
					bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					if (bitmap != null) {
						myWallpaperManager.setBitmap(bitmap);
						new MyToast(getActivity(), "پس زمینه تغییر یافت", Toast.LENGTH_LONG)
								.show();
					} else if (isConnected.isNetworkAvailable()) {
						if (setting.getDownloadImageCount() != 3)
							doDownload(2);
						else {
							sms("image-"+fileName, 2);
						}

					}

					else
						new MyToast(getActivity(), Constants.NO_NETWORK, Toast.LENGTH_SHORT)
								.show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else
				new MyToast(getActivity(),  Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();

			break;

		default:
			break;
		}
	}

	/**
	 * buttonId 1 only saves the image; 2 also sets it as wallpaper in onPostExecute.
	 */
	public void doDownload(int buttonId) {
		DownloadPic download = new DownloadPic(getActivity(),
				Constants.DIR_PIC, buttonId);
		download.execute(mImageUrl);
	}

	/**
	 * Downloads one URL into dir, shows percent progress, and returns dir plus the file name taken
	 * from the URL.
	 */
	class DownloadPic extends AsyncTask<String, Integer, String> {
		JSONParser parser;
		String parsedData;
		JSONArray jsonArray;
		ProgressDialog dialog;
		String dir;
		Context context;
		Activity activity;
		int buttonId;

		public DownloadPic(Context context, String dir, int buttonId) {
			this.dir = dir;
			this.context = context;
			this.buttonId = buttonId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The dialog is closed only by the task itself, so the user cannot dismiss it
			// mid-download.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... strings) {
			String fileName = "";
			int count;
			try {
				URL url = new URL(strings[0]);
				URLConnection conn = url.openConnection();
				fileName += strings[0].substring(
						strings[0].lastIndexOf("/") + 1, strings[0].length());
				Log.d("sample-", fileName);
				conn.connect();
				// this will be useful so that you can show a typical 0-100%
				// progress bar
				int lenghtOfFile = conn.getContentLength();

				// download the file
				InputStream input = new BufferedInputStream(url.openStream(),
						8192);
				File makeDir = new File(dir);
				makeDir.mkdirs();
				File outputFile = new File(makeDir, fileName);
				OutputStream output = new FileOutputStream(outputFile);

				byte data[] = new byte[1024];

				long total = 0;

				// Progress is bytes read times 100 over the reported length; 512 of 2048 bytes
				// gives 25.
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						publishProgress((int) (total * 100) / lenghtOfFile);
					}

					output.write(data, 0, count);
				}
				dialog.dismiss();
				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();

			} catch (Exception e) {
				Log.e("sample-", e.toString());
				dialog.dismiss();
				// A partial file would later count as downloaded.
				new File(dir, fileName).delete();
				return null;
			}
			return dir + fileName;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			dialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			if (s == null) {
				new MyToast(getActivity(), "دریافت ناموفق", Toast.LENGTH_LONG).show();
				return;
			}
			new MyToast(getActivity(), "تصویر دریافت شد \n" + s, Toast.LENGTH_LONG).show();
			if (buttonId == 2) {
				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(getActivity());

				// Uses the fragment's fileName field, which onCreate derived from the same URL.
				file = new File(Constants.DIR_PIC + fileName);
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				try {
					myWallpaperManager.setBitmap(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				new MyToast(getActivity(), "پس زمینه تغییر یافت", Toast.LENGTH_LONG).show();
			}
			// Runs after every download that succeeded.
			setting.setDownloadImageCount();
		}
	}

	public void sms(final String message, final int buttonId) {
		SmsManager sms = SmsManager.getDefault();

		new MyToast(getActivity(), "لطفا صبر کنید", Toast.LENGTH_LONG).show();

		String SENT = "SMS_SENT";

		// The broadcast carries the SMS_SENT action that the receiver below filters on.
		PendingIntent sentPI = PendingIntent.getBroadcast(getActivity(), 0,
				new Intent(SENT), 0);

		// ---when the SMS has been sent---
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// Only RESULT_OK starts the download. Every code unregisters the receiver, so one
				// registration handles one send.
				receiver = null;
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					doDownload(buttonId);
					ImageDetailFragment.this.getActivity().unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(getActivity(), "ارسال ناموفق", Toast.LENGTH_LONG).show();
					ImageDetailFragment.this.getActivity().unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(getActivity(), "ارسال ناموفق", Toast.LENGTH_LONG).show();
					ImageDetailFragment.this.getActivity().unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(getActivity(), "ارسال ناموفق", Toast.LENGTH_LONG).show();
					ImageDetailFragment.this.getActivity().unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(getActivity(), "ارسال ناموفق", Toast.LENGTH_LONG).show();
					getActivity().unregisterReceiver(this);
					break;
				default:
					getActivity().unregisterReceiver(this);
					break;
				}
			}

		};
		// Registered before sending so the sent-result broadcast is not missed.
		getActivity().registerReceiver(receiver, new IntentFilter(SENT));
		// The body is "image-" plus the file name, e.g. "image-pic.jpg".
		sms.sendTextMessage("5550100", null, message, sentPI, null);
	};
}
