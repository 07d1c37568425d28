/*
 * Runs a question-and-choice game screen that hosts either a welcome fragment or a game fragment
 * inside R.id.gameLO and ties progress to an outgoing SMS. The bottom button sends a text holding
 * the current score, and only a RESULT_OK broadcast for that text calls showFragment, which either
 * swaps the welcome fragment for the game fragment or tells the game fragment to send. The
 * fragment reports the picked choice back through respond, which adds that choice's score, stores
 * the answer through QuestionImpl and opens a dialog that either moves questionTO to the next
 * question or ends with a summary and a return to MainActivity. questionTO is shared by every
 * step, and onResumeFragments pushes it into the game fragment whenever fragments resume.
 */
package com.telvavik.ramezan.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;
import com.telvavik.ramezan.fragments.Communicator;
import com.telvavik.ramezan.fragments.GameFragment;
import com.telvavik.ramezan.fragments.GameWelcomeFragment;
import com.telvavik.ramezan.model.da.QuestionImpl;
import com.telvavik.ramezan.model.to.QuestionTO;
import com.telvavik.ramezan.view.GameDialog;
import com.telvavik.ramezan.view.MyToast;

import java.util.ArrayList;

public class GameActivity extends FragmentActivity implements OnClickListener, Communicator {
	FragmentManager fragmentManager;
	public static final String TAG_GAME = "GAME_FRAGMENT";
	public static final String TAG_GAME_WELCOME = "GAME_WELCOME_FRAGMENT";
	Button gameBtn;
	UserSetting setting;
	Typeface bldNazanin;
	Typeface nazanin;
	/**
	 * Starts as the "gameLevels" intent extra and is later replaced by the list from
	 * QuestionImpl.getUnCompleteLevels after each answer.
	 */
	ArrayList<QuestionTO> arrayList;
	/**
	 * The question being shown and scored; respond, dialog and onResumeFragments all read it, and
	 * it is saved across recreation.
	 */
	QuestionTO questionTO;
	/**
	 * Non-null only while a sent-status broadcast is still pending; sms, onDestroy and the
	 * receiver itself use this field to avoid unregistering twice.
	 */
	BroadcastReceiver SMSSentReceiver;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.game);
		init();
		fragmentManager = getSupportFragmentManager();
		setting = new UserSetting(this);
		bldNazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN_BOLD);
		nazanin = Typeface.createFromAsset(getAssets(), Constants.FONT_BNAZANIN);
		// A stored value of 0 means the welcome page has not been seen, so the welcome fragment is
		// shown and the button starts the game; any other value goes straight to the game
		// fragment.
		if (setting.getSeenGameWelcomePage() == 0) {
			GameWelcomeFragment gameWelcomeFragment = new GameWelcomeFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// A recreated activity gets its fragment back from savedInstanceState.
			if (savedInstanceState == null) {
				transaction.add(R.id.gameLO, gameWelcomeFragment, GameActivity.TAG_GAME_WELCOME);
				transaction.commit();
			}
			gameBtn.setText("شروع بازی");
			gameBtn.setTypeface(bldNazanin);
			gameBtn.setTextSize(setting.getFontSize());
		}

		else {
			GameFragment gameFragment = new GameFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (savedInstanceState == null) {
				transaction.add(R.id.gameLO, gameFragment, GameActivity.TAG_GAME);
				transaction.commit();
			}
			gameBtn.setText("ارسال");
			gameBtn.setTypeface(bldNazanin);
			gameBtn.setTextSize(setting.getFontSize());
		}
		// The launching intent must carry a non-empty "gameLevels" list; get(0) throws on an empty
		// list. Its first entry is the question shown first, unless a recreated activity had moved on.
		arrayList = (ArrayList<QuestionTO>) getIntent().getSerializableExtra("gameLevels");
		questionTO = arrayList.get(0);
		if (savedInstanceState != null) {
			// The saved question replaces the first list entry, so a rotated screen keeps the
			// question it was on.
			questionTO = (QuestionTO) savedInstanceState.getSerializable("questionTO");
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate; without it a recreated activity would restart at the first entry
		// of "gameLevels".
		outState.putSerializable("questionTO", questionTO);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a receiver whose SMS result never arrived, so it is not left registered after the
		// activity is gone.
		if (SMSSentReceiver != null) {
			unregisterReceiver(SMSSentReceiver);
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag(TAG_GAME);
		GameWelcomeFragment gameWelcomeFragment = (GameWelcomeFragment) getSupportFragmentManager().findFragmentByTag(TAG_GAME_WELCOME);
		if (gameFragment != null) {
			// Picks the picture that matches the question id, e.g. id 5 passes
			// R.drawable.question_5; an id outside 1 to 17 matches no case and the fragment is
			// left unchanged.
			switch (questionTO.getId()) {
			case 1:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_1, questionTO.getId());
				break;
			case 2:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_2, questionTO.getId());
				break;
			case 3:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_3, questionTO.getId());
				break;
			case 4:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_4, questionTO.getId());
				break;
			case 5:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_5, questionTO.getId());
				break;
			case 6:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_6, questionTO.getId());
				break;
			case 7:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_7, questionTO.getId());
				break;
			case 8:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_8, questionTO.getId());
				break;
			case 9:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_9, questionTO.getId());
				break;
			case 10:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_10, questionTO.getId());
				break;
			case 11:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_11, questionTO.getId());
				break;
			case 12:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_12, questionTO.getId());
				break;
			case 13:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_13, questionTO.getId());
				break;
			case 14:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_14, questionTO.getId());
				break;
			case 15:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_15, questionTO.getId());
				break;
			case 16:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_16, questionTO.getId());
				break;
			case 17:
				gameFragment.changeData(questionTO.getQuestion(), questionTO.getFirstChoice(), questionTO.getSecondChoice(), R.drawable.question_17, questionTO.getId());
				break;
			}
		}
	}

	public void init() {
		gameBtn = (Button) findViewById(R.id.gameBtn);
		gameBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The message is "game-" followed by the stored score, e.g. a score of 12 sends "game-12".
		sms("game-" + setting.getUserScore());
	}

	public void showFragment() {
		GameWelcomeFragment gameWelcomeFragment = (GameWelcomeFragment) getSupportFragmentManager().findFragmentByTag(TAG_GAME_WELCOME);
		GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag(TAG_GAME);
		// Reached only from a successful send; on the welcome screen it records the page as seen
		// so the next launch opens the game fragment directly.
		if (gameWelcomeFragment != null) {
			setting.setSeenGameWelcomePage();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			GameFragment fragment = new GameFragment();
			transaction.replace(R.id.gameLO, fragment, TAG_GAME);
			transaction.commit();
			gameBtn.setText("ارسال");
			// Re-runs the resume step after the swap; onResumeFragments is where questionTO is
			// handed to the game fragment.
			onResume();
		}
		// The game fragment is looked up before any replace, so on the welcome path this refers to
		// whatever game fragment already existed.
		if (gameFragment != null) {
			gameFragment.send();
		}
	}

	@Override
	public void respond(int userChoice) {
		// Choice 1 adds getFirstScore and choice 2 adds getSecondScore, e.g. score 10 with a first
		// score of 3 becomes 13; any other value adds nothing but still opens the dialog.
		if (userChoice == 1) {
			setting.setUserScore(setting.getUserScore() + questionTO.getFirstScore());
		}
		if (userChoice == 2) {
			setting.setUserScore(setting.getUserScore() + questionTO.getSecondScore());
		}
		dialog(userChoice);

	}

	public void dialog(final int answer) {
		final GameDialog cdd = new GameDialog(GameActivity.this);
		try {
			cdd.show();
			// The dialog cannot be dismissed by back or outside taps, so leaving it always goes
			// through the next button below.
			cdd.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageButton next = (ImageButton) cdd.findViewById(R.id.gameDialogBtn);
		TextView txtStatues = (TextView) cdd.findViewById(R.id.gameDialogTxt);
		txtStatues.setTypeface(nazanin);
		txtStatues.setTextSize(setting.getFontSize());

		txtStatues.setTextColor(Color.parseColor("#000000"));

		if (answer == 1) {
			txtStatues.setText(questionTO.getFirstMSG());
		}
		if (answer == 2) {
			txtStatues.setText(questionTO.getSecondMSG());
		}

		// Stores the answer for this question id, then reloads the remaining levels; the reload
		// must follow the update so the answered question is judged against the new data.
		QuestionImpl questionImpl = new QuestionImpl(this);
		questionImpl.update(questionTO.getId(), 1, answer);
		arrayList = new QuestionImpl(this).getUnCompleteLevels();
		// An empty list ends the game: the text turns green and bold and shows the final score,
		// and the button returns to MainActivity with CLEAR_TOP.
		if (arrayList.size() == 0) {
			txtStatues.setTextColor(Color.parseColor("#009b0f"));
			txtStatues.setTypeface(bldNazanin);
			txtStatues.setText("یکی از برگه های دفتر خاطرات ماه رمضانت رو با هم دیگه ورق زدیم... \n" + "التماس دعا\n" + "امتیاز شما : " + setting.getUserScore());
			next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					cdd.dismiss();
					startActivity(new Intent(GameActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				}
			});
		} else {
			// The next question is taken before the button is tapped, so the following onResume
			// and onResumeFragments show it.
			questionTO = arrayList.get(0);
			next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					cdd.dismiss();
					onResume();

				}
			});
		}
	}

	public void sms(String text) {
		SmsManager sm = SmsManager.getDefault();
		new MyToast(GameActivity.this, "لطفا صبر کنید", Toast.LENGTH_LONG).show();
		String SENT = "SMS_SENT";
		// Request code and flags are 0 with a plain "SMS_SENT" action, so the result comes back as
		// a broadcast matched only by that action string.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(SENT), 0);

		// Handles the sent status of the message; a tap while one is pending replaces it
		if (SMSSentReceiver != null) {
			unregisterReceiver(SMSSentReceiver);
		}
		SMSSentReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// Cleared first so onDestroy or a later sms call does not unregister this receiver
				// again after it unregisters itself below.
				SMSSentReceiver = null;
				// Only RESULT_OK advances the game through showFragment; the four listed errors
				// show a failure toast, and every other code just unregisters.
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					showFragment();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					new MyToast(GameActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					new MyToast(GameActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					new MyToast(GameActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					new MyToast(GameActivity.this, "ارسال ناموفق", Toast.LENGTH_LONG).show();
					unregisterReceiver(this);
					break;
				default:
					unregisterReceiver(this);
					break;

				}
			}
		};
		// Registered before sendTextMessage so the sent broadcast cannot arrive while no receiver
		// is listening.
		registerReceiver(SMSSentReceiver, new IntentFilter(SENT));
		String number = "5550100";

		// Only a sent-status intent is supplied; no delivery intent is requested, so progress
		// depends on the send result alone.
		sm.sendTextMessage(number, null, text, sentPI, null);
	}
}
