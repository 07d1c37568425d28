/*
 * Shows the Arabic text of one prayer with a header, a back button and zoom buttons, using the
 * same doa_text layout as the audio prayer screen. onCreate loads the fonts before init binds the
 * views, because init applies them to the header, back button and text. There is no audio here:
 * the play button only shows a toast, and only the Arabic text view is filled.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.view.MyToast;

public class DoaFetrRoozActivity extends Activity implements
		View.OnClickListener {

	Button backBtn;
	Button roozHeader;
	TextView doaArabiTxt;
	ImageButton zoomInBtn;
	ImageButton zoomOutBtn;
	ImageButton audioPlay;
	int textSize = 16;
	int id = 41;
	UserSetting setting;
	Typeface nazanin, bldNazanin, naskh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa_text);
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		naskh = Typeface.createFromAsset(getAssets(), Constants.FONT_NASKH);
		init();
	}

	private void init() {
		setting = new UserSetting(this);
		audioPlay = (ImageButton) findViewById(R.id.audioPlay);
		audioPlay.setOnClickListener(this);
		roozHeader = (Button) findViewById(R.id.headerDoa);
		roozHeader.setText(getResources()
				.getString(R.string.doa_fetr_cat_rooz));
		roozHeader.setTypeface(bldNazanin);
		// The header and back button take the saved font size from UserSetting, while the prayer
		// text starts at the fixed textSize.
		roozHeader.setTextSize(setting.getFontSize());
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);
		zoomInBtn = (ImageButton) findViewById(R.id.zoomIn);
		zoomInBtn.setOnClickListener(this);
		zoomOutBtn = (ImageButton) findViewById(R.id.zoomOut);
		zoomOutBtn.setOnClickListener(this);
		doaArabiTxt = (TextView) findViewById(R.id.doaArabiTxt);
		doaArabiTxt.setText(getResources()
				.getString(R.string.doa_fetr_rooz_arabi));
		doaArabiTxt.setTextSize(textSize);
		doaArabiTxt.setTypeface(naskh);

	}
	@Override
    public void onBackPressed() {
         // Back goes to the category screen, and CLEAR_TOP reuses an existing instance on the
         // stack rather than adding a new one.
         startActivity(new Intent(this,DoaFetrCatActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed() ;
			break;
		case R.id.zoomIn:
			// Steps of 4 from 16 stop at 40 going up and at 12 going down, the same range as the
			// audio prayer screen.
			if (textSize < 38) {
				textSize += 4;
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.zoomOut:
			if (textSize > 12) {
				textSize -= 4;
				doaArabiTxt.setTextSize(textSize);
			}
			break;
		case R.id.audioPlay:
			// The play button always shows a no-audio toast here, since no player is ever created.
			new MyToast(DoaFetrRoozActivity.this,
					"فاقد فایل صوتی", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
