/*
 * Every call opens its own HttpURLConnection, reads the whole body into memory and decodes it once
 * at the end.
 */
package com.telvavik.ramezan.activities.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a server answer. Every request the app makes to its content server goes through pars.
 */
public class JSONParser {
	// The content server's fixed address in the app's links. The system property "ramezan.server"
	// (for example http://127.0.0.1:8080) replaces it.
	static final String SERVER = "http://203.0.113.10";

	/**
	 * GETs the URL and returns the body as UTF-8 text, or null when the request fails.
	 */
	public String pars(String link) {
		String server = System.getProperty("ramezan.server");
		// Only links that begin with SERVER are rewritten: with the property set to a host and
		// port, SERVER + "/list" becomes that host and port + "/list", and any other link passes
		// through unchanged.
		if (server != null && link.startsWith(SERVER)) {
			link = server + link.substring(SERVER.length());
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			InputStream input = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			int count;
			while ((count = input.read(data)) != -1) {
				body.write(data, 0, count);
			}
			input.close();
			conn.disconnect();
			// Decoding the joined bytes in one step keeps a multi-byte character that spans two
			// 1024-byte reads intact.
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("JSONParser", e.toString());
			return null;
		}
	}
}
