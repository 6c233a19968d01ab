package ralsalix.loremar.lmvideodownloader;

public interface ReelsDownloadListener {
}
