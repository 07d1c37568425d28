/*
 * Shows a menu of six text-message categories and opens SmsContentActivity with the rows of the
 * chosen category, read from SmsImpl at click time. On first use the local store is seeded:
 * onCreate starts CheckSmsData when category 1 is empty or the static SEEDING lock is held. The
 * task takes that lock, checks category 1 again, and calls SmsBl.insertFreeData only if it is
 * still empty. A progress dialog covers the seeding and is dismissed when the task ends or the
 * screen is destroyed. Nothing is downloaded here, and onClick opens a category's list without
 * checking whether it has rows.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.model.bl.SmsBl;
import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.to.SmsTO;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SmsActivity extends Activity implements View.OnClickListener
{
	Button backBtn, header, tabrikBtn, zibaBtn, latifeBtn, hadisBtn, ghadrBtn, fetrBtn;
	Typeface bldNazanin, nazanin;
	UserSetting setting;
	SmsImpl manager;
	ArrayList<SmsTO> arrayList;
	/**
	 * Non-null only when onCreate started a seeding task; onDestroy relies on that to decide
	 * whether there is a dialog to close.
	 */
	CheckSmsData checkSmsData;
	/** Held while the texts are seeded, by whichever screen started it. */
	static final ReentrantLock SEEDING = new ReentrantLock();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.sms_cat);

		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);

		// This local instance serves only the emptiness check below; init assigns the field that
		// onClick reads from.
		SmsImpl manager = new SmsImpl(SmsActivity.this);
		// Only category 1 is checked. An empty category 1 is taken to mean no data has been
		// inserted yet. A screen opened while an ended screen's seeding still runs waits for it.
		if (SEEDING.isLocked() || manager.getSmsInRange(1).size() == 0)
		{
			// A fresh task each time, since one AsyncTask instance can be executed only once.
			checkSmsData = new CheckSmsData();
			// The "RUN" argument is not read by doInBackground.
			checkSmsData.execute("RUN");
		}

		// The buttons are still set up while the dialog covers the screen.
		init();
	}

	public void init()
	{
		setting = new UserSetting(SmsActivity.this);
		manager = new SmsImpl(SmsActivity.this);

		header = (Button)findViewById(R.id.headerSms);
		header.setTypeface(bldNazanin);
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());

		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());

		tabrikBtn = (Button)findViewById(R.id.smsTabrikBtn);
		tabrikBtn.setTypeface(nazanin);
		tabrikBtn.setTextSize(setting.getFontSize());
		tabrikBtn.setOnClickListener(this);

		zibaBtn = (Button)findViewById(R.id.smsZibaBtn);
		zibaBtn.setTypeface(nazanin);
		zibaBtn.setTextSize(setting.getFontSize());
		zibaBtn.setOnClickListener(this);

		latifeBtn = (Button)findViewById(R.id.smsLatifeBtn);
		latifeBtn.setTypeface(nazanin);
		latifeBtn.setTextSize(setting.getFontSize());
		latifeBtn.setOnClickListener(this);

		hadisBtn = (Button)findViewById(R.id.smsHadisBtn);
		hadisBtn.setTypeface(nazanin);
		hadisBtn.setTextSize(setting.getFontSize());
		hadisBtn.setOnClickListener(this);

		ghadrBtn = (Button)findViewById(R.id.smsGhadrBtn);
		ghadrBtn.setTypeface(nazanin);
		ghadrBtn.setTextSize(setting.getFontSize());
		ghadrBtn.setOnClickListener(this);

		fetrBtn = (Button)findViewById(R.id.smsFetrBtn);
		fetrBtn.setTypeface(nazanin);
		fetrBtn.setTextSize(setting.getFontSize());
		fetrBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Built once before the switch; the back branch leaves it unused.
		Intent intent = new Intent(SmsActivity.this, SmsContentActivity.class);
		switch (v.getId())
		{
		case R.id.smsTabrikBtn:
			// Category numbers follow the switch cases, not the order of the buttons in init. For
			// example, the hadis button reads category 3 and the latife button reads category 4.
			arrayList = manager.getSmsInRange(1);
			// The list is passed even when empty, under the "smsContent" key.
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_tabrik));
			startActivity(intent);
			break;
		case R.id.smsZibaBtn:
			arrayList = manager.getSmsInRange(2);
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_ziba));
			startActivity(intent);
			break;
		case R.id.smsHadisBtn:
			arrayList = manager.getSmsInRange(3);
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_hadis));
			startActivity(intent);
			break;
		case R.id.smsLatifeBtn:
			arrayList = manager.getSmsInRange(4);
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_latife));
			startActivity(intent);
			break;
		case R.id.smsGhadrBtn:
			arrayList = manager.getSmsInRange(5);
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_ghadr));
			startActivity(intent);
			break;
		case R.id.smsFetrBtn:
			arrayList = manager.getSmsInRange(6);
			intent.putExtra("smsContent", arrayList);
			intent.putExtra("header", getResources().getString(R.string.menu_sms_fetr));
			startActivity(intent);
			break;
		case R.id.backBtn:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Same return path as NavaActivity: back to MainActivity with any activities above it in
		// the task cleared.
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A seeding that outlives this screen finds its dialog already gone.
		if (checkSmsData != null)
		{
			// dialog is assigned in onPreExecute, which runs during execute() on the UI thread in
			// onCreate, so it is set whenever checkSmsData is.
			checkSmsData.dialog.dismiss();
		}
	}

	private class CheckSmsData extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Indeterminate dialog attached to this activity, shown before the background seeding
			// begins.
			dialog = ProgressDialog.show(SmsActivity.this, "", "Loading. Please wait...", true);
		}

		@Override
		protected String doInBackground(String... params)
		{
			// One seeding at a time, and none once another has stored the texts.
			SEEDING.lock();
			try
			{
				// Checked again under the lock. If two screens both start tasks, the second one to
				// get the lock finds category 1 already filled and skips the insert, so the texts
				// are stored once.
				if (new SmsImpl(SmsActivity.this).getSmsInRange(1).size() == 0)
				{
					SmsBl smsBl = new SmsBl(SmsActivity.this);
					// Seeding happens only through SmsBl.insertFreeData, on this background
					// thread.
					smsBl.insertFreeData();
				}
			}
			finally
			{
				// Released in finally so that a failed insert does not leave SEEDING held, which
				// would make every later onCreate start another task.
				SEEDING.unlock();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// Closes the dialog whether or not the insert ran.
			dialog.dismiss();
		}

	}
}
