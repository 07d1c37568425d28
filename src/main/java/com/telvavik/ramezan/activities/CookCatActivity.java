/*
 * Lists the recipes of one category, received as a serialized ArrayList<CookTO> in "cookCat", with
 * its title in "cookCatHeader". onCreate reads both extras. init styles the header and back button
 * and finds the list view. The list is then bound through CookCatAdapter. Back returns to
 * CookActivity.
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
import com.telvavik.ramezan.adapters.CookCatAdapter;
import com.telvavik.ramezan.model.to.CookTO;

import java.util.ArrayList;

public class CookCatActivity extends Activity implements OnClickListener {

	Typeface bldNazanin,nazanin;
	UserSetting setting;
	ArrayList<CookTO> arrayList;
	String headerText;
	Button backBtn;
	Button header;
	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.cook_cat);
		bldNazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(this);		
		// This cast is unchecked; the extra is the list that CookActivity put in as a
		// Serializable.
		arrayList = (ArrayList<CookTO>) getIntent().getSerializableExtra("cookCat");
		headerText = getIntent().getStringExtra("cookCatHeader");
		// init must run first because it assigns listView, which the adapter line uses.
		init();
		CookCatAdapter adapter = new CookCatAdapter(this,arrayList);
		listView.setAdapter(adapter);
	}

	public void init() {
		setting = new UserSetting(this);
		header = (Button)findViewById(R.id.headerCookCat);
		header.setTypeface(bldNazanin);
		header.setTextSize(setting.getFontSize());
		header.setTextColor(Color.parseColor("#424242"));	
		header.setText(headerText);
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());
		listView = (ListView)findViewById(R.id.cookList);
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
		Intent intent = new Intent(this,CookActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
