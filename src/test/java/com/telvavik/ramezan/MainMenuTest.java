/*
 * Checks the main menu's navigation, each screen's back target and the font-size setting under
 * Robolectric. Each menu button must start its section, and the section must open from that
 * intent. Back must name the screen below with FLAG_ACTIVITY_CLEAR_TOP. The seek bar's value must
 * be stored through UserSetting and be applied both to the menu and to screens opened afterwards.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastToast;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.sp;
import static com.telvavik.ramezan.TestUtil.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.SeekBar;

import com.telvavik.ramezan.activities.AboutActivity;
import com.telvavik.ramezan.activities.AhkamActivity;
import com.telvavik.ramezan.activities.AhkamContentActivity;
import com.telvavik.ramezan.activities.CookActivity;
import com.telvavik.ramezan.activities.CookCatActivity;
import com.telvavik.ramezan.activities.CookContentActivity;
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
import com.telvavik.ramezan.activities.GameActivity;
import com.telvavik.ramezan.activities.ImageGridActivity;
import com.telvavik.ramezan.activities.MainActivity;
import com.telvavik.ramezan.activities.NavaActivity;
import com.telvavik.ramezan.activities.NavaContentActivity;
import com.telvavik.ramezan.activities.SmsActivity;
import com.telvavik.ramezan.activities.SmsContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachButtonOpensItsSection() throws Exception {
        // Without a network the wallpaper grid asks for nothing and says so.
        TestUtil.setNetwork(false);
        MainActivity main = open(MainActivity.class, new Intent());
        // The arrays run in parallel: the button at index i must open the section at index i.
        int[] buttons = { R.id.mainDoaBtn, R.id.mainAhkamBtn, R.id.mainSmsBtn, R.id.mainNavaBtn, R.id.mainCookBtn,
                R.id.mainGameBtn, R.id.mainWallpaperBtn, R.id.mainAboutBtn };
        Class<?>[] sections = { DoaActivity.class, AhkamActivity.class, SmsActivity.class, NavaActivity.class,
                CookActivity.class, GameActivity.class, ImageGridActivity.class, AboutActivity.class };
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = started(main);
            assertEquals(sections[i].getName(), intent.getComponent().getClassName());
            // Opening the intent proves that the section can actually be created from what the
            // menu sent.
            Activity section = TestUtil.open(intent);
            assertEquals(sections[i], section.getClass());
        }
        // The wallpaper grid, opened without a network, must leave the no-network toast.
        assertEquals(Constants.NO_NETWORK, lastToast());
    }

    /** Back opens the screen below anew and clears the ones above it, so the stack never grows. */
    @Test
    public void backReturnsBelowWithoutStackingScreens() {
        // Each pair holds a screen and the screen its back press must open.
        Class<?>[][] backs = { { DoaActivity.class, MainActivity.class }, { DoaDailyCatActivity.class, DoaActivity.class },
                { DoaDailyActivity.class, DoaDailyCatActivity.class }, { DoaEftetahActivity.class, DoaActivity.class },
                { DoaAliActivity.class, DoaActivity.class }, { DoaGhadrCatActivity.class, DoaActivity.class },
                { DoaFetrCatActivity.class, DoaActivity.class }, { DoaFetrVedaActivity.class, DoaFetrCatActivity.class },
                { DoaFetrRoozActivity.class, DoaFetrCatActivity.class }, { DoaGhadrHosseinActivity.class, DoaGhadrCatActivity.class },
                { DoaJoshanActivity.class, DoaGhadrCatActivity.class }, { DoaSaharActivity.class, DoaActivity.class },
                { DoaShahrActivity.class, DoaActivity.class }, { DoaEftarActivity.class, DoaActivity.class },
                { DoaGhadrAmirActivity.class, DoaGhadrCatActivity.class },
                { DoaFetrGhonootActivity.class, DoaFetrCatActivity.class },
                { DoaGhadrShabActivity.class, DoaGhadrCatActivity.class }, { AhkamActivity.class, MainActivity.class },
                { AhkamContentActivity.class, AhkamActivity.class }, { CookCatActivity.class, CookActivity.class },
                { CookContentActivity.class, CookActivity.class }, { ImageGridActivity.class, MainActivity.class },
                { NavaActivity.class, MainActivity.class }, { NavaContentActivity.class, NavaActivity.class },
                { CookActivity.class, MainActivity.class }, { SmsActivity.class, MainActivity.class },
                { SmsContentActivity.class, SmsActivity.class }, { AboutActivity.class, MainActivity.class } };
        for (Class<?>[] back : backs) {
            // get() only constructs the screen without running onCreate, so back handling must
            // work before any view exists.
            Activity screen = Robolectric.buildActivity(back[0].asSubclass(Activity.class), new Intent()).get();
            screen.onBackPressed();
            Intent intent = started(screen);
            assertEquals(back[1].getName(), intent.getComponent().getClassName());
            // Without FLAG_ACTIVITY_CLEAR_TOP, each back press would stack another copy of the
            // screen below.
            assertEquals(back[0] + " clears the screens above", Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Test
    public void chosenTextSizeReachesTheScreens() {
        MainActivity main = open(MainActivity.class, new Intent());
        SeekBar bar = (SeekBar) main.findViewById(R.id.fontSizeBar);
        // Progress is the font size minus 12, so the default size of 18 shows as 6.
        assertEquals(18 - 12, bar.getProgress());
        // Progress 14 maps to size 26 (14 + 12), which is stored and applied to the menu buttons
        // at once.
        bar.setProgress(14);
        assertEquals(26, new UserSetting(main).getFontSize());
        assertEquals(sp(26), ((Button) main.findViewById(R.id.mainDoaBtn)).getTextSize(), 0.01);
        // A screen opened later reads the stored size and applies it to its buttons.
        AhkamActivity ahkam = open(AhkamActivity.class, new Intent());
        assertEquals(sp(26), ((Button) ahkam.findViewById(R.id.headerAhkam)).getTextSize(), 0.01);
        assertEquals(sp(26), ((Button) ahkam.findViewById(R.id.ahkamBatelBtn)).getTextSize(), 0.01);
    }
}
