/*
 * Shows a toast with a custom layout and black 18-size text in a font loaded from the app's
 * assets. The constructor stores the activity, message and duration and loads the typeface once
 * per instance. show() inflates a fresh layout and builds a new Toast on every call, so it can be
 * called repeatedly.
 */
package com.telvavik.ramezan.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavik.ramezan.Constants;
import com.telvavik.ramezan.R;

public class MyToast {

    Activity activity;
    String message;
    int duration;
    Typeface nazanin;

    public  MyToast(Activity activity,String message,int duration){
        this.activity=activity;
        this.message=message;
        this.duration=duration;
        nazanin = Typeface.createFromAsset(activity.getAssets(), Constants.FONT_BNAZANIN);
    }

    public void show(){
        LayoutInflater inflater = activity.getLayoutInflater();
        // The root view is looked up in the activity; if the activity has no such view, null is
        // passed as the parent.
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(message);
        text.setTextSize(18);
        text.setTextColor(Color.parseColor("#000000"));
        text.setTypeface(nazanin);
        Toast toast = new Toast(activity);
        // Anchored to the bottom edge and lifted 60 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 60);
        // Toast takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG here.
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }
}
