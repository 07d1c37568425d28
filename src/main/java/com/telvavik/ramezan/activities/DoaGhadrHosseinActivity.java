/*
 * Shows a prayer's Arabic text with zoom controls and plays its audio from a local file chosen by
 * the id field. When that file cannot be opened, a play tap on an accepted operator with network
 * access sends a request SMS. A broadcast receiver waits for the send result, and on success the
 * DownloadDoa task fetches a JSON list of links, saves the first file and starts playback. The
 * shared mediaPlayer field is read by the click handlers, the lifecycle callbacks and the task. It
 * is released and recreated after a stop or a completion, so the next start always gets a freshly
 * prepared player.
 */
package com.telvavik.ramezan.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.view.MyToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoaGhadrHosseinActivity extends Activity implements
		View.OnClickListener, MediaPlayer.OnCompletionListener {

	Typeface bldNazanin, nazanin, naskh;
	UserSetting setting;
	Button roozHeader;
	Button backBtn;
	TextView doaArabiTxt;
	ImageButton zoomInBtn;
	ImageButton zoomOutBtn;
	MediaPlayer mediaPlayer;
	ImageButton audioPlay;
	ImageButton audioStop;
	/**
	 * Zoom moves in steps of 4: from 16, zooming in reaches 36 and then 40, because 36 is still
	 * below 38. Zooming out stops at 12, because 12 is not above 12.
	 */
	int textSize = 16;
	Uri uri;
	/**
	 * This one value picks the local audio path, the SMS text and the download link, so all three
	 * refer to the same prayer.
	 */
	int id = 38;
	/**
	 * Tracks which icon the play button shows; every path that starts, pauses or resets the player
	 * updates it too.
	 */
	boolean isPlay = false;
	/**
	 * Computed once in init, so an operator change while the screen is open is not noticed.
	 */
	boolean operator;
	ArrayList<String> doaLink;
	BroadcastReceiver receiver;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen awake while the text is read or the audio plays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa_text);
		// StrictMode only exists from Gingerbread on, so policy() is called only on those
		// versions.
		if (Utils.hasGingerbread()) {
			policy();
		}
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		naskh = Typeface.createFromAsset(getAssets(), Constants.FONT_NASKH);
		init();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy() {
		StrictMode.enableDefaults();
	}

	private void init() {
		// Builds the local path as the directory, then "38/", then "38.mp3".
		uri = Uri.parse(Constants.DIR_DOA_SHAB_HOSSEIN + id + "/" + id
				+ ".mp3");
		// MediaPlayer.create returns null when the source cannot be prepared, for example before
		// the file has been downloaded. onClick treats that null as the sign to request the file
		// instead of playing it.
		mediaPlayer = MediaPlayer.create(this, uri);
		setting = new UserSetting(this);
		audioPlay = (ImageButton) findViewById(R.id.audioPlay);
		operator = new CheckOperator(this).isValidOperator();
		audioPlay.setOnClickListener(this);
		audioStop = (ImageButton) findViewById(R.id.audioStop);
		audioStop.setOnClickListener(this);
		roozHeader = (Button) findViewById(R.id.headerDoa);
		roozHeader.setText(getResources().getString(
				R.string.doa_ghadr_cat_hossein));
		roozHeader.setTypeface(bldNazanin);
		roozHeader.setTextSize(setting.getFontSize());
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(nazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);
		zoomInBtn = (ImageButton) findViewById(R.id.zoomIn);
		zoomInBtn.setOnClickListener(this);
		zoomOutBtn = (ImageButton) findViewById(R.id.zoomOut);
		zoomOutBtn.setOnClickListener(this);
		doaArabiTxt = (TextView) findViewById(R.id.doaArabiTxt);
		doaArabiTxt.setText(getResources().getString(
				R.string.doa_ghadr_hossein_arabi));
		doaArabiTxt.setTextSize(textSize);
		doaArabiTxt.setTypeface(naskh);
		if (mediaPlayer != null)
			mediaPlayer.setOnCompletionListener(this);
	}

	@Override
	public void onBackPressed() {
		// With CLEAR_TOP, an existing category screen in the task is brought forward and the
		// activities above it, this one included, are finished.
		Intent i = new Intent(this, DoaGhadrCatActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.zoomIn:
			if (textSize < 38) {
				textSize += 4;
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.zoomOut:
			if (textSize > 12) {
				textSize -= 4;
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.audioPlay:
			if (operator) {
				if (mediaPlayer != null) {
					// The icon flips before the player is touched, and the player follows its own
					// isPlaying state, so both stay in step from the same tap.
					if (isPlay) {
						audioPlay.setImageResource(R.drawable.audio_play);
						isPlay = false;
					} else {
						audioPlay.setImageResource(R.drawable.audio_pause);
						isPlay = true;
					}
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					} else {
						mediaPlayer.start();
					}
				} else {
					CheckNetworkAvailable isConnected = new CheckNetworkAvailable(
							this);
					if (isConnected.isNetworkAvailable()) {
						// The SMS body is "doa-" plus the id, here "doa-38"; the download only
						// starts after this message is reported as sent.
						sms("doa-" + id);
					} else
						new MyToast(this,
								Constants.NO_NETWORK,
								Toast.LENGTH_SHORT).show();
				}
			} else {
				new MyToast(
						this,
						Constants.OPERATOR_FAILED,
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.audioStop:
			if (mediaPlayer != null) {
				// A stopped MediaPlayer must be prepared again before start, so it is released and
				// rebuilt from the same uri to be ready for the next play tap.
				mediaPlayer.stop();
				isPlay = false;
				audioPlay.setImageResource(R.drawable.audio_play);
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(this, uri);
				if (mediaPlayer != null)
					mediaPlayer.setOnCompletionListener(this);
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here and resetting the icon means playback does not resume on its own; the user
		// taps play again.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			isPlay = false;
			audioPlay.setImageResource(R.drawable.audio_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters a receiver that is still waiting for an SMS result, so it does not outlive
		// the activity.
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	public void doDownload() {
		// The file is saved under the directory plus "/" plus the id; the JSON list comes from the
		// link base plus the id.
		DownloadDoa downloadManager = new DownloadDoa(DoaGhadrHosseinActivity.this,
				Constants.DIR_DOA_SHAB_HOSSEIN+"/"+id);
		downloadManager.execute(Constants.DOA_LINK + id);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("kasra", "called");
		// Releases the finished player and makes a new one from the same uri. onResume is then
		// called to attach this listener to the new player, which create may have returned as
		// null.
		audioPlay.setImageResource(R.drawable.audio_play);
		isPlay = false;
		mp.release();
		mediaPlayer = MediaPlayer.create(this, uri);
		onResume();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mediaPlayer != null)
			mediaPlayer.setOnCompletionListener(this);
	}

	public void sms(String msg) {
		PendingIntent sentPI;
		SmsManager sms = SmsManager.getDefault();
		new MyToast(this, "لطفا صبر کنید", Toast.LENGTH_LONG).show();

		String SENT = "SMS_SENT";
		// Any send result is broadcast with the SMS_SENT action and caught by the receiver below.
		sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), 0);

		// Starts the download once the request SMS has been sent
		if (receiver != null)
			unregisterReceiver(receiver);
		// The field is cleared first, so onDestroy does not unregister a receiver that has already
		// unregistered itself. Only RESULT_OK starts the download; the known error codes show a
		// failure toast, and other codes just unregister.
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				receiver = null;
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					doDownload();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(DoaGhadrHosseinActivity.this, "ارسال ناموفق",
							Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(DoaGhadrHosseinActivity.this, "ارسال ناموفق",
							Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(DoaGhadrHosseinActivity.this, "ارسال ناموفق",
							Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(DoaGhadrHosseinActivity.this, "ارسال ناموفق",
							Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				default:
					unregisterReceiver(this);
					break;
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(SENT));
		// The sentPI intent reports the send result; no delivery report is requested.
		sms.sendTextMessage(Constants.SHORT_NUMB, null, msg, sentPI, null);
	}

	/**
	 * Runs the link lookup and the file download off the UI thread while a progress dialog blocks
	 * the screen.
	 */
	class DownloadDoa extends AsyncTask<String, Integer, String> {

		ProgressDialog dialog;
		String parsedData;
		JSONParser parser;
		JSONArray jsonArray;
		String dir;
		Activity activity;
		Context context;

		public DownloadDoa(Context context, String directory) {
			dir = directory;
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The dialog cannot be cancelled, so it stays until onPostExecute or the end of the
			// download loop dismisses it.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			parser = new JSONParser();
			// The response must be a JSON array of objects with a "url" key. Every url is
			// collected, but only the first is downloaded, and a parse failure falls to the outer
			// catch and returns null.
			parsedData = parser.pars(params[0]);
			String fileName = null;
			try {
				jsonArray = new JSONArray(parsedData);
				doaLink = new ArrayList<String>();
				for (int i = 0, length = jsonArray.length(); i < length; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					doaLink.add(jsonObject.getString("url"));
				}

				try {
					int count;
					fileName = "";
					URL url = new URL(doaLink.get(0));
					URLConnection connection = url.openConnection();
					// The file name is everything after the last '/', so a link ending in
					// "/38.mp3" gives "38.mp3".
					fileName += doaLink.get(0).substring(doaLink.get(0).lastIndexOf("/")+1, doaLink.get(0).length());
					Log.d("kasra-", fileName);
					connection.connect();
					// The length is -1 when the server does not send it; progress is then skipped,
					// but the copy still runs.
					int lenghtOfFile = connection.getContentLength();

					InputStream input = new BufferedInputStream(url
							.openStream(), 8192);
					File app_path = new File(dir);
					app_path.mkdirs();
					File file = new File(app_path, fileName);
					OutputStream outPut = new FileOutputStream(file);
					byte data[] = new byte[1024];
					long total = 0;
					while ((count = input.read(data)) != -1) {
						total += count;
						if (lenghtOfFile > 0)
							publishProgress((int) (total * 100) / lenghtOfFile);
						outPut.write(data, 0, count);
					}
					dialog.dismiss();
					outPut.flush();
					outPut.close();
					input.close();
					// Any non-null string means success; onPostExecute checks only for null.
					return dir + fileName;
				} catch (Exception e) {
					Log.e("kasra", e.toString());
					// A partial file would later play as the whole prayer.
					new File(dir, fileName).delete();
				}

			} catch (Exception e) {
				Log.e("kasra-", e.toString());
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// values[0] is a percentage from 0 to 100, which matches the dialog's default maximum.
			dialog.setProgress(values[0]);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// A null result covers a failed lookup, a bad JSON response and a failed copy alike.
			if (result == null) {
				new MyToast(DoaGhadrHosseinActivity.this, "دریافت ناموفق", Toast.LENGTH_LONG).show();
				return;
			}
			// The player is rebuilt from uri, so playback only starts if the saved file is what
			// that uri points to. Otherwise create returns null and nothing plays.
			mediaPlayer = MediaPlayer.create(DoaGhadrHosseinActivity.this, uri);
			if (mediaPlayer == null)
				return;
			mediaPlayer.start();
			audioPlay.setImageResource(R.drawable.audio_pause);
			mediaPlayer.setOnCompletionListener(DoaGhadrHosseinActivity.this);
			// Set after start, so the pause icon and isPlay agree with the running player.
			isPlay = true;
		}
	}
}
