/*
 * Builds and creates the folders where media, subtitles and saved statuses are kept, either in the
 * app's own external files area or in shared storage, and adds string and file helpers used with
 * those paths. Each directory getter builds a fixed path, creates it when needed and returns it
 * whether or not creation worked; the PRIVATE_DIR getters also place a .nomedia file inside. copy,
 * rename and move take absolute path strings and report success as a boolean, turning errors into
 * false. encode shifts letters by an offset and decode applies the opposite shift, while newEncode
 * appends a '.playx' suffix and newDecode strips it.
 */
package com.ixrovel.themelibrary.dbstorage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class StorageUtils {

    /**
     * Folder under the external storage root whose dot-prefixed .PrivateData child is returned by
     * getPublicHiddenAlbumStorageDir.
     */
    public static final String PUBLIC_DIRECTORY_NAME = "Public videos";

    /**
     * Subfolder name under the app's external Movies files directory, used by
     * getDeprecatedPrivateAlbumStorageDir.
     */
    public static final String DIRECTORY_NAME = "private_videos";

    public static final String PUBLIC_DIRECTORY_FB_DOWNLODED = "PlayXFBDownloads";

    public static final String PUBLIC_DIRECTORY_DOWNLODED = "PlayXDownloads";

    /**
     * Used as the last path segment of getPublicVideoStorageDir at the storage root and of the
     * public video, music and photo folders in Movies, Music and Pictures.
     */
    public static final String PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP = "PlayX";

    /**
     * Root under external storage for the private video, photo and music folders, each of which
     * ends in a dot-prefixed .PrivateData folder.
     */
    public static final String PRIVATE_DIR = "PlayXHIDER";

    public static final String DIRECTORY_STATUSES = "statuses_videos";

    public static final String SUBTITLE_DIRECTORY = "subtitles";

    /**
     * These paths are concatenated once, when the class is initialised, from the storage root
     * reported at that moment, so a later change of that root is not reflected here.
     */
    public static final String STATUS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";


    public static final String NEW_STATUS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";


    public static final String TELEGRAM_VIDEO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Telegram/Telegram Video";

    public static final int offset = 17;

    public static final String TELEGRAM_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Telegram/Telegram Images";

    public static final String BUSINESS_WP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";

    public static final String BUSINESS_WP_PATH_NEW = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";

    /**
     * Get the new status saved location
     */
    public static File getStatusesStorageDir(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable; the two-argument
        // File constructor then treats the child name as a plain relative path.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), DIRECTORY_STATUSES);
        // mkdirs returns false both when creation fails and when the folder already exists, so
        // this error is logged on every call after the first; the File is returned either way, and
        // callers must not assume it exists.
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    public static File getDeprecatedPrivateAlbumStorageDir(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), DIRECTORY_NAME);
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    /**
     * Builds the same Documents/Video Folder path as getPrivateVideoStorageDirR; the mkdirs result
     * is ignored, so a failed creation still returns the File.
     */
    public static File getPrivateVideoStorageDirForAllFile() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + "Video Folder");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }




    public static File getPrivateVideoStorageDir(Context context) {

        // Resolves to <storage root>/<PRIVATE_DIR>/.PrivateData.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + PRIVATE_DIR + "/.PrivateData");

        if (!file.exists()) {
            file.mkdirs();
        }

        // Create nomedia File
        File myFile = new File(file
                , ".nomedia");

        // A .nomedia file tells the Android media scanner to skip this folder, so its files stay
        // out of media listings. If the folder could not be created, createNewFile throws
        // IOException, which is printed; any other exception is dropped, and the folder is
        // returned in both cases.
        if (!myFile.exists()) {
            try {
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        return file;
    }


    public static File getPublicHiddenAlbumStorageDir(Context context) {

        // Unlike the PRIVATE_DIR folders, no .nomedia file is created in this folder.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + PUBLIC_DIRECTORY_NAME + "/.PrivateData");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPublicVideoStorageDir() {

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP);
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    public static File getPublicDownloadedVideoStorageDir() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), PUBLIC_DIRECTORY_DOWNLODED);
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    /**
     * Get the new video saved location for private  video
     */
    public static File getPrivateVideoStorageDirR() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + "Video Folder");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Get the new Photo saved location for private Photo
     */
    public static File getPrivatePhotoStorageDirR() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + "Photo Folder");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Get the new Music saved location for private Music
     */
    public static File getPrivateMusicStorageDirR() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + "Music Folder");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }


    public static File getPrivatePhotoStorageDir(Context context){

        // Same layout as the private video folder but under Photo/; the .nomedia step below is
        // repeated for the same reason.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + PRIVATE_DIR + "/Photo/.PrivateData");

        if (!file.exists()) {
            file.mkdirs();
        }


        // Create nomedia File
        File myFile = new File(file
                , ".nomedia");

        if (!myFile.exists()) {
            try {
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        return file;
    }

    public static File getPrivateMusicStorageDir(Context context){

        // Same layout under Music/, again with a .nomedia file so the media scanner skips it.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + PRIVATE_DIR + "/Music/.PrivateData");

        if (!file.exists()) {
            file.mkdirs();
        }


        // Create nomedia File
        File myFile = new File(file
                , ".nomedia");

        if (!myFile.exists()) {
            try {
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        return file;
    }


    public static File getPublicVideoStorageDirR() {

        // Resolves to Movies/<PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP>; the music and photo getters
        // below follow the same pattern in Music and Pictures.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP);

        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }

        return file;
    }


    public static String getPublicFBDownloadedVideoStorageDir() {
        // Returned as a String that ends in a separator, so callers can append a file name
        // directly. mkdir creates just the last segment, which is enough while the storage root
        // exists, and its result is ignored.
        String path = Environment.getExternalStorageDirectory() + File.separator + PUBLIC_DIRECTORY_FB_DOWNLODED + File.separator;
        if (!new File(path).exists()) {
            File file = new File(path);
            file.mkdir();
        }

        return path;
    }


    public static File getPublicMusicStorageDirR() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP);
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    public static File getPublicPhotoStorageDirR() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + PUBLIC_DIRECTORY_ROCKS_HIDERBACKUP);
        if (!file.mkdirs()) {
            Log.e("@STORAGE", "Directory not created");
        }
        return file;
    }

    /**
     * Copy the file from one directory to another
     * directory ex. /storage/emulated/0/DCIM/camera
     *
     * @param src Source absolute path
     * @param dst Destination absolute path
     * @return true if file copy successfully,
     * false otherwise.
     */
    public static boolean copy(String src, String dst) {

        // isFile is false for a missing path or for a directory, so either one ends the copy
        // before any stream is opened.
        File file = getFile(src);
        if (!file.isFile()) {
            return false;
        }
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(file);
            // Opening the output creates or truncates dst; a missing parent folder throws
            // FileNotFoundException, which the catch below turns into false.
            outStream = new FileOutputStream(new File(dst));
            FileChannel in = inStream.getChannel();
            FileChannel out = outStream.getChannel();
            long size = in.size();
            long position = 0;
            // transferTo may move fewer bytes than requested, so the loop advances position until
            // it reaches size. Example: a 10 MB file sent in chunks of 8 MB and then 2 MB ends
            // with position at 10 MB. A zero-byte source skips the loop and returns true with an
            // empty dst.
            while (position < size) {
                long transferred = in.transferTo(position, size - position, out);
                // A count of zero or less means no progress; returning here prevents an endless
                // loop, and any bytes already written stay in dst.
                if (transferred <= 0) {
                    return false;
                }
                position += transferred;
            }
            return true;
        } catch (Exception e) {
            Log.e("Copy file", "Failed copy", e);
            return false;
        } finally {
            closeSilently(inStream);
            closeSilently(outStream);
        }
    }

    public static boolean rename(String src, String dst) {
        // renameTo reports failure as false; a null src makes new File throw, and the catch also
        // turns that into false.
        try {
            File file = getFile(src);
            return file.renameTo(new File(dst));
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean move(String src, String dst) {
        // Succeeds exactly when rename succeeds.
        if (rename(src, dst)) {
            return true;
        }
        return false;
    }

    public static File getFile(String file) {
        return new File(file);
    }


    public static void scanMediaFile(Context context, String path) {
        try {
            // Any exception from the scanner is discarded, so the caller gets no signal that the
            // scan did not start.
            new MediaScanner(context).scan(path);
        } catch (Exception e) {

        }
    }


    private static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException t) {
        }
    }


    public static boolean checkFileHasExtension(String url) {
        try {
            // The substring starts at the dot, so it always holds at least '.', and the result is
            // true whenever a dot exists: "clip.mp4" gives ".mp4" and true. With no dot,
            // lastIndexOf returns -1 and substring(-1) throws, so the catch returns false; a null
            // url ends there too.
            return !(TextUtils.isEmpty(url.substring(url.lastIndexOf("."))));
        } catch (Exception e) {
            return false;
        }
    }


    public static String getFileExtension(String url) {
        try {
            // Returns the text from the last dot, dot included: "/a/clip.mkv" gives ".mkv". A url
            // with no dot (index -1) or a null url throws, and ".mp4" is returned instead.
            return url.substring(url.lastIndexOf("."));
        } catch (Exception e) {
            return ".mp4";
        }
    }


    public static String getFileNameFromPath(String path) {
        try {
            // With no slash, lastIndexOf is -1 and the +1 makes it 0, so the whole string comes
            // back; "/a/b.mp4" gives "b.mp4", and a trailing slash gives an empty name. A null
            // path is the case that reaches the catch, which returns a timestamped name.
            return path.substring(path.lastIndexOf("/") + 1);
        } catch (Exception e) {
            return "video_file" + System.currentTimeMillis();
        }
    }


    public static File changeExtension(File path, String extension) {
        // A name with no dot gives index -1, and substring(0, -1) throws
        // StringIndexOutOfBoundsException, so the file must already have an extension. Example:
        // /a/clip.mp4 with ".mkv" becomes /a/clip.mkv; the new extension must include its own dot.
        int index = path.getName().lastIndexOf('.');
        String fileWithOutExt = path.getName().substring(0, index);
        return new File(path.getParent() + "/" + fileWithOutExt + extension);

    }

    public static String stripExtension(String str) {
        if (str == null) return null;
        // Cuts at the last dot, so "a.b.mp4" becomes "a.b"; a string with no dot comes back
        // unchanged, and null passes through.
        int pos = str.lastIndexOf(".");
        if (pos == -1) return str;
        return str.substring(0, pos);
    }

    // Shifts letters by the given offset (Caesar cipher), other characters stay as they are
    public static String encode(String value, int offset) {

        // Java's % keeps the sign, so offset % 26 lies in -25..25; adding 26 moves it into 1..51,
        // which keeps the sum below non-negative before the second % 26. Example: encode("Az", 3)
        // uses shift 29, 'A' gives (0+29)%26=3 → 'D', and 'z' gives (25+29)%26=2 → 'c'.
        int positiveOffset = (offset % 26) + 26;
        StringBuilder encoded = new StringBuilder();

        for (char i : value.toCharArray()) {
            if (Character.isLetter(i)) {
                if (Character.isUpperCase(i)) {
                    encoded.append((char) ('A' + (i - 'A' + positiveOffset) % 26));
                } else {
                    encoded.append((char) ('a' + (i - 'a' + positiveOffset) % 26));
                }
            } else {
                encoded.append(i);
            }
        }
        return encoded.toString();
    }

    public boolean rename(File file, File file2) {
        // An instance method, unlike the rest of the class; the && chain stops at the first false,
        // so renameTo runs only when both the parent folder and the file exist.
        return file.getParentFile().exists() && file.exists() && file.renameTo(file2);
    }

    public static String decode(String value, int offset) {

        // Shifting by 26 - offset completes a full turn of 26 letters. Example: offset 3 encodes
        // with 23, which becomes shift 49, and 'D' maps to (3+49)%26=0 → 'A'. For offset 30,
        // encode's effective shift is 4 and decode's is -4+26=22, which add up to 26.
        return encode(value, 26 - offset);
    }

    public static String newEncode(String path){
       // Appends the suffix to the full path, so "/a/clip.mp4" becomes "/a/clip.mp4.playx".
       return  (path +".playx");
    }

    public static String newDecode(String path){
        // replace removes every occurrence, not only a trailing one, so a path that already
        // contained the suffix elsewhere loses that part too.
        return  path.replace(".playx","");
    }

    public static String getSubtitleStorageDir(Context context) {
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), SUBTITLE_DIRECTORY);
            if (!file.mkdirs()) {
                Log.e("@STORAGE", "Directory not created");
            }
            // Returns the absolute path even when mkdirs reported false, for the same reason as in
            // getStatusesStorageDir.
            return file.getAbsolutePath();
        }catch (Exception e)
        {
          // Any exception while building or creating the path yields an empty string instead of a
          // path, so callers need to check for it.
          return "";
        }
    }


}
