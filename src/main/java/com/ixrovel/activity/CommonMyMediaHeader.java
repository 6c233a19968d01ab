/*
 * Serializable holder for a media header's title, subtitle and item count.
 */
package com.ixrovel.activity;

import java.io.Serializable;

public class CommonMyMediaHeader implements Serializable {
    public String title;
    public String subtitle;
    public int count;
}
