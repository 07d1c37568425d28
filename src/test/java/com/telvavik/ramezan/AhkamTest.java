/*
 * Checks that every ruling category button in AhkamActivity passes its own string array as the
 * "ahkamContent" extra, and that AhkamContentActivity, opened with that intent, shows the
 * category's title in its header and lists exactly those rulings.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavik.ramezan.activities.AhkamActivity;
import com.telvavik.ramezan.activities.AhkamContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AhkamTest {

    @Test
    public void eachCategoryListsItsOwnRulings() {
        // Each row holds the button to click, the string array its rulings come from and the
        // string its header must show; a row pairing a button with the wrong array fails the array
        // comparison.
        int[][] categories = {
                { R.id.ahkamNiyatBtn, R.array.ahkam_niyat, R.string.menu_ahkam_cat_niyat },
                { R.id.ahkamBatelBtn, R.array.ahkam_batel, R.string.menu_ahkam_cat_batel },
                { R.id.ahkamMakroohBtn, R.array.ahkam_makrooh, R.string.menu_ahkam_cat_makrooh },
                { R.id.ahkamGhazaKaffareBtn, R.array.ahkam_ghaza_kaffare, R.string.menu_ahkam_cat_ghaza_kaffare },
                { R.id.ahkamKaffareRoozeBtn, R.array.ahkam_kaffare_rooze, R.string.menu_ahkam_cat_kaffare_rooze },
                { R.id.ahkamGhazaRoozeVajebBtn, R.array.ahkam_ghaza_rooze_vajeb, R.string.menu_ahkam_cat_ghaza_rooze_vajeb },
                { R.id.ahkamRoozeGhazaBtn, R.array.ahkam_rooze_ghaza, R.string.menu_ahkam_cat_rooze_ghaza },
                { R.id.ahkamRoozeMosaferBtn, R.array.ahkam_rooze_mosafer, R.string.menu_ahkam_cat_rooze_mosafer },
                { R.id.ahkamVajebNistBtn, R.array.ahkam_vajeb_nist, R.string.menu_ahkam_cat_vajeb_nist },
                { R.id.ahkamHaramMakroohBtn, R.array.ahkam_haram_makrooh, R.string.menu_ahkam_cat_haram_makrooh },
                { R.id.ahkamMostahabBtn, R.array.ahkam_mostahab, R.string.menu_ahkam_cat_mostahab } };
        // One AhkamActivity serves all eleven clicks, so each pass takes the intent its own click
        // started before the next click.
        AhkamActivity ahkam = open(AhkamActivity.class, new Intent());
        for (int[] category : categories) {
            ahkam.findViewById(category[0]).performClick();
            Intent intent = started(ahkam);
            String[] rulings = ahkam.getResources().getStringArray(category[1]);
            assertArrayEquals(rulings, intent.getStringArrayExtra("ahkamContent"));

            AhkamContentActivity content = open(AhkamContentActivity.class, intent);
            assertEquals(ahkam.getString(category[2]), ((Button) content.findViewById(R.id.headerAhkam)).getText());
            ListView list = (ListView) content.findViewById(R.id.ahkamList);
            // The count and the text of the final row are checked together, so a list that drops
            // or shifts rulings fails even when its first rows look right.
            assertEquals(rulings.length, list.getAdapter().getCount());
            // getView with a null convertView builds a fresh row, so the text comes from the
            // adapter and not from a recycled view.
            TextView last = (TextView) list.getAdapter().getView(rulings.length - 1, null, list)
                    .findViewById(R.id.ahkamContentTxt);
            assertEquals(rulings[rulings.length - 1], last.getText().toString());
        }
    }
}
