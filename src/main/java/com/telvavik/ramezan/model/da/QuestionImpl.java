/*
 * Reads and writes question rows in SQLite through DBHelper, mapping each row to and from
 * QuestionTO. Each method opens the database itself and closes it before returning, so no call
 * order is needed beyond construction. The readers map columns by position: 0 id, 1 question, 2
 * and 3 choices, 4 and 5 messages, 6 and 7 scores, 8 user answer, 9 completed. That same mapping
 * is repeated in every query method, so any schema change must be mirrored in each one.
 */
package com.telvavik.ramezan.model.da;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.model.db.DBHelper;
import com.telvavik.ramezan.model.to.QuestionTO;

import java.util.ArrayList;

public class QuestionImpl {
    DBHelper dbHelper;

    public QuestionImpl(Context context) {
        this.dbHelper = new DBHelper(context);
    }

    public void addQuestion(QuestionTO questions) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        // Values are put by column name, so their order here does not depend on the positional
        // indices the read methods use.
        ContentValues values = new ContentValues();
        values.put(Constants.TBL_QUESTION_ID, questions.getId());
        values.put(Constants.TBL_QUESTION_QUESTION_FIELD, questions.getQuestion());
        values.put(Constants.TBL_QUESTION_FIRST_MSG, questions.getFirstMSG());
        values.put(Constants.TBL_QUESTION_SECOND_MSG, questions.getSecondMSG());
        values.put(Constants.TBL_QUESTION_FIRST_CHOICE, questions.getFirstChoice());
        values.put(Constants.TBL_QUESTION_SECOND_CHOICE, questions.getSecondChoice());
        values.put(Constants.TBL_QUESTION_FIRST_SCORE, questions.getFirstScore());
        values.put(Constants.TBL_QUESTION_SECOND_SCORE, questions.getSecondScore());
        values.put(Constants.TBL_QUESTION_USER_ANSWER, questions.getUserAnswer());
        values.put(Constants.TBL_QUESTION_COMPLETED, questions.getCompleted());
        db.insert(Constants.TBL_QUESTION, null, values);
        db.close();
        this.dbHelper.close();
    }

    /**
     * Returns every row, or an empty list when the table is empty. Numeric columns are read as
     * strings and then parsed, so a non-numeric value raises NumberFormatException. The catch logs
     * it, and the rows read up to that point stay in the returned list.
     */
    public ArrayList<QuestionTO> getAllLevels() {
        ArrayList<QuestionTO> levelList = new ArrayList<QuestionTO>();
        String selectQuery = "SELECT  * FROM QUESTION_TBL";

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            // moveToFirst returns false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor.moveToFirst()) {
                do {
                    QuestionTO question = new QuestionTO();
                    question.setId(Integer.parseInt(cursor.getString(0)));
                    question.setQuestion(cursor.getString(1));
                    question.setFirstChoice(cursor.getString(2));
                    question.setSecondChoice(cursor.getString(3));
                    question.setFirstMSG(cursor.getString(4));
                    question.setSecondMSG(cursor.getString(5));
                    question.setFirstScore(Integer.parseInt(cursor.getString(6)));
                    question.setSecondScore(Integer.parseInt(cursor.getString(7)));
                    question.setUserAnswer(Integer.parseInt(cursor.getString(8)));
                    question.setCompleted(Integer.parseInt(cursor.getString(9)));
                    levelList.add(question);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        }
        db.close();

        return levelList;
    }

    /**
     * Uses the same positional mapping as getAllLevels but keeps only rows matching COMPLETED =
     * '0'. Here there is no catch, so a parse failure reaches the caller.
     */
    public ArrayList<QuestionTO> getUnCompleteLevels() {
        ArrayList<QuestionTO> questionList = new ArrayList<QuestionTO>();
        String selectQuery = "SELECT  * FROM QUESTION_TBL WHERE " +
                "COMPLETED = '0'";

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                QuestionTO question = new QuestionTO();
                question.setId(Integer.parseInt(cursor.getString(0)));
                question.setQuestion(cursor.getString(1));
                question.setFirstChoice(cursor.getString(2));
                question.setSecondChoice(cursor.getString(3));
                question.setFirstMSG(cursor.getString(4));
                question.setSecondMSG(cursor.getString(5));
                question.setFirstScore(Integer.parseInt(cursor.getString(6)));
                question.setSecondScore(Integer.parseInt(cursor.getString(7)));
                question.setUserAnswer(Integer.parseInt(cursor.getString(8)));
                question.setCompleted(Integer.parseInt(cursor.getString(9)));
                questionList.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return questionList;
    }

    /**
     * Overwrites only the completed flag and the user answer of the row whose ID equals id, and a
     * missing id changes nothing. For example, update(3, 1, 2) sets COMPLETED to 1 and USER_ANSWER
     * to 2 on row 3, which drops that row from getUnCompleteLevels.
     */
    public void update(int id, int complete, int answer) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Constants.TBL_QUESTION_COMPLETED, complete);
        values.put(Constants.TBL_QUESTION_USER_ANSWER, answer);
        db.update(Constants.TBL_QUESTION, values, "ID = " + id, null);
        db.close();
        this.dbHelper.close();
    }

    /**
     * Returns a new QuestionTO even when no row matches, so callers get an object with default
     * fields rather than null. If several rows matched, the loop would keep the last row's values.
     */
    public QuestionTO getQuestion(int id) {
        String selectQuery = "SELECT  * FROM QUESTION_TBL WHERE " +
                "ID" +
                " = '" + id + "'";
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        QuestionTO question = new QuestionTO();
        if (cursor.moveToFirst()) {
            do {
                question.setId(Integer.parseInt(cursor.getString(0)));
                question.setQuestion(cursor.getString(1));
                question.setFirstChoice(cursor.getString(2));
                question.setSecondChoice(cursor.getString(3));
                question.setFirstMSG(cursor.getString(4));
                question.setSecondMSG(cursor.getString(5));
                question.setFirstScore(Integer.parseInt(cursor.getString(6)));
                question.setSecondScore(Integer.parseInt(cursor.getString(7)));
                question.setUserAnswer(Integer.parseInt(cursor.getString(8)));
                question.setCompleted(Integer.parseInt(cursor.getString(9)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return question;
    }
}
