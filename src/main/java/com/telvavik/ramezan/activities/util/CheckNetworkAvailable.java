/*
 * Reports whether the device has an active network that is connected or connecting, using the
 * application context's ConnectivityManager; when there is no active network it returns false.
 */
package com.telvavik.ramezan.activities.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkAvailable {
	Activity activity;
	public CheckNetworkAvailable(Activity activity){
		this.activity = activity;
	}
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) this.activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
}
