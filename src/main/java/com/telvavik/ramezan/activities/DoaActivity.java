/*
 * Menu screen with eight prayer buttons plus a back button. init applies fonts, colours and the
 * user's font size to every button and registers this activity as the click listener for all
 * buttons except the header. onClick maps each button id to its own activity and starts it with a
 * plain intent that carries no extras. Back, from the button or the key, returns to MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP.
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

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class DoaActivity extends Activity implements OnClickListener {

	Typeface bldNazanin,nazanin;
	/**
	 * header is a Button used as a title; it is styled but gets no click listener.
	 */
	Button backBtn,roozanehBtn,eftetahBtn,shahrBtn,saharBtn,eftarBtn,yaAliBtn,ghadrBtn,fetrBtn,header;
	UserSetting setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa);
		bldNazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN);
		init();
	}

	private void init() {
		setting = new UserSetting(this);
		// Read once and reused for the eight menu buttons, while the header and back button call
		// setting.getFontSize() directly.
		int textSize = setting.getFontSize();
		header = (Button)findViewById(R.id.headerDoa);
		header.setTypeface(bldNazanin);
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());		
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());		
		roozanehBtn = (Button)findViewById(R.id.doaRoozBtn);
		// Menu buttons use the regular face, while the header and back button use the bold one.
		roozanehBtn.setTypeface(nazanin);
		roozanehBtn.setTextSize(textSize);
		roozanehBtn.setOnClickListener(this);		
		eftetahBtn = (Button)findViewById(R.id.doaEftetahBtn);
		eftetahBtn.setTypeface(nazanin);
		eftetahBtn.setTextSize(textSize);
		eftetahBtn.setOnClickListener(this);		
		shahrBtn = (Button)findViewById(R.id.doaShahrBtn);
		shahrBtn.setTypeface(nazanin);
		shahrBtn.setTextSize(textSize);
		shahrBtn.setOnClickListener(this);
		saharBtn = (Button)findViewById(R.id.doaSaharBtn);
		saharBtn.setTypeface(nazanin);
		saharBtn.setTextSize(textSize);
		saharBtn.setOnClickListener(this);
		eftarBtn = (Button)findViewById(R.id.doaEftarBtn);
		eftarBtn.setTypeface(nazanin);
		eftarBtn.setTextSize(textSize);
		eftarBtn.setOnClickListener(this);
		yaAliBtn = (Button)findViewById(R.id.doaAliBtn);
		yaAliBtn.setTypeface(nazanin);
		yaAliBtn.setTextSize(textSize);
		yaAliBtn.setOnClickListener(this);
		ghadrBtn = (Button)findViewById(R.id.doaGhadrBtn);
		ghadrBtn.setTypeface(nazanin);
		ghadrBtn.setTextSize(textSize);
		ghadrBtn.setOnClickListener(this);
		fetrBtn = (Button)findViewById(R.id.doaFetrBtn);
		fetrBtn.setTypeface(nazanin);
		fetrBtn.setTextSize(textSize);
		fetrBtn.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Each of the nine buttons registered in init has its own case here; default only covers
		// any other view.
		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		// Three entries start DoaDailyCatActivity, DoaGhadrCatActivity and DoaFetrCatActivity;
		// each of the other five starts its own Doa activity.
		case R.id.doaRoozBtn:		
			Intent intent = new Intent(this,DoaDailyCatActivity.class);
			startActivity(intent);
			break;
		case R.id.doaEftetahBtn:
			Intent eftetahIntent = new Intent(this,DoaEftetahActivity.class);
			startActivity(eftetahIntent);
			break;
		case R.id.doaSaharBtn:
			Intent saharIntent = new Intent(this,DoaSaharActivity.class);
			startActivity(saharIntent);
			break;
		case R.id.doaEftarBtn:
			Intent eftarIntent = new Intent(this,DoaEftarActivity.class);
			startActivity(eftarIntent);
			break;
		case R.id.doaAliBtn:
			Intent aliIntent = new Intent(this,DoaAliActivity.class);
			startActivity(aliIntent);
			break;
		case R.id.doaShahrBtn:
			Intent shahrIntent = new Intent(this,DoaShahrActivity.class);
			startActivity(shahrIntent);
			break;
		case R.id.doaGhadrBtn:
			Intent ghadrIntent = new Intent(this,DoaGhadrCatActivity.class);
			startActivity(ghadrIntent);
			break;
		case R.id.doaFetrBtn:
			Intent fetrIntent = new Intent(this,DoaFetrCatActivity.class);
			startActivity(fetrIntent);
			break;
		default:
			break;
		}		
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
