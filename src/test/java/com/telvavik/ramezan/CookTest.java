/*
 * Robolectric tests of the recipe flow against the rule's local server. Opening a category
 * downloads its list, tapping a recipe sends an SMS carrying its id, and after a successful send
 * report the recipe is downloaded, stored through CookImpl and opened. A stored recipe opens again
 * without another SMS, and downloads that cannot reach the server end with a toast and no new
 * screen.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.started;
import static com.telvavik.ramezan.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavik.ramezan.activities.CookActivity;
import com.telvavik.ramezan.activities.CookCatActivity;
import com.telvavik.ramezan.activities.CookContentActivity;
import com.telvavik.ramezan.model.da.CookImpl;
import com.telvavik.ramezan.model.to.CookTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CookTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void recipeIsDownloadedOnceThenOpensAtOnce() throws Exception {
        TestUtil.setOperator("43211");
        CookCatActivity recipes = openCategory();
        ListView list = (ListView) recipes.findViewById(R.id.cookList);
        // The stubs serve three recipes for this category.
        assertEquals(3, list.getAdapter().getCount());
        CookTO first = (CookTO) list.getAdapter().getItem(0);

        list.getAdapter().getView(0, null, list).performClick();
        // The SMS text is "cook-" plus the recipe id; the download follows only after the send
        // report below.
        assertEquals("cook-" + first.getId(), lastSms().getText());
        reportSent(Activity.RESULT_OK);
        // A lambda can capture only effectively final locals, so a one-element array carries the
        // started intent out of the wait.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(recipes).getNextStartedActivity()) != null);
        CookContentActivity recipe = open(CookContentActivity.class, next[0]);
        CookTO stored = new CookImpl(recipe).getCook(first.getId());
        assertNotNull(stored.getText());
        assertEquals(first.getTitle(), ((Button) recipe.findViewById(R.id.headerCookContent)).getText());
        assertEquals(stored.getText(), ((TextView) recipe.findViewById(R.id.cookContentTxt)).getText().toString());
        ImageView image = (ImageView) recipe.findViewById(R.id.cookImg);
        // The picture loads on a background task, so the test waits until the view has a drawable
        // instead of checking at once.
        waitFor(() -> image.getDrawable() != null);

        // Stored now: the category lists it with its text and it opens without a request.
        ShadowSmsManager.TextSmsParams paid = lastSms();
        CookCatActivity again = openCategory();
        ListView againList = (ListView) again.findViewById(R.id.cookList);
        againList.getAdapter().getView(0, null, againList).performClick();
        // No wait is needed here: a stored recipe starts its screen straight from the click.
        CookContentActivity shown = open(CookContentActivity.class, started(again));
        assertEquals(stored.getText(), ((TextView) shown.findViewById(R.id.cookContentTxt)).getText().toString());
        // The same SMS object as before proves that opening the stored recipe sent nothing new.
        assertSame(paid, lastSms());
    }

    /** With the server out of reach, a category list or a recipe that fails to download says so. */
    @Test
    public void failedDownloadsAreReported() throws Exception {
        TestUtil.setOperator("43211");
        // Set after the rule's before, this replaces its address for this test only; the rule's
        // after restores the earlier value.
        System.setProperty("ramezan.server", "http://127.0.0.1:9");
        CookActivity cook = open(CookActivity.class, new Intent());
        cook.findViewById(R.id.cookGhazaBtn).performClick();
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        assertNull(shadowOf(cook).getNextStartedActivity());
        // Clearing the toasts keeps the second wait from matching the toast the first failure
        // left.
        ShadowToast.reset();

        CookTO recipe = new CookTO();
        recipe.setId(4);
        recipe.setCatId(2);
        recipe.setTitle("آش رشته");
        CookImpl store = new CookImpl(cook);
        // A stored recipe without text makes its row need a download, which then fails because no
        // server answers.
        store.addCook(recipe);
        CookCatActivity recipes = open(CookCatActivity.class, new Intent().putExtra("cookCat", store.getCookInRange(2)));
        ListView list = (ListView) recipes.findViewById(R.id.cookList);
        list.getAdapter().getView(0, null, list).performClick();
        // As in the first test, the download begins only after a successful send report.
        reportSent(Activity.RESULT_OK);
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        assertNull(shadowOf(recipes).getNextStartedActivity());
    }

    /** Opens the first category; with nothing stored, its list is downloaded first. */
    private static CookCatActivity openCategory() {
        CookActivity cook = open(CookActivity.class, new Intent());
        // CookCatActivity gets its recipes through the intent that the list download starts, so
        // the wait covers that download.
        cook.findViewById(R.id.cookGhazaBtn).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(cook).getNextStartedActivity()) != null);
        return open(CookCatActivity.class, next[0]);
    }
}
