/*
 * Wraps the app's private preferences file. It reads and writes the font size, a game-welcome
 * flag, the user's score, a license-seen flag and a cyclic image-download counter. Each setter
 * commits before returning, and each getter supplies a default when its key was never written.
 */
package com.telvavik.ramezan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserSetting {
	/**
	 * Opened once in the constructor and shared by every getter and setter.
	 */
	SharedPreferences sharedPreferences;
	
	public UserSetting(Activity context){
		// The application context keeps the preferences from holding this Activity.
		sharedPreferences = context.getApplicationContext().getSharedPreferences(Constants.SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE);
	}
	
	public void setFontSize(int fontSize){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("fontSize", fontSize);
		editor.commit();
	}
	
	public int getFontSize(){
		// Gives 18 when no size was saved. AhkamActivity passes this value straight to
		// setTextSize.
		return sharedPreferences.getInt("fontSize", 18);
	}
	
	public void setSeenGameWelcomePage(){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("seenGameWelcomePage", 1);
		editor.commit();
	}
	
	public int getSeenGameWelcomePage(){
		// Returns 1 after setSeenGameWelcomePage and 0 otherwise, because nothing here clears the
		// flag.
		return sharedPreferences.getInt("seenGameWelcomePage", 0);
	}
	
	public void setUserScore(int score){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("userScore", score);
		editor.commit();
	}
	
	public int getUserScore(){
		return sharedPreferences.getInt("userScore", 0);
	}
	
	public void setSeenLicenseAgreement(){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The key is spelled "seemLicenseAgreement", and the getter reads that same spelling, so
		// the two must change together.
		editor.putInt("seemLicenseAgreement", 1);
		editor.commit();
	}
	
	public int getSeenLicenseAgreement(){
		return sharedPreferences.getInt("seemLicenseAgreement", 0);
	}
	
	public int getDownloadImageCount(){
		// Stays within 0..3 as long as it is written only through setDownloadImageCount.
		return sharedPreferences.getInt("downloadImageCount", 0);
	}
	
	// Counts downloads in a cycle of four, wrapping back to 0 after 3
	public void setDownloadImageCount(){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		int imageCount = getDownloadImageCount();
		// Trace: the stored values go 0, 1, 2, 3, then 0, so every fourth call returns the counter
		// to its start.
		if(imageCount == 3){
			editor.putInt("downloadImageCount", 0);
		}else{
			editor.putInt("downloadImageCount", imageCount + 1);	
		}
		editor.commit();
	}
	
}
