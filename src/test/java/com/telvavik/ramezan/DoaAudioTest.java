/*
 * Drives the twelve audio prayer screens under Robolectric. A play tap sends a request text and
 * waits for the radio's sent report, then the file is downloaded from the rule's content server
 * and played. Helpers read state the screens don't expose: the play icon through its drawable's
 * resource id, the player through the private mediaPlayer field, and the SMS_SENT receivers
 * registered on the application. The failure tests redirect the ramezan.server system property,
 * either to an address nothing answers or to a local socket server that cuts each file short. They
 * then compare the stored files before and after.
 */
package com.telvavik.ramezan;

import static com.telvavik.ramezan.TestUtil.lastSms;
import static com.telvavik.ramezan.TestUtil.lastToast;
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
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.telvavik.ramezan.activities.DoaAliActivity;
import com.telvavik.ramezan.activities.DoaDailyActivity;
import com.telvavik.ramezan.activities.DoaEftarActivity;
import com.telvavik.ramezan.activities.DoaEftetahActivity;
import com.telvavik.ramezan.activities.DoaFetrGhonootActivity;
import com.telvavik.ramezan.activities.DoaFetrVedaActivity;
import com.telvavik.ramezan.activities.DoaGhadrAmirActivity;
import com.telvavik.ramezan.activities.DoaGhadrHosseinActivity;
import com.telvavik.ramezan.activities.DoaGhadrShabActivity;
import com.telvavik.ramezan.activities.DoaJoshanActivity;
import com.telvavik.ramezan.activities.DoaSaharActivity;
import com.telvavik.ramezan.activities.DoaShahrActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DoaAudioTest {
    /** The prayer screens that play audio. */
    private static final List<Class<? extends Activity>> AUDIO_SCREENS = Arrays.asList(DoaAliActivity.class,
            DoaDailyActivity.class, DoaEftetahActivity.class, DoaFetrVedaActivity.class, DoaGhadrHosseinActivity.class,
            DoaJoshanActivity.class, DoaSaharActivity.class, DoaShahrActivity.class, DoaEftarActivity.class,
            DoaGhadrAmirActivity.class, DoaFetrGhonootActivity.class, DoaGhadrShabActivity.class);

    @Rule
    public ContentServerRule server = new ContentServerRule();

    @After
    public void laxStrictMode() {
        TestUtil.laxStrictMode();
    }

    @Test
    public void audioIsRequestedDownloadedAndPlayed() throws Exception {
        TestUtil.setOperator("43211");
        DoaEftetahActivity doa = open(DoaEftetahActivity.class, new Intent());
        ImageButton play = (ImageButton) doa.findViewById(R.id.audioPlay);
        // Nothing is stored yet, so the first tap sends the request text doa-31 instead of
        // playing.
        play.performClick();
        assertEquals("doa-31", lastSms().getText());

        // The path the screen is expected to save to: its directory, then id 31 as both the folder
        // and the file name.
        String path = Constants.DIR_DOA_EFTETAH + "31/31.mp3";
        // The shadow player prepares only sources it has media info for; this gives the file a
        // 3000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The sent report is what starts the download, and the download finishes asynchronously,
        // so the test polls until the icon turns to pause.
        reportSent(Activity.RESULT_OK);
        waitFor(() -> icon(play) == R.drawable.audio_pause);
        assertTrue(new File(path).isFile());
        assertTrue(player(doa).isPlaying());

        // After a stop, the replay is checked without waitFor, so a stored file must start playing
        // within the tap itself.
        doa.findViewById(R.id.audioStop).performClick();
        assertEquals(R.drawable.audio_play, icon(play));
        assertFalse(player(doa).isPlaying());
        play.performClick();
        assertEquals(R.drawable.audio_pause, icon(play));
        assertTrue(player(doa).isPlaying());
    }

    /**
     * With its file stored, each screen plays again after the user leaves and comes back, after a
     * stop and after the end; every player it drops is released.
     */
    @Test
    public void storedAudioPlaysAgainAndEveryPlayerIsReleased() {
        TestUtil.setOperator("43211");
        // Every path has a file, and a player in a wrong state fails as a real one does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Each screen runs the same sequence: leave and return, stop, play to the end, then
        // destroy.
        for (Class<? extends Activity> screen : AUDIO_SCREENS) {
            laxStrictMode();
            // setup() takes the screen through create, start and resume, as a real launch does.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent()).setup();
            Activity doa = controller.get();
            assertTrue(screen + " turns StrictMode on", TestUtil.strictModeOn());
            ImageButton play = (ImageButton) doa.findViewById(R.id.audioPlay);
            play.performClick();
            // Leaving and coming back must reset the icon to play; the next tap must then be able
            // to play again.
            controller.pause().resume();
            assertEquals(R.drawable.audio_play, icon(play));
            play.performClick();
            assertTrue(screen + " plays after coming back", player(doa).isPlaying());
            assertEquals(R.drawable.audio_pause, icon(play));

            // The player is kept before stop so that its state can be checked afterwards. Stop
            // must release it (state END), not merely stop it.
            MediaPlayer stopped = player(doa);
            doa.findViewById(R.id.audioStop).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
            play.performClick();
            MediaPlayer played = player(doa);
            // Idling 4 seconds passes the 3000 ms duration, so completion fires; the screen must
            // reset the icon and release that player.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(screen + " shows the end of the audio", R.drawable.audio_play, icon(play));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
            play.performClick();
            assertTrue(player(doa).isPlaying());

            // Destroying the screen while audio plays must release the player that was current at
            // that moment.
            MediaPlayer last = player(doa);
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        }
    }

    /**
     * One receiver waits for the radio's report however often play is tapped; it goes with any
     * report and with the screen.
     */
    @Test
    public void requestLeavesNoReceiverBehind() throws Exception {
        TestUtil.setOperator("43211");
        for (Class<? extends Activity> screen : AUDIO_SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent()).setup();
            View play = controller.get().findViewById(R.id.audioPlay);
            // Two taps before any report must still leave a single SMS_SENT receiver registered.
            play.performClick();
            play.performClick();
            assertEquals(screen + " waits with one receiver", 1, sentReceivers());
            // A cancelled report must unregister it.
            reportSent(Activity.RESULT_CANCELED);
            assertEquals(0, sentReceivers());
            // A third tap registers a receiver again, and destroying the screen without any report
            // must unregister it too.
            play.performClick();
            controller.pause().stop().destroy();
            assertEquals(screen + " leaves no receiver", 0, sentReceivers());
        }
    }

    /** A download that fails says so and plays nothing. */
    @Test
    public void failedDownloadIsReported() throws Exception {
        TestUtil.setOperator("43211");
        // Points downloads at a local address nothing answers, so every download fails.
        System.setProperty("ramezan.server", "http://127.0.0.1:9");
        for (Class<? extends Activity> screen : AUDIO_SCREENS) {
            Activity doa = open(screen, new Intent());
            ImageButton play = (ImageButton) doa.findViewById(R.id.audioPlay);
            play.performClick();
            // An OK report starts the download; the test then waits for the failure toast and
            // checks that the icon stays on play.
            reportSent(Activity.RESULT_OK);
            waitFor(() -> "دریافت ناموفق".equals(lastToast()));
            assertEquals(R.drawable.audio_play, icon(play));
            // Clears toasts so that the next screen's waitFor cannot match the toast left by this
            // one.
            ShadowToast.reset();
        }
    }

    /** A download that breaks midway leaves no part of the file, which would later play as the whole prayer. */
    @Test
    public void brokenDownloadLeavesNoPartialFile() throws Exception {
        TestUtil.setOperator("43211");
        // Snapshot taken before any download; after each failed download the stored files must
        // match it exactly.
        List<Path> before = files();
        // Closing the server socket at the end makes accept throw, which ends the server thread.
        try (ServerSocket server = breakingServer()) {
            System.setProperty("ramezan.server", "http://127.0.0.1:" + server.getLocalPort());
            for (Class<? extends Activity> screen : AUDIO_SCREENS) {
                Activity doa = open(screen, new Intent());
                doa.findViewById(R.id.audioPlay).performClick();
                reportSent(Activity.RESULT_OK);
                waitFor(() -> "دریافت ناموفق".equals(lastToast()));
                assertEquals(screen + " leaves no partial file", before, files());
                ShadowToast.reset();
            }
        }
    }

    /** Answers doa-<id> with a link to <id>.mp3 on itself, and breaks off each file after its first bytes. */
    private static ServerSocket breakingServer() throws IOException {
        // Port 0 picks a free port, with a backlog of 50, bound to loopback only.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // The request line carries the query; the group captures the digits after
                    // doa-.
                    Matcher doa = Pattern.compile("msgs=doa-(\\d+)").matcher(request.readLine());
                    while (!request.readLine().isEmpty()) {
                        // the headers are read so that closing sends no reset
                    }
                    // The default answer is for a file request: a chunked body that announces a
                    // 0x400 (1024-byte) chunk but sends only three bytes before the socket closes.
                    String answer = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nID3";
                    // A content request is answered in full with a JSON list holding one link back
                    // to this server, for example /files/31.mp3 for doa-31.
                    if (doa.find()) {
                        String link = "[{\"url\":\"http://127.0.0.1:" + server.getLocalPort() + "/files/" + doa.group(1) + ".mp3\"}]";
                        answer = "HTTP/1.1 200 OK\r\nContent-Length: " + link.length() + "\r\n\r\n" + link;
                    }
                    socket.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // Any I/O failure, including accept on the closed socket, ends the thread.
                    return;
                }
            }
        });
        // As a daemon thread, it cannot keep the JVM alive after the tests finish.
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    private static List<Path> files() throws IOException {
        // Before the first download the directory may not exist; the empty list then still
        // compares equal to an empty result.
        if (!ContentServerRule.RAMADAN.exists()) {
            return Arrays.asList();
        }
        try (Stream<Path> walk = Files.walk(ContentServerRule.RAMADAN.toPath())) {
            // Sorting makes the comparison independent of the order in which the walk visits
            // files.
            return walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    private static int sentReceivers() {
        // Counts only the receivers whose filter matches the SMS_SENT action.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("SMS_SENT")).size();
    }

    private static int icon(ImageButton button) {
        // The resource id the drawable was created from tells play from pause.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static MediaPlayer player(Activity doa) {
        // Reads the screen's private field by reflection, so renaming that field breaks every test
        // here.
        return ReflectionHelpers.getField(doa, "mediaPlayer");
    }
}
