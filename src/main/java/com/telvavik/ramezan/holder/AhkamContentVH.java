/*
 * Caches the content text view found in a row view, so callers can reach it without repeating the
 * lookup.
 */
package com.telvavik.ramezan.holder;

import android.view.View;
import android.widget.TextView;

import com.telvavik.ramezan.R;

public class AhkamContentVH {
    TextView ahkam;

    public AhkamContentVH(View view) {
        this.ahkam = (TextView) view.findViewById(R.id.ahkamContentTxt);
    }

    public TextView getAhkam() {
        return ahkam;
    }
}
