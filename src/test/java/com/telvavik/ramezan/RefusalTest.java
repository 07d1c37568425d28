/*
 * Checks that each paid action stops in three cases: a rejected network operator, no network, and
 * a failed send report. In none of these may any content be stored or written. Every test passes
 * assertRefused a supplier that opens a fresh screen and returns the control to tap. assertRefused
 * sets operator and network state through TestUtil, taps, and reads the last toast and last SMS
 * from Robolectric's shadows. Each test then checks the store or the file system to show that
 * nothing was gained.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.setNetwork;
import static com.telvavik.ramezan.TestUtil.setOperator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;

import com.telvavik.ramezan.activities.CookActivity;
import com.telvavik.ramezan.activities.CookCatActivity;
import com.telvavik.ramezan.activities.DoaEftetahActivity;
import com.telvavik.ramezan.activities.ImageDetailActivity;
import com.telvavik.ramezan.activities.NavaActivity;
import com.telvavik.ramezan.activities.NavaContentActivity;
import com.telvavik.ramezan.activities.SmsContentActivity;
import com.telvavik.ramezan.model.bl.SmsBl;
import com.telvavik.ramezan.model.da.CookImpl;
import com.telvavik.ramezan.model.da.SmsImpl;
import com.telvavik.ramezan.model.da.SoundsImpl;
import com.telvavik.ramezan.model.to.CookTO;
import com.telvavik.ramezan.model.to.NavaContentTO;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** Each paid job refuses a wrong carrier, a missing network and a failed send report. */
@RunWith(RobolectricTestRunner.class)
public class RefusalTest {

    /**
     * Opens the screen anew under each condition and taps the control that opens it; nothing is
     * sent but in the last case, whose failure report is shown.
     */
    private static void assertRefused(Supplier<View> control) throws Exception {
        // Kept for identity checks. The shadow keeps returning the same params object until a new
        // SMS is sent, so assertSame proves no send happened.
        ShadowSmsManager.TextSmsParams before = lastSms();
        // Under this operator code the tap must stop at the operator check and show
        // OPERATOR_FAILED.
        setOperator("43235");
        control.get().performClick();
        assertEquals(Constants.OPERATOR_FAILED, lastToast());
        // This is the operator code the successful paths in the other tests use, so the next
        // refusal can only come from the missing network.
        setOperator("43211");
        setNetwork(false);
        control.get().performClick();
        assertEquals(Constants.NO_NETWORK, lastToast());
        // Neither refusal sent an SMS, because the last sent params are still the same object.
        assertSame(before, lastSms());
        setNetwork(true);
        // Both checks now pass on a fresh screen, so this tap sends the purchase SMS.
        control.get().performClick();
        assertNotSame(before, lastSms());
        // Fires the sent intent with a generic failure code and idles the looper, so the app's
        // result handling shows its toast before the check.
        TestUtil.reportSent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        assertEquals("ارسال ناموفق", lastToast());
    }

    @Test
    public void smsBuyIsRefused() throws Exception {
        // Seeds the free texts so that category 1 has content. The intent then carries that
        // category's list, giving the buy button something to extend.
        new SmsBl(RuntimeEnvironment.getApplication()).insertFreeData();
        SmsImpl store = new SmsImpl(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("smsContent", store.getSmsInRange(1));
        assertRefused(() -> open(SmsContentActivity.class, intent).findViewById(R.id.buySmsBtn));
        // Category 1 still has five texts after all three taps, so the failed send downloaded
        // nothing.
        assertEquals(5, store.getSmsInRange(1).size());
    }

    @Test
    public void soundIsRefused() throws Exception {
        // With no network, the sound menu button must start no screen.
        setNetwork(false);
        NavaActivity nava = open(NavaActivity.class, new Intent());
        nava.findViewById(R.id.navaSalavatBtn).performClick();
        assertNull(shadowOf(nava).getNextStartedActivity());
        setNetwork(true);

        // The sound is stored without a file name. The final check requires it to stay null, which
        // shows no download was recorded.
        NavaContentTO sound = new NavaContentTO();
        sound.setId(51);
        sound.setCatId(5);
        sound.setTitle("صلوات");
        new SoundsImpl(RuntimeEnvironment.getApplication()).addSounds(sound);
        ArrayList<NavaContentTO> sounds = new ArrayList<>();
        sounds.add(sound);
        Intent intent = new Intent().putExtra("navaContent", sounds);
        // Each call opens the content screen, taps the first row to raise the play dialog, and
        // returns that dialog's play control. Every condition in assertRefused therefore meets a
        // new dialog.
        assertRefused(() -> {
            NavaContentActivity content = open(NavaContentActivity.class, intent);
            ListView list = (ListView) content.findViewById(R.id.navaList);
            list.getAdapter().getView(0, null, list).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.audioPlayDialog);
        });
        assertNull(new SoundsImpl(RuntimeEnvironment.getApplication()).getSound(51).getFileName());
    }

    @Test
    public void recipeIsRefused() throws Exception {
        setNetwork(false);
        CookActivity cook = open(CookActivity.class, new Intent());
        cook.findViewById(R.id.cookAshBtn).performClick();
        // The recipe menu shows NO_NETWORK itself before it starts anything.
        assertEquals(Constants.NO_NETWORK, lastToast());
        assertNull(shadowOf(cook).getNextStartedActivity());
        setNetwork(true);

        // Recipe 4 in category 2 is stored with no text. getCookInRange(2) feeds the category
        // screen, and a null text at the end shows nothing was fetched.
        CookTO recipe = new CookTO();
        recipe.setId(4);
        recipe.setCatId(2);
        recipe.setTitle("آش رشته");
        CookImpl store = new CookImpl(RuntimeEnvironment.getApplication());
        store.addCook(recipe);
        Intent intent = new Intent().putExtra("cookCat", store.getCookInRange(2));
        assertRefused(() -> {
            ListView list = (ListView) open(CookCatActivity.class, intent).findViewById(R.id.cookList);
            // Here the tapped control is the row view itself, not a button inside it.
            return list.getAdapter().getView(0, null, list);
        });
        assertNull(store.getCook(4).getText());
    }

    @Test
    public void prayerAudioIsRefused() throws Exception {
        assertRefused(() -> open(DoaEftetahActivity.class, new Intent()).findViewById(R.id.audioPlay));
        // After the refusals, no audio file may appear under the prayer's directory.
        assertFalse(new File(Constants.DIR_DOA_EFTETAH + "31/31.mp3").exists());
    }

    @Test
    public void paidWallpaperIsRefused() throws Exception {
        // The activity is built but not set up; only its instance is handed to UserSetting.
        UserSetting setting = new UserSetting(Robolectric.buildActivity(ImageDetailActivity.class).get());
        // Three counted downloads put the next one on the paid SMS path, as in WallpaperTest's
        // every-fourth case.
        for (int i = 0; i < 3; i++) {
            setting.setDownloadImageCount();
        }
        // The image itself is never fetched here: the address is a closed loopback port.
        Intent intent = new Intent().putExtra(ImageDetailActivity.EXTRA_IMAGE,
                "http://127.0.0.1:9/files/wallpaper2.png/wallpaper2.png");
        assertRefused(() -> open(ImageDetailActivity.class, intent).findViewById(R.id.downloadPicBtn));
        // The purchase SMS names the file taken from the end of the extra's path.
        assertEquals("image-wallpaper2.png", lastSms().getText());
        assertFalse(new File(Constants.DIR_PIC + "wallpaper2.png").exists());
        // The count stays at 3, so a refused purchase does not advance it.
        assertEquals(3, setting.getDownloadImageCount());
    }
}
