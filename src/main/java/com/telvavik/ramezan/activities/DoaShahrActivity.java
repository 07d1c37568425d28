/*
 * Shows one prayer's Arabic text and Persian translation with adjustable font size, and plays its
 * audio from a local file whose path is built from id. When MediaPlayer.create returns null
 * because that file is absent, the play button first requires a valid operator and a network. It
 * then sends an SMS carrying "doa-"+id. A receiver for the SMS sent-result starts
 * DownloadDoaDaily, which fetches a JSON list of URLs, saves the first file, then creates and
 * starts a new player on the same uri. mediaPlayer, isPlay and the play icon are shared state that
 * every playback path keeps in step, and receiver holds at most one registered SMS listener.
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

/**
 * The activity itself receives every button click and every end-of-playback event, so onClick and
 * onCompletion both read and replace the same mediaPlayer field.
 */
public class DoaShahrActivity extends Activity implements View.OnClickListener,
        MediaPlayer.OnCompletionListener {

    Button backBtn;
    Button roozHeader;
    UserSetting setting;
    ImageButton zoomInBtn, zoomOutBtn;
    TextView doaArabiTxt;
    TextView doaFarsiTxt;
    Typeface bldNazanin, naskh, nazanin;
    /**
     * Size in sp for both prayer texts; zoom steps it by 4, so from 16 it can reach 12 at the low
     * end and 40 at the high end (36 still passes the 38 check).
     */
    int textSize = 16;
    /**
     * Fixed at 35 here; it selects both the local audio path and the key sent by SMS and appended
     * to the download link.
     */
    int id = 35;
    ImageButton audioPlay, audioStop;
    MediaPlayer mediaPlayer;
    Uri uri;
    /**
     * Cached once in init from CheckOperator; without it the play button only shows a failure
     * toast.
     */
    boolean operator;
    /**
     * Drives only the play/pause icon; actual playback is toggled from mediaPlayer.isPlaying(), so
     * the two are kept in step by each path that changes either.
     */
    boolean isPlay = false;
    ArrayList<String> doaLink;
    /**
     * Non-null only while an SMS result listener is registered, so onDestroy and sms know whether
     * an unregister is needed.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the prayer is read or played.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.doa_text);
        // StrictMode exists from API 9, which is why policy carries the TargetApi annotation and
        // is guarded here.
        if (Utils.hasGingerbread()) {
            policy();
        }
        // Fonts must be loaded before init, which applies them to the header, back button and
        // texts.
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
        // For id 35 this is Constants.DIR_DOA_SHAHR followed by "35/35.mp3".
        uri = Uri.parse(Constants.DIR_DOA_SHAHR+id+"/"+id+".mp3");
        // MediaPlayer.create returns null when the file cannot be opened, and the rest of the
        // class treats null as "audio not downloaded yet".
        mediaPlayer = MediaPlayer.create(DoaShahrActivity.this, uri);
        CheckOperator operator1 = new CheckOperator(this);
        operator = operator1.isValidOperator();
        setting = new UserSetting(this);

        audioPlay = (ImageButton) findViewById(R.id.audioPlay);
        audioPlay.setOnClickListener(this);
        audioStop = (ImageButton) findViewById(R.id.audioStop);
        audioStop.setOnClickListener(this);

        roozHeader = (Button) findViewById(R.id.headerDoa);
        roozHeader.setText(getResources().getString(R.string.doa_cat_shahr));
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
        doaArabiTxt.setText(getResources().getString(R.string.doa_shahr_arabi));
        doaArabiTxt.setTextSize(textSize);
        doaArabiTxt.setTypeface(naskh);

        doaFarsiTxt = (TextView) findViewById(R.id.doaFarsiTxt);
        doaFarsiTxt.setText(getResources().getString(R.string.doa_shahr_farsi));
        doaFarsiTxt.setTextSize(textSize);
        doaFarsiTxt.setTypeface(nazanin);

        // The listener can only be attached when a player exists; a later download attaches it in
        // onPostExecute.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
        }


    }

    @Override
    public void onBackPressed() {
        // Rather than finishing, this starts DoaActivity with CLEAR_TOP, so an existing
        // DoaActivity in the task is brought forward and the activities above it are cleared.
        startActivity(new Intent(DoaShahrActivity.this, DoaActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.zoomIn:
                // Both texts always change together, so they keep the same size.
                if (textSize < 38) {
                    textSize += 4;
                    doaFarsiTxt.setTextSize(textSize);
                    doaArabiTxt.setTextSize(textSize);
                }
                break;
            case R.id.zoomOut:
                if (textSize > 12) {
                    textSize -= 4;
                    doaFarsiTxt.setTextSize(textSize);
                    doaArabiTxt.setTextSize(textSize);
                }
                break;
            case R.id.audioPlay:
                if(operator) {
                    if (mediaPlayer!=null) {
                        // The icon flips from isPlay first; the player is then paused or started
                        // from its own state.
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
                    }else {
                        // audio not on the device yet: request it by SMS, then download
                        CheckNetworkAvailable isConnected = new CheckNetworkAvailable(this);
                        if(isConnected.isNetworkAvailable()) {
                            // For id 35 the message body is "doa-35"; download starts only after
                            // the sent-result broadcast reports success.
                            sms("doa-"+id);
                        }else {
                            new MyToast(this,Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    new MyToast(this,Constants.OPERATOR_FAILED,Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.audioStop:
                if(mediaPlayer!=null) {
                    // A stopped player cannot start again without preparing, so it is released and
                    // replaced by a fresh, prepared one at the beginning of the file.
                    mediaPlayer.stop();
                    isPlay = false;
                    audioPlay.setImageResource(R.drawable.audio_play);
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(DoaShahrActivity.this, uri);
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(this);
                    }
                }
                break;


        }

    }

    /**
     * Saves under Constants.DIR_DOA_SHAHR + "/" + id and asks for Constants.DOA_LINK + id;
     * playback afterwards still uses uri.
     */
    public void doDownload() {
        DownloadDoaDaily download = new DownloadDoaDaily(this, Constants.DIR_DOA_SHAHR + "/" + id);
        download.execute(Constants.DOA_LINK + id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses audio and resets the icon, so playback resumes only on a
        // new tap.
        if(mediaPlayer!=null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
            audioPlay.setImageResource(R.drawable.audio_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SMS receiver if its result never arrived before the activity went away.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
        }
        if(receiver!=null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("doaLog", "called");
        audioPlay.setImageResource(R.drawable.audio_play);
        isPlay = false;
        // The finished player is released and replaced so the next tap plays from the start; the
        // onResume call is what attaches the completion listener to the new player.
        mp.release();
        mediaPlayer = MediaPlayer.create(DoaShahrActivity.this, uri);
        onResume();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer!=null) {
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Non-static inner class, so it writes the activity's doaLink and mediaPlayer and uses its
     * views from onPostExecute.
     */
    class DownloadDoaDaily extends AsyncTask<String, Integer, String> {

        String dir;
        Context context;
        ProgressDialog dialog;
        JSONParser parser;
        String parsedData;
        JSONArray jsonArray;
        Activity activity;

        public DownloadDoaDaily(Context context, String dir) {
            this.dir = dir;
            this.context = context;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled and stays up until dismissed after the copy or in
            // onPostExecute.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            parser = new JSONParser();
            // The response must parse as a JSON array of objects; any parse failure lands in the
            // outer catch and the task returns null.
            parsedData = parser.pars(strings[0]);

            String fileName = "";
            try {

                jsonArray = new JSONArray(parsedData);
                doaLink = new ArrayList<String>();

                int jsonArrayLength = jsonArray.length();
                for (int counter = 0; counter < jsonArrayLength; counter++) {
                    JSONObject obj = jsonArray.getJSONObject(counter);
                    // getString throws if an object has no "url", which also ends in the outer
                    // catch.
                    doaLink.add(obj.getString("url"));

                }

                try {
                    // Only the first URL is downloaded; an empty array makes get(0) throw, caught
                    // by the inner catch.
                    URL url = new URL(doaLink.get(0));
                    URLConnection connection = url.openConnection();
                    // The file name is the text after the last '/', so ".../audio/35.mp3" gives
                    // "35.mp3".
                    fileName += doaLink.get(0).substring(doaLink.get(0).lastIndexOf("/") + 1, doaLink.get(0).length());
                    Log.d("doaLog-", fileName);

                    connection.connect();
                    // this will be useful to display download percentage
                    // might be -1: server did not report the length, and then no progress is shown
                    int fileLength = connection.getContentLength();
                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    File dirs = new File(dir);
                    // mkdirs does nothing harmful when the directory already exists.
                    dirs.mkdirs();

                    File fileMake = new File(dirs, fileName);
                    OutputStream output = new FileOutputStream(fileMake);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Progress is the integer percentage of bytes copied: 51200 of 102400 gives
                    // 5120000 / 102400 = 50.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {
                            publishProgress((int) (total * 100) / fileLength);
                        }
                        output.write(data, 0, count);
                    }
                    dialog.dismiss();

                    output.flush();
                    output.close();
                    input.close();
                    // A non-null return is the only success signal that onPostExecute checks.
                    return dir + fileName;

                } catch (Exception e) {
                    Log.e("doaLog", e.toString());
                    // A partial file would later play as the whole prayer.
                    new File(dir, fileName).delete();
                }
            } catch (Exception e) {
                Log.e("doaLog-", e.toString());
            }

            // Reached on any failure; onPostExecute then shows the failure toast.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            dialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // A null result means nothing playable was saved, so the player is left as it was.
            if (s == null) {
                new MyToast(DoaShahrActivity.this,"دریافت ناموفق",Toast.LENGTH_LONG).show();
                return;
            }
            // The new player opens uri, not the returned path, and stays null unless the file is
            // found there.
            mediaPlayer = MediaPlayer.create(DoaShahrActivity.this, uri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                audioPlay.setImageResource(R.drawable.audio_pause);
                mediaPlayer.setOnCompletionListener(DoaShahrActivity.this);
                isPlay=true;
            }
        }
    }
    /**
     * Sends msg through the default SmsManager to a fixed number; the outcome arrives as an
     * "SMS_SENT" broadcast through sentPI.
     */
    public void sms(String msg) {
        SmsManager smsManager = SmsManager.getDefault();
        String SENT = "SMS_SENT";
        new MyToast(this,"لطفا صبر کنید",Toast.LENGTH_LONG).show();
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
                new Intent(SENT), 0);
        // A previous unanswered receiver is removed so repeated taps leave at most one registered.
        if(receiver!=null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Cleared first, because every branch unregisters this receiver and onDestroy must
                // not unregister it again.
                receiver = null;
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // Only a successful send leads to a download; each listed error code shows
                        // the same send-failure toast.
                        doDownload();
                        unregisterReceiver(this);
                        break;

                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        new MyToast(DoaShahrActivity.this,"ارسال ناموفق",Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        new MyToast(DoaShahrActivity.this,"ارسال ناموفق",Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        new MyToast(DoaShahrActivity.this,"ارسال ناموفق",Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        new MyToast(DoaShahrActivity.this,"ارسال ناموفق",Toast.LENGTH_LONG).show();
                        unregisterReceiver(this);
                        break;

                    // Any other result code unregisters the receiver without a message.
                    default:
                        unregisterReceiver(this);
                        break;
                }
            }
        };
        // Registered before sending so the sent-result broadcast cannot arrive unheard.
        registerReceiver(receiver, new IntentFilter(SENT));
        smsManager.sendTextMessage("3000000", null, msg, sentPI,
                null);
    }
}
