package ralsalix.loremar.lmvideodownloader.download_feature;

import java.io.Serializable;

/**
 * One entry of the download queue: where to fetch it, the file name and extension to save it
 * under, and what the in-progress list shows for it.
 */
public class DownloadProgressVideo implements Serializable {
    public String size;
    /** File extension, for example "mp4". */
    public String type;
    public String link;
    public String name;
    public String page;
    public boolean chunked;
    public String website;
    public String thumbnail;
    /** "video", "audio" or "image". */
    public String fileType;
    public boolean isPrivate;
}
