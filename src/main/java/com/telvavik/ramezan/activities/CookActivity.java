/*
 * Menu of four recipe categories that opens CookCatActivity with the recipes of the tapped
 * category. Each button sets catId and catHeader and asks CookImpl for stored recipes of that
 * category; a non-empty list goes straight into the shared intent. When the list is empty and the
 * network is up, a DownloadCookCat task fetches the category's JSON, stores each recipe through
 * manager and then opens the same screen; offline, a toast is shown instead. catId, catHeader,
 * arrayList and intent are fields shared by onClick and the task, so they must be set before the
 * task runs.
 */
package com.telvavik.ramezan.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.model.da.CookImpl;
import com.telvavik.ramezan.model.to.CookTO;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookActivity extends Activity implements OnClickListener{

	Typeface bldNazanin,nazanin;
	Button backBtn,ghazaBtn,ashBt,deserBtn,salamatiBtn,header;
	UserSetting setting;
	CookImpl manager;
	ArrayList<CookTO> arrayList;
	int catId;
	String catHeader;
	/**
	 * A single intent to CookCatActivity, built in onCreate and reused by every click and by the
	 * download; its extras are overwritten on each use.
	 */
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.cook);
		// policy() runs only where StrictMode exists, from API 9.
		if (Utils.hasGingerbread()) {
			policy();
		} 
		// Built before any click so that onClick and onPostExecute can fill and start it.
		intent = new Intent(this,CookCatActivity.class);
		bldNazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN);
		init();
	}
	/**
	 * Tells lint that the StrictMode call is only reached on API 9 and up, which matches the
	 * Utils.hasGingerbread() guard in onCreate.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy(){
	// Turns on StrictMode's default thread and VM checks.
	StrictMode.enableDefaults();
	}
	public void init() {
		setting = new UserSetting(this);
		manager = new CookImpl(this);
		header = (Button)findViewById(R.id.headerCook);
		header.setTypeface(bldNazanin);
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());	
		
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());	
		
		ghazaBtn = (Button)findViewById(R.id.cookGhazaBtn);
		ghazaBtn.setTypeface(nazanin);
		ghazaBtn.setTextSize(setting.getFontSize());
		ghazaBtn.setOnClickListener(this);
		
		ashBt = (Button)findViewById(R.id.cookAshBtn);
		ashBt.setTypeface(nazanin);
		ashBt.setTextSize(setting.getFontSize());
		ashBt.setOnClickListener(this);
		
		deserBtn = (Button)findViewById(R.id.cookDeserBtn);
		deserBtn.setTypeface(nazanin);
		deserBtn.setTextSize(setting.getFontSize());
		deserBtn.setOnClickListener(this);
		
		salamatiBtn = (Button)findViewById(R.id.cookSalamatiBtn);
		salamatiBtn.setTypeface(nazanin);
		salamatiBtn.setTextSize(setting.getFontSize());
		salamatiBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Created on each click, but consulted only when a category has no stored recipes.
		CheckNetworkAvailable isConnected = new CheckNetworkAvailable(this);
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.cookGhazaBtn:
			catHeader = getResources().getString(R.string.menu_cook_ghaza);
			// catId and catHeader are set before the lookup because DownloadCookCat tags each
			// recipe with catId and its onPostExecute puts catHeader into the intent.
			catId = 1;
			arrayList = manager.getCookInRange(1);
			// Zero stored recipes is the only case that reaches the network; one or more stored
			// recipes skip it entirely.
			if(arrayList.size() == 0){
				if(isConnected.isNetworkAvailable()){
					DownloadCookCat download = new DownloadCookCat();
					download.execute(Constants.COOK_LINK + 1);
				}else{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}else{
				// The list goes in as a Serializable extra, which CookCatActivity reads back with
				// getSerializableExtra.
				intent.putExtra("cookCat", arrayList);
				intent.putExtra("cookCatHeader", catHeader);
				startActivity(intent);
			}
			break;
		case R.id.cookAshBtn:
			// Example: this button gives catId 2, a lookup of getCookInRange(2) and, if that is
			// empty, a download from Constants.COOK_LINK followed by "2".
			catId = 2;
			catHeader = getResources().getString(R.string.menu_cook_ash);
			arrayList = manager.getCookInRange(2);
			if(arrayList.size() == 0){
				if(isConnected.isNetworkAvailable()){
					DownloadCookCat download = new DownloadCookCat();
					download.execute(Constants.COOK_LINK + 2);
				}else{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}else{
				intent.putExtra("cookCat", arrayList);
				intent.putExtra("cookCatHeader", catHeader);
				startActivity(intent);
			}
			break;
		case R.id.cookDeserBtn:
			catId = 3;
			catHeader = getResources().getString(R.string.menu_cook_deser);
			arrayList = manager.getCookInRange(3);
			if(arrayList.size() == 0){
				if(isConnected.isNetworkAvailable()){
					DownloadCookCat download = new DownloadCookCat();
					download.execute(Constants.COOK_LINK + 3);
				}else{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}else{
				intent.putExtra("cookCat", arrayList);
				intent.putExtra("cookCatHeader", catHeader);
				startActivity(intent);
			}
			break;
		case R.id.cookSalamatiBtn:
			catId = 4;
			catHeader = getResources().getString(R.string.menu_cook_salamati);
			arrayList = manager.getCookInRange(4);
			if(arrayList.size() == 0){
				if(isConnected.isNetworkAvailable()){
					DownloadCookCat download = new DownloadCookCat();
					download.execute(Constants.COOK_LINK + 4);
				}else{
					new MyToast(this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
				}
			}else{
				intent.putExtra("cookCat", arrayList);
				intent.putExtra("cookCatHeader", catHeader);
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Fetches one category in the background: onPreExecute shows a progress dialog, doInBackground
	 * parses the JSON array returned by JSONParser.pars, and onPostExecute either opens
	 * CookCatActivity or shows a failure toast.
	 */
	class DownloadCookCat extends AsyncTask<String, Void, ArrayList<CookTO>>{
		ProgressDialog dialog;
		String parsedData; 
		JSONArray jsonArray;
		JSONParser parser;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows an indeterminate dialog (last argument true) that onPostExecute dismisses on
			// both outcomes.
			dialog = ProgressDialog.show(CookActivity.this, "", "Loading. Please wait...",true);
		}
		@Override
		protected ArrayList<CookTO> doInBackground(String... params) {
			parser = new JSONParser();
			parsedData = parser.pars(params[0]);
			try {
				// Expects a JSON array of objects, each with "id" and "title"; "id" is read as a
				// string and then parsed, so a non-numeric id throws.
				jsonArray = new JSONArray(parsedData);
				int size = jsonArray.length();
				for (int i = 0; i < size; i++) {
					JSONObject object = jsonArray.getJSONObject(i);		
					CookTO cook = new CookTO();
					cook.setId(Integer.parseInt(object.getString("id")));
					cook.setTitle(object.getString("title"));
					// The category comes from the catId set by the click that started this task,
					// not from the JSON.
					cook.setCatId(catId);
					// Appends to the list returned by the empty lookup and also stores the recipe
					// through manager, so the next tap on this category finds it stored.
					arrayList.add(cook);
					manager.addCook(cook);
				}
			} catch (Exception e) {
				Log.e("alex-",e.toString());
				return null;
			}
			return arrayList;
		}
		@Override
		protected void onPostExecute(ArrayList<CookTO> result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// null means doInBackground failed; the user sees a short toast and stays on this
			// screen.
			if (result == null) {
				new MyToast(CookActivity.this, "دریافت ناموفق", Toast.LENGTH_SHORT).show();
				return;
			}
			// Passes the field arrayList, the same list that doInBackground filled and returned.
			intent.putExtra("cookCat", arrayList);
			intent.putExtra("cookCatHeader", catHeader);
			startActivity(intent);
		}
	}
	@Override
	public void onBackPressed() {
		Intent mainIntent = new Intent(this,MainActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
	}
}
