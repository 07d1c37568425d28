/*
 * Lists cook categories by title and, on tap, opens CookContentActivity with the recipe, fetching
 * it first if it is not yet stored. Fetching has two stages: an SMS naming the item is sent, and
 * only when the sent broadcast reports RESULT_OK does doDownload start DownloadCookContent. That
 * task reads JSON from a link, writes text and image into the local store through CookImpl, then
 * opens the content screen. The operator check runs once in the constructor, and when it fails a
 * tap starts neither path. sendReceiver is shared state holding the single pending send listener.
 */
package com.telvavik.ramezan.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.CookContentActivity;
import com.telvavik.ramezan.activities.util.CheckNetworkAvailable;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.activities.util.JSONParser;
import com.telvavik.ramezan.holder.CookCatVH;
import com.telvavik.ramezan.model.da.CookImpl;
import com.telvavik.ramezan.model.to.CookTO;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CookCatAdapter extends BaseAdapter {

	Activity activity;
	public static LayoutInflater inflater = null;
	ArrayList<CookTO> arrayList;
    Typeface nazanin;
    UserSetting setting;
    /**
     * Set only in the constructor from CheckOperator, so it is not re-evaluated while the adapter
     * lives.
     */
    boolean operator;
    /**
     * The receiver waiting for the current SMS send result, or null when none is pending; sms()
     * replaces it so only one is registered at a time.
     */
    BroadcastReceiver sendReceiver;

	public CookCatAdapter(Activity activity, ArrayList<CookTO> arrayList) {

		this.activity = activity;
		this.arrayList = arrayList;
        nazanin = Typeface.createFromAsset(activity.getAssets(), Constants.FONT_BNAZANIN);
        setting = new UserSetting(activity);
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
	public View getView(final int position, View v, ViewGroup parent) {

        View row = v;
        CookCatVH holder;

		if (row == null) {

			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.cook_cat_list, parent, false);

			holder = new CookCatVH(row);
            row.setTag(holder);
		} else {
			holder = (CookCatVH) row.getTag();
		}

        holder.getCookCat().setText(arrayList.get(position).getTitle());
        holder.getCookCat().setTypeface(nazanin);
        holder.getCookCat().setTextSize(20f);

        // A final copy of position lets the anonymous listener capture it. The listener is
        // replaced on each bind, so a recycled row opens the item it now shows.
        final int poz = position;

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(operator){

                    // The stored record is read fresh on every tap; non-null text means it was
                    // downloaded earlier, so the screen opens at once with no SMS.
                    CookImpl cookManager = new CookImpl(activity);
                    CookTO cookTO = cookManager.getCook(arrayList.get(poz).getId());

                    if(cookTO.getText() != null){
                        Intent intent = new Intent(activity, CookContentActivity.class);
                        // The extra is the list item itself; putExtra with an object requires
                        // CookTO to be Serializable or Parcelable.
                        intent.putExtra("cookContent", arrayList.get(poz));
                        activity.startActivity(intent);
                    }else{
                        CheckNetworkAvailable networkAvailable = new CheckNetworkAvailable(activity);
                        if(networkAvailable.isNetworkAvailable()){
                            // The message body is "cook-" plus the id, e.g. id 12 gives "cook-12";
                            // the download starts only after this send succeeds.
                            sms("cook-" + arrayList.get(poz).getId(),arrayList.get(poz));
                        }else{
                            new MyToast(activity, Constants.NO_NETWORK, Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    new MyToast(activity,Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
                }
            }
        });

		return row;
	}

    /**
     * The URL is COOK_CONTENT_LINK with the id appended. A new task is built per call because an
     * AsyncTask can execute only once.
     */
    public void doDownload(CookTO cookTO){

        DownloadCookContent downloadCookContent = new DownloadCookContent(cookTO);
        downloadCookContent.execute(Constants.COOK_CONTENT_LINK + cookTO.getId());
    }

    /**
     * Runs the fetch and database write off the UI thread and reports back on it. onPreExecute
     * shows an indeterminate progress dialog that onPostExecute dismisses before checking the
     * result.
     */
    class DownloadCookContent extends AsyncTask<String, Void, CookTO>{

        CookTO cook;
        ProgressDialog dialog;
        JSONParser parser;
        String parsedData;
        JSONArray jsonArray;

        public DownloadCookContent(CookTO cook){
            this.cook = cook;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(activity, "", "Loading. Please wait...", true);
        }

        @Override
        protected CookTO doInBackground(String... params) {

            parser = new JSONParser();
            // params[0] is the URL from doDownload; the returned text is parsed as a JSON array
            // below.
            parsedData = parser.pars(params[0]);
            CookTO cookTO = null;
            int jsonArrayLength;
            JSONObject jsonObject;
            try {
                jsonArray = new JSONArray(parsedData);
                jsonArrayLength = jsonArray.length();

                CookImpl cookManager = new CookImpl(activity);
                // Each element overwrites the same record's text and image, so with several
                // elements the last one wins. An empty array updates nothing but still returns the
                // stored record.
                for(int i=0; i<jsonArrayLength; i++){
                    jsonObject = jsonArray.getJSONObject(i);
                    cookManager.update(cook.getId(),jsonObject.getString("text"),jsonObject.getString("image"));
                }
                // The record is re-read so the returned CookTO carries the fields just written.
                cookTO = cookManager.getCook(cook.getId());
            } catch (Exception e) {
                Log.e("app-",e.toString());
            }

            return cookTO;
        }

        @Override
        protected void onPostExecute(CookTO cookTOs) {
            super.onPostExecute(cookTOs);

            dialog.dismiss();
            // A null result means fetch or parse failed: a failure toast is shown and the content
            // screen is not opened.
            if (cookTOs == null) {
                new MyToast(activity, "دریافت ناموفق", Toast.LENGTH_LONG).show();
                return;
            }

            Intent intent = new Intent(activity, CookContentActivity.class);
            intent.putExtra("cookContent",cookTOs);
            activity.startActivity(intent);
        }

    }

    /**
     * Sends text by SMS and registers a one-shot receiver for the send result, which calls
     * doDownload on success. The receiver is registered before sendTextMessage so the result
     * broadcast cannot arrive with nobody listening.
     */
    public void sms(String text, final CookTO cookTO) {

        SmsManager manager = SmsManager.getDefault();
        String phoneNumber = "1000100";
        MyToast toast = new MyToast(activity, "لطفا صبر کنید", Toast.LENGTH_LONG);
        toast.show();
        String SENT = "SMS_SENT";

        // The PendingIntent wraps a broadcast with action SMS_SENT. The system fires it with a
        // result code when the send completes or fails, and the receiver reads that code through
        // getResultCode.
        PendingIntent sentPI = PendingIntent.getBroadcast(activity, 0,
                new Intent(SENT), 0);

        //---when the SMS has been sent---
        if (sendReceiver != null) {
            activity.unregisterReceiver(sendReceiver);
        }
        sendReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // The field is cleared first so a later sms() call does not unregister this
                // receiver again after it unregisters itself below.
                sendReceiver = null;
                // Every branch unregisters the receiver, so it handles exactly one result. Only
                // RESULT_OK leads to the download; the listed error codes show a failure toast,
                // and any other code is silent.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:

                        doDownload(cookTO);
                        activity.unregisterReceiver(this);

                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        MyToast toast = new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG);
                        toast.show();
                        activity.unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        MyToast toast2 = new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG);
                        toast2.show();
                        activity.unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        MyToast toast3 = new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG);
                        toast3.show();
                        activity.unregisterReceiver(this);
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        MyToast toast4 = new MyToast(activity, "ارسال ناموفق", Toast.LENGTH_LONG);
                        toast4.show();
                        activity.unregisterReceiver(this);
                        break;
                    default:
                        activity.unregisterReceiver(this);
                        break;
                }
            }
        };
        activity.registerReceiver(sendReceiver, new IntentFilter(SENT));

        // No delivery intent is passed, so only the sent stage is observed, not receipt.
        manager.sendTextMessage(phoneNumber, null, text, sentPI, null);
    }
}
