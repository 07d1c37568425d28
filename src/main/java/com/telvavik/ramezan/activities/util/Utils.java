/*
 * Each check compares the running device's SDK_INT with a release code, and is true on that
 * release and every later one.
 */
package com.telvavik.ramezan.activities.util;

import android.os.Build;

/**
 * Platform version checks.
 */
public class Utils {

	// Gingerbread is the first with StrictMode.
	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
