/*
 * Builds the app's local SQLite schema of four tables: questions with two choices, messages,
 * scores and the user's answer; sounds; SMS texts; and cooking entries. SQLiteOpenHelper calls
 * onCreate when the database file is first created. It calls onUpgrade when the stored version is
 * lower than the one passed here. That upgrade drops all four tables and recreates them empty,
 * losing any stored rows, user answers included.
 */
package com.telvavik.ramezan.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvavik.ramezan.Constants;

public class DBHelper extends SQLiteOpenHelper {

    public  DBHelper(Context context) {
        // The schema version is 11; raising it makes existing installs run onUpgrade and wipe
        // their data.
        super(context, Constants.DATABASE_NAME, null, 11);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String tblQuestionCmd = "CREATE TABLE IF NOT EXISTS QUESTION_TBL ( ID INTEGER, QUESTION TEXT, FIRST_CHOICE TEXT," +
                "SECOND_CHOICE TEXT,FIRST_MSG TEXT,SECOND_MSG TEXT, FIRST_SCORE INTEGER, SECOND_SCORE INTEGER, USER_ANSWER INTEGER," +
                "COMPLETED INTEGER" +
                ")";

        String tblSoundCmd = "CREATE TABLE IF NOT EXISTS SOUNDS_TBL ( ID INTEGER, TITLE TEXT, CAT_ID INTEGER,FILE_NAME TEXT" +
                ")";

        String tblSmsCmd = "CREATE TABLE IF NOT EXISTS SMS_TBL ( ID INTEGER, TEXT TEXT, CAT_ID INTEGER" +
                ")";

        String tblCookCmd = "CREATE TABLE IF NOT EXISTS COOK_TBL ( ID INTEGER, TITLE TEXT, TEXT TEXT,IMAGE_URL TEXT,CAT_ID INTEGER" +
                ")";
        // Each CREATE has its own try block, so one failing statement is only logged and the
        // remaining tables are still created.
        try {
            db.execSQL(tblQuestionCmd);
        }catch (Exception e){
            Log.e("appdev-",e.toString());
        }
        try {
            db.execSQL(tblSoundCmd);
        }catch (Exception e){
            Log.e("appdev-",e.toString());
        }
        try {
            db.execSQL(tblSmsCmd);
        }catch (Exception e){
            Log.e("appdev-",e.toString());
        }
        try {
            db.execSQL(tblCookCmd);
        }catch (Exception e){
            Log.e("appdev-",e.toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These drops are not wrapped in try blocks, so a failure here propagates out of onUpgrade
        // and skips the recreation below.
        db.execSQL("DROP TABLE IF EXISTS QUESTION_TBL");
        db.execSQL("DROP TABLE IF EXISTS SOUNDS_TBL");
        db.execSQL("DROP TABLE IF EXISTS SMS_TBL");
        db.execSQL("DROP TABLE IF EXISTS COOK_TBL");
        // Recreation relies on the IF NOT EXISTS forms in onCreate.
        onCreate(db);
    }

}
