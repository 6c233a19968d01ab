package ralsalix.loremar.lmvideodownloader.download_feature;

import java.io.Serializable;

/**
 * One finished download as the completed list keeps it.
 */
public class DownloadVideo implements Serializable {
    public String size;
    /** "video", "audio" or "image". */
    public String type;
    public String link;
    public String downloadUrl;
    public String name;
    public String title;
    public String fileName;
    public String page;
    public String website;
    public String filePath;
    public String path;
}
