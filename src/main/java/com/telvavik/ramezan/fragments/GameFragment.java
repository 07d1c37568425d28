/*
 * Shows one two-choice question with an image and hands the selected choice to its host. After
 * inflation, onActivityCreated casts the host activity to Communicator and calls init, which loads
 * both typefaces and looks up every view. changeData then fills those views for a question, and
 * send reports the recorded choice. changeData and send depend on init having run first, because
 * they use the fields it assigns.
 */
package com.telvavik.ramezan.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class GameFragment extends Fragment {
    View view;
    TextView questionTxt;
    TextView header;
    RadioButton firstChoiceR;
    RadioButton secondChoiceR;
    RadioGroup radioGroup;
    ImageView image;

    Communicator comm;

    Typeface bldNazanin;
    Typeface nazanin;

    UserSetting setting;
    /**
     * Starts at 1, so calling send before any radio button is checked reports the first choice.
     */
    int userAnswer = 1;//default value for not answer for a question

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.game_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException when the hosting activity does not implement
        // Communicator.
        comm = (Communicator) getActivity();
        setting = new UserSetting(getActivity());
        init();
    }

    private void init() {
        bldNazanin = Typeface.createFromAsset(getActivity().getAssets(), Constants.FONT_BNAZANIN_BOLD);
        nazanin = Typeface.createFromAsset(getActivity().getAssets(), Constants.FONT_BNAZANIN);
        // Views are looked up through the activity rather than through the inflated view, so each
        // lookup searches the whole activity layout.
        questionTxt = (TextView) getActivity().findViewById(R.id.questionTxt);
        radioGroup = (RadioGroup) getActivity().findViewById(R.id.radioAnswer);
        firstChoiceR = (RadioButton) getActivity().findViewById(R.id.radioFirst);
        secondChoiceR = (RadioButton) getActivity().findViewById(R.id.radioSecond);
        image = (ImageView) getActivity().findViewById(R.id.gameImg);
        header = (TextView) getActivity().findViewById(R.id.gameHeaderTxt);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only a checked button whose id is one of the two known radios changes
                // userAnswer; any other id leaves the previous value in place.
                RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    switch (checkedId) {
                        case R.id.radioFirst:
                            userAnswer = 1;
                            break;
                        case R.id.radioSecond:
                            userAnswer = 2;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reapplies the stored font size, both typefaces and the text colour on every call, so a
     * changed font setting shows up at the next question. The header shows a fixed prefix followed
     * by level.
     */
    public void changeData(String question, String firstChoice, String secondChoice, int imageId,
                           int level) {
        header.setTextSize(setting.getFontSize());
        header.setTextColor(Color.parseColor("#000000"));
        header.setTypeface(nazanin);
        header.setText("سوال " + level);
        questionTxt.setText(question);
        questionTxt.setTextColor(Color.parseColor("#000000"));
        questionTxt.setTypeface(bldNazanin);
        questionTxt.setTextSize(setting.getFontSize());
        firstChoiceR.setText(firstChoice);
        firstChoiceR.setTypeface(nazanin);
        firstChoiceR.setTextSize(setting.getFontSize());
        secondChoiceR.setText(secondChoice);
        secondChoiceR.setTypeface(nazanin);
        secondChoiceR.setTextSize(setting.getFontSize());
        // imageId must be a drawable resource id, and it is applied as the view's background
        // rather than its image content.
        image.setBackgroundResource(imageId);
    }

    /**
     * Delivers the last recorded choice, 1 or 2, to the host. userAnswer is not reset afterwards,
     * so the next question keeps the earlier choice until another radio is checked.
     */
    public void send() {
        comm.respond(userAnswer);
    }
}
