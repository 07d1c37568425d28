/*
 * Dialog without a title bar that shows the nava_dialog layout. The back key does nothing while it
 * is open. onCreate looks up the play, stop and back buttons, so these fields stay null until the
 * dialog is first shown.
 */
package com.telvavik.ramezan.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.telvavik.ramezan.R;

public class NavaDialog extends Dialog {

    Activity activity;
    ImageButton play;
    ImageButton stop;
    Button back;

    public NavaDialog(Activity activity) {
        super(activity);
        this.activity =activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nava_dialog);
        // Runs after setContentView because findViewById searches the inflated layout.
        init();
    }

    // The back key is ignored while this dialog is shown.
    @Override
    public void onBackPressed() {
    }

    public void init(){
        play = (ImageButton)findViewById(R.id.audioPlayDialog);
        stop = (ImageButton)findViewById(R.id.audioStopDialog);
        back = (Button)findViewById(R.id.backDialogBtn);
    }
}
