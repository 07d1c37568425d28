/*
 * Plays the quiz game through its UI under Robolectric. Each step taps the game button, checks the
 * SMS text game-<score> carrying the score so far, and reports the SMS as sent; only then does the
 * game advance. Progress is read back through QuestionImpl's levels (completed flag and saved
 * answer) and UserSetting's score. That state persists, so a new game instance resumes where the
 * last one stopped. answer selects a radio button and calls send, then returns the latest dialog
 * for the caller to close or inspect.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.TextView;

import com.telvavik.ramezan.activities.GameActivity;
import com.telvavik.ramezan.activities.MainActivity;
import com.telvavik.ramezan.model.da.QuestionImpl;
import com.telvavik.ramezan.model.to.QuestionTO;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static GameActivity startFromMainMenu() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mainGameBtn).performClick();
        // started returns the intent the menu launched, and the game is built from that same
        // intent.
        return TestUtil.open(started(main));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pays for the step with the game button and lets the radio report it sent. */
    private static void send(GameActivity game, int score) throws Exception {
        // The expected text carries the score before this step, so callers pass the running total,
        // not the new one.
        game.findViewById(R.id.gameBtn).performClick();
        assertEquals("game-" + score, lastSms().getText());
        reportSent(Activity.RESULT_OK);
    }

    /** Chooses an answer, pays for it, and returns the dialog that answers it. */
    private static Dialog answer(GameActivity game, int choice, int score) throws Exception {
        // Choice 1 selects the first radio button; any other value selects the second.
        game.findViewById(choice == 1 ? R.id.radioFirst : R.id.radioSecond).performClick();
        send(game, score);
        return ShadowDialog.getLatestDialog();
    }

    private static void assertShows(GameActivity game, QuestionTO question) {
        assertEquals("سوال " + question.getId(), text(game, R.id.gameHeaderTxt));
        assertEquals(question.getQuestion(), text(game, R.id.questionTxt));
        assertEquals(question.getFirstChoice(), text(game, R.id.radioFirst));
        assertEquals(question.getSecondChoice(), text(game, R.id.radioSecond));
        // The picture is looked up by the name question_<id>, so each question's background must
        // come from that drawable.
        int picture = game.getResources().getIdentifier("question_" + question.getId(), "drawable", game.getPackageName());
        assertEquals(picture, shadowOf(game.findViewById(R.id.gameImg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void wholeGameAddsUpToTheFinalScore() throws Exception {
        GameActivity game = startFromMainMenu();
        assertEquals("شروع بازی", ((Button) game.findViewById(R.id.gameBtn)).getText());
        assertNotNull(game.findViewById(R.id.gameWelcomeTxt));
        // The first paid step, with score 0, starts the game and removes the welcome text.
        send(game, 0);
        assertNull(game.findViewById(R.id.gameWelcomeTxt));

        List<QuestionTO> questions = new QuestionImpl(game).getAllLevels();
        assertEquals(17, questions.size());
        int score = 0;
        for (QuestionTO question : questions) {
            assertShows(game, question);
            // Questions whose id is a multiple of 3 (3, 6, 9, 12, 15) take the second choice and
            // all others the first, so both score columns are exercised.
            int choice = question.getId() % 3 == 0 ? 2 : 1;
            // The score is passed before this question's points are added, matching the text that
            // send expects.
            Dialog dialog = answer(game, choice, score);
            score += choice == 1 ? question.getFirstScore() : question.getSecondScore();
            String message = ((TextView) dialog.findViewById(R.id.gameDialogTxt)).getText().toString();
            // Question 17 is the last; its dialog ends with the total instead of the choice's
            // message.
            if (question.getId() < 17) {
                assertEquals(choice == 1 ? question.getFirstMSG() : question.getSecondMSG(), message);
                dialog.findViewById(R.id.gameDialogBtn).performClick();
                // Running the main looper lets the next question appear before the next
                // iteration's assertShows.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                assertEquals(true, message.endsWith("امتیاز شما : " + score));
                dialog.findViewById(R.id.gameDialogBtn).performClick();
                Intent menu = started(game);
                assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
                // The finished game closes, so back from the menu cannot answer the last one again.
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        // The stored total must equal the sum traced above, and every level must record its
        // answer.
        assertEquals(score, new UserSetting(game).getUserScore());
        for (QuestionTO level : new QuestionImpl(game).getAllLevels()) {
            assertEquals(1, level.getCompleted());
            assertEquals(level.getId() % 3 == 0 ? 2 : 1, level.getUserAnswer());
        }

        // Once the game is finished, the menu starts nothing and only toasts the final score.
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mainGameBtn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(true, lastToast().endsWith("امتیاز شما : " + score));
    }

    @Test
    public void comingBackResumesAtTheFirstUnfinishedQuestion() throws Exception {
        GameActivity game = startFromMainMenu();
        send(game, 0);
        List<QuestionTO> questions = new QuestionImpl(game).getAllLevels();
        // Question 1 takes its second choice, then question 2 its first; the second request text
        // carries question 1's second score.
        answer(game, 2, 0).findViewById(R.id.gameDialogBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(game, 1, questions.get(0).getSecondScore());
        int score = questions.get(0).getSecondScore() + questions.get(1).getFirstScore();

        // A fresh game from the menu must skip the welcome text, show the send label and resume at
        // question 3 (index 2).
        GameActivity again = startFromMainMenu();
        assertNull(again.findViewById(R.id.gameWelcomeTxt));
        assertEquals("ارسال", ((Button) again.findViewById(R.id.gameBtn)).getText());
        assertShows(again, questions.get(2));
        assertEquals(17, new QuestionImpl(again).getAllLevels().size());
        assertEquals(score, new UserSetting(again).getUserScore());
        // The next request must carry the restored total.
        send(again, score);
    }

    @Test
    public void failedSendReportChangesNothing() throws Exception {
        GameActivity game = startFromMainMenu();
        game.findViewById(R.id.gameBtn).performClick();
        // A failed report on the start step keeps the welcome text.
        reportSent(SmsManager.RESULT_ERROR_RADIO_OFF);
        assertEquals("ارسال ناموفق", lastToast());
        assertNotNull(game.findViewById(R.id.gameWelcomeTxt));

        send(game, 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        // A failed report on an answer step must show no new dialog, add no score, complete no
        // level and stay on question 1.
        game.findViewById(R.id.gameBtn).performClick();
        reportSent(SmsManager.RESULT_ERROR_NO_SERVICE);
        assertEquals("ارسال ناموفق", lastToast());
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(0, new UserSetting(game).getUserScore());
        assertEquals(17, new QuestionImpl(game).getUnCompleteLevels().size());
        assertEquals("سوال 1", text(game, R.id.gameHeaderTxt));
    }

    @Test
    public void turningTheScreenKeepsOnePageAndTheCurrentQuestion() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.mainGameBtn).performClick();
        // Built through a controller so that the activity can be recreated later in this test.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, started(main)).setup();
        send(controller.get(), 0);
        List<QuestionTO> questions = new QuestionImpl(main).getAllLevels();
        answer(controller.get(), 1, 0).findViewById(R.id.gameDialogBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        // After recreation exactly one fragment exists, so the question page is not added a second
        // time, and question 2 stays current.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertShows(controller.get(), questions.get(1));
    }

    @Test
    public void secondTapBeforeTheReportAnswersOnce() throws Exception {
        GameActivity game = startFromMainMenu();
        send(game, 0);
        List<QuestionTO> questions = new QuestionImpl(game).getAllLevels();
        // The first tap sends without a report; send taps again and reports OK once. Exactly one
        // answer must be recorded: question 1's first score, with 16 levels left.
        game.findViewById(R.id.radioFirst).performClick();
        game.findViewById(R.id.gameBtn).performClick();
        send(game, 0);
        assertEquals(questions.get(0).getFirstScore(), new UserSetting(game).getUserScore());
        assertEquals(16, new QuestionImpl(game).getUnCompleteLevels().size());
    }
}
