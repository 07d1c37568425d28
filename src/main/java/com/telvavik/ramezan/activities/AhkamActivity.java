/*
 * Shows a menu of eleven content buttons. Each button opens AhkamContentActivity with that entry's
 * string array and title taken from resources. The header, the back button and every content
 * button take their text size from UserSetting.getFontSize when init runs, so a size saved
 * elsewhere appears the next time this screen is created. A single onClick serves every button by
 * switching on the view id. Both the on-screen back button and the system back key start
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class AhkamActivity extends Activity implements OnClickListener{
	Typeface bldNazanin;
	Typeface nazanin;
	Button backBtn;
	Button header;
	Button niyatBtn;
	Button batelBtn;
	Button makroohBtn;
	Button ghazaKaffareBtn;
	Button kaffareRoozeBtn;
	Button ghazaRoozeVajebBtn;
	Button roozeGhazaBtn;
	Button roozeMosaferBtn;
	Button vajebNistBtn;
	Button haramMakroohBtn;
	Button mostahabBtn;
	/**
	 * Created in onCreate before init, which reads the font size from it for each view.
	 */
	UserSetting setting;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    super.setContentView(R.layout.ahkam_cat);
	    bldNazanin  = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
	    nazanin  = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
	    // This must precede init; otherwise init's getFontSize calls would find setting still
	    // null.
	    setting = new UserSetting(this);
	    init();
	}
	
	/**
	 * Finds each view and applies its font, size and listener. getFontSize is read once per view,
	 * and every read returns the same stored value.
	 */
	public void init(){
		header = (Button)findViewById(R.id.headerAhkam);
		header.setTypeface(bldNazanin);
		// Only the header and back button get the dark grey text; the content buttons keep the
		// color set in the layout.
		header.setTextColor(Color.parseColor("#424242"));
		header.setTextSize(setting.getFontSize());
		
		backBtn = (Button)findViewById(R.id.backBtn);
		backBtn.setTypeface(bldNazanin);
		backBtn.setTextColor(Color.parseColor("#414042"));
		// backBtn reports to the shared onClick, whose backBtn case calls onBackPressed.
		backBtn.setOnClickListener(this);
		backBtn.setTextSize(setting.getFontSize());
		
		// Each content button goes through the same four steps: find it, set the regular font,
		// apply the stored size and register this as its listener. A button added to the layout
		// needs all four steps plus its own case in onClick.
		niyatBtn = (Button)findViewById(R.id.ahkamNiyatBtn);
		niyatBtn.setTypeface(nazanin);
		niyatBtn.setTextSize(setting.getFontSize());
		niyatBtn.setOnClickListener(this);
		
		batelBtn = (Button)findViewById(R.id.ahkamBatelBtn);
		batelBtn.setTypeface(nazanin);
		batelBtn.setTextSize(setting.getFontSize());
		batelBtn.setOnClickListener(this);
		
		makroohBtn = (Button)findViewById(R.id.ahkamMakroohBtn);
		makroohBtn.setTypeface(nazanin);
		makroohBtn.setTextSize(setting.getFontSize());
		makroohBtn.setOnClickListener(this);
		
		ghazaKaffareBtn = (Button)findViewById(R.id.ahkamGhazaKaffareBtn);
		ghazaKaffareBtn.setTypeface(nazanin);
		ghazaKaffareBtn.setTextSize(setting.getFontSize());
		ghazaKaffareBtn.setOnClickListener(this);
		
		kaffareRoozeBtn = (Button)findViewById(R.id.ahkamKaffareRoozeBtn);
		kaffareRoozeBtn.setTypeface(nazanin);
		kaffareRoozeBtn.setTextSize(setting.getFontSize());
		kaffareRoozeBtn.setOnClickListener(this);
		
		ghazaRoozeVajebBtn = (Button)findViewById(R.id.ahkamGhazaRoozeVajebBtn);
		ghazaRoozeVajebBtn.setTypeface(nazanin);
		ghazaRoozeVajebBtn.setTextSize(setting.getFontSize());
		ghazaRoozeVajebBtn.setOnClickListener(this);
		
		roozeGhazaBtn = (Button)findViewById(R.id.ahkamRoozeGhazaBtn);
		roozeGhazaBtn.setTypeface(nazanin);
		roozeGhazaBtn.setTextSize(setting.getFontSize());
		roozeGhazaBtn.setOnClickListener(this);
		
		roozeMosaferBtn = (Button)findViewById(R.id.ahkamRoozeMosaferBtn);
		roozeMosaferBtn.setTypeface(nazanin);
		roozeMosaferBtn.setTextSize(setting.getFontSize());
		roozeMosaferBtn.setOnClickListener(this);
		
		vajebNistBtn = (Button)findViewById(R.id.ahkamVajebNistBtn);
		vajebNistBtn.setTypeface(nazanin);
		vajebNistBtn.setTextSize(setting.getFontSize());
		vajebNistBtn.setOnClickListener(this);
		
		haramMakroohBtn = (Button)findViewById(R.id.ahkamHaramMakroohBtn);
		haramMakroohBtn.setTypeface(nazanin);
		haramMakroohBtn.setTextSize(setting.getFontSize());
		haramMakroohBtn.setOnClickListener(this);
		
		mostahabBtn = (Button)findViewById(R.id.ahkamMostahabBtn);
		mostahabBtn.setTypeface(nazanin);
		mostahabBtn.setTextSize(setting.getFontSize());
		mostahabBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Ids with no case do nothing, so any view wired to this listener needs a matching case.
		switch(v.getId()){
		case R.id.backBtn:
			// Sends the on-screen back button through onBackPressed, so it behaves like the system
			// back key.
			onBackPressed();
			break;
		case R.id.ahkamNiyatBtn:
			Intent intent1 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			// Every case sends the same two keys: ahkamContent holds a String array and
			// ahkamHeader a single title. Each array R.array.ahkam_x is paired with the title
			// R.string.menu_ahkam_cat_x.
			intent1.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_niyat));
			intent1.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_niyat));
			startActivity(intent1);
			break;
		case R.id.ahkamBatelBtn:
			// Example: tapping ahkamBatelBtn sends R.array.ahkam_batel as the content and
			// R.string.menu_ahkam_cat_batel as the header.
			Intent intent2 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent2.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_batel));
			intent2.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_batel));
			startActivity(intent2);
			break;
		case R.id.ahkamMakroohBtn:
			Intent intent3 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent3.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_makrooh));
			intent3.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_makrooh));
			startActivity(intent3);
			break;
		// Each case builds a fresh Intent, so extras from one tap never carry over to the next.
		case R.id.ahkamGhazaKaffareBtn:
			Intent intent4 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent4.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_ghaza_kaffare));
			intent4.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_ghaza_kaffare));
			startActivity(intent4);
			break;
		case R.id.ahkamKaffareRoozeBtn:
			Intent intent5 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent5.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_kaffare_rooze));
			intent5.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_kaffare_rooze));
			startActivity(intent5);
			break;
		case R.id.ahkamGhazaRoozeVajebBtn:
			Intent intent6 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent6.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_ghaza_rooze_vajeb));
			intent6.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_ghaza_rooze_vajeb));
			startActivity(intent6);
			break;
		case R.id.ahkamRoozeGhazaBtn:
			Intent intent7 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent7.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_rooze_ghaza));
			intent7.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_rooze_ghaza));
			startActivity(intent7);
			break;
		case R.id.ahkamRoozeMosaferBtn:
			Intent intent8 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent8.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_rooze_mosafer));
			intent8.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_rooze_mosafer));
			startActivity(intent8);
			break;
		case R.id.ahkamVajebNistBtn:
			Intent intent9 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent9.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_vajeb_nist));
			intent9.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_vajeb_nist));
			startActivity(intent9);
			break;
		case R.id.ahkamHaramMakroohBtn:
			Intent intent10 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent10.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_haram_makrooh));
			intent10.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_haram_makrooh));
			startActivity(intent10);
			break;
		// The last case follows the same pattern; a new entry needs its own array, its own title
		// string and a case like this one.
		case R.id.ahkamMostahabBtn:
			Intent intent11 = new Intent(AhkamActivity.this, AhkamContentActivity.class);
			intent11.putExtra("ahkamContent", getResources().getStringArray(R.array.ahkam_mostahab));
			intent11.putExtra("ahkamHeader", getResources().getString(R.string.menu_ahkam_cat_mostahab));
			startActivity(intent11);
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Back starts MainActivity anew and clears this screen from the back stack.
		startActivity(new Intent(AhkamActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
	
}
