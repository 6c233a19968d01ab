package com.velvodor.fenster.model;

import java.io.Serializable;

/**
 * A file or folder entry of the file lists: name, path, times and its media properties.
 */
public class BaseFile implements Serializable {
    private static final long serialVersionUID = 1L;
    public String file_name;
    public String file_path;
    public long createdTime;
    public boolean isDirectory;
    private FileInfo fileInfo;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Media properties read by FileSpecUtils: width and height in pixels, size in bytes, duration
     * in milliseconds, bitrate in bits per second, and the media type given by the caller.
     */
    public static class FileInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private final int width;
        private final int height;
        private final long size;
        private final long duration;
        private final long bitrate;
        private final int type;

        public FileInfo(int width, int height, long size, long duration, long bitrate, int type) {
            this.width = width;
            this.height = height;
            this.size = size;
            this.duration = duration;
            this.bitrate = bitrate;
            this.type = type;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public long getSize() { return size; }
        public long getDuration() { return duration; }
        public long getBitrate() { return bitrate; }
        public int getType() { return type; }
    }
}
