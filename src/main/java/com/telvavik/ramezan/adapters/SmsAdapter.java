/*
 * Binds each SmsTO's text into a sms_content_list row through an SmsVH holder kept in the row's
 * tag. Each bind styles the row with the FONT_BNAZANIN typeface and reads the stored text size
 * afresh, so a size change shows once rows are redrawn.
 */
package com.telvavik.ramezan.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.holder.SmsVH;
import com.telvavik.ramezan.model.to.SmsTO;

import java.util.ArrayList;

/**
 * Rows of SMS texts. Each row's send button opens the SMS composer with the text, and its share
 * button offers the text to other apps.
 */
public class SmsAdapter extends BaseAdapter {

	Activity activity;
	public static LayoutInflater inflater = null;
	ArrayList<SmsTO> arrayList;
	Typeface nazanin;
	UserSetting setting;

	public SmsAdapter(Activity activity, ArrayList<SmsTO> arrayList) {
		this.activity = activity;
		this.arrayList = arrayList;
		nazanin = Typeface.createFromAsset(activity.getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(activity);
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
	public View getView(int position, View v, ViewGroup parent) {
		View row = v;
		SmsVH holder;
		// A null view means a new row is inflated and its holder tagged; otherwise the recycled
		// row's holder is reused, which assumes every row passed in came from this adapter.
		if (row == null) {
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.sms_content_list, parent, false);
			holder = new SmsVH(row);
			row.setTag(holder);
		} else {
			holder = (SmsVH) row.getTag();
		}

		// Both listeners are replaced on each bind and capture this final text, so a recycled row
		// always sends its current message, not the one it showed before.
		final String text = arrayList.get(position).getText();
		holder.getText().setText(text);
		holder.getText().setTypeface(nazanin);
		holder.getText().setTextSize(setting.getFontSize());

		holder.getSend().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The smsto: URI carries no number, so the composer opens with the text filled in
				// and the recipient left to the user.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				intent.putExtra("sms_body", text);
				activity.startActivity(intent);
			}
		});
		holder.getShare().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, text);
				activity.startActivity(Intent.createChooser(intent, "ارسال به"));
			}
		});
		return row;
	}
}
