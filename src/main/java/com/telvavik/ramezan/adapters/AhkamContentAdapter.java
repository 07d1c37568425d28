/*
 * Shows a list of plain strings, one per row, built from the ahkam_list layout. Each row uses the
 * Nazanin asset font at a fixed size of 20, and rows are recycled through a view holder stored as
 * the row's tag.
 */
package com.telvavik.ramezan.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.holder.AhkamContentVH;

import java.util.ArrayList;

public class AhkamContentAdapter extends BaseAdapter {

	Activity activity;
	public static LayoutInflater inflater = null;
    ArrayList<String> arrayList;
    Typeface nazanin;
    UserSetting setting;

	public AhkamContentAdapter(Activity activity, ArrayList<String> arrayList) {

		this.activity = activity;
        this.arrayList = arrayList;
        // The font is loaded once per adapter, so every row shares one Typeface instead of reading
        // the asset on each bind.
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
        AhkamContentVH holder;

		// A null convertView means no row is free for reuse, so a new one is inflated. The holder
		// goes into the tag so later calls skip the view lookups.
		if (row == null) {

			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.ahkam_list, parent, false);

			holder = new AhkamContentVH(row);
            row.setTag(holder);
		} else {
			holder = (AhkamContentVH) row.getTag();
		}

        // Text, font and size are set on every bind because a recycled row still carries the
        // values of its previous position.
        holder.getAhkam().setText(arrayList.get(position));
        holder.getAhkam().setTypeface(nazanin);
        holder.getAhkam().setTextSize(20f);

		return row;
	}
}
