/*
 * Drives the prayer screens under Robolectric and checks three things. A prayer screen must fill
 * its arabic and farsi text views and its header from resources, and its zoom must stop at both
 * ends. The daily list must open the tapped day. Every menu button must start the expected screen.
 * Each test builds a live activity through TestUtil.open, clicks views by id, and takes the
 * launched intent from TestUtil.started. It then opens that intent as a second activity so the
 * destination's views can be read.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.sp;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavik.ramezan.activities.DoaActivity;
import com.telvavik.ramezan.activities.DoaAliActivity;
import com.telvavik.ramezan.activities.DoaDailyActivity;
import com.telvavik.ramezan.activities.DoaDailyCatActivity;
import com.telvavik.ramezan.activities.DoaEftarActivity;
import com.telvavik.ramezan.activities.DoaEftetahActivity;
import com.telvavik.ramezan.activities.DoaFetrCatActivity;
import com.telvavik.ramezan.activities.DoaFetrGhonootActivity;
import com.telvavik.ramezan.activities.DoaFetrRoozActivity;
import com.telvavik.ramezan.activities.DoaFetrVedaActivity;
import com.telvavik.ramezan.activities.DoaGhadrAmirActivity;
import com.telvavik.ramezan.activities.DoaGhadrCatActivity;
import com.telvavik.ramezan.activities.DoaGhadrHosseinActivity;
import com.telvavik.ramezan.activities.DoaGhadrShabActivity;
import com.telvavik.ramezan.activities.DoaJoshanActivity;
import com.telvavik.ramezan.activities.DoaSaharActivity;
import com.telvavik.ramezan.activities.DoaShahrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTest {

    @Test
    public void prayerShowsItsTextsAndZoomStopsAtItsLimits() {
        // An empty intent is enough here, because every text checked below comes from string
        // resources.
        DoaEftetahActivity doa = open(DoaEftetahActivity.class, new Intent());
        TextView arabic = (TextView) doa.findViewById(R.id.doaArabiTxt);
        TextView farsi = (TextView) doa.findViewById(R.id.doaFarsiTxt);
        // Both bodies and the header must equal their resources exactly, so any decoration the
        // screen added to the text would fail these comparisons.
        assertEquals(doa.getString(R.string.doa_eftetah_arabi), arabic.getText().toString());
        assertEquals(doa.getString(R.string.doa_eftetah_farsi), farsi.getText().toString());
        assertEquals(doa.getString(R.string.doa_cat_eftetah), ((Button) doa.findViewById(R.id.headerDoa)).getText());
        // From 16, six clicks reach 40. The other four must leave the size unchanged, so the
        // assertion tests the upper stop rather than a click count.
        for (int i = 0; i < 10; i++) {
            doa.findViewById(R.id.zoomIn).performClick();
        }
        // 16 grows by 4 while below 38, so it stops at 40.
        assertEquals(sp(40), arabic.getTextSize(), 0.01);
        // Each view keeps its own text size, so the farsi view is checked on its own to show that
        // both zoom together.
        assertEquals(sp(40), farsi.getTextSize(), 0.01);
        // Ten clicks are more than the way down needs, so the expected 12 is the lower stop, not
        // the result of a fixed number of steps.
        for (int i = 0; i < 10; i++) {
            doa.findViewById(R.id.zoomOut).performClick();
        }
        // sp converts to pixels with the application's display metrics, so the check holds at any
        // density Robolectric reports. The 0.01 tolerance absorbs float rounding.
        assertEquals(sp(12), arabic.getTextSize(), 0.01);
        assertEquals(sp(12), farsi.getTextSize(), 0.01);
    }

    @Test
    public void dailyListOpensTheChosenDay() throws Exception {
        DoaDailyCatActivity days = open(DoaDailyCatActivity.class, new Intent());
        ListView list = (ListView) days.findViewById(R.id.doaDailyCatList);
        // The category list holds one row per day, 30 rows in all.
        assertEquals(30, list.getAdapter().getCount());
        // The row is built straight from the adapter with no recycled view, and its own button is
        // clicked. Position 4 is the fifth day.
        list.getAdapter().getView(4, null, list).findViewById(R.id.doaDailyCatBtn).performClick();
        // started fails if the click launched nothing. open then builds the named activity with
        // that same intent, so whatever day the intent carries reaches DoaDailyActivity.
        DoaDailyActivity day = TestUtil.open(started(days));
        // Index 4 of the three arrays must match the tapped row, so the header, arabic text and
        // farsi text all belong to the same day.
        String[] titles = day.getResources().getStringArray(R.array.doa_roozha);
        assertEquals(titles[4], ((Button) day.findViewById(R.id.headerDoa)).getText().toString());
        assertEquals(day.getResources().getStringArray(R.array.doa_roozha_arabi)[4],
                ((TextView) day.findViewById(R.id.doaArabiTxt)).getText().toString());
        assertEquals(day.getResources().getStringArray(R.array.doa_roozha_farsi)[4],
                ((TextView) day.findViewById(R.id.doaFarsiTxt)).getText().toString());
    }

    @Test
    public void menusReachEveryPrayer() throws Exception {
        // Button ids and expected screens pair by position, so both lists must keep the same
        // order. If there are fewer screens than buttons, screens[i] throws
        // ArrayIndexOutOfBoundsException.
        assertOpens(DoaActivity.class, new int[] { R.id.doaRoozBtn, R.id.doaEftetahBtn, R.id.doaShahrBtn,
                R.id.doaSaharBtn, R.id.doaEftarBtn, R.id.doaAliBtn, R.id.doaGhadrBtn, R.id.doaFetrBtn },
                DoaDailyCatActivity.class, DoaEftetahActivity.class, DoaShahrActivity.class, DoaSaharActivity.class,
                DoaEftarActivity.class, DoaAliActivity.class, DoaGhadrCatActivity.class, DoaFetrCatActivity.class);
        // The main menu only reaches the category screens, so each category's own buttons are
        // checked in a separate call.
        assertOpens(DoaGhadrCatActivity.class, new int[] { R.id.doaGhadrShabBtn, R.id.doaGhadrAmirBtn,
                R.id.doaGhadrHosseinBtn, R.id.doaGhadrJoshanBtn },
                DoaGhadrShabActivity.class, DoaGhadrAmirActivity.class, DoaGhadrHosseinActivity.class,
                DoaJoshanActivity.class);
        assertOpens(DoaFetrCatActivity.class, new int[] { R.id.doaFetrShabBtn, R.id.doaFetrRoozBtn,
                R.id.doaFetrGhonootBtn },
                DoaFetrVedaActivity.class, DoaFetrRoozActivity.class, DoaFetrGhonootActivity.class);
    }

    /**
     * Opens the menu once and clicks every button on that same instance. started removes each
     * queued intent, so each click's launch is read before the next click.
     */
    private static void assertOpens(Class<? extends Activity> menu, int[] buttons, Class<?>... screens)
            throws Exception {
        Activity activity = open(menu, new Intent());
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Activity screen = TestUtil.open(started(activity));
            // Classes are compared exactly, so a subclass of the expected screen fails.
            assertEquals(screens[i], screen.getClass());
            TextView arabic = (TextView) screen.findViewById(R.id.doaArabiTxt);
            // findViewById returns null when the opened screen has no doaArabiTxt, and then the
            // text check is skipped. Where the view exists, an empty prayer text fails.
            if (arabic != null) {
                assertEquals(false, arabic.getText().toString().isEmpty());
            }
        }
    }
}
