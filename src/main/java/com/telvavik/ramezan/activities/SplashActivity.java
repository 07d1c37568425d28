/*
 * Shows a splash layout, then waits three seconds on a background thread and opens either
 * LicenseActivity or MainActivity, depending on whether the license agreement has been seen. On
 * KitKat and above it shows a toast and backs out instead. onPause finishes the activity, so it
 * does not stay in the back stack once the next screen opens.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.view.MyToast;

public class SplashActivity extends Activity {
	UserSetting setting;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		setting = new UserSetting(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			new MyToast(
					SplashActivity.this,
					"این نرم افزار دستگاه شما را پشتیبانی نمی کند",
					Toast.LENGTH_LONG).show();
			onBackPressed();
		} else {
			IntroHolder introHolder = new IntroHolder();
			introHolder.start();
		}
	}

	private class IntroHolder extends Thread {
		@Override
		public void run() {
			try {
				// The finally block starts the next screen even if the sleep is interrupted.
				sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				// A value of 0 means the agreement has not been seen yet.
				if (setting.getSeenLicenseAgreement() == 0) {
					Intent loadLicense = new Intent(SplashActivity.this,
							LicenseActivity.class);
					startActivity(loadLicense);
				} else {
					Intent loadMain = new Intent(SplashActivity.this,
							MainActivity.class);
					startActivity(loadMain);

				}
			}

		}

	}

	protected void onPause() {
		super.onPause();
		finish();
	}
}
