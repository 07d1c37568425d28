package com.telvavik.ramezan.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.telvavik.ramezan.activities.util.SetRingtone;
import com.telvavik.ramezan.holder.NavaVH;
import com.telvavik.ramezan.model.da.SoundsImpl;
import com.telvavik.ramezan.model.to.NavaContentTO;
import com.telvavik.ramezan.view.MyToast;
import com.telvavik.ramezan.view.NavaDialog;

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

public class NavaAdapter extends BaseAdapter {
    ArrayList<NavaContentTO> arrayList;
    Activity activity;
    boolean operator;
    public static LayoutInflater inflater = null;
    Typeface nazanin;
    MediaPlayer mediaPlayer;
    Uri uri;
    boolean isPlay=false;
    ImageButton play;
    UserSetting setting;
    BroadcastReceiver sentReceiver;

    public NavaAdapter(Activity activity, ArrayList<NavaContentTO> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        nazanin = Typeface.createFromAsset(activity.getAssets(), Constants.FONT_BNAZANIN);
       setting=new UserSetting(activity);
        CheckOperator checkOperator = new CheckOperator(activity);
        operator = checkOperator.isValidOperator();
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        NavaVH holder;
        if (vi == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.nava_content_list, parent, false);
            holder = new NavaVH(vi);
            vi.setTag(holder);
        } else {
            holder = (NavaVH) vi.getTag();
        }
        final int poz = position;
        holder.getNavaContentTxt().setText(arrayList.get(position).getTitle());
        holder.getNavaContentTxt().setTypeface(nazanin);
        holder.getNavaContentTxt().setTextSize(22);

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(arrayList.get(poz));
            }
        });
        return vi;
    }

    public void showDialog(final NavaContentTO sounds) {

       uri = Uri.parse(Constants.DIR_RINGTONE + sounds.getCatId() + "/"
                + new SoundsImpl(activity).getSound(sounds.getId()).getFileName());

        mediaPlayer = MediaPlayer.create(activity,uri);


        final NavaDialog dialog = new NavaDialog(activity);
        dialog.show();
        dialog.setCancelable(false);
         play = (ImageButton) dialog.findViewById(R.id.audioPlayDialog);
        final ImageButton stop = (ImageButton) dialog.findViewById(R.id.audioStopDialog);
        final ImageButton setRingtone = (ImageButton) dialog.findViewById(R.id.ringtoneBtn);
        final TextView titleTxt = (TextView) dialog.findViewById(R.id.navaDialogTxt);
        titleTxt.setText(sounds.getTitle());
        titleTxt.setTypeface(nazanin);
        titleTxt.setTextSize(setting.getFontSize());
        titleTxt.setTextColor(Color.parseColor("#000000"));
        Button back = (Button) dialog.findViewById(R.id.backDialogBtn);
        back.setTypeface(nazanin);
        back.setTextSize(20);
        back.setTextColor(Color.parseColor("#ffffff"));

        if (mediaPlayer!=null){
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setImageResource(R.drawable.audio_play);
                    isPlay=false;
                    mediaPlayer.release();
                   mediaPlayer=MediaPlayer.create(activity,uri);
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(this);
                    }
                }
            });
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                isPlay=false;
                dialog.dismiss();
            }
        });



        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operator) {
                    if (mediaPlayer!=null) {
                        if (isPlay){
                            play.setImageResource(R.drawable.audio_play);
                            isPlay=false;
                        }
                        else{
                            play.setImageResource(R.drawable.audio_pause);
                            isPlay=true;
                        }
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }

                    } else {
                        CheckNetworkAvailable isConnected = new CheckNetworkAvailable(activity);
                        if (isConnected.isNetworkAvailable()) {
                            sms("sound-" + sounds.getId(),sounds,1);
                        } else {
                            new MyToast(activity, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    new MyToast(activity, Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
                }
            }
        });


        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    isPlay=false;
                    play.setImageResource(R.drawable.audio_play);



                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(activity,uri);

                }
            }
        });

        setRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(uri.getPath());

                if (operator) {
                    if (file.exists()) {
                        SetRingtone r = new SetRingtone(activity,
                                new SoundsImpl(activity).getSound(sounds.getId()).getFileName(),
                                file);
                        r.setAsDefault();
                    }
                    else{
                        CheckNetworkAvailable isConnected = new CheckNetworkAvailable(activity);
                        if (isConnected.isNetworkAvailable()) {
                            sms("sound-" + sounds.getId(),sounds,2);
                        } else {
                            new MyToast(activity, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    new MyToast(activity, Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void doDownload(NavaContentTO sounds,int buttonId){
        DownloadSound download = new DownloadSound(activity, Constants.DIR_RINGTONE+sounds.getCatId(),
                sounds,buttonId);
        download.execute(Constants.NAVA_SOUND_LINK+sounds.getId());
    }

    public void sms(String sms, final NavaContentTO sounds, final int buttonId) {
        final SmsManager smsManager = SmsManager.getDefault();
        new MyToast(activity, "لطفا صبر کنید", Toast.LENGTH_LONG).show();
        final String SENT = "SMS_SENT";

        PendingIntent sentPI = PendingIntent.getBroadcast(activity, 0, new Intent(SENT), 0);

        if (sentReceiver != null) {
            activity.unregisterReceiver(sentReceiver);
        }
        sentReceiver = new BroadcastReceiver() {

            @Override

            public void onReceive(Context arg0, Intent arg1) {

                sentReceiver = null;
                switch (getResultCode())
                {

                    case Activity.RESULT_OK:

                        doDownload(sounds,buttonId);
                        activity.unregisterReceiver(this);


                        break;

                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:

                        new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG).show();

                        activity.unregisterReceiver(this);

                        break;

                    case SmsManager.RESULT_ERROR_RADIO_OFF:

                        new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG).show();

                        activity.unregisterReceiver(this);

                        break;

                    case SmsManager.RESULT_ERROR_NULL_PDU:

                        new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG).show();

                        activity.unregisterReceiver(this);

                        break;

                    case SmsManager.RESULT_ERROR_NO_SERVICE:

                        new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG).show();

                        activity.unregisterReceiver(this);

                        break;

                    default:

                        activity.unregisterReceiver(this);

                        break;

                }

            }

        };

        activity.registerReceiver(sentReceiver, new IntentFilter(SENT));

        smsManager.sendTextMessage("3000000",null,sms,sentPI,null);

    }

    class DownloadSound extends AsyncTask<String, Integer, String> {

        ProgressDialog dialog;
        String parsedData, dir, fileName = "";
        JSONParser parser;
        JSONArray jsonArray;
        Context context;
        int buttonId;
        NavaContentTO sounds;

        public DownloadSound(Context context, String directory, NavaContentTO sounds,int buttonId) {
            dir = directory;
            this.context = context;
            this.sounds=sounds;
            this.buttonId=buttonId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {

            InputStream input = null;
            OutputStream output = null;
            parser = new JSONParser();

            parsedData = parser.pars(sUrl[0]);

            try {
                jsonArray = new JSONArray(parsedData);
                ArrayList<String> soundLink = new ArrayList<String>();

                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    soundLink.add(object.getString("url"));
                }

                try {
                    URL url = new URL(soundLink.get(0));
                    URLConnection conn = url.openConnection();

                    fileName += soundLink.get(0).substring(
                            soundLink.get(0).lastIndexOf("/") + 1,
                            soundLink.get(0).length());
                    Log.d("kasra-", fileName);
                    conn.connect();
                    // used to show a 0-100% progress bar
                    int sizeOfFile = conn.getContentLength();

                    // download the file
                    input = new BufferedInputStream(url.openStream(),
                            8192);

                    // Output stream
                    File makeDirForMusics = new File(dir);
                    makeDirForMusics.mkdirs();
                    File file = new File(makeDirForMusics, fileName);
                    output = new FileOutputStream(file);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (sizeOfFile > 0) {
                            publishProgress((int) (total * 100) / sizeOfFile);
                        }
                        output.write(data, 0, count);
                    }

                    dialog.dismiss();

                    output.flush();
                    output.close();
                    input.close();
                    SoundsImpl soundsImpl = new SoundsImpl(activity);
                    soundsImpl.update(sounds.getId(), fileName);


                    return dir + fileName;

                } catch (Exception e) {
                    Log.e("kasra", e.toString());
                }
            } catch (Exception e) {
                Log.e("kasra-", e.toString());
            }
            return null;
        }

        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // progress[0] is the total percentage downloaded so far
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (result == null) {
                new MyToast(activity, "دریافت ناموفق", Toast.LENGTH_LONG).show();
                return;
            }
            uri = Uri.parse(Constants.DIR_RINGTONE+sounds.getCatId()+"/"+fileName);

            if (buttonId==1){
                mediaPlayer = MediaPlayer.create(activity,uri);
                mediaPlayer.start();
                play.setImageResource(R.drawable.audio_pause);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        play.setImageResource(R.drawable.audio_play);
                        isPlay=false;
                        mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(activity,uri);
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(this);
                        }
                    }
                });
                isPlay=true;
            }
            if (buttonId==2){
                File file = new File(uri.getPath());
                mediaPlayer = MediaPlayer.create(activity,uri);
                SetRingtone r = new SetRingtone(activity,
                        new SoundsImpl(activity).getSound(sounds.getId()).getFileName(),
                        file);
                r.setAsDefault();
            }


        }
    }

}
