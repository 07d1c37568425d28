/*
 * A menu of four prayer screens: each button starts its activity on top of this one, and back
 * returns to DoaActivity. The fonts are loaded before init() because init applies them to every
 * button.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class DoaGhadrCatActivity extends Activity implements View.OnClickListener {
    Button header;
    Button backBtn;
    Button joshanBtn;
    Button shabBtn;
    Button hosseinBtn;
    Button amirBtn;
    Typeface nazanin, bldNazanin;
    UserSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.doa_ghadr_cat);
        bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
        nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
        init();
    }

    private void init() {
        setting = new UserSetting(this);
        // The font size from the user's settings is read once and applied to the header and the
        // four prayer buttons. The back button keeps its layout size.
        int textSize = setting.getFontSize();
        header = (Button) findViewById(R.id.headerDoa);
        header.setTypeface(bldNazanin);
        header.setTextColor(Color.parseColor("#424242"));
        header.setTextSize(setting.getFontSize());

        backBtn = (Button) findViewById(R.id.backBtn);
        backBtn.setTypeface(bldNazanin);
        backBtn.setTextColor(Color.parseColor("#414042"));
        backBtn.setOnClickListener(this);

        joshanBtn = (Button) findViewById(R.id.doaGhadrJoshanBtn);
        joshanBtn.setTypeface(nazanin);
        joshanBtn.setTextSize(textSize);
        joshanBtn.setOnClickListener(this);

        shabBtn = (Button) findViewById(R.id.doaGhadrShabBtn);
        shabBtn.setTypeface(nazanin);
        shabBtn.setTextSize(textSize);
        shabBtn.setOnClickListener(this);

        hosseinBtn = (Button) findViewById(R.id.doaGhadrHosseinBtn);
        hosseinBtn.setTypeface(nazanin);
        hosseinBtn.setTextSize(textSize);
        hosseinBtn.setOnClickListener(this);

        amirBtn = (Button) findViewById(R.id.doaGhadrAmirBtn);
        amirBtn.setTypeface(nazanin);
        amirBtn.setTextSize(textSize);
        amirBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
            case R.id.doaGhadrJoshanBtn: {
                // No flags are set, so this menu stays beneath the opened screen. The Amir
                // screen's back action relaunches this class with FLAG_ACTIVITY_CLEAR_TOP, which
                // returns to this existing instance.
                startActivity(new Intent(this, DoaJoshanActivity.class));
                break;
            }
            case R.id.doaGhadrShabBtn: {
                startActivity(new Intent(this, DoaGhadrShabActivity.class));
                break;
            }
            case R.id.doaGhadrHosseinBtn: {
                startActivity(new Intent(this, DoaGhadrHosseinActivity.class));
                break;
            }
            case R.id.doaGhadrAmirBtn: {
                startActivity(new Intent(this, DoaGhadrAmirActivity.class));
                break;
            }
        }
    }

    /**
     * Starts DoaActivity anew and clears this menu and the screens above it. backBtn reaches here
     * through onClick.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DoaActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
