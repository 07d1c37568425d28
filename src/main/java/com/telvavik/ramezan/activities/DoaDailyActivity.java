/*
 * Shows one day's prayer in Arabic and Persian and plays an mp3 for that day. The "rooz" extra is
 * the zero-based index into both text arrays, and that index plus one names the audio file. When
 * no player can be built from that file, pressing play on a valid operator with a network sends an
 * SMS. A successful send triggers doDownload, whose AsyncTask reads a JSON list of links, saves
 * the first file with a progress dialog, and then rebuilds and starts the player. The mediaPlayer
 * field is replaced after a stop, after completion and after a download, and each new instance
 * needs the completion listener attached again.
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
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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

public class DoaDailyActivity extends Activity implements OnClickListener, OnCompletionListener {

	ImageButton zoomInBtn, zoomOutBtn;
	Button backBtn, roozHeader;
	TextView doaArabiTxt, doaFarsiTxt;
	/**
	 * Shared size for both prayer texts. It starts at 16 and onClick moves it in steps of 4
	 * between the zoom limits.
	 */
	int textSize = 16;
	Typeface bldNazanin,nazanin,naskh;
	String[] arabi, farsi;
	int position, id;
	String header;
	ImageButton audioPlay, audioStop;
	MediaPlayer mediaPlayer;
	/**
	 * isPlay tracks which icon the play button shows. operator is read once in init and gates the
	 * whole play branch.
	 */
	boolean isPlay = false, operator;
	Uri uri;
	UserSetting setting;
	String test;
	/**
	 * Filled by the download task from the JSON "url" fields, in array order. Only the first entry
	 * is downloaded.
	 */
	ArrayList<String> doaLink;
	/**
	 * Kept so that a repeated SMS request or onDestroy can unregister the receiver still waiting
	 * for a send result.
	 */
	BroadcastReceiver receiver;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa_daily);
		if(Utils.hasGingerbread()){
			policy();
		}
		// Defaults to 0 when the extra is missing, which selects the first entry of both arrays.
		position = getIntent().getIntExtra("rooz", 0);
		header = getIntent().getStringExtra("roozText");
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		naskh = Typeface.createFromAsset(getAssets(), Constants.FONT_NASKH);
		arabi = getResources().getStringArray(R.array.doa_roozha_arabi);
		farsi = getResources().getStringArray(R.array.doa_roozha_farsi);
		// One-based day number used in the mp3 path, the SMS text and the download link; for
		// example, position 4 gives id 5 and the message "doa-5".
		id = this.position+1;
		init();
	}
	@TargetApi(Build.VERSION_CODES.GINGERBREAD) public void policy(){
		StrictMode.enableDefaults();
	}
	private void init() {
		uri = Uri.parse(Constants.DIR_DOA_ROOZANEH + id + "/" + id + ".mp3");
		// MediaPlayer.create returns null when the file cannot be opened. onClick treats that null
		// as the sign that the audio still has to be requested.
		mediaPlayer = MediaPlayer.create(this, uri);
		operator = new CheckOperator(this).isValidOperator();
		setting = new UserSetting(this);
		audioPlay = (ImageButton) findViewById(R.id.audioPlay);
		audioPlay.setOnClickListener(this);
		audioStop = (ImageButton) findViewById(R.id.audioStop);
		audioStop.setOnClickListener(this);

		roozHeader = (Button) findViewById(R.id.headerDoa);
		roozHeader.setText(header);
		roozHeader.setTypeface(bldNazanin);
		roozHeader.setTextSize(setting.getFontSize());
		
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);

		doaArabiTxt = (TextView) findViewById(R.id.doaArabiTxt);
		doaArabiTxt.setText(arabi[position]);
		doaArabiTxt.setTextSize(textSize);
		doaArabiTxt.setTypeface(naskh);

		doaFarsiTxt = (TextView) findViewById(R.id.doaFarsiTxt);
		doaFarsiTxt.setText(farsi[position]);
		doaFarsiTxt.setTextSize(textSize);
		doaFarsiTxt.setTypeface(nazanin);

		zoomInBtn = (ImageButton) findViewById(R.id.zoomIn);
		zoomInBtn.setOnClickListener(this);

		zoomOutBtn = (ImageButton) findViewById(R.id.zoomOut);
		zoomOutBtn.setOnClickListener(this);

		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(this);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// go back
		case R.id.backBtn:
			onBackPressed();
			break;

		// zoom in for increase the size of text
		case R.id.zoomIn:
			// The check uses the old size, so from 16 the sizes go 20, 24 and so on up to 40, and
			// stop there because 40 is not below 38.
			if (textSize < 38) {
				textSize = textSize + 4;
				doaFarsiTxt.setTextSize(textSize);
				doaArabiTxt.setTextSize(textSize);
			}
			break;

		// zoom out for decrease the size of text
		case R.id.zoomOut:
			// Every size is 16 plus a multiple of 4, so the smallest reachable size is 12, reached
			// from 16.
			if (textSize > 12) {
				textSize = textSize - 4;
				doaFarsiTxt.setTextSize(textSize);
				doaArabiTxt.setTextSize(textSize);
			}
			break;

		// Play audio
		case R.id.audioPlay:
			if (operator) {
				if (mediaPlayer != null) {
					// The icon and isPlay flip first, and then the player is paused or started
					// according to its own isPlaying state, so the two normally change together.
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
				}else{
					// no local file yet: request it by SMS, then download
					CheckNetworkAvailable isConnected = new CheckNetworkAvailable(this);
					if(isConnected.isNetworkAvailable()){
						sms("doa-"+id);
					}else {
						new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
					}
					
				}
			} else {
				new MyToast(this, Constants.OPERATOR_FAILED,
						Toast.LENGTH_LONG).show();

			}
			break;

		// Stop audio
		case R.id.audioStop:
			// A stopped MediaPlayer cannot start again without being prepared, so it is released
			// and rebuilt from the same uri, and the listener is attached again. If the rebuild
			// fails, the field becomes null and the next play press takes the SMS branch.
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				isPlay = false;
				audioPlay.setImageResource(R.drawable.audio_play);
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(this, uri); 
				if (mediaPlayer != null) {
					mediaPlayer.setOnCompletionListener(this);
				}
			}
			break;

		}
	}
	public void doDownload(){
		// Both the target directory and the link end with the day id; the link is DOA_LINK
		// followed directly by id.
		DownloadDoaDaily downloadManager = new DownloadDoaDaily(this, Constants.DIR_DOA_ROOZANEH + "/" + id);
		downloadManager.execute(Constants.DOA_LINK+id);
	}

	class DownloadDoaDaily extends AsyncTask<String, Integer, String> {

		String dir;
		ProgressDialog dialog;
		Context context;
		JSONParser parser;
		String parsedData;
		Activity activity;
		JSONArray jsonArray;

		public DownloadDoaDaily(Context context, String dir) {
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
			// The response must be a JSON array of objects that each carry a "url" string. Any
			// parse error falls to the outer catch and ends in a null result.
			parsedData = parser.pars(sUrl[0]);

			try {
				jsonArray = new JSONArray(parsedData);
				doaLink = new ArrayList<String>();
				for (int counter = 0, size = jsonArray.length(); counter < size; counter++) {
					JSONObject obj = jsonArray.getJSONObject(counter);
					doaLink.add(obj.getString("url"));
				}
				
				
				int count;
				String nameFile = "";
				try {
					URL url = new URL(doaLink.get(0));
					URLConnection conn = url.openConnection();
					// The file name is the text after the last slash of the first link; for
					// example, ".../5.mp3" gives "5.mp3".
					nameFile += doaLink.get(0).substring(doaLink.get(0).lastIndexOf("/") + 1, doaLink.get(0).length());
					Log.d("dev-", nameFile);
					conn.connect();
					// When the server gives no length, the value is not positive and no progress
					// is published, so the dialog stays at its start.
					int sizeOfFile = conn.getContentLength();
					InputStream input = new BufferedInputStream(url.openStream(), 8192);
					File makeDirForMusics = new File(dir);
					makeDirForMusics.mkdirs();
					File outputFile = new File(makeDirForMusics, nameFile);
					OutputStream output = new FileOutputStream(outputFile);

					byte data[] = new byte[1024];
					long total = 0;
					while ((count = input.read(data)) != -1) {
						total += count;
						if (sizeOfFile > 0) {
						// Progress is a percentage; for example, 512000 bytes read of 1024000
						// gives 50.
						publishProgress((int) (total * 100) / sizeOfFile);
					}
						output.write(data, 0, count);
					}
					dialog.dismiss();
					output.flush();
					output.close();
					input.close();
					return (dir + nameFile);
				} catch (Exception e) {
					Log.e("dev", e.toString());
					// A partial file would later play as the whole prayer.
					new File(dir, nameFile).delete();
				}
			} catch (Exception e) {
				Log.e("dev-", e.toString());
			}

			// A null return is what onPostExecute reads as failure.
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			dialog.setProgress(progress[0]);
			

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// A null result only shows a failure toast. Otherwise the player is rebuilt from the
			// uri set in init rather than from the returned path.
			if (result == null) {
				new MyToast(DoaDailyActivity.this, "دریافت ناموفق", Toast.LENGTH_LONG).show();
				return;
			}
			mediaPlayer = MediaPlayer.create(DoaDailyActivity.this, uri);
			if (mediaPlayer != null) {
				mediaPlayer.start();
				audioPlay.setImageResource(R.drawable.audio_pause);
				mediaPlayer.setOnCompletionListener(DoaDailyActivity.this);
				isPlay = true;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here also resets the icon and flag, so playback only resumes after the user
		// presses play again.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			isPlay = false;
			audioPlay.setImageResource(R.drawable.audio_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The current player and any SMS receiver still registered are both let go with the
		// activity.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	public void onBackPressed() {
		// Instead of finishing, this starts the day list, which clears any activities above it if
		// it is already in the stack.
		startActivity(new Intent(DoaDailyActivity.this,
				DoaDailyCatActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("dev","called");
		audioPlay.setImageResource(R.drawable.audio_play);
		isPlay = false;
		// The finished player is released and replaced with a fresh one from the same uri.
		// onResume is called only to attach the completion listener to the new instance.
		mp.release();
		mediaPlayer = MediaPlayer.create(this, uri);
		onResume();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The field may have been replaced while paused or in onCompletion, so the listener is
		// attached again on every resume.
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(this);
		}
	}
	public void sms(String message) {
		SmsManager sms = SmsManager.getDefault();
		
		new MyToast(this, "لطفا صبر کنید", Toast.LENGTH_LONG).show();
		
		String SENT = "SMS_SENT";
		
		// When the radio reports the send result, this intent broadcasts the SENT action, which
		// the receiver registered below listens for.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), 0);
		// Any receiver left from an earlier request that got no answer is dropped, so only one is
		// registered at a time.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// The field is cleared because every branch unregisters this receiver itself, so
				// onDestroy must not unregister it again. Only RESULT_OK goes on to the download;
				// the listed errors show a failure toast, and any other code ends silently.
				receiver = null;
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					doDownload();
					unregisterReceiver(this);

					break;

				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(DoaDailyActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;

				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(DoaDailyActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(DoaDailyActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(DoaDailyActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				default:
					unregisterReceiver(this);
					break;
				}

			}
		};
		registerReceiver(receiver, new IntentFilter(SENT));
		sms.sendTextMessage("1000000", null, message, sentPI, null);
	}
}
