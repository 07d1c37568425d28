/*
 * Builds the main menu: every id in BUTTONS gets the FONT_BNAZANIN typeface, this activity as
 * click listener, and the stored text size. The seek bar maps its progress onto a font size by
 * adding MIN_FONT_SIZE, stores each change in UserSetting and resizes the buttons at once. onClick
 * routes each button to its screen, and the game button first prepares the question table.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.model.bl.QuestionBl;
import com.telvavik.ramezan.model.da.QuestionImpl;
import com.telvavik.ramezan.model.to.QuestionTO;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

/**
 * The main menu. Each button opens one section; the seek bar sets the text size that every screen
 * reads from UserSetting.
 */
public class MainActivity extends Activity implements OnClickListener, SeekBar.OnSeekBarChangeListener {
	// The seek bar's 0 stands for this size.
	static final int MIN_FONT_SIZE = 12;
	/**
	 * Every id here must be a Button in the main layout, since onCreate casts and wires each one;
	 * a button left out of this array gets no typeface, size or click handling.
	 */
	static final int[] BUTTONS = { R.id.mainDoaBtn, R.id.mainAhkamBtn, R.id.mainSmsBtn, R.id.mainNavaBtn,
			R.id.mainCookBtn, R.id.mainGameBtn, R.id.mainWallpaperBtn, R.id.mainAboutBtn };
	Typeface nazanin;
	UserSetting setting;
	SeekBar fontSizeBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		setting = new UserSetting(this);
		for (int id : BUTTONS) {
			Button button = (Button) findViewById(id);
			button.setTypeface(nazanin);
			button.setOnClickListener(this);
		}
		setButtonsTextSize();
		fontSizeBar = (SeekBar) findViewById(R.id.fontSizeBar);
		// A stored size of 18 shows as progress 6. The listener is attached only afterwards, so
		// this initial setProgress does not write the size back.
		fontSizeBar.setProgress(setting.getFontSize() - MIN_FONT_SIZE);
		fontSizeBar.setOnSeekBarChangeListener(this);
	}

	private void setButtonsTextSize() {
		for (int id : BUTTONS) {
			((Button) findViewById(id)).setTextSize(setting.getFontSize());
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 0 stores 12 and progress 8 stores 20; changes from code and from the user are
		// both stored, since fromUser is not checked.
		setting.setFontSize(progress + MIN_FONT_SIZE);
		setButtonsTextSize();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mainDoaBtn:
			startActivity(new Intent(this, DoaActivity.class));
			break;
		case R.id.mainAhkamBtn:
			startActivity(new Intent(this, AhkamActivity.class));
			break;
		case R.id.mainSmsBtn:
			startActivity(new Intent(this, SmsActivity.class));
			break;
		case R.id.mainNavaBtn:
			startActivity(new Intent(this, NavaActivity.class));
			break;
		case R.id.mainCookBtn:
			startActivity(new Intent(this, CookActivity.class));
			break;
		case R.id.mainGameBtn:
			startGame();
			break;
		case R.id.mainWallpaperBtn:
			startActivity(new Intent(this, ImageGridActivity.class));
			break;
		case R.id.mainAboutBtn:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		}
	}

	/**
	 * Seeds the questions on first use, then starts the game with the levels not played yet.
	 */
	private void startGame() {
		QuestionImpl questionImpl = new QuestionImpl(this);
		// An empty level table means first use, so the questions are inserted once before the
		// unplayed levels are read.
		if (questionImpl.getAllLevels().size() == 0) {
			new QuestionBl(getApplicationContext()).insertQuestionData();
		}
		ArrayList<QuestionTO> levels = questionImpl.getUnCompleteLevels();
		if (levels.size() == 0) {
			new MyToast(this, "همه مراحل بازی را گذرانده اید\nامتیاز شما : " + setting.getUserScore(),
					Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(this, GameActivity.class);
			// The list travels as one Serializable extra, which works because both ArrayList and
			// QuestionTO are Serializable.
			intent.putExtra("gameLevels", levels);
			startActivity(intent);
		}
	}
}
