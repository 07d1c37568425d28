/*
 * Shows a list of SmsTO items passed in through the launching intent and lets the user request
 * more items for the same category. When the operator check passed and a network is up, tapping
 * the buy button sends a text message. A broadcast receiver waits for the send result and, on
 * success, starts DownloadSms. That task fetches a JSON array from smsLink, stores each entry
 * through SmsImpl, rereads the category from storage and puts a new adapter on the list. The
 * category id is always taken from the first item of arrayList, so the list is expected to be
 * non-empty.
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
import android.widget.ListView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.adapters.SmsAdapter;
import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.to.SmsTO;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsContentActivity extends Activity implements OnClickListener {
	/**
	 * Items received from the intent; the first element supplies the category id for every request
	 * and every stored item.
	 */
	ArrayList<SmsTO> arrayList;
	Typeface bldNazanin, nazanin;
	Button header, backBtn;
	String headerTxt;
	UserSetting setting;
	ListView listView;
	SmsAdapter adapter;
	/**
	 * Result of the operator check, computed once in init and read on each buy click.
	 */
	boolean operator;
	/**
	 * Download URL built in onClick before the text message is sent; doDownload reads it only
	 * later, after the send succeeds.
	 */
	String smsLink;
	ImageButton buySmsBtn;
	/**
	 * Receiver waiting for the current send result; it is null when none is registered, which is
	 * how onDestroy and sms() know whether to unregister.
	 */
	BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.sms_content);
		if (Utils.hasGingerbread()) {
			policy();

		}

		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);

		arrayList = (ArrayList<SmsTO>) getIntent().getSerializableExtra(
				"smsContent");
		// Both extras are read before init() so the header text is ready when the header button is
		// filled in.
		headerTxt = getIntent().getStringExtra("header");
		// init() must run before the adapter is attached, because it is what looks up listView.
		init();
		adapter = new SmsAdapter(this, arrayList);
		listView.setAdapter(adapter);

	}

	/**
	 * Turns on StrictMode's default checks; the annotation limits it to Gingerbread, which
	 * onCreate checks before calling it.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy() {

		StrictMode.enableDefaults();
	}

	/**
	 * Runs the operator check, finds the views and applies the bold font and the user's font size
	 * to the header and back buttons; the back and buy buttons both send clicks to onClick.
	 */
	public void init() {
		operator = new CheckOperator(SmsContentActivity.this)
				.isValidOperator();
		setting = new UserSetting(this);
		header = (Button) findViewById(R.id.headerSms);
		header.setTypeface(bldNazanin);
		header.setTextSize(setting.getFontSize());
		header.setText(headerTxt);
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.smsList);
		buySmsBtn = (ImageButton) findViewById(R.id.buySmsBtn);
		buySmsBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.buySmsBtn:
			// Buying needs both a valid operator and an available network; otherwise only a toast
			// is shown.
			if (operator) {
				// the server returns the messages after the last one stored locally
				int lastSms = new SmsImpl(SmsContentActivity.this)
						.getLastSmsInRange(arrayList.get(0).getCatId());
				// Example: for category 7 with last stored item 42, the link is SMS_LINK followed
				// by "7-42".
				smsLink = Constants.SMS_LINK
						+ arrayList.get(0).getCatId() + "-" + lastSms + "";
				CheckNetworkAvailable isConnected = new CheckNetworkAvailable(
						SmsContentActivity.this);
				if (isConnected.isNetworkAvailable()) {
					// The message body is "sms-" plus the category id, e.g. "sms-7".
					sms("sms-" + arrayList.get(0).getCatId());
				} else {
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			} else {
				new MyToast(this,
						Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * A new DownloadSms is made on each call, since an AsyncTask instance can be executed only
	 * once.
	 */
	public void doDownload() {
		DownloadSms downloadSms = new DownloadSms();
		downloadSms.execute(smsLink);
	}

	/**
	 * Opens SmsActivity anew and clears this screen, instead of the default back behaviour.
	 */
	public void onBackPressed() {
		Intent backIntent = new Intent(this, SmsActivity.class);
		// CLEAR_TOP reuses an existing SmsActivity in the task and removes the activities above
		// it, including this one.
		backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backIntent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A receiver still waiting for a send result is unregistered so it does not outlive the
		// activity.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * Sends smsTxt as a text message and registers a receiver for the result of that send.
	 */
	public void sms(String smsTxt) {
		SmsManager sms = SmsManager.getDefault();
		MyToast dlg = new MyToast(SmsContentActivity.this, "لطفا صبر کنید", Toast.LENGTH_LONG);
		dlg.show();
		String SENT = "SMS_SENT";

		// Request code 0 and flags 0 give the same PendingIntent for the SMS_SENT action on every
		// call.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(
				SENT), 0);

		// ---when the SMS has been sent---
		if (receiver != null) {
			// A receiver left from an earlier send is removed first, so at most one is registered
			// at a time.
			unregisterReceiver(receiver);
		}
		receiver = new BroadcastReceiver() {
			// Every result, handled or not, unregisters the receiver.
			@Override
			public void onReceive(Context context, Intent intent) {
				// Clearing the field here keeps onDestroy and the next sms() call from
				// unregistering this receiver a second time.
				receiver = null;
				switch (getResultCode()) {
				// Only a successful send starts the download; each listed error code shows the
				// same failure toast, and other codes show nothing.
				case Activity.RESULT_OK:
					doDownload();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(SmsContentActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(SmsContentActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(SmsContentActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(SmsContentActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG)
							.show();
					unregisterReceiver(this);
					break;
				default:
					unregisterReceiver(this);
					break;
				}
			}
		};
		// Registered before sending so the result broadcast cannot arrive before a receiver
		// exists.
		registerReceiver(receiver, new IntentFilter(SENT));

		// No delivery intent is passed, so only the send result is observed.
		sms.sendTextMessage("5550100", null, smsTxt, sentPI, null);
	}

	/**
	 * Downloads and stores new items off the UI thread while a progress dialog is shown; the
	 * result is null on any failure.
	 */
	class DownloadSms extends AsyncTask<String, Integer, ArrayList<SmsTO>> {
		JSONParser parser;
		String parsedData;
		ProgressDialog dialog;
		JSONArray jsonArray;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(SmsContentActivity.this, "",
					"Loading. Please wait...", true);
		}

		@Override
		protected ArrayList<SmsTO> doInBackground(String... urls) {
			parser = new JSONParser();
			// The response is read as a JSON array of objects with "text" and "id" fields; each
			// one is saved under the current category.
			parsedData = parser.pars(urls[0]);
			SmsImpl smsImpl = new SmsImpl(SmsContentActivity.this);
			ArrayList<SmsTO> smsTempList = null;
			try {
				jsonArray = new JSONArray(parsedData);
				int jsonLenght = jsonArray.length();
				for (int i = 0; i < jsonLenght; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					SmsTO smsTO = new SmsTO();
					smsTO.setCatId(arrayList.get(0).getCatId());
					smsTO.setText(jsonObject.getString("text"));
					// The id arrives as a string and is parsed to an int; a non-numeric value
					// throws and ends the loop, but items already added stay stored.
					smsTO.setId(Integer.parseInt(jsonObject.getString("id")));
					smsImpl.addSms(smsTO);
				}

				// The list shown afterward is reread from storage for the whole category, not
				// built from the response alone.
				smsTempList = smsImpl.getSmsInRange(arrayList.get(0).getCatId());
			} catch (Exception e) {
				// Any exception leaves smsTempList null, and onPostExecute reports that as a
				// failure.
				Log.e("dev-", e.toString());

			}

			return smsTempList;
		}

		@Override
		protected void onPostExecute(ArrayList<SmsTO> s) {
			super.onPostExecute(s);
			dialog.dismiss();
			// A null result means the download, parsing or storage failed; the current adapter is
			// kept.
			if (s == null) {
				new MyToast(SmsContentActivity.this, "دریافت ناموفق", Toast.LENGTH_LONG).show();
				return;
			}
			new MyToast(SmsContentActivity.this,
					"ده پیامک جدید به این دسته بندی اضافه شد", Toast.LENGTH_LONG).show();
			adapter = new SmsAdapter(SmsContentActivity.this, s);
			listView.setAdapter(adapter);
		}

	}
}
