/*
 * Lists the day entries from a string-array resource through DoaDailyCatAdapter, under a header
 * and back button sized from the user's font setting. init must run before the adapter is built,
 * because it finds the list view and fills arrayList. The back button returns to DoaActivity.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.adapters.DoaDailyCatAdapter;

import java.util.ArrayList;

public class DoaDailyCatActivity extends Activity implements OnClickListener {

	ListView listView;
	Button backBtn, doaBtn;
	Typeface bldNazanin,nazanin;
	ArrayList<String> arrayList;
	UserSetting setting;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen stays on while this list is visible, as it does on the prayer screen.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.doa_daily_cat);
		
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		init();
		DoaDailyCatAdapter adapter = new DoaDailyCatAdapter(this, arrayList);
		listView.setAdapter(adapter);
	}

	private void init() {
		setting = new UserSetting(this);
		doaBtn = (Button)findViewById(R.id.headerDoa);
		doaBtn.setTypeface(bldNazanin);
		doaBtn.setTextSize(setting.getFontSize());
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextSize(setting.getFontSize());
		backBtn.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.doaDailyCatList);
		arrayList = new ArrayList<String>();
		
		
		// Entries are copied in resource order, so list order matches the array. An empty array
		// gives an empty list.
		String[] dailys = getResources().getStringArray(R.array.doa_roozha);
		for(int j = 0; j < dailys.length ; j++){
			arrayList.add(dailys[j]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backBtn:
			onBackPressed();
			break;

		}
	}

	@Override
	public void onBackPressed() {
		// Rather than finishing, this starts DoaActivity with CLEAR_TOP, which removes any
		// activities above it if it is already in the stack.
		startActivity(new Intent(DoaDailyCatActivity.this, DoaActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
