/*
 * Inflates the welcome layout. Once the activity exists, it looks up the welcome text view through
 * that activity and applies the stored font size and the regular typeface loaded from assets.
 */
package com.telvavik.ramezan.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;
import com.telvavik.ramezan.UserSetting;

public class GameWelcomeFragment extends Fragment {
    TextView textView;
    Typeface nazanin;
    UserSetting setting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.game_welcome_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The lookup uses getActivity().findViewById, so it needs this fragment's inflated view
        // already attached to the activity layout.
        super.onActivityCreated(savedInstanceState);
        setting = new UserSetting(getActivity());
        textView = (TextView) getActivity().findViewById(R.id.gameWelcomeTxt);
        nazanin = Typeface.createFromAsset(getActivity().getAssets(), Constants.FONT_BNAZANIN);
        textView.setTextSize(setting.getFontSize());
        textView.setTypeface(nazanin);
    }
}
