/*
 * Builds BaseFile.FileInfo records and tests strings for image types. One getInfo reads width,
 * height, duration and bitrate from a media file through MediaMetadataRetriever. If that fails, it
 * falls back to zeros plus the file length. The other getInfo wraps a size and duration the caller
 * already has.
 */
package com.velvodor.fenster.model;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

public class FileSpecUtils {
	public static BaseFile.FileInfo getInfo(File mediaFile, int type) {
		BaseFile.FileInfo fileInfo = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// Any failure lands in the catch, here or in the parsing below. For example, a missing
			// key makes extractMetadata return null and parseInt then throws.
			retriever.setDataSource(String.valueOf(Uri.parse(mediaFile.getPath())));
			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			String bit = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
			String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
			String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
			fileInfo = new BaseFile.FileInfo(Integer.parseInt(width), Integer.parseInt(height), mediaFile.length(), Long.parseLong(time),
					Long.parseLong(bit), type);
			retriever.release();
		}catch (Exception e){
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
			// The fallback keeps the file length and type but sets width, height, duration and
			// bitrate to zero.
			fileInfo = new BaseFile.FileInfo(0, 0, mediaFile.length(), 0,
					0, type);
		}
		return fileInfo;
	}



	public static boolean isImageFile(String path) {
		String mimeType = URLConnection.guessContentTypeFromName(path);
		return mimeType != null && mimeType.startsWith("image");
	}

	public static boolean isImageFileFilterUsingMimeType(String path) {
		// The argument is tested as a MIME type string, not a path: true only for non-null input
		// that begins with "image".
		return path != null && path.startsWith("image");
	}

	public static BaseFile.FileInfo getInfo(long fileSize,long video_duration, int type) {
		BaseFile.FileInfo fileInfo = null;
		try {
			fileInfo = new BaseFile.FileInfo(0, 0, fileSize, video_duration,
					0, type);
		}catch (Exception e){
			fileInfo = new BaseFile.FileInfo(0, 0, fileSize, 0,
					0, type);
		}
		return fileInfo;
	}
}
