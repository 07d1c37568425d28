/*
 * Builds a fixed set of seventeen two-choice question records and stores them through the question
 * data-access class. The single public method fills a list of QuestionTO objects from constants in
 * QuestionContent, in order from the first question to the seventeenth. It then hands each one to
 * QuestionImpl.addQuestion, one call per question, using the Context kept since construction.
 * Nothing is stored in this class between calls except that Context, so the method can be called
 * at any time after construction, and each call rebuilds the whole list.
 */
package com.telvavik.ramezan.model.bl;

import android.content.Context;

import com.telvavik.ramezan.activities.provider.QuestionContent;
import com.telvavik.ramezan.model.da.QuestionImpl;
import com.telvavik.ramezan.model.to.QuestionTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the question records. It creates its data-access object on each call to insertQuestionData
 * instead of keeping one, so the only state it holds is the Context it was given.
 */
public class QuestionBl {
    

    /**
     * Holds the Context from the constructor until insertQuestionData passes it to QuestionImpl;
     * it is package-private and has no other use in this class.
     */
    Context context;

    /**
     * Only stores the argument; no database work happens here, so building this object has no side
     * effects until insertQuestionData is called.
     */
    public QuestionBl(Context applicationContext) {
        this.context = applicationContext;
    }


    /**
     * Gets its result in two phases: first every QuestionTO is built in memory, then the same list
     * is walked and passed to addQuestion. If a new question is added, it needs its own block here
     * that sets all eight fields, and it must be added to questionList before the loop, or it is
     * never stored.
     */
    public void insertQuestionData() {

        // A local list, so each call starts empty and only holds the seventeen records built
        // below. Two calls in a row will hand the same ids to addQuestion twice; what happens then
        // is up to QuestionImpl.
        List<QuestionTO> questionList = new ArrayList<QuestionTO>();


        // Each block fills the same eight fields from the constants with the matching suffix, here
        // 1. There is the id, the question text, two choice labels, a message for each choice and
        // a score for each choice. A mismatched suffix would pair one question's text with
        // another's choices or scores without any error.
        QuestionTO q1 = new QuestionTO();
        q1.setId(QuestionContent.ID_1);
        q1.setQuestion(QuestionContent.QUESTION_1);
        q1.setFirstChoice(QuestionContent.FIRST_CHOICE_1);
        q1.setSecondChoice(QuestionContent.SECOND_CHOICE_1);
        q1.setFirstMSG(QuestionContent.FIRST_MSG_1);
        q1.setSecondMSG(QuestionContent.SECOND_MSG_1);
        q1.setFirstScore(QuestionContent.FIRST_SCORE_1);
        q1.setSecondScore(QuestionContent.SECOND_SCORE_1);
        questionList.add(q1);

        // The order of the add calls fixes the list order and so the order of the addQuestion
        // calls: q1 first, q17 last.
        QuestionTO q2 = new QuestionTO();
        q2.setId(QuestionContent.ID_2);
        q2.setQuestion(QuestionContent.QUESTION_2);
        q2.setFirstChoice(QuestionContent.FIRST_CHOICE_2);
        q2.setSecondChoice(QuestionContent.SECOND_CHOICE_2);
        q2.setFirstMSG(QuestionContent.FIRST_MSG_2);
        q2.setSecondMSG(QuestionContent.SECOND_MSG_2);
        q2.setFirstScore(QuestionContent.FIRST_SCORE_2);
        q2.setSecondScore(QuestionContent.SECOND_SCORE_2);
        questionList.add(q2);

        QuestionTO q3 = new QuestionTO();
        q3.setId(QuestionContent.ID_3);
        q3.setQuestion(QuestionContent.QUESTION_3);
        q3.setFirstChoice(QuestionContent.FIRST_CHOICE_3);
        q3.setSecondChoice(QuestionContent.SECOND_CHOICE_3);
        q3.setFirstMSG(QuestionContent.FIRST_MSG_3);
        q3.setSecondMSG(QuestionContent.SECOND_MSG_3);
        q3.setFirstScore(QuestionContent.FIRST_SCORE_3);
        q3.setSecondScore(QuestionContent.SECOND_SCORE_3);
        questionList.add(q3);

        QuestionTO q4 = new QuestionTO();
        q4.setId(QuestionContent.ID_4);
        q4.setQuestion(QuestionContent.QUESTION_4);
        q4.setFirstChoice(QuestionContent.FIRST_CHOICE_4);
        q4.setSecondChoice(QuestionContent.SECOND_CHOICE_4);
        q4.setFirstMSG(QuestionContent.FIRST_MSG_4);
        q4.setSecondMSG(QuestionContent.SECOND_MSG_4);
        q4.setFirstScore(QuestionContent.FIRST_SCORE_4);
        q4.setSecondScore(QuestionContent.SECOND_SCORE_4);
        questionList.add(q4);

        QuestionTO q5 = new QuestionTO();
        q5.setId(QuestionContent.ID_5);
        q5.setQuestion(QuestionContent.QUESTION_5);
        q5.setFirstChoice(QuestionContent.FIRST_CHOICE_5);
        q5.setSecondChoice(QuestionContent.SECOND_CHOICE_5);
        q5.setFirstMSG(QuestionContent.FIRST_MSG_5);
        q5.setSecondMSG(QuestionContent.SECOND_MSG_5);
        q5.setFirstScore(QuestionContent.FIRST_SCORE_5);
        q5.setSecondScore(QuestionContent.SECOND_SCORE_5);
        questionList.add(q5);

        QuestionTO q6 = new QuestionTO();
        q6.setId(QuestionContent.ID_6);
        q6.setQuestion(QuestionContent.QUESTION_6);
        q6.setFirstChoice(QuestionContent.FIRST_CHOICE_6);
        q6.setSecondChoice(QuestionContent.SECOND_CHOICE_6);
        q6.setFirstMSG(QuestionContent.FIRST_MSG_6);
        q6.setSecondMSG(QuestionContent.SECOND_MSG_6);
        q6.setFirstScore(QuestionContent.FIRST_SCORE_6);
        q6.setSecondScore(QuestionContent.SECOND_SCORE_6);
        questionList.add(q6);

        QuestionTO q7 = new QuestionTO();
        q7.setId(QuestionContent.ID_7);
        q7.setQuestion(QuestionContent.QUESTION_7);
        q7.setFirstChoice(QuestionContent.FIRST_CHOICE_7);
        q7.setSecondChoice(QuestionContent.SECOND_CHOICE_7);
        q7.setFirstMSG(QuestionContent.FIRST_MSG_7);
        q7.setSecondMSG(QuestionContent.SECOND_MSG_7);
        q7.setFirstScore(QuestionContent.FIRST_SCORE_7);
        q7.setSecondScore(QuestionContent.SECOND_SCORE_7);
        questionList.add(q7);

        QuestionTO q8 = new QuestionTO();
        q8.setId(QuestionContent.ID_8);
        // Unlike the other sixteen blocks, the question text for this record comes from a string
        // literal on this line, and it ends in a newline, not from a QuestionContent constant.
        // Changing the text for the eighth question means editing this line. The choices, messages
        // and scores still come from the constants with suffix 8.
        q8.setQuestion("بعد از این همه ماجرا مدیریت میاد و با عصبانیت ازت میپرسه که چرا امروز تأخیر داشتی، اعصابت خورد میشه ...\n");
        q8.setFirstChoice(QuestionContent.FIRST_CHOICE_8);
        q8.setSecondChoice(QuestionContent.SECOND_CHOICE_8);
        q8.setFirstMSG(QuestionContent.FIRST_MSG_8);
        q8.setSecondMSG(QuestionContent.SECOND_MSG_8);
        q8.setFirstScore(QuestionContent.FIRST_SCORE_8);
        q8.setSecondScore(QuestionContent.SECOND_SCORE_8);
        questionList.add(q8);

        QuestionTO q9 = new QuestionTO();
        q9.setId(QuestionContent.ID_9);
        q9.setQuestion(QuestionContent.QUESTION_9);
        q9.setFirstChoice(QuestionContent.FIRST_CHOICE_9);
        q9.setSecondChoice(QuestionContent.SECOND_CHOICE_9);
        q9.setFirstMSG(QuestionContent.FIRST_MSG_9);
        q9.setSecondMSG(QuestionContent.SECOND_MSG_9);
        q9.setFirstScore(QuestionContent.FIRST_SCORE_9);
        q9.setSecondScore(QuestionContent.SECOND_SCORE_9);
        questionList.add(q9);

        QuestionTO q10 = new QuestionTO();
        q10.setId(QuestionContent.ID_10);
        q10.setQuestion(QuestionContent.QUESTION_10);
        q10.setFirstChoice(QuestionContent.FIRST_CHOICE_10);
        q10.setSecondChoice(QuestionContent.SECOND_CHOICE_10);
        q10.setFirstMSG(QuestionContent.FIRST_MSG_10);
        q10.setSecondMSG(QuestionContent.SECOND_MSG_10);
        q10.setFirstScore(QuestionContent.FIRST_SCORE_10);
        q10.setSecondScore(QuestionContent.SECOND_SCORE_10);
        questionList.add(q10);

        // From here through q17 the blocks follow the same eight-setter pattern with suffixes 11
        // to 17; only the variable spacing differs.
        QuestionTO q11= new QuestionTO();
        q11.setId(QuestionContent.ID_11);
        q11.setQuestion(QuestionContent.QUESTION_11);
        q11.setFirstChoice(QuestionContent.FIRST_CHOICE_11);
        q11.setSecondChoice(QuestionContent.SECOND_CHOICE_11);
        q11.setFirstMSG(QuestionContent.FIRST_MSG_11);
        q11.setSecondMSG(QuestionContent.SECOND_MSG_11);
        q11.setFirstScore(QuestionContent.FIRST_SCORE_11);
        q11.setSecondScore(QuestionContent.SECOND_SCORE_11);
        questionList.add(q11);

        QuestionTO q12= new QuestionTO();
        q12.setId(QuestionContent.ID_12);
        q12.setQuestion(QuestionContent.QUESTION_12);
        q12.setFirstChoice(QuestionContent.FIRST_CHOICE_12);
        q12.setSecondChoice(QuestionContent.SECOND_CHOICE_12);
        q12.setFirstMSG(QuestionContent.FIRST_MSG_12);
        q12.setSecondMSG(QuestionContent.SECOND_MSG_12);
        q12.setFirstScore(QuestionContent.FIRST_SCORE_12);
        q12.setSecondScore(QuestionContent.SECOND_SCORE_12);
        questionList.add(q12);

        QuestionTO q13= new QuestionTO();
        q13.setId(QuestionContent.ID_13);
        q13.setQuestion(QuestionContent.QUESTION_13);
        q13.setFirstChoice(QuestionContent.FIRST_CHOICE_13);
        q13.setSecondChoice(QuestionContent.SECOND_CHOICE_13);
        q13.setFirstMSG(QuestionContent.FIRST_MSG_13);
        q13.setSecondMSG(QuestionContent.SECOND_MSG_13);
        q13.setFirstScore(QuestionContent.FIRST_SCORE_13);
        q13.setSecondScore(QuestionContent.SECOND_SCORE_13);
        questionList.add(q13);

        QuestionTO q14= new QuestionTO();
        q14.setId(QuestionContent.ID_14);
        q14.setQuestion(QuestionContent.QUESTION_14);
        q14.setFirstChoice(QuestionContent.FIRST_CHOICE_14);
        q14.setSecondChoice(QuestionContent.SECOND_CHOICE_14);
        q14.setFirstMSG(QuestionContent.FIRST_MSG_14);
        q14.setSecondMSG(QuestionContent.SECOND_MSG_14);
        q14.setFirstScore(QuestionContent.FIRST_SCORE_14);
        q14.setSecondScore(QuestionContent.SECOND_SCORE_14);
        questionList.add(q14);

        QuestionTO q15= new QuestionTO();
        q15.setId(QuestionContent.ID_15);
        q15.setQuestion(QuestionContent.QUESTION_15);
        q15.setFirstChoice(QuestionContent.FIRST_CHOICE_15);
        q15.setSecondChoice(QuestionContent.SECOND_CHOICE_15);
        q15.setFirstMSG(QuestionContent.FIRST_MSG_15);
        q15.setSecondMSG(QuestionContent.SECOND_MSG_15);
        q15.setFirstScore(QuestionContent.FIRST_SCORE_15);
        q15.setSecondScore(QuestionContent.SECOND_SCORE_15);
        questionList.add(q15);

        QuestionTO q16= new QuestionTO();
        q16.setId(QuestionContent.ID_16);
        q16.setQuestion(QuestionContent.QUESTION_16);
        q16.setFirstChoice(QuestionContent.FIRST_CHOICE_16);
        q16.setSecondChoice(QuestionContent.SECOND_CHOICE_16);
        q16.setFirstMSG(QuestionContent.FIRST_MSG_16);
        q16.setSecondMSG(QuestionContent.SECOND_MSG_16);
        q16.setFirstScore(QuestionContent.FIRST_SCORE_16);
        q16.setSecondScore(QuestionContent.SECOND_SCORE_16);
        questionList.add(q16);

        // This is the last record built, so a question inserted after q17 must go below this block
        // and before the QuestionImpl is created.
        QuestionTO q17= new QuestionTO();
        q17.setId(QuestionContent.ID_17);
        q17.setQuestion(QuestionContent.QUESTION_17);
        q17.setFirstChoice(QuestionContent.FIRST_CHOICE_17);
        q17.setSecondChoice(QuestionContent.SECOND_CHOICE_17);
        q17.setFirstMSG(QuestionContent.FIRST_MSG_17);
        q17.setSecondMSG(QuestionContent.SECOND_MSG_17);
        q17.setFirstScore(QuestionContent.FIRST_SCORE_17);
        q17.setSecondScore(QuestionContent.SECOND_SCORE_17);
        questionList.add(q17);

        // The data-access object is created only after all seventeen records are built, with the
        // Context saved by the constructor. If that Context was null, this class passes the null
        // on unchanged.
        QuestionImpl manager = new QuestionImpl(context);

        // Inserting Questions
        for (QuestionTO question : questionList) {
            // Called once per list entry in list order, seventeen calls in all. Any exception from
            // addQuestion ends the loop, so later questions are not passed on, while earlier ones
            // have already been handed over.
            manager.addQuestion(question);
        }

    }
    

}
