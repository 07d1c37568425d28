/*
 * Tests the free text screens: seeding the store only once, listing a category's texts, and
 * sending or sharing one text through system intents. Seeding runs in an AsyncTask while a
 * progress dialog shows. The last two tests swap in a paused executor for AsyncTask, so a rotation
 * or the activity's destruction can happen before the task runs. They then run the task and idle
 * the main looper so its completion reaches the UI.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavik.ramezan.activities.SmsActivity;
import com.telvavik.ramezan.activities.SmsContentActivity;
import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.to.SmsTO;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    @Test
    public void seededCategoryShowsItsFiveTextsToSendAndShare() {
        SmsActivity sms = open(SmsActivity.class, new Intent());
        SmsImpl store = new SmsImpl(sms);
        // Seeding runs off the main thread, so the test polls until category 6 holds its five
        // texts.
        TestUtil.waitFor(() -> store.getSmsInRange(6).size() == 5);
        sms.findViewById(R.id.smsHadisBtn).performClick();
        // The category's texts travel in the smsContent extra as a serializable list. They are
        // read back here to compare with what the screen shows.
        Intent intent = started(sms);
        @SuppressWarnings("unchecked")
        ArrayList<SmsTO> texts = (ArrayList<SmsTO>) intent.getSerializableExtra("smsContent");
        assertEquals(5, texts.size());
        for (SmsTO text : texts) {
            // Every text belongs to category 3, the one behind smsHadisBtn.
            assertEquals(3, text.getCatId());
        }

        SmsContentActivity content = open(SmsContentActivity.class, intent);
        assertEquals(sms.getString(R.string.menu_sms_hadis), ((Button) content.findViewById(R.id.headerSms)).getText());
        ListView list = (ListView) content.findViewById(R.id.smsList);
        assertEquals(5, list.getAdapter().getCount());
        // Row 2 is built straight from the adapter, both to check its text and to click its
        // buttons.
        android.view.View row = list.getAdapter().getView(2, null, list);
        assertEquals(texts.get(2).getText(), ((TextView) row.findViewById(R.id.smsText)).getText().toString());

        row.findViewById(R.id.smsSendBtn).performClick();
        Intent send = started(content);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        // An empty smsto: address leaves the choice of recipient to the user. The text travels in
        // sms_body.
        assertEquals("smsto:", send.getDataString());
        assertEquals(texts.get(2).getText(), send.getStringExtra("sms_body"));

        row.findViewById(R.id.smsShareBtn).performClick();
        // Sharing wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = started(content);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(texts.get(2).getText(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textsAreSeededOnlyOnce() {
        SmsActivity first = open(SmsActivity.class, new Intent());
        SmsImpl store = new SmsImpl(first);
        TestUtil.waitFor(() -> store.getSmsInRange(6).size() == 5);
        // This second screen opens after seeding has finished, so it must find the store full and
        // show no progress dialog.
        open(SmsActivity.class, new Intent());
        // A second seeding would show its progress dialog again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Every category from 1 to 6 holds exactly five texts, so nothing was inserted twice.
        for (int category = 1; category <= 6; category++) {
            assertEquals(5, store.getSmsInRange(category).size());
        }
    }

    @Test
    public void turningTheScreenWhileSeedingSeedsOnce() {
        // Tasks wait here until runAll, so the rotation happens while seeding is still pending.
        PausedExecutorService seeding = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(seeding);
        ActivityController<SmsActivity> controller = Robolectric.buildActivity(SmsActivity.class, new Intent()).setup();
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change recreates the activity. The new instance must not start a
        // second seeding alongside the pending one.
        controller.configurationChange(turned);
        seeding.runAll();
        // Runs the completion steps the task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Category 1 holds five texts, not ten, so only one seeding ran.
        assertEquals(5, new SmsImpl(controller.get()).getSmsInRange(1).size());
    }

    /** The screen ends before its seeding does: its dialog goes with it, and the next screen seeds nothing more. */
    @Test
    public void endingTheScreenWhileSeedingSeedsOnce() {
        PausedExecutorService seeding = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(seeding);
        ActivityController<SmsActivity> first = Robolectric.buildActivity(SmsActivity.class, new Intent()).setup();
        Dialog firstDialog = ShadowDialog.getLatestDialog();
        // The full teardown happens while the seeding task is still queued.
        first.pause().stop().destroy();
        assertFalse(firstDialog.isShowing());
        SmsActivity next = Robolectric.buildActivity(SmsActivity.class, new Intent()).setup().get();
        seeding.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog now belongs to the next screen, and it is closed once the single
        // seeding ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, new SmsImpl(next).getSmsInRange(1).size());
    }
}
