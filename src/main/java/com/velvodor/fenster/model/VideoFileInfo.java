package com.velvodor.fenster.model;

import android.net.Uri;

import java.util.Locale;

/**
 * One video of a list (MediaStore row, file, stream URL or history entry) as the lists, the player
 * and the background service use it.
 */
public class VideoFileInfo extends BaseFile {
    private static final long serialVersionUID = 1L;
    /** Number of VideoFileInfo entries counted by increment() while lists are loaded. */
    public static int count;

    public long row_ID;
    /** Content uri of the video (document or MediaStore uri); not serialized. */
    public transient Uri uri;
    public String fileLocation;
    /** Last played position in ms, null when the video has none. */
    public Long lastPlayedDuration;
    public String newTag = "";
    public String recentTag;
    public String fileSeen;
    public String resolution;
    public Boolean isSavedInStatus;
    private boolean findDuplicate;

    /** The file's last-modified date on disk as yyyy-MM-dd, as VideoFolderinfo formats folders. */
    public String getCreatedDateFormat() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.io.File(file_path).lastModified());
    }

    public long getRow_ID() {
        return row_ID;
    }

    public void setFindDuplicate(boolean findDuplicate) {
        this.findDuplicate = findDuplicate;
    }

    public boolean isFindDuplicate() {
        return findDuplicate;
    }

    public void increment() {
        count++;
    }

    /** Duration in seconds (the file info keeps milliseconds); 0 when unknown. */
    public long getFileDuration() {
        return getFileInfo() == null ? 0 : getFileInfo().getDuration() / 1000;
    }

    /** Duration as m:ss or h:mm:ss; empty when unknown. */
    public String getFile_duration() {
        long seconds = getFileDuration();
        if (seconds <= 0) return "";
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** Duration as hh:mm:ss; empty when unknown. */
    public String getFile_duration_inDetail() {
        long seconds = getFileDuration();
        if (seconds <= 0) return "";
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /** File size as "12.3 MB" style text; empty when unknown. */
    public String getStringSizeLengthFile() {
        if (getFileInfo() == null) return "";
        double size = getFileInfo().getSize();
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d B", (long) size) : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
