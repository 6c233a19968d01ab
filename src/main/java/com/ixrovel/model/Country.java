/*
 * Holds a country's display name and code, plus flag and drawable resource ids that are set after
 * construction through the setters.
 */
package com.ixrovel.model;

import android.graphics.drawable.Drawable;

public class Country  {
    public String name;
    public String code;
    public int drawableId;
    public Drawable flag;
    public int flagId;


    /**
     * Only name and code come from the arguments; flagId and drawableId stay 0 until their setters
     * are called.
     */
    public Country(String name, String code) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }


    public String getName() {
        return name;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }
}
