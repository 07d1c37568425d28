/*
 * Runs the paid text purchase end to end against the local server that ContentServerRule provides.
 * The buy button sends an SMS and the test reports it sent. The screen then fetches and stores new
 * texts and swaps in a new list adapter. A second purchase checks that requests resume after the
 * last stored id. The second test points the server property at a closed port to check that a
 * failed fetch leaves the list untouched.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.started;
import static com.telvavik.ramezan.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telvavik.ramezan.activities.SmsActivity;
import com.telvavik.ramezan.activities.SmsContentActivity;
import com.telvavik.ramezan.model.da.SmsImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsBuyTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void buyingDownloadsTheNewerTextsOnce() throws Exception {
        // Purchases go through under this operator code.
        TestUtil.setOperator("43211");
        SmsActivity sms = open(SmsActivity.class, new Intent());
        SmsImpl store = new SmsImpl(sms);
        // SmsActivity seeds texts in the background. Category 6 holding five rows is taken as the
        // sign that seeding has finished.
        waitFor(() -> store.getSmsInRange(6).size() == 5);
        sms.findViewById(R.id.smsZibaBtn).performClick();
        SmsContentActivity content = open(SmsContentActivity.class, started(sms));
        ListView list = (ListView) content.findViewById(R.id.smsList);

        content.findViewById(R.id.buySmsBtn).performClick();
        // The SMS body names the category, here 2, the one behind smsZibaBtn.
        assertEquals("sms-2", lastSms().getText());
        reportSent(Activity.RESULT_OK);
        // Fifteen rows: five seeded texts plus ten downloaded ones.
        waitFor(() -> list.getAdapter().getCount() == 15);
        // 210 is the highest id stored for category 2 after the first purchase, and the next
        // request builds on it.
        assertEquals(210, store.getLastSmsInRange(2));
        assertEquals("ده پیامک جدید به این دسته بندی اضافه شد", lastToast());

        // The next request starts after the last stored id, so nothing comes twice.
        ListAdapter before = list.getAdapter();
        content.findViewById(R.id.buySmsBtn).performClick();
        reportSent(Activity.RESULT_OK);
        // The count does not change, so the test waits for a new adapter instance to know the
        // second fetch has finished.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(15, list.getAdapter().getCount());
        // The store also holds fifteen, so no text was stored twice.
        assertEquals(15, store.getSmsInRange(2).size());
    }

    @Test
    public void failedDownloadIsReportedAndKeepsTheList() throws Exception {
        TestUtil.setOperator("43211");
        // The app reads this property as the server base, so every fetch in this test fails to
        // connect.
        System.setProperty("ramezan.server", "http://127.0.0.1:9");
        SmsActivity sms = open(SmsActivity.class, new Intent());
        waitFor(() -> new SmsImpl(sms).getSmsInRange(6).size() == 5);
        sms.findViewById(R.id.smsZibaBtn).performClick();
        SmsContentActivity content = open(SmsContentActivity.class, started(sms));
        ListAdapter texts = ((ListView) content.findViewById(R.id.smsList)).getAdapter();
        content.findViewById(R.id.buySmsBtn).performClick();
        reportSent(Activity.RESULT_OK);
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        // The adapter is the same instance, so the list was not replaced on failure.
        assertSame(texts, ((ListView) content.findViewById(R.id.smsList)).getAdapter());
        assertEquals(5, texts.getCount());
    }
}
