/*
 * Caches the content text view found in a row view, so callers can reach it without repeating the
 * lookup each time.
 */
package com.telvavik.ramezan.holder;

import android.view.View;
import android.widget.TextView;

import com.telvavik.ramezan.R;

public class NavaVH {
    TextView navaContentTxt;
    public NavaVH(View view){
        this.navaContentTxt = (TextView) view.findViewById(R.id.navaContentTxt);
    }

    public TextView getNavaContentTxt() {
        return navaContentTxt;
    }
}
