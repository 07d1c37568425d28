/*
 * Caches the category button found in a row view, so callers can reach it without repeating the
 * lookup each time.
 */
package com.telvavik.ramezan.holder;

import android.view.View;
import android.widget.Button;

import com.telvavik.ramezan.R;

public class DoaDailyCatVH {
    Button doaDailyCatBtn;

    public DoaDailyCatVH(View view) {
        this.doaDailyCatBtn = (Button) view.findViewById(R.id.doaDailyCatBtn);
    }

    public Button getDoaDailyCatBtn() {
        return doaDailyCatBtn;
    }
}
