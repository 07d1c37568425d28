/*
 * Caches the category text view found in a row view, so callers can reach it without repeating the
 * lookup.
 */
package com.telvavik.ramezan.holder;

import android.view.View;
import android.widget.TextView;

import com.telvavik.ramezan.R;

public class CookCatVH {
    TextView cookCat;

    public TextView getCookCat() {
        return cookCat;
    }

    public CookCatVH(View view) {
        this.cookCat = (TextView) view.findViewById(R.id.cookCatTxt);
    }
}
