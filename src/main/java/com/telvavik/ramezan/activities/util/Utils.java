package com.telvavik.ramezan.activities.util;

import android.os.Build;

/**
 * Platform version checks.
 */
public class Utils {

	// Gingerbread is API level 9, the first with StrictMode.
	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= 9;
	}

	// Honeycomb is API level 11.
	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= 11;
	}
}
