/*
 * Shows a list of labels as buttons in the Nazanin font, sized from the user's font setting.
 * Tapping one opens DoaDailyActivity with its index as "rooz" and its text as "roozText". Rows are
 * recycled through a view holder kept in the row tag.
 */
package com.telvavik.ramezan.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.activities.DoaDailyActivity;
import com.telvavik.ramezan.holder.DoaDailyCatVH;

import java.util.ArrayList;

public class DoaDailyCatAdapter extends BaseAdapter {

	Activity activity;
	public static LayoutInflater inflater = null;
    ArrayList<String> arrayList;
    Typeface nazanin;
    UserSetting setting;

	public DoaDailyCatAdapter(Activity activity, ArrayList<String> arrayList) {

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
	public View getView(final int position, View v, ViewGroup parent) {

        View row = v;
        DoaDailyCatVH holder;

		if (row == null) {

			// Inflation happens only when no recycled row is given; attachToRoot is false so the
			// ListView adds the row itself.
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.doa_daily_cat_list, parent, false);

			holder = new DoaDailyCatVH(row);
            row.setTag(holder);
		} else {
			holder = (DoaDailyCatVH) row.getTag();
		}

        holder.getDoaDailyCatBtn().setText(arrayList.get(position));
        holder.getDoaDailyCatBtn().setTypeface(nazanin);
        // The size is read from UserSetting on each bind, so a changed preference applies as rows
        // are redrawn.
        holder.getDoaDailyCatBtn().setTextSize(setting.getFontSize());

        final int poz = position;
        // The listener sits on the button rather than the row and is replaced on every bind, so a
        // recycled row opens the position it now shows.
        holder.getDoaDailyCatBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, DoaDailyActivity.class);
                // "rooz" is the zero-based list position, e.g. tapping the third label sends 2.
                intent.putExtra("rooz", poz);
                intent.putExtra("roozText", arrayList.get(poz));
                activity.startActivity(intent);
            }
        });

		return row;
	}
}
