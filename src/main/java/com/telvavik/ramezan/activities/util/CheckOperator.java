/*
 * Compares the current network operator code from TelephonyManager with one fixed value;
 * SmsContentActivity uses the result to decide whether buying is allowed.
 */
package com.telvavik.ramezan.activities.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class CheckOperator {
	Activity activity;

	public CheckOperator(Activity activity) {
		this.activity = activity;
	}

	public boolean isValidOperator() {
		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getNetworkOperator returns the MCC plus MNC as one numeric string.
		return (telephonyManager.getNetworkOperator()).equals("43211");

	}

}
