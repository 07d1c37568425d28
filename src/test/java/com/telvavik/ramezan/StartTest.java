/*
 * Tests start-up. On the test's default SDK, the splash screen refuses the device with a toast.
 * Below KitKat, it waits and then starts the license screen until UserSetting records the
 * agreement, and the main screen after that. The SDK level is overwritten through reflection to
 * reach the older branch. It is restored in finally so later tests see the real level.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.telvavik.ramezan.activities.LicenseActivity;
import com.telvavik.ramezan.activities.MainActivity;
import com.telvavik.ramezan.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOnNewDevicesShowsNoticeAndGoesBack() {
        // Under the default SDK the splash finishes itself and starts nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("این نرم افزار دستگاه شما را پشتیبانی نمی کند", lastToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashBelowKitKatOpensLicenseFirstThenMain() {
        int sdk = Build.VERSION.SDK_INT;
        // API level 18 is one below KitKat's 19.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            assertEquals(LicenseActivity.class.getName(), afterSplash().getComponent().getClassName());
            // Once the agreement flag is stored, the next splash goes to MainActivity instead.
            new UserSetting(Robolectric.buildActivity(LicenseActivity.class).get()).setSeenLicenseAgreement();
            assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Builds a fresh splash and polls until it starts something. The one-element array lets the
     * lambda hand the intent out.
     */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long start = System.currentTimeMillis();
        Intent[] next = new Intent[1];
        TestUtil.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The 2900 ms bound leaves some clock slack below the 3 s delay.
        assertTrue("splash waits 3 s", System.currentTimeMillis() - start >= 2900);
        return next[0];
    }

    @Test
    public void acceptingTheLicenseStoresItAndOpensMain() {
        LicenseActivity license = open(LicenseActivity.class, new Intent());
        license.findViewById(R.id.acceptBtn).performClick();
        // Accepting stores 1 as the agreement value before the main screen opens.
        assertEquals(1, new UserSetting(license).getSeenLicenseAgreement());
        assertEquals(MainActivity.class.getName(), started(license).getComponent().getClassName());
        assertTrue(license.isFinishing());
    }
}
