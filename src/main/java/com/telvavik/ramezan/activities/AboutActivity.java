/*
 * Shows the about screen in the Nazanin fonts and lets the user send typed text by SMS. Tapping
 * send checks that the text is non-empty and that CheckOperator accepts the operator, then calls
 * sms. sms registers a one-shot receiver for the SMS_SENT broadcast and then sends. The receiver
 * reports the result as a toast and unregisters itself. The smsSent field holds whichever receiver
 * is still registered, so sms and onDestroy can unregister it.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.activities.util.CheckOperator;
import com.telvavik.ramezan.view.MyToast;

public class AboutActivity extends Activity{
	Typeface bldNazanin;
	Typeface nazanin;
	Button back;
	Button send;
	Button header;
	TextView telvavikTxt;
	TextView partnerTxt;
	TextView hamiTitleTxt;
	TextView hamiTxt;
	TextView infoTxt;
	TextView contactTxt;
	TextView paymentTxt;
	EditText contactEditTxt;
	/**
	 * The receiver waiting for the current send's result, or null when none is registered.
	 */
	BroadcastReceiver smsSent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    super.setContentView(R.layout.about);
	    // The fonts must be loaded before init, which applies them to the views.
	    bldNazanin  = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
	    nazanin  = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
	    this.init();
	}
	
	public void init(){
		telvavikTxt = (TextView)findViewById(R.id.telvavik);
		telvavikTxt.setTypeface(bldNazanin);
		header = (Button)findViewById(R.id.headerAbout);
		header.setTypeface(bldNazanin);
		back = (Button)findViewById(R.id.backBtn);
		// A fixed size; this screen does not read the size saved in UserSetting.
		back.setTextSize(18);
		back.setTypeface(bldNazanin);
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
			
		});
		
		partnerTxt = (TextView)findViewById(R.id.partnerTxt);
		partnerTxt.setTypeface(nazanin);
		hamiTitleTxt = (TextView)findViewById(R.id.hamiTitleTxt);
		hamiTitleTxt.setTypeface(nazanin);
		hamiTxt = (TextView)findViewById(R.id.hamiTxt);
		hamiTxt.setTypeface(bldNazanin);
		infoTxt = (TextView)findViewById(R.id.infoTxt);
		infoTxt.setTypeface(nazanin);
		contactTxt = (TextView)findViewById(R.id.contactTxt);
		contactTxt.setTypeface(nazanin);
		contactEditTxt = (EditText)findViewById(R.id.contactEditTxt);
		contactEditTxt.setTypeface(nazanin);
		paymentTxt = (TextView)findViewById(R.id.paymentTxt);
		paymentTxt.setTypeface(nazanin);
		
		send = (Button)findViewById(R.id.sendBtn);
		send.setTypeface(bldNazanin);
		send.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Empty text shows a toast and sends nothing. Whitespace-only text is not equal to
				// "", so it is still sent.
				if(!contactEditTxt.getText().toString().equals("")){
					CheckOperator co = new CheckOperator(AboutActivity.this);
					if(co.isValidOperator()){
						// The body is the user's text after a "contact-" prefix, so typing hello
						// sends "contact-hello".
						sms("contact-" + contactEditTxt.getText().toString());
					}else{
						new MyToast(AboutActivity.this, Constants.OPERATOR_FAILED, Toast.LENGTH_LONG).show();
					}
				}else{
					new MyToast(AboutActivity.this, "عبارت خالی می باشد", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	
	
	
	@Override
	public void onBackPressed() {
		// Back starts MainActivity anew and clears this screen from the back stack.
		startActivity(new Intent(AboutActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// smsSent is null once a result has arrived, so this only unregisters a receiver that is
		// still waiting.
		if (smsSent != null) {
			unregisterReceiver(smsSent);
		}
	}
	
	public void sms(String msgTxt){
		SmsManager sms = SmsManager.getDefault();
		MyToast toast = new MyToast(AboutActivity.this, "لطفا صبر کنید", Toast.LENGTH_SHORT);
		toast.show();
		final String SENT = "SMS_SENT";
		// The sent broadcast carries the action SMS_SENT, which the IntentFilter registered below
		// matches.
		PendingIntent sentPI = PendingIntent.getBroadcast(AboutActivity.this, 0, new Intent(SENT), 0);
		// Removes a receiver left over from an earlier send that has not reported yet, so at most
		// one is registered at a time.
		if (smsSent != null) {
			unregisterReceiver(smsSent);
		}
		smsSent = new BroadcastReceiver(){

			@Override
			public void onReceive(Context arg0, Intent arg1) {
				
				// Every result unregisters this receiver; each listed one also shows a toast, so
				// one send produces one report.
				smsSent = null;
				switch (getResultCode()){
				case Activity.RESULT_OK:
					MyToast toastSuccess = new MyToast(AboutActivity.this, "متن شما با موفقیت ارسال شد", Toast.LENGTH_LONG);
					toastSuccess.show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			    	MyToast toastError1 = new MyToast(AboutActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG);
			    	toastError1.show();
			    	unregisterReceiver(this);
			      
			      break;
			    case SmsManager.RESULT_ERROR_RADIO_OFF:
			    	MyToast toastError2 = new MyToast(AboutActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG);
			    	toastError2.show();
			    	unregisterReceiver(this);
			    	break;
			    case SmsManager.RESULT_ERROR_NULL_PDU:
			    	MyToast toastError3 = new MyToast(AboutActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG);
			    	toastError3.show();
			    	unregisterReceiver(this);
			    	break;
			    case SmsManager.RESULT_ERROR_NO_SERVICE:
			    	MyToast toastError4 = new MyToast(AboutActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG);
			    	toastError4.show();
			    	unregisterReceiver(this);
			      
			      break;
			    default:
			    	unregisterReceiver(this);
			    	break;
			    
				}
			}
		};
	    // Registering before sendTextMessage ensures the receiver already exists when the result
	    // broadcast comes in.
	    this.registerReceiver(smsSent, new IntentFilter(SENT));
		sms.sendTextMessage(Constants.SHORT_NUMB, null, msgTxt, sentPI, null);
	}

}
