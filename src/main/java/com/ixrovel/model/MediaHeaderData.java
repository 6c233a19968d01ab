/*
 * Serializable holder for a media item's title, album, file path and Uri.
 */
package com.ixrovel.model;

import android.net.Uri;

import java.io.Serializable;

public class MediaHeaderData implements Serializable {

    public String title;
    public String album;
    public String path;
    public Uri uri;

}
