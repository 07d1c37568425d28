/*
 * Holds the Robolectric helpers the tests share. They build activities through their full
 * lifecycle, read the next started intent, and drive the main looper until a condition holds. They
 * also fake the network operator and connectivity and read the last toast and SMS. reportSent
 * pairs with lastSms: it fires the sent PendingIntent of the most recent SMS so the app's result
 * handling runs. The StrictMode helpers read or change process-wide policy, and sp converts with
 * the application's display metrics.
 */
package com.telvavik.ramezan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Device-side helpers shared by the tests. */
public final class TestUtil {
    private TestUtil() {
    }

    /** The text of the latest MyToast. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it reads the text view with id text
        // inside the toast's own view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed on entry. The condition is tested after every idle, so one that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs everything queued on the main thread, including results that background
            // work has already posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // Sleeps between rounds so background threads can progress before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that this one started; fails when there is none. */
    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the following launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup drives create, start, post-create, resume and visible, so views exist and click
        // listeners are attached before the caller touches them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; an implicit
        // one has no component.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void setOperator(String operator) {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the operator code that TelephonyManager reports to the app.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator(operator);
    }

    public static void setNetwork(boolean up) {
        Context context = RuntimeEnvironment.getApplication();
        // true installs a connected mobile network; false leaves no active network, so
        // getActiveNetworkInfo returns null.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
                        true, NetworkInfo.State.CONNECTED)
                : null);
    }

    public static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /** The radio's report on the last SMS sent. */
    public static void reportSent(int resultCode) throws Exception {
        // Sends the PendingIntent given with the last SMS, using this result code. It then idles
        // the looper so whatever handles that intent has run before the method returns.
        lastSms().getSentIntent().send(resultCode);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether StrictMode watches the main thread. */
    public static boolean strictModeOn() {
        // Reads the policy's private mask field; zero means no check is enabled.
        return (int) ReflectionHelpers.getField(StrictMode.getThreadPolicy(), "mask") != 0;
    }

    public static void laxStrictMode() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /** Pixels of a text size given in sp. */
    public static float sp(float size) {
        // Uses the application's display metrics, the same ones the text views scale with.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }
}
