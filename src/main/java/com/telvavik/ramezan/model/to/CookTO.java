/*
 * A plain bean whose public accessors read and write package-visible fields. CookTest stores one
 * with only id, catId and title set, so text and imageUrl can be null until the recipe is
 * downloaded.
 */
package com.telvavik.ramezan.model.to;

import java.io.Serializable;

/**
 * One recipe of COOK_TBL. It travels between activities as a Serializable extra.
 */
public class CookTO implements Serializable {
    int id;
    String title;
    String text;
    String imageUrl;
    int catId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
