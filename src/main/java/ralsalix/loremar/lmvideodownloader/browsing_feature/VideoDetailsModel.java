package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.graphics.Bitmap;

/**
 * What is known of a remote video before it is downloaded: a frame, its thumbnail, title,
 * duration, bitrate and size.
 */
public class VideoDetailsModel {
    public long videoId;
    /** The address the details were read from. */
    public String videoLink;
    public Bitmap frame;
    public Bitmap thumbnail;
    public String thumbnailUrl;
    public String title;
    public String duration;
    public String bitrate;
    /** Bytes, as the content-length header gives them. */
    public String size;
    public String formattedSize;
}
