/*
 * Shows a menu of five sound categories and opens NavaContentActivity with the rows of the
 * category the user picks. Each button is tied to a fixed category number from 2 to 6. onClick
 * reads that category's local rows through SoundsImpl and hands them on at once when there are
 * any. When the category is empty and a network is reported, the inner DownloadNava task fetches
 * Constants.NAVA_CAT_LINK with the number appended, stores each parsed row through the same
 * SoundsImpl, and opens the list screen itself when it finishes. onCreate loads the typefaces
 * before init because init applies them to the buttons.
 */
package com.telvavik.ramezan.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.model.da.SoundsImpl;
import com.telvavik.ramezan.model.to.NavaContentTO;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavaActivity extends Activity implements View.OnClickListener
{
	/**
	 * Kept as fields so init can style them, but onClick tells clicks apart by view id, not by
	 * these references.
	 */
	Button backBtn, header, azanBtn, tavashihBtn, ringtoneBtn, salavatBtn, monajatBtn;
	Typeface bldNazanin, nazanin;
	UserSetting setting;
	/**
	 * Created in init and shared by onClick, which reads from it, and by DownloadNava, which
	 * writes to it from its background thread.
	 */
	SoundsImpl manager;
	/**
	 * Holds the category most recently read in onClick; DownloadNava builds and returns its own
	 * list instead of filling this one.
	 */
	ArrayList<NavaContentTO> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the display awake only while this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.nava_cat);

		// The StrictMode call is reached only when Utils.hasGingerbread allows it, matching the
		// API level policy is annotated for.
		if (Utils.hasGingerbread())
		{
			policy();
		}

		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);

		// Must follow the two typeface loads above, or init would apply null typefaces to the
		// buttons.
		init();

	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy()
	{
		// Turns on StrictMode's default checks for this process, which report work such as disk or
		// network access done on the main thread; the download runs in doInBackground for that
		// reason.
		StrictMode.enableDefaults();
	}

	public void init()
	{
		// Its font size is applied to the header, back and category buttons alike.
		setting = new UserSetting(NavaActivity.this);
		manager = new SoundsImpl(NavaActivity.this);

		header = (Button)findViewById(R.id.headerNava);
		header.setTypeface(bldNazanin);
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());

		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());

		azanBtn = (Button)findViewById(R.id.navaAzanBtn);
		azanBtn.setTypeface(nazanin);
		azanBtn.setTextSize(setting.getFontSize());
		azanBtn.setOnClickListener(this);

		tavashihBtn = (Button)findViewById(R.id.navaTavashihBtn);
		tavashihBtn.setTypeface(nazanin);
		tavashihBtn.setTextSize(setting.getFontSize());
		tavashihBtn.setOnClickListener(this);

		ringtoneBtn = (Button)findViewById(R.id.navaRingtoneBtn);
		ringtoneBtn.setTypeface(nazanin);
		ringtoneBtn.setTextSize(setting.getFontSize());
		ringtoneBtn.setOnClickListener(this);

		salavatBtn = (Button)findViewById(R.id.navaSalavatBtn);
		salavatBtn.setTypeface(nazanin);
		salavatBtn.setTextSize(setting.getFontSize());
		salavatBtn.setOnClickListener(this);

		monajatBtn = (Button)findViewById(R.id.navaMonajatBtn);
		monajatBtn.setTypeface(nazanin);
		monajatBtn.setTextSize(setting.getFontSize());
		monajatBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		// A new checker is made per click; it is consulted only when a category has no local rows.
		CheckNetworkAvailable isConnected = new CheckNetworkAvailable(this);
		DownloadNava downloadNava;

		switch (v.getId())
		{
		case R.id.navaAzanBtn:
			// Example: tapping the azan button reads category 2. If that returns 3 rows, the list
			// opens with no network access. If it returns 0 rows and the device is online, the
			// download URL is NAVA_CAT_LINK with "2" appended.
			arrayList = manager.getSoundsInRange(2);
			if (arrayList.size() == 0)
			{
				if (isConnected.isNetworkAvailable())
				{
					// The category number is passed so every downloaded row is stamped with it
					// before being stored.
					downloadNava = new DownloadNava(NavaActivity.this, getResources().getString(R.string.menu_nava_cat_azan), 2);
					downloadNava.execute(Constants.NAVA_CAT_LINK + 2);
				}
				else
				{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				intent = new Intent(NavaActivity.this, NavaContentActivity.class);
				// ArrayList is Serializable, so the rows travel as a serializable extra that
				// NavaContentActivity reads back under the same "navaContent" key.
				intent.putExtra("navaContent", arrayList);
				intent.putExtra("header", getResources().getString(R.string.menu_nava_cat_azan));
				startActivity(intent);
			}
			break;
		case R.id.navaTavashihBtn:
			arrayList = manager.getSoundsInRange(3);
			if (arrayList.size() == 0)
			{
				if (isConnected.isNetworkAvailable())
				{
					downloadNava = new DownloadNava(NavaActivity.this, getResources().getString(R.string.menu_nava_cat_tavashih), 3);
					downloadNava.execute(Constants.NAVA_CAT_LINK + 3);
				}
				else
				{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				intent = new Intent(NavaActivity.this, NavaContentActivity.class);
				intent.putExtra("navaContent", arrayList);
				intent.putExtra("header", getResources().getString(R.string.menu_nava_cat_tavashih));
				startActivity(intent);
			}
			break;
		case R.id.navaRingtoneBtn:
			arrayList = manager.getSoundsInRange(4);
			if (arrayList.size() == 0)
			{
				if (isConnected.isNetworkAvailable())
				{
					downloadNava = new DownloadNava(NavaActivity.this, getResources().getString(R.string.menu_nava_cat_ringtone), 4);
					downloadNava.execute(Constants.NAVA_CAT_LINK + 4);
				}
				else
				{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				intent = new Intent(NavaActivity.this, NavaContentActivity.class);
				intent.putExtra("navaContent", arrayList);
				intent.putExtra("header", getResources().getString(R.string.menu_nava_cat_ringtone));
				startActivity(intent);
			}
			break;
		case R.id.navaSalavatBtn:
			arrayList = manager.getSoundsInRange(5);
			if (arrayList.size() == 0)
			{
				if (isConnected.isNetworkAvailable())
				{
					downloadNava = new DownloadNava(NavaActivity.this, getResources().getString(R.string.menu_nava_cat_salavat), 5);
					downloadNava.execute(Constants.NAVA_CAT_LINK + 5);
				}
				else
				{
					// Same no-network message as the other categories, shown through the platform
					// Toast rather than MyToast.
					Toast.makeText(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				intent = new Intent(NavaActivity.this, NavaContentActivity.class);
				intent.putExtra("navaContent", arrayList);
				intent.putExtra("header", getResources().getString(R.string.menu_nava_cat_salavat));
				startActivity(intent);
			}
			break;
		case R.id.navaMonajatBtn:
			arrayList = manager.getSoundsInRange(6);
			if (arrayList.size() == 0)
			{
				if (isConnected.isNetworkAvailable())
				{
					downloadNava = new DownloadNava(NavaActivity.this, getResources().getString(R.string.menu_nava_cat_monajat), 6);
					downloadNava.execute(Constants.NAVA_CAT_LINK + 6);
				}
				else
				{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				intent = new Intent(NavaActivity.this, NavaContentActivity.class);
				intent.putExtra("navaContent", arrayList);
				intent.putExtra("header", getResources().getString(R.string.menu_nava_cat_monajat));
				startActivity(intent);
			}
			break;
		case R.id.backBtn:
			// The header back button takes the same path as the hardware back key.
			onBackPressed();
			break;
		}
	}

	/**
	 * Back opens a new MainActivity and clears this screen, and the header back button routes
	 * here too.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(this, MainActivity.class);
		// If no MainActivity is in the task, this flag removes nothing and a new MainActivity is
		// simply pushed on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Inner, non-static class, so it can use the activity's manager and start activities from
	 * onPostExecute.
	 */
	class DownloadNava extends AsyncTask<String, Void, ArrayList<NavaContentTO>>
	{
		Activity activity;
		ProgressDialog dialog;
		JSONParser parser;
		JSONArray jsonArray;
		String parsedData;
		int id;
		String headerTxt;
		Context context;

		public DownloadNava(Context context, String headerTxt, int id)
		{
			// Category number stamped on each parsed row in doInBackground.
			this.id = id;
			this.context = context;
			this.headerTxt = headerTxt;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			// Indeterminate dialog shown on the UI thread before doInBackground starts;
			// onPostExecute dismisses it on both success and failure.
			dialog = ProgressDialog.show(NavaActivity.this, "", "Loading. Please wait...", true);
		}

		@Override
		protected ArrayList<NavaContentTO> doInBackground(String... params)
		{
			ArrayList<NavaContentTO> arrayList;
			JSONObject json;
			NavaContentTO to;
			parser = new JSONParser();
			// Runs on the background thread; the text returned by pars is treated below as a JSON
			// array.
			parsedData = parser.pars(params[0]);

			try
			{
				// Expects an array of objects, each with string fields "id" and "title".
				jsonArray = new JSONArray(parsedData);
				arrayList = new ArrayList<NavaContentTO>();

				for (int i = 0, j = jsonArray.length(); i < j; i++)
				{
					json = jsonArray.getJSONObject(i);
					to = new NavaContentTO();

					// Example: {"id":"17","title":"..."} yields a row with id 17; a non-numeric id
					// throws and falls into the catch below.
					to.setId(Integer.parseInt(json.getString("id")));
					to.setTitle(json.getString("title"));
					to.setCatId(id);

					// Rows are stored one at a time as they are parsed. If parsing fails partway,
					// the earlier rows stay stored while the task returns null, and the next click
					// finds them locally and skips the download.
					manager.addSounds(to);

					arrayList.add(to);
				}
			}
			catch (Exception e)
			{
				// Any exception drops the partly built list, so onPostExecute sees null and shows
				// the failure toast instead of opening the list.
				arrayList = null;
				Log.e("NavaActivity", e.toString());
			}
			return arrayList;
		}

		@Override
		protected void onPostExecute(ArrayList<NavaContentTO> result)
		{
			super.onPostExecute(result);
			// This runs on the UI thread. A failed download (null) is reported and opens nothing.
			dialog.dismiss();
			if (result == null)
			{
				new MyToast(NavaActivity.this, "دریافت ناموفق", Toast.LENGTH_SHORT).show();
				return;
			}
			// The header text comes from the constructor, so the list screen shows the same title
			// as when the rows are local.
			Intent intent = new Intent(NavaActivity.this, NavaContentActivity.class);
			intent.putExtra("navaContent", result);
			intent.putExtra("header", headerTxt);
			startActivity(intent);
		}
	}
}
