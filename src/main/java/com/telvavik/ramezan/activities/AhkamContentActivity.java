/*
 * Shows a list of text entries passed in by the caller, under a header that also comes from the
 * intent. onCreate reads the "ahkamContent" string array and the "ahkamHeader" string. init then
 * styles the header and back button and copies the array into arrayList. onCreate finally binds
 * that list to listView through AhkamContentAdapter. Back, from the button or the key, returns to
 * AhkamActivity.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.adapters.AhkamContentAdapter;

import java.util.ArrayList;

public class AhkamContentActivity extends Activity implements OnClickListener{

	ArrayList<String> arrayList;
	Typeface bldNazanin,nazanin;
	UserSetting setting;
	Button header,backBtn;
	ListView listView;
	String[] resources;
	String headerText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.ahkam_content);
		bldNazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(this);	
		// Both extras are read before init, which sets the header from headerText and loops over
		// resources.length.
		resources = getIntent().getStringArrayExtra("ahkamContent");
		headerText = getIntent().getStringExtra("ahkamHeader");
		// init must run before the adapter is built, since it assigns listView and fills
		// arrayList.
		init();
		AhkamContentAdapter adapter = new AhkamContentAdapter(this,arrayList);
		listView.setAdapter(adapter);
	}
	public void init() {
		setting = new UserSetting(this);
		header = (Button)findViewById(R.id.headerAhkam);
		header.setTypeface(bldNazanin);
		header.setTextSize(setting.getFontSize());
		header.setTextColor(Color.parseColor("#424242"));	
		header.setText(headerText);
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());
		listView = (ListView)findViewById(R.id.ahkamList);
		// A fresh list is filled in array order, so item i of the adapter is resources[i].
		arrayList = new ArrayList<String>();
		for (int i = 0; i < resources.length; i++) {
			arrayList.add(resources[i]);			
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		default:
			break;
		}

	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,AhkamActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
}
