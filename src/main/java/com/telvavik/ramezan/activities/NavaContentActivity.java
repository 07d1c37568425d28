/*
 * Shows one category's rows in a list through NavaAdapter, under a title. Both come from
 * NavaActivity as the "navaContent" and "header" extras, whether the rows were read locally or
 * just downloaded. onCreate reads both extras before init because init writes the title onto the
 * header button and looks up the list view that the adapter is attached to afterwards.
 */
package com.telvavik.ramezan.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.adapters.NavaAdapter;
import com.telvavik.ramezan.model.to.NavaContentTO;

import java.util.ArrayList;

public class NavaContentActivity extends Activity implements View.OnClickListener
{

	Button header, backBtn;
	ListView listView;
	ArrayList<NavaContentTO> arrayList;
	String headerTxt;
	Typeface bldNazanin, nazanin;
	UserSetting setting;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this list is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.nava_content);

		if (Utils.hasGingerbread())
		{
			policy();
		}

		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);

		// Unchecked cast of the extra written by NavaActivity. It holds either local rows or
		// downloaded rows.
		arrayList = (ArrayList<NavaContentTO>)getIntent().getSerializableExtra("navaContent");
		// Either a category string resource or DownloadNava's stored header text, depending on
		// which path in NavaActivity opened this screen.
		headerTxt = getIntent().getStringExtra("header");

		// Must run before the adapter is attached, because listView is first assigned inside init.
		init();

		NavaAdapter adapter = new NavaAdapter(this, arrayList);
		listView.setAdapter(adapter);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void policy()
	{
		// Enables StrictMode's default violation reporting for this process, as NavaActivity does.
		StrictMode.enableDefaults();
	}

	public void init()
	{
		setting = new UserSetting(NavaContentActivity.this);

		header = (Button)findViewById(R.id.headerNava);
		header.setTypeface(bldNazanin);
		header.setTextSize(setting.getFontSize());
		header.setText(headerTxt);

		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);

		listView = (ListView)findViewById(R.id.navaList);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The header back button takes the same path as the hardware back key.
		case R.id.backBtn:
			onBackPressed();
			break;
		}
	}

	/**
	 * Back opens a new NavaActivity and clears this screen.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(NavaContentActivity.this, NavaActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
