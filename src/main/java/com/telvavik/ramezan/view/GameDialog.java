/*
 * Dialog builds its content only in onCreate, which show() triggers, so game_dialog's views cannot
 * be found before the dialog is shown; the window also has no title bar.
 */
package com.telvavik.ramezan.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.telvavik.ramezan.R;

/**
 * The game's answer dialog: a message (gameDialogTxt) and a button (gameDialogBtn) that
 * GameActivity wires after show().
 */
public class GameDialog extends Dialog {

    Activity activity;

    public GameDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_dialog);
    }
}
