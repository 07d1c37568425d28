/*
 * Shows one prayer's Arabic and Persian text with zoom buttons, and plays its audio from the local
 * file at uri. onClick drives the flow: when a player exists, play toggles it; when none could be
 * built, it sends an SMS through sms(). The sent-result receiver then calls doDownload, and the
 * DownloadDoa task fetches the file and builds and starts the player. mediaPlayer, isPlay, uri and
 * receiver are shared by the click handlers, the lifecycle callbacks and the task. Stop and
 * completion always replace the player instead of reusing it.
 */
package com.telvavik.ramezan.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.activities.util.Utils;
import com.telvavik.ramezan.view.MyToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoaGhadrAmirActivity extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    Button roozHeader;
    Button backBtn;
    TextView doaArabiTxt, doaFarsiTxt;
    MediaPlayer mediaPlayer;
    /**
     * Text size in sp for both prayer views. It starts at 16 and moves in steps of 4 through the
     * zoom buttons, staying between 12 and 40.
     */
    int textSize = 16;
    /**
     * Tracks which icon the play button shows: true means pause. It is flipped on each play tap
     * and cleared on stop, on completion and in onPause.
     */
    boolean isPlay = false;
    ImageButton audioPlay, audioStop, zoomInBtn, zoomOutBtn;
    /**
     * One number selects this prayer everywhere: the local audio path, the SMS text doa-39, the
     * download folder and the download link all include it.
     */
    int id = 39;
    Uri uri;
    Typeface nazanin, bldNazanin, naskh;
    UserSetting setting;
    ArrayList<String> doaLink;
    /**
     * Operator check result, taken once in init. When false, the play button only shows a toast.
     */
    boolean operator;
    /**
     * The SMS-sent receiver that is still registered, or null when none is. onDestroy uses this to
     * unregister only a live receiver.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.doa_text);
        // policy() runs only where StrictMode exists, from API 9, as @TargetApi marks.
        if (Utils.hasGingerbread()) {
            policy();
        }

        // The fonts are created before init() because init applies them to the header, back button
        // and text views.
        bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
        nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
        naskh = Typeface.createFromAsset(getAssets(), Constants.FONT_NASKH);
        init();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void policy() {
        StrictMode.enableDefaults();
    }

    private void init() {
        // Local audio path: the DIR_DOA_SHAB_AMIR prefix followed by 39/39.mp3 for id 39.
        uri = Uri.parse(Constants.DIR_DOA_SHAB_AMIR + id + "/" + id + ".mp3");
        // MediaPlayer.create returns null when the file cannot be opened. The play button reads a
        // null player as audio not yet downloaded.
        mediaPlayer = MediaPlayer.create(this, uri);
        setting = new UserSetting(this);
        audioPlay = (ImageButton) findViewById(R.id.audioPlay);
        operator = new CheckOperator(this).isValidOperator();
        audioPlay.setOnClickListener(this);
        audioStop = (ImageButton) findViewById(R.id.audioStop);
        audioStop.setOnClickListener(this);

        roozHeader = (Button) findViewById(R.id.headerDoa);
        roozHeader.setText(getResources().getString(R.string.doa_ghadr_cat_amir));
        roozHeader.setTypeface(bldNazanin);
        roozHeader.setTextSize(setting.getFontSize());

        backBtn = (Button) findViewById(R.id.backBtn);
        backBtn.setTypeface(bldNazanin);
        backBtn.setTextSize(setting.getFontSize());
        backBtn.setOnClickListener(this);

        zoomInBtn = (ImageButton) findViewById(R.id.zoomIn);
        zoomInBtn.setOnClickListener(this);

        zoomOutBtn = (ImageButton) findViewById(R.id.zoomOut);
        zoomOutBtn.setOnClickListener(this);

        doaArabiTxt = (TextView) findViewById(R.id.doaArabiTxt);
        doaArabiTxt.setText(getResources().getString(R.string.doa_ghadr_amir_arabi));
        doaArabiTxt.setTextSize(textSize);
        doaArabiTxt.setTypeface(naskh);

        doaFarsiTxt = (TextView) findViewById(R.id.doaFarsiTxt);
        doaFarsiTxt.setText(getResources().getString(R.string.doa_ghadr_amir_farsi));
        doaFarsiTxt.setTextSize(textSize);
        doaFarsiTxt.setTypeface(nazanin);
        // With no player yet, the listener is attached later, in onPostExecute, once a download
        // succeeds.
        if (mediaPlayer != null)
            mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onBackPressed() {
        // Opens the category screen anew and clears this one. The back button also routes here.
        startActivity(new Intent(DoaGhadrAmirActivity.this, DoaGhadrCatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
            case R.id.zoomIn: {
                // Worked steps from 16: 20, 24, 28, 32, 36, then 40. At 40 the test fails, so 40
                // is the largest size.
                if (textSize < 38) {
                    textSize += 4;
                    doaFarsiTxt.setTextSize(textSize);
                    doaArabiTxt.setTextSize(textSize);
                }

                break;
            }
            case R.id.zoomOut: {
                // From 16 one step gives 12. At 12 the test fails, so 12 is the smallest size.
                if (textSize > 12) {
                    textSize -= 4;
                    doaFarsiTxt.setTextSize(textSize);
                    doaArabiTxt.setTextSize(textSize);
                }
                break;
            }
            case R.id.audioPlay: {
                if (operator) {
                    if (mediaPlayer != null) {
                        // The icon flag and the player are flipped separately: isPlay picks the
                        // icon, and isPlaying picks pause or start.
                        if (isPlay) {
                            audioPlay.setImageResource(R.drawable.audio_play);
                            isPlay = false;
                        } else {
                            audioPlay.setImageResource(R.drawable.audio_pause);
                            isPlay = true;
                        }
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                    } else {
                        // No local audio file yet: request it by SMS, then download it
                        CheckNetworkAvailable isConnected = new CheckNetworkAvailable(this);
                        // Network is checked before the SMS because the download that follows a
                        // successful send needs it.
                        if (isConnected.isNetworkAvailable())
                            sms("doa-" + id);
                        else
                            new MyToast(DoaGhadrAmirActivity.this, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new MyToast(DoaGhadrAmirActivity.this, Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.audioStop: {
                if (mediaPlayer != null) {
                    // A stopped player cannot be started again. It is released and rebuilt from
                    // uri so the next play starts from the beginning.
                    mediaPlayer.stop();
                    isPlay = false;
                    audioPlay.setImageResource(R.drawable.audio_play);
                    mediaPlayer.release();
                    // The rebuilt player may be null if the file can no longer be opened. Play
                    // then falls back to the SMS path.
                    mediaPlayer = MediaPlayer.create(this, uri);
                    if (mediaPlayer != null)
                        mediaPlayer.setOnCompletionListener(this);
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
            audioPlay.setImageResource(R.drawable.audio_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Reads a JSON array from the text JSONParser returns for params[0], then downloads the first
     * url into dir while a progress dialog shows. It returns a non-null path on success and null
     * on any failure.
     */
    class DownloadDoa extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog;
        JSONParser parser;
        String parsedData;
        JSONArray jsonArray;
        Activity activity;
        String dir;
        Context context;

        public DownloadDoa(Context context, String dir) {
            this.dir = dir;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled, so the screen stays blocked until the download ends
            // and onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            parser = new JSONParser();
            parsedData = parser.pars(params[0]);
            try {
                jsonArray = new JSONArray(parsedData);
                // doaLink is rebuilt on each run from the url field of every object, but only
                // entry 0 is fetched. An empty array makes get(0) throw, which ends in the inner
                // catch and a null result.
                doaLink = new ArrayList<String>();
                for (int counter = 0, jsonArrayLength = jsonArray.length(); counter < jsonArrayLength; counter++) {
                    JSONObject json = jsonArray.getJSONObject(counter);
                    doaLink.add(json.getString("url"));
                }
                String fName = "";
                URL url;
                try {
                    url = new URL(doaLink.get(0));
                    URLConnection conn = url.openConnection();
                    // fName is the text after the last slash: a link ending in a/b/39.mp3 gives
                    // 39.mp3.
                    fName += doaLink.get(0).substring(doaLink.get(0).lastIndexOf("/") + 1, doaLink.get(0).length());
                    Log.d("devlog-", fName);

                    conn.connect();
                    // getContentLength is -1 when the server sends no length, and then no progress
                    // is published.
                    int dataLength = conn.getContentLength();

                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    File dir = new File(this.dir);
                    // mkdirs creates any missing folders. Its result is not checked, so folders
                    // that already exist are fine.
                    dir.mkdirs();
                    File file = new File(dir, fName);
                    OutputStream output = new FileOutputStream(file);

                    byte[] data = new byte[1024];

                    long total = 0;

                    int count;
                    // read returns the number of bytes filled, up to 1024, and -1 at the end of
                    // the stream, which ends the loop.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (dataLength > 0)
                            publishProgress((int) (total * 100) / dataLength);
                        output.write(data, 0, count);
                    }
                    dialog.dismiss();
                    output.flush();
                    output.close();
                    input.close();
                    // onPostExecute checks this only for a failure's null, then reopens uri.
                    return this.dir + fName;

                } catch (Exception e) {
                    Log.e("devlog", e.toString());
                    // A partial file would later play as the whole prayer.
                    new File(dir, fName).delete();
                }
            } catch (Exception e) {
                Log.e("devlog-", e.toString());
            }
            // Reached after either catch: a JSON or parse failure in the outer one, or a
            // connection or write failure in the inner one.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the 0 to 100 percentage from publishProgress.
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            dialog.dismiss();
            // Any failure in doInBackground arrives here as null, so no player is built.
            if (path == null) {
                new MyToast(DoaGhadrAmirActivity.this, "دریافت ناموفق", Toast.LENGTH_LONG).show();
                return;
            }
            // The player stays null unless the file now exists at uri.
            mediaPlayer = MediaPlayer.create(DoaGhadrAmirActivity.this, uri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                audioPlay.setImageResource(R.drawable.audio_pause);
                mediaPlayer.setOnCompletionListener(DoaGhadrAmirActivity.this);
                isPlay = true;
            }
        }
    }

    public void doDownload() {
        // The folder is the prefix, a slash, then the id. The file name comes from the link
        // itself.
        DownloadDoa downloadManager = new DownloadDoa(this, Constants.DIR_DOA_SHAB_AMIR + "/" + id);
        // The task's params[0] is DOA_LINK with the id appended.
        downloadManager.execute(Constants.DOA_LINK + id);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A finished player is released and recreated from uri so play restarts from the beginning.
        Log.e("devlog", "called");
        audioPlay.setImageResource(R.drawable.audio_play);
        isPlay = false;
        // The finished player is released before its replacement is created, so only one player is
        // held.
        mp.release();
        mediaPlayer = MediaPlayer.create(this, uri);
        // onResume attaches this listener to the new player. Without it, a second playback would
        // not reset the icon or rebuild the player.
        onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null)
            mediaPlayer.setOnCompletionListener(this);
    }

    public void sms(String smsText) {
        SmsManager sms = SmsManager.getDefault();
        new MyToast(DoaGhadrAmirActivity.this, "لطفا صبر کنید", Toast.LENGTH_LONG).show();
        String SENT = "SMS_SENT";
        // The broadcast carries action SMS_SENT, which the receiver below filters on. The system
        // fills in the send result code.
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), 0);
        // Starts the download once the SMS has been sent successfully
        if (receiver != null)
            unregisterReceiver(receiver);
        // Any earlier receiver has been unregistered above, so at most one waits for a send result
        // at a time.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a successful send starts the download. Every result unregisters the
                // receiver.
                receiver = null;
                // getResultCode holds the outcome reported for sentPI: RESULT_OK or one of the
                // SmsManager error codes.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // The download starts only on this branch. Each other branch just shows a
                        // failure toast or does nothing.
                        doDownload();
                        unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        new MyToast(DoaGhadrAmirActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        new MyToast(DoaGhadrAmirActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        new MyToast(DoaGhadrAmirActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        new MyToast(DoaGhadrAmirActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;
                    // Unlisted result codes unregister quietly, without a toast.
                    default:
                        unregisterReceiver(this);
                        break;
                }
            }
        };
        // The receiver is registered before sending so the result broadcast cannot arrive first
        // and be missed.
        registerReceiver(receiver, new IntentFilter(SENT));
        // A null service centre means the default one. No delivery intent is given, so only the
        // sent result is observed.
        sms.sendTextMessage(Constants.SHORT_NUMB, null, smsText, sentPI, null);
    }
}
