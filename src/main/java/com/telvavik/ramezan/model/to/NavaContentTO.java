/*
 * A plain bean whose accessors only read and write package-visible fields; nothing checks ids,
 * categories or file names, unset strings stay null and unset ints stay 0.
 */
package com.telvavik.ramezan.model.to;

import java.io.Serializable;

/**
 * One sound of SOUNDS_TBL. It travels between activities as a Serializable extra.
 */
public class NavaContentTO implements Serializable {
    int id;
    String title;
    int catId;
    String fileName;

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

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
