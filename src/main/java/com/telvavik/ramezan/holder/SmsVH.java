/*
 * Holds the send and share image buttons and the text view, each found once in a message row view.
 * Each one has a getter, so callers can reach the row's controls without repeated lookups.
 */
package com.telvavik.ramezan.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvavik.ramezan.R;

public class SmsVH {
    ImageButton send;
    ImageButton share;
    TextView text;

    public ImageButton getSend() {
        return send;
    }

    public ImageButton getShare() {
        return share;
    }

    public TextView getText() {
        return text;
    }

    public SmsVH(View view) {
        this.send = (ImageButton) view.findViewById(R.id.smsSendBtn);
        this.share = (ImageButton) view.findViewById(R.id.smsShareBtn);
        this.text = (TextView) view.findViewById(R.id.smsText);
    }
}
