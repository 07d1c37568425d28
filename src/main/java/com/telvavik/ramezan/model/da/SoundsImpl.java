/*
 * Stores and fetches sound entries in SOUNDS_TBL through DBHelper, mapped onto NavaContentTO.
 * addSounds writes the id, title and category id, and FILE_NAME is written only through update.
 * The readers map columns by position: 0 id, 1 title, 2 category id, 3 file name. Each method
 * opens and closes the database on its own.
 */
package com.telvavik.ramezan.model.da;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavik.ramezan.model.db.DBHelper;
import com.telvavik.ramezan.model.to.NavaContentTO;

import java.util.ArrayList;

public class SoundsImpl {
    DBHelper dbHelper;

    public SoundsImpl(Context context) {
        this.dbHelper = new DBHelper(context);
    }

    public void addSounds(NavaContentTO sounds) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("ID", sounds.getId());
        values.put("TITLE", sounds.getTitle());
        values.put("CAT_ID", sounds.getCatId());
        db.insert("SOUNDS_TBL", null, values);
        db.close();
        this.dbHelper.close();
    }

    /**
     * Returns every sound whose CAT_ID equals cid, or an empty list; for cid 4 the condition
     * becomes CAT_ID = '4'. There is no ORDER BY, so rows come back in whatever order the query
     * yields.
     */
    public ArrayList<NavaContentTO> getSoundsInRange(int cid) {
        ArrayList<NavaContentTO> arrayList = new ArrayList<NavaContentTO>();
        String selectQuery = "SELECT  * FROM SOUNDS_TBL WHERE " +
                "CAT_ID = '" + cid + "'";

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                NavaContentTO sounds = new NavaContentTO();
                sounds.setId(Integer.parseInt(cursor.getString(0)));
                sounds.setTitle(cursor.getString(1));
                sounds.setCatId(Integer.parseInt(cursor.getString(2)));
                sounds.setFileName(cursor.getString(3));

                arrayList.add(sounds);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    /**
     * Sets FILE_NAME on the row with the given ID and touches no other column; no matching row
     * means no change.
     */
    public void update(int id, String fileName) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FILE_NAME", fileName);
        db.update("SOUNDS_TBL", values, "ID = " + id, null);
        db.close();
        this.dbHelper.close();
    }

    /**
     * Returns a new, empty NavaContentTO rather than null when no row has this id, and the last
     * matching row wins if several match.
     */
    public NavaContentTO getSound(int id) {
        String selectQuery = "SELECT  * FROM SOUNDS_TBL WHERE ID" +
                " = '" + id + "'";
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        NavaContentTO sound = new NavaContentTO();
        if (cursor.moveToFirst()) {
            do {
                sound.setId(Integer.parseInt(cursor.getString(0)));
                sound.setTitle(cursor.getString(1));
                sound.setCatId(Integer.parseInt(cursor.getString(2)));
                sound.setFileName(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return sound;
    }
}
