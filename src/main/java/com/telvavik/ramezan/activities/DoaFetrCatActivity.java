/*
 * Menu for the Fetr prayers: its three buttons open DoaFetrVedaActivity, DoaFetrRoozActivity and
 * DoaFetrGhonootActivity, and back returns to DoaActivity. onCreate loads the fonts before calling
 * init, because init applies them to the buttons.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class DoaFetrCatActivity extends Activity implements View.OnClickListener
{
	Typeface bldNazanin, nazanin;
	UserSetting setting;
	Button header;
	Button roozBtn, shabBtn, ghonootBtn, backBtn;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.doa_fetr_cat);
        
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
	    nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
	    init();
	}

	private void init()
	{
		setting = new UserSetting(this);
		// The user's font size is applied to the header and the three prayer buttons. backBtn
		// keeps the size set by its layout.
		int size = setting.getFontSize();
		
		header = (Button) findViewById(R.id.headerDoa);
		header.setTypeface(bldNazanin);
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());
		
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		
		roozBtn = (Button) findViewById(R.id.doaFetrRoozBtn);
		roozBtn.setTypeface(nazanin);
		roozBtn.setTextSize(size);
		roozBtn.setOnClickListener(this);
		
		shabBtn = (Button) findViewById(R.id.doaFetrShabBtn);
		shabBtn.setTypeface(nazanin);
		shabBtn.setTextSize(size);
		shabBtn.setOnClickListener(this);
		
		ghonootBtn = (Button) findViewById(R.id.doaFetrGhonootBtn);
		ghonootBtn.setTypeface(nazanin);
		ghonootBtn.setTextSize(size);
		ghonootBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backBtn:
			onBackPressed();
			break;
		// The shab button leads to DoaFetrVedaActivity, not to a class named after it.
		case R.id.doaFetrShabBtn:
			Intent doaFetrVedaActivity = new Intent(DoaFetrCatActivity.this, DoaFetrVedaActivity.class);
			startActivity(doaFetrVedaActivity);
			break;
		case R.id.doaFetrRoozBtn:
			Intent doaFetrRoozActivity = new Intent(DoaFetrCatActivity.this, DoaFetrRoozActivity.class);
			startActivity(doaFetrRoozActivity);
			break;
		case R.id.doaFetrGhonootBtn:
			Intent doaFetrGhonootActivity= new Intent(DoaFetrCatActivity.this, DoaFetrGhonootActivity.class);
			startActivity(doaFetrGhonootActivity);
			break;
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		Intent i = new Intent(DoaFetrCatActivity.this, DoaActivity.class);
		// If DoaActivity is already in the task, CLEAR_TOP finishes this menu and anything above
		// DoaActivity instead of adding another copy.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
