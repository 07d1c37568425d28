/*
 * A plain bean of package-visible fields behind public accessors; SmsAdapter shows getText() in
 * each row and sends that same string from the row's buttons.
 */
package com.telvavik.ramezan.model.to;

import java.io.Serializable;

/**
 * One message of SMS_TBL. It travels between activities as a Serializable extra.
 */
public class SmsTO implements Serializable {
    int id;
    String text;
    int catId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
