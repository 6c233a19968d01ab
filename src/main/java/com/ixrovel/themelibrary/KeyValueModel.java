package com.ixrovel.themelibrary;

/** One "label: value" row of a details list (KeyValueAdapter). */
public class KeyValueModel {
    private final String key;
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
