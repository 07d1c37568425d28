/*
 * Tests wallpaper download and setting against ContentServerRule's local server, with
 * WallpaperShadow in place of WallpaperManager. openFromGrid opens the grid, waits for its
 * fragment's adapter, taps a picture and opens the detail screen from the started intent. The
 * tests cover free downloads, the paid fourth download through an SMS and its sent report, and
 * failed downloads. In the failure test, a sent report that arrives after the screen was recreated
 * must change nothing.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.started;
import static com.telvavik.ramezan.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvavik.ramezan.activities.ImageDetailActivity;
import com.telvavik.ramezan.activities.ImageGridActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public class WallpaperTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void pictureIsDownloadedAndSetAsWallpaper() throws Exception {
        TestUtil.setOperator("43211");
        ImageDetailActivity detail = openFromGrid(0);
        ImageView picture = (ImageView) detail.findViewById(R.id.imageView);
        // Waits for the preview to load before downloading.
        waitFor(() -> picture.getDrawable() != null);

        File file = new File(Constants.DIR_PIC + "wallpaper1.png");
        ShadowSmsManager.TextSmsParams before = lastSms();
        detail.findViewById(R.id.downloadPicBtn).performClick();
        // With the count at zero, the download sends no SMS.
        assertSame("the first downloads are free", before, lastSms());
        waitFor(file::isFile);
        // The free download raises the stored count from 0 to 1.
        waitFor(() -> new UserSetting(detail).getDownloadImageCount() == 1);

        detail.findViewById(R.id.setWallpaperBtn).performClick();
        assertEquals("پس زمینه تغییر یافت", lastToast());
        WallpaperShadow wallpaper = Shadow.extract(WallpaperManager.getInstance(detail));
        // The bitmap the app handed over is read back from the shadow and must have the downloaded
        // picture's width.
        assertEquals(120, wallpaper.wallpaper.getWidth());

        detail.findViewById(R.id.downloadPicBtn).performClick();
        // Downloading a file already on disk is refused with a toast.
        assertEquals("قبلا دریافت شده است", lastToast());
    }

    @Test
    public void everyFourthDownloadIsPaidFirst() throws Exception {
        TestUtil.setOperator("43211");
        ImageDetailActivity detail = openFromGrid(3);
        UserSetting setting = new UserSetting(detail);
        // Three counted downloads make this fourth one paid, so the tap sends an SMS naming the
        // file and writes nothing yet.
        for (int i = 0; i < 3; i++) {
            setting.setDownloadImageCount();
        }
        File file = new File(Constants.DIR_PIC + "wallpaper4.png");
        detail.findViewById(R.id.downloadPicBtn).performClick();
        assertEquals("image-wallpaper4.png", lastSms().getText());
        assertFalse(file.exists());
        // Only the successful sent report starts the download.
        reportSent(Activity.RESULT_OK);
        waitFor(file::isFile);
        // The paid download resets the count to 0, starting a new cycle of free ones.
        waitFor(() -> setting.getDownloadImageCount() == 0);
        assertTrue(file.length() > 0);
    }

    /** A failed download says so and counts nothing; a report after the screen turned finds no one. */
    @Test
    public void failedDownloadCountsNothingAndALateReportIsDropped() throws Exception {
        TestUtil.setOperator("43211");
        Intent intent = new Intent().putExtra(ImageDetailActivity.EXTRA_IMAGE,
                "http://127.0.0.1:9/files/wallpaper2.png/wallpaper2.png");
        ActivityController<ImageDetailActivity> controller = Robolectric.buildActivity(ImageDetailActivity.class, intent)
                .setup();
        ImageDetailActivity detail = controller.get();
        // The count is 0, so this free download goes straight to the closed port and fails.
        detail.findViewById(R.id.downloadPicBtn).performClick();
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        // Clears the earlier toast so the next wait can only pass on a new failure.
        ShadowToast.reset();
        // As on a device, a missing file decodes to no picture, so this button downloads it.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        detail.findViewById(R.id.setWallpaperBtn).performClick();
        waitFor(() -> "دریافت ناموفق".equals(lastToast()));
        UserSetting setting = new UserSetting(detail);
        // Neither failed attempt was counted.
        assertEquals(0, setting.getDownloadImageCount());
        assertNull(((WallpaperShadow) Shadow.extract(WallpaperManager.getInstance(detail))).wallpaper);
        assertFalse(new File(Constants.DIR_PIC + "wallpaper2.png").exists());

        // With three counted, the next tap takes the paid path and sends its SMS.
        for (int i = 0; i < 3; i++) {
            setting.setDownloadImageCount();
        }
        detail.findViewById(R.id.downloadPicBtn).performClick();
        assertEquals("image-wallpaper2.png", lastSms().getText());
        // The activity is recreated before the report arrives. The report then reaches no live
        // screen, and the count stays at 3.
        controller.recreate();
        reportSent(Activity.RESULT_OK);
        assertEquals(3, setting.getDownloadImageCount());
    }

    /** The grid shows the server's pictures; a tap opens the chosen one. */
    private static ImageDetailActivity openFromGrid(int position) throws Exception {
        ImageGridActivity grid = open(ImageGridActivity.class, new Intent());
        GridView[] view = new GridView[1];
        waitFor(() -> {
            // The grid sits in the fragment tagged ImageGridActivity. Its adapter appears once the
            // server's list has arrived.
            view[0] = (GridView) grid.getSupportFragmentManager().findFragmentByTag("ImageGridActivity")
                    .getView().findViewById(R.id.gridView);
            return view[0].getAdapter() != null;
        });
        // The content server offers four pictures.
        assertEquals(4, view[0].getAdapter().getCount());
        // The position is passed again as the row id.
        view[0].performItemClick(null, position, position);
        Intent intent = started(grid);
        // Pictures are numbered from 1, so position 0 maps to wallpaper1.png and position 3 to
        // wallpaper4.png.
        assertTrue(intent.getStringExtra(ImageDetailActivity.EXTRA_IMAGE).endsWith("/wallpaper" + (position + 1) + ".png"));
        return TestUtil.open(intent);
    }
}
