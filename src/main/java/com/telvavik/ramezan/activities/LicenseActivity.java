/*
 * Shows the license text in the FONT_BNAZANIN typeface at the user's saved text size, with a
 * bold-typeface accept button as the screen's only action.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

/**
 * Shows the user agreement. Accepting it stores the acceptance, so SplashActivity opens
 * MainActivity from then on.
 */
public class LicenseActivity extends Activity implements OnClickListener {
	Typeface bldNazanin, nazanin;
	UserSetting setting;
	TextView licenseTxt;
	Button acceptBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license);
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(this);
		licenseTxt = (TextView) findViewById(R.id.licenseTxt);
		licenseTxt.setTypeface(nazanin);
		// setTextSize takes the stored value as scaled pixels, the same value MainActivity's seek
		// bar writes.
		licenseTxt.setTextSize(setting.getFontSize());
		acceptBtn = (Button) findViewById(R.id.acceptBtn);
		acceptBtn.setTypeface(bldNazanin);
		acceptBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The acceptance is stored before leaving, and finish() takes this screen off the back
		// stack, so Back from MainActivity does not return to the agreement.
		setting.setSeenLicenseAgreement();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
