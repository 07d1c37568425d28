/*
 * Shows one recipe from the CookTO in the "cookContent" extra: its title in the header button, its
 * text in a TextView and its image in an ImageView. onCreate reads the extra before init, because
 * init takes the title, text and image URL from it. Back goes to CookActivity rather than to the
 * category list.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.image.ImageLoader;
import com.telvavik.ramezan.model.to.CookTO;

public class CookContentActivity extends Activity implements OnClickListener{

	Typeface bldNazanin,nazanin;
	UserSetting setting;
	Button header,backBtn;
	CookTO cook;
	TextView cookContentTxt;
	ImageView cookImg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.cook_content);
		bldNazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(this.getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(this);	
		// init dereferences cook, so this extra has to be present.
		cook = (CookTO) getIntent().getSerializableExtra("cookContent");
		init();
	}
	
	public void init() {
		setting = new UserSetting(this);
		header = (Button)findViewById(R.id.headerCookContent);
		header.setTypeface(bldNazanin);
		header.setTextSize(setting.getFontSize());
		header.setTextColor(Color.parseColor("#424242"));	
		header.setText(cook.getTitle());
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());
		
		cookImg = (ImageView)findViewById(R.id.cookImg);
		
		cookContentTxt = (TextView)findViewById(R.id.cookContentTxt);
		cookContentTxt.setText(cook.getText());
		cookContentTxt.setTypeface(nazanin);
		cookContentTxt.setTextColor(Color.parseColor("#424242"));
		// The size is fixed at 20, while the header and back button follow setting.getFontSize().
		cookContentTxt.setTextSize(20);
		// A new ImageLoader is made for each screen and is handed the recipe's image URL and the
		// target view.
		ImageLoader loader = new ImageLoader(this);
		loader.DisplayImage(cook.getImageUrl(),cookImg);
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
