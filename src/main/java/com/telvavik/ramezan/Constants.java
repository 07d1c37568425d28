/*
 * Holds app-wide fixed values: absolute storage paths for wallpapers, ringtones and prayer audio
 * folders, the preference file name, user-facing messages, server request URL prefixes, font asset
 * paths, and the names of the question table, its columns and the database. Subfolder paths are
 * built by concatenating onto a parent constant, so changing the parent moves its children with
 * it.
 */
package com.telvavik.ramezan;

public class Constants {
	
	
	public static final String DIR_PIC = "/sdcard/Ramadan/wallpaper/";
	public static final String DIR_RINGTONE = "/sdcard/Ramadan/ringtone/";
	public static final String DIR_DOA_SHAHR = "/sdcard/Ramadan/شهرالرمضان/";
	public static final String DIR_DOA_ROOZANEH = "/sdcard/Ramadan/دعاهای روزانه/";
	public static final String DIR_DOA_SAHAR = "/sdcard/Ramadan/دعای سحر/";
	public static final String DIR_DOA_EFTETAH = "/sdcard/Ramadan/دعای افتتاح/";
	public static final String DIR_DOA_EFTAR = "/sdcard/Ramadan/دعای افطار/";
	public static final String DIR_DOA_ALI = "/sdcard/Ramadan/یا علی و یا عظیم/";
	public static final String DIR_DOA_SHAB = "/sdcard/Ramadan/شب قدر/";
	/**
	 * The night-specific folders nest under DIR_DOA_SHAB. Every path here ends in a slash, so a
	 * file name can be appended directly.
	 */
	public static final String DIR_DOA_SHAB_BIST = DIR_DOA_SHAB + "شب بیست و یکم/";
	public static final String DIR_DOA_SHAB_AMIR = DIR_DOA_SHAB + "زیارت امیرالمومنین/";
	public static final String DIR_DOA_SHAB_HOSSEIN = DIR_DOA_SHAB + "زیارت امام حسین/";
	public static final String DIR_DOA_SHAB_JOSHAN = DIR_DOA_SHAB + "جوشن کبیر/";
	public static final String DIR_DOA_FETR = "/sdcard/Ramadan/عید فطر/";
	/**
	 * The Fetr folders nest under DIR_DOA_FETR in the same way.
	 */
	public static final String DIR_DOA_FETR_SHAB = DIR_DOA_FETR + "شب عید فطر/";
	public static final String DIR_DOA_FETR_ROOZ = DIR_DOA_FETR + "روز عید فطر/";
	public static final String DIR_DOA_FETR_NAMAZ = DIR_DOA_FETR + "قنوت نماز عید فطر/";
	
	
	/**
	 * Name of the private SharedPreferences file that UserSetting opens.
	 */
	public static final String SHARED_PREF_FILE_NAME = "setting";
	/**
	 * AboutActivity shows OPERATOR_FAILED when CheckOperator rejects the device's operator.
	 */
	public static final String NO_NETWORK="عدم اتصال به اینترنت";
	public static final String OPERATOR_FAILED="این گزینه مخصوص کاربران همراه اولی می باشد";
	/**
	 * Destination number for the contact SMS sent by AboutActivity.sms, and for the audio requests
	 * of DoaGhadrAmirActivity and DoaGhadrHosseinActivity.
	 */
	public static final String SHORT_NUMB="5550123";
	/**
	 * Server request URLs. All but IMAGE_LINK end in a dash after the msgs query value.
	 */
	public static final String SMS_LINK="http://203.0.113.10/?msgs=sms-";
	public static final String DOA_LINK="http://203.0.113.10/?msgs=doa-";
	public static final String NAVA_CAT_LINK="http://203.0.113.10/?msgs=sound_cat-";
	public static final String NAVA_SOUND_LINK="http://203.0.113.10/?msgs=sound-";
	public static final String COOK_LINK="http://203.0.113.10/?msgs=cooking_cat-";
	public static final String COOK_CONTENT_LINK="http://203.0.113.10/?msgs=cooking-";
	public static final String IMAGE_LINK="http://203.0.113.10/?msgs=image";
	/**
	 * These are asset-relative paths passed to Typeface.createFromAsset, as AboutActivity and
	 * AhkamActivity do with the two Nazanin files.
	 */
	public static final String FONT_BNAZANIN = "fonts/n.ttf";
	public static final String FONT_BNAZANIN_BOLD = "fonts/boldn.ttf";
	public static final String FONT_NASKH = "fonts/naskh.ttf";
	
	// TBL_QUESTION
	public static final String TBL_QUESTION = "QUESTION_TBL";
	/**
	 * Column names of the table named by TBL_QUESTION: a question, two choices each with a score
	 * and a message, the user's answer and a completion column.
	 */
	public static final String TBL_QUESTION_ID = "ID";
	public static final String TBL_QUESTION_QUESTION_FIELD = "QUESTION";
	public static final String TBL_QUESTION_FIRST_CHOICE= "FIRST_CHOICE";
	public static final String TBL_QUESTION_SECOND_CHOICE= "SECOND_CHOICE";
	public static final String TBL_QUESTION_USER_ANSWER= "USER_ANSWER";
	public static final String TBL_QUESTION_FIRST_SCORE= "FIRST_SCORE";
	public static final String TBL_QUESTION_SECOND_SCORE= "SECOND_SCORE";
	public static final String TBL_QUESTION_FIRST_MSG= "FIRST_MSG";
	public static final String TBL_QUESTION_SECOND_MSG= "SECOND_MSG";
	public static final String TBL_QUESTION_COMPLETED= "COMPLETED";
	
	/**
	 * Name and version of the local database.
	 */
	public static final String DATABASE_NAME = "ramezanDB";
	public static final int DATABASE_VERSION = 1;
	
}
