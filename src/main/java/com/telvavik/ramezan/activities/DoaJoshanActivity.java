/*
 * Shows the Arabic text and Persian translation of one prayer, with buttons to enlarge or shrink
 * both texts and to play or stop its audio. The audio is loaded from a local file path built from
 * id; if no player can be created from it, pressing play sends an SMS and waits for the sent
 * result. Only after the SMS is sent does DownloadDoa fetch a JSON list of links and save the
 * first linked file. It then rebuilds the player from the same path and starts it. The fields
 * mediaPlayer, isPlay and the play icon are shared by the click handler, the lifecycle callbacks,
 * onCompletion and the download task, and are kept in step by each of them.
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

public class DoaJoshanActivity extends Activity implements View.OnClickListener,
		MediaPlayer.OnCompletionListener {

	Button backBtn;
	Button roozHeader;
	Typeface bldNazanin;
	ImageButton zoomInBtn;
	ImageButton zoomOutBtn;
	UserSetting setting;
	ImageButton audioPlay;
	ImageButton audioStop;
	TextView doaArabiTxt;
	TextView doaFarsiTxt;
	/**
	 * Text size in sp for both prayer texts, changed in steps of 4 by the zoom buttons.
	 */
	int textSize = 16;
	Typeface naskh;
	Typeface nazanin;
	/**
	 * Selects the audio path, the SMS body ("doa-36") and the download link, so all three refer to
	 * the same prayer.
	 */
	int id = 36;
	/**
	 * Null whenever MediaPlayer.create could not prepare the file at uri, which onClick treats as
	 * "audio not downloaded yet".
	 */
	MediaPlayer mediaPlayer;
	Uri uri;
	/**
	 * Tracks whether the play button shows the pause icon; it is flipped independently of
	 * mediaPlayer.isPlaying(), so every path that stops playback also resets it.
	 */
	boolean isPlay = false;
	/**
	 * Read once in init, so a change of operator while the screen is open is not seen.
	 */
	boolean operator;
	ArrayList<String> doaLink;
	/**
	 * The single pending SMS-sent receiver, or null once it has fired or been replaced.
	 */
	BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The prayer is long, so the screen stays on while it is read or played.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa_text);
		if (Utils.hasGingerbread()) {
			policy();
		}
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		naskh = Typeface.createFromAsset(getAssets(),Constants.FONT_NASKH);
		init();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy() {
		// Turns on StrictMode's default checks for this process; only called on Gingerbread or
		// later, since that API does not exist earlier.
		StrictMode.enableDefaults();
	}

	private void init() {
		uri = Uri.parse(Constants.DIR_DOA_SHAB_JOSHAN + id + "/" + id
				+ ".mp3");
		// MediaPlayer.create returns null if the file is missing or cannot be prepared, which is
		// the normal state before the first download.
		mediaPlayer = MediaPlayer.create(this, uri);
		setting = new UserSetting(this);
		audioPlay = (ImageButton) findViewById(R.id.audioPlay);
		operator = new CheckOperator(this).isValidOperator();
		audioPlay.setOnClickListener(this);
		audioStop = (ImageButton) findViewById(R.id.audioStop);
		audioStop.setOnClickListener(this);
		roozHeader = (Button) findViewById(R.id.headerDoa);
		roozHeader.setText(getResources().getString(R.string.doa_ghadr_cat_joshan));
		roozHeader.setTypeface(bldNazanin);
		roozHeader.setTextSize(setting.getFontSize());
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);
		zoomInBtn = (ImageButton) findViewById(R.id.zoomIn);
		zoomInBtn.setOnClickListener(this);
		zoomOutBtn = (ImageButton) findViewById(R.id.zoomOut);
		zoomOutBtn.setOnClickListener(this);
		doaArabiTxt = (TextView)findViewById(R.id.doaArabiTxt);
		doaFarsiTxt = (TextView)findViewById(R.id.doaFarsiTxt);
		doaArabiTxt.setText(getResources().getString(R.string.doa_ghadr_joshan_arabi));
		doaArabiTxt.setTextSize(textSize);
		doaArabiTxt.setTypeface(naskh);
		doaFarsiTxt.setText(getResources().getString(R.string.doa_ghadr_joshan_farsi));
		doaFarsiTxt.setTextSize(textSize);
		doaFarsiTxt.setTypeface(nazanin);
		// The completion listener must be attached to every new player instance, which is why each
		// place that recreates mediaPlayer sets it again.
		if(mediaPlayer != null)
			mediaPlayer.setOnCompletionListener(this);
	}
	
	@Override
	public void onBackPressed() {
		// CLEAR_TOP returns to an existing category screen and removes this one, instead of
		// stacking a new copy.
		startActivity(new Intent(this, DoaGhadrCatActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.zoomIn:
			// With steps of 4 from 16, the size goes 20, 24 … 36 and then 40, the largest value,
			// because 40 is not below 38.
			if (textSize < 38) {
				textSize = textSize + 4;
				doaFarsiTxt.setTextSize(textSize);
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.zoomOut:
			// Going down, 16 reaches 12, and 12 is the floor because the check needs a size above
			// 12.
			if (textSize > 12) {
				textSize = textSize - 4;
				doaFarsiTxt.setTextSize(textSize);
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.audioPlay:
			// Playback, and the SMS/download path alike, are only offered when the operator check
			// passed.
			if (operator) {
				if (mediaPlayer != null) {
					// The icon and isPlay are toggled first, then the player is started or paused
					// according to its real state.
					if (isPlay) {
						audioPlay
								.setImageResource(R.drawable.audio_play);
						isPlay = false;
					} else {
						audioPlay
								.setImageResource(R.drawable.audio_pause);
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
						// A successful send leads to doDownload via the receiver registered in
						// sms.
						sms("doa-"+id);
					} else {
						new MyToast(this,
								Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				new MyToast(this,
						Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.audioStop:
			if (mediaPlayer != null) {
				// A stopped player cannot be started again without preparing it, so it is released
				// and rebuilt from uri to be ready at the start.
				mediaPlayer.stop();
				isPlay = false;
				audioPlay
						.setImageResource(R.drawable.audio_play);
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(DoaJoshanActivity.this, uri);
				if(mediaPlayer != null)
					mediaPlayer.setOnCompletionListener(this);
			}
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing on leaving the screen keeps the icon and isPlay consistent with a player that is
		// no longer sounding.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			isPlay = false;
			audioPlay.setImageResource(R.drawable.audio_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
		// Removes a receiver still waiting for an SMS result, so it is not left registered after
		// the activity ends.
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("appdev", "called");
		audioPlay.setImageResource(R.drawable.audio_play);
		isPlay = false;
		// The finished player is released and replaced so the next press on play starts from the
		// beginning.
		mp.release();
		mediaPlayer = MediaPlayer.create(DoaJoshanActivity.this, uri);
		// Calling onResume re-attaches the completion listener to the new player, which create
		// does not do.
		this.onResume();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mediaPlayer != null)
			mediaPlayer.setOnCompletionListener(this);
	}

	/**
	 * Runs in the order onPreExecute (show dialog), doInBackground (fetch list and file),
	 * onProgressUpdate (dialog percent) and onPostExecute (start playback). It writes the outer
	 * doaLink and mediaPlayer fields.
	 */
	class DownloadDoa extends AsyncTask<String, Integer, String> {
		ProgressDialog dialog;
		JSONParser parser;
		String parsedData;
		JSONArray jsonArray;
		String dir;
		Context context;
		Activity activity;

		public DownloadDoa(Context context, String dir) {
			this.dir = dir;
			this.context = context;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setCancelable(false);
			dialog.show();

		}

		@Override
		protected String doInBackground(String... sUrl) {
			parser = new JSONParser();
			// sUrl[0] is the link list; the response must be a JSON array of objects each holding
			// a "url" string, and only the first is downloaded.
			parsedData = parser.pars(sUrl[0]);
			try {
				jsonArray = new JSONArray(parsedData);
				JSONObject object;
				doaLink = new ArrayList<String>();
				for (int i = 0, l = jsonArray.length(); i < l; i++) {
					object = jsonArray.getJSONObject(i);
					doaLink.add(object.getString("url"));
				}
				String fileName = "";
				try {
					URL url = new URL(doaLink.get(0));
					URLConnection conn = url.openConnection();
					// The saved file takes the last path segment of the link, e.g.
					// ".../files/36.mp3" gives "36.mp3".
					fileName += doaLink.get(0).substring(doaLink.get(0).lastIndexOf("/")+1, doaLink.get(0).length());
					Log.d("appdev-", fileName);
					conn.connect();
					// getting file length
					int lenghtOfFile = conn.getContentLength();

					// input stream to read file - with 8k buffer
					InputStream input = new BufferedInputStream(url.openStream(), 8192);

					File mPath = new File(dir);
					mPath.mkdirs();
					File file = new File(mPath, fileName);
					// Output stream to write file
					OutputStream output = new FileOutputStream(file);

					byte data[] = new byte[1024];

					long total = 0;

					int count;
					while ((count = input.read(data)) != -1){
						// total is a long so total*100 cannot overflow; 524288 bytes of 2097152
						// gives 52428800/2097152 = 25 percent.
						total += count;
						// publishing the progress....
						// After this onProgressUpdate will be called
						if (lenghtOfFile > 0)
							publishProgress((int) ((total * 100) / lenghtOfFile));

						// writing data to file
						output.write(data, 0, count);
					}

					dialog.dismiss();
					// flushing output
					output.flush();

					// closing streams
					output.close();
					input.close();
					// A non-null result tells onPostExecute the file was saved; any failure falls
					// through to return null.
					return dir + fileName;

				} catch (Exception e) {
					Log.e("appdev", e.toString());
					// A partial file would later play as the whole prayer.
					new File(dir, fileName).delete();
				}
			} catch (Exception e) {
				Log.e("appdev-", e.toString());
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
            // setting progress percentage
            dialog.setProgress(progress[0]);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// null means the list or the file could not be fetched, so the user gets a failure
			// toast and playback is not attempted.
			if (result == null) {
				new MyToast(DoaJoshanActivity.this, "دریافت ناموفق", Toast.LENGTH_LONG).show();
				return;
			}
            // The player is rebuilt from uri, so it only starts if the downloaded file ended up at
            // that path; otherwise it stays null and play will go through the SMS step again.
            mediaPlayer = MediaPlayer.create(DoaJoshanActivity.this, uri);
			if (mediaPlayer == null)
				return;
			mediaPlayer.start();
			audioPlay.setImageResource(R.drawable.audio_pause);
			mediaPlayer.setOnCompletionListener(DoaJoshanActivity.this);
			isPlay = true;
		}
	}
	
	public void doDownload() {
		// The saved file goes in a folder named after id, so one folder holds each prayer's audio.
		DownloadDoa downloadManager = new DownloadDoa(this, Constants.DIR_DOA_SHAB_JOSHAN + "/" + id);
		downloadManager.execute(Constants.DOA_LINK+id);
	}
	
	public void sms(String message) {
		SmsManager sms = SmsManager.getDefault();
		new MyToast(this, "لطفا صبر کنید", Toast.LENGTH_LONG).show();
		String SENT = "SMS_SENT";

		// The sent-status PendingIntent broadcasts the SENT action, which the receiver registered
		// below listens for.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(
				SENT), 0);

		// ---when the SMS has been sent---
		if (receiver != null)
			unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// Cleared before handling so onDestroy and the next sms call do not unregister a
				// receiver that removes itself here.
				receiver = null;
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					// Only a confirmed send starts the download; every other result just removes
					// the receiver.
					doDownload();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(DoaJoshanActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(DoaJoshanActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(DoaJoshanActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(DoaJoshanActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				default:
					unregisterReceiver(this);
					break;
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(SENT));
		// No delivery intent is passed, so only the sent result is observed.
		sms.sendTextMessage("5550100", null, message, sentPI, null);

	}
}
