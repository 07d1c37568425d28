/*
 * Robolectric tests of AboutActivity's contact form. With an accepted operator code the text goes
 * out as an SMS to Constants.SHORT_NUMB with "contact-" in front, and the result toast appears
 * only once reportSent delivers a send result. The second test walks the refusals on one screen:
 * empty text, a rejected operator code, then a send that reports an error.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.telvavik.ramezan.activities.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void contactTextGoesToTheShortNumber() throws Exception {
        TestUtil.setOperator("43211");
        AboutActivity about = open(AboutActivity.class, new Intent());
        ((EditText) about.findViewById(R.id.contactEditTxt)).setText("سلام");
        about.findViewById(R.id.sendBtn).performClick();
        // The SMS already exists as soon as the click runs, before any send result is reported.
        assertEquals(Constants.SHORT_NUMB, lastSms().getDestinationAddress());
        assertEquals("contact-سلام", lastSms().getText());
        reportSent(Activity.RESULT_OK);
        assertEquals("متن شما با موفقیت ارسال شد", lastToast());
    }

    @Test
    public void contactFormRefusesEmptyTextWrongCarrierAndFailedSend() throws Exception {
        // Taken before anything is sent here, so assertSame later proves the rejected operator
        // code sent no new message.
        ShadowSmsManager.TextSmsParams before = lastSms();
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.sendBtn).performClick();
        assertEquals("عبارت خالی می باشد", lastToast());
        ((EditText) about.findViewById(R.id.contactEditTxt)).setText("سلام");
        TestUtil.setOperator("43235");
        about.findViewById(R.id.sendBtn).performClick();
        assertEquals(Constants.OPERATOR_FAILED, lastToast());
        assertSame(before, lastSms());

        TestUtil.setOperator("43211");
        about.findViewById(R.id.sendBtn).performClick();
        reportSent(SmsManager.RESULT_ERROR_NO_SERVICE);
        assertEquals("ارسال ناموفق", lastToast());
    }
}
