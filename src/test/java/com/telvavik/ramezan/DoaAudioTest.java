package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.open;
import static com.telvavik.ramezan.TestUtil.reportSent;
import static com.telvavik.ramezan.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.telvavik.ramezan.activities.DoaEftetahActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DoaAudioTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void audioIsRequestedDownloadedAndPlayed() throws Exception {
        TestUtil.setOperator("43211");
        DoaEftetahActivity doa = open(DoaEftetahActivity.class, new Intent());
        ImageButton play = (ImageButton) doa.findViewById(R.id.audioPlay);
        play.performClick();
        assertEquals("doa-31", lastSms().getText());

        String path = Constants.DIR_DOA_EFTETAH + "31/31.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        reportSent(Activity.RESULT_OK);
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.audio_pause);
        assertTrue(new File(path).isFile());
        assertTrue(player(doa).isPlaying());

        doa.findViewById(R.id.audioStop).performClick();
        assertEquals(R.drawable.audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertFalse(player(doa).isPlaying());
        play.performClick();
        assertEquals(R.drawable.audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(player(doa).isPlaying());
    }

    private static MediaPlayer player(Activity doa) {
        return ReflectionHelpers.getField(doa, "mediaPlayer");
    }
}
