/*
 * Finds videos on the storage and turns each into a VideoFileInfo or VideoFolderinfo. Plain
 * folders are walked with java.io.File through collect and addFolders, while granted document
 * trees are read through DocumentFile in fromDocuments. Both paths decide what a video is with
 * accepts, which falls back to isVideoFile when the extension set is empty. Sizes, dates and the
 * "new" tag are filled in the same way, and getPathFromUri maps content uris back to file paths
 * where it can.
 */
package com.velvodor.fenster.model;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.velvodor.fenster.activity.MyApplication;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds videos on the storage: in a folder (optionally its subfolders), in hidden (dot) folders,
 * in the WhatsApp status folder and the private folder granted as document trees, and the folders
 * that hold videos. Each file becomes a VideoFileInfo with its size, date and "new" tag.
 */
public class RootHelper {

    /** Video by its name: MIME type guessed from the extension starts with "video". */
    public static boolean isVideoFile(String path) {
        // A null or empty path is never a video.
        if (TextUtils.isEmpty(path)) return false;
        // Every ".playx" in the lower-cased name is removed before the MIME type is guessed from
        // what remains. A known non-video MIME type returns false without reaching the extension
        // list below.
        String mime = URLConnection.guessContentTypeFromName(path.toLowerCase(Locale.US).replace(".playx", ""));
        if (mime != null) return mime.startsWith("video");
        // Reached only when no MIME type could be guessed; for example "Clip.MKV" becomes
        // "clip.mkv" and matches ".mkv".
        String name = path.toLowerCase(Locale.US);
        for (String ext : new String[]{".mkv", ".avi", ".flv", ".wmv", ".3gp", ".webm", ".ts", ".m4v", ".mov", ".divx", ".mpg", ".mpeg", ".vob"}) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    /**
     * The set is built from a string-array resource, lower-cased with every dot removed, so ".MP4"
     * becomes "mp4". A failed lookup leaves the set empty, which makes accepts fall back to
     * isVideoFile.
     */
    private static Set<String> extensions(Context context, int arrayRes) {
        Set<String> set = new HashSet<>();
        try {
            for (String ext : context.getResources().getStringArray(arrayRes)) {
                set.add(ext.toLowerCase(Locale.US).replace(".", ""));
            }
        } catch (Exception ignored) {
        }
        return set;
    }

    /**
     * A name is tested by the text after its last dot once it is decoded, so a name with no dot is
     * rejected when the set is not empty.
     */
    private static boolean accepts(Set<String> extensions, String name) {
        if (extensions.isEmpty()) return isVideoFile(name);
        String plain = StorageUtils.newDecode(name.toLowerCase(Locale.US));
        int dot = plain.lastIndexOf('.');
        return dot >= 0 && extensions.contains(plain.substring(dot + 1));
    }

    /**
     * The "new" tag is set only when firstOpenTime is positive and the file was modified after it;
     * otherwise newTag keeps its default.
     */
    private static VideoFileInfo fromFile(File file, boolean loadBookmarks, long firstOpenTime, Context context) {
        VideoFileInfo info = new VideoFileInfo();
        info.file_name = StorageUtils.newDecode(file.getName());
        info.file_path = file.getAbsolutePath();
        info.fileLocation = file.getParent();
        info.createdTime = file.lastModified();
        info.isDirectory = false;
        info.setFindDuplicate(false);
        info.setFileInfo(FileSpecUtils.getInfo(file.length(), 0, 1));
        if (firstOpenTime > 0 && info.createdTime > firstOpenTime && context != null) {
            info.newTag = context.getString(com.ixrovel.themelibrary.R.string.New);
        }
        info.recentTag = convertIntoDate(info.createdTime, context);
        return info;
    }

    /**
     * Recursive walk that appends to out. The names set is shared across all levels, so a
     * duplicate in any subfolder is dropped after the first one found.
     */
    private static void collect(File dir, Set<String> extensions, boolean recursive, boolean hidden, boolean filterFlag, long sizeLimit,
                                boolean loadBookmarks, long firstOpenTime, Context context, List<VideoFileInfo> out, Set<String> names, boolean showDuplicates) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // With hidden false, both dot files and dot folders are skipped.
            if (!hidden && file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                if (recursive) collect(file, extensions, true, hidden, filterFlag, sizeLimit, loadBookmarks, firstOpenTime, context, out, names, showDuplicates);
            } else if (accepts(extensions, file.getName()) && file.length() > 0 && (!filterFlag || file.length() > sizeLimit)) {
                // A duplicate is the same name and byte length; for example two "a.mp4" files of
                // 5000 bytes give one entry "a.mp4:5000". The second is skipped unless
                // showDuplicates is set.
                if (!showDuplicates && !names.add(file.getName() + ":" + file.length())) continue;
                out.add(fromFile(file, loadBookmarks, firstOpenTime, context));
            }
        }
    }

    /**
     * An empty path, a missing folder or a path to a plain file all give an empty list. The
     * timeLimit value is passed on as the limit that collect compares with file lengths in bytes.
     */
    public static ArrayList<VideoFileInfo> getVideoFilesList(Context context, String folderPath, int arrayRes, boolean recursive, boolean showHidden,
                                                             boolean showDuplicates, boolean loadBookmarks, boolean filterFlag, long timeLimit, long firstOpenTime) {
        ArrayList<VideoFileInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(folderPath)) return list;
        File dir = new File(folderPath);
        if (dir.isDirectory()) {
            // A fresh duplicate set is used for each call, so duplicate checks never reach across
            // calls.
            collect(dir, extensions(context, arrayRes), recursive, showHidden, filterFlag, timeLimit, loadBookmarks, firstOpenTime, context, list, new HashSet<>(), showDuplicates);
        }
        return list;
    }

    /** The videos directly inside a folder (hidden files included, as status folders are hidden). */
    public static ArrayList<VideoFileInfo> getVideoFilesListFromFolder(Context context, String folderPath, int arrayRes, boolean showDuplicates,
                                                                       boolean loadBookmarks, boolean filterFlag, long timeLimit) {
        // Subfolders are not walked, and firstOpenTime 0 means no entry gets a "new" tag.
        return getVideoFilesList(context, folderPath, arrayRes, false, true, showDuplicates, loadBookmarks, filterFlag, timeLimit, 0L);
    }

    /**
     * Only isVideoFile is used here: hidden entries and empty files are counted, and no size
     * filter applies.
     */
    public static List<String> getVideoFilesPathList(String folderPath, boolean recursive) {
        List<String> paths = new ArrayList<>();
        if (TextUtils.isEmpty(folderPath)) return paths;
        File[] files = new File(folderPath).listFiles();
        if (files == null) return paths;
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) paths.addAll(getVideoFilesPathList(file.getAbsolutePath(), true));
            } else if (isVideoFile(file.getName())) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Only the direct children of dir are read, since subfolders are skipped. A child counts as a
     * video when its MIME type contains "video" or its extension is accepted.
     */
    private static List<VideoFileInfo> fromDocuments(Context context, DocumentFile dir, Set<String> extensions, boolean filterFlag, long sizeLimit) {
        List<VideoFileInfo> list = new ArrayList<>();
        if (dir == null || !dir.exists()) return list;
        for (DocumentFile file : dir.listFiles()) {
            if (file == null || file.isDirectory() || file.getName() == null) continue;
            boolean video = (file.getType() != null && file.getType().contains("video")) || accepts(extensions, file.getName());
            // When filtering, files of at most sizeLimit bytes are dropped. Without filtering,
            // even zero-length files are kept.
            if (!video || (filterFlag && file.length() <= sizeLimit)) continue;
            VideoFileInfo info = new VideoFileInfo();
            info.file_name = StorageUtils.newDecode(file.getName());
            info.uri = file.getUri();
            String path = getPathFromUri(context, file.getUri());
            // The uri string stands in as the path when getPathFromUri finds none.
            info.file_path = path != null ? path : file.getUri().toString();
            info.fileLocation = info.file_path;
            info.createdTime = file.lastModified();
            info.setFindDuplicate(false);
            info.setFileInfo(FileSpecUtils.getInfo(file.length(), 0, 1));
            info.recentTag = convertIntoDate(info.createdTime, context);
            list.add(info);
        }
        return list;
    }

    /**
     * Gives null when the preference was never stored.
     */
    private static DocumentFile tree(Context context, String prefKey) {
        String uri = AppThemePrefrences.getStringPrefOrDefault(context, prefKey, null);
        return uri == null ? null : DocumentFile.fromTreeUri(context, Uri.parse(uri));
    }

    /** WhatsApp statuses from the ".Statuses" child of the tree granted under "WHATS_APP_URI". */
    public static List<VideoFileInfo> getWhatsAppStatusUsingDocument(Context context, int arrayRes, boolean showDuplicates, boolean loadBookmarks,
                                                                    boolean filterFlag, long timeLimit) {
        try {
            DocumentFile root = tree(context, "WHATS_APP_URI");
            // A missing tree or missing ".Statuses" child gives null, which fromDocuments turns
            // into an empty list. Any exception also gives an empty list.
            return fromDocuments(context, root == null ? null : root.findFile(".Statuses"), extensions(context, arrayRes), filterFlag, timeLimit);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Private videos from the tree granted under "HIDER_URI" (its "Video Folder", else the tree itself). */
    public static List<VideoFileInfo> getHiderVideosUsingDocument(Context context, int arrayRes, boolean showDuplicates, boolean loadBookmarks) {
        try {
            DocumentFile root = tree(context, "HIDER_URI");
            if (root == null) return new ArrayList<>();
            DocumentFile videos = root.findFile("Video Folder");
            // No size filter applies to these videos.
            return fromDocuments(context, videos != null ? videos : root, extensions(context, com.ixrovel.themelibrary.R.array.video), false, 0);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Only the top level of the external storage is scanned for dot folders.
     */
    private static List<File> hiddenFolders() {
        List<File> folders = new ArrayList<>();
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        if (files == null) return folders;
        for (File file : files) {
            if (file.isDirectory() && file.getName().startsWith(".")) folders.add(file);
        }
        return folders;
    }

    /** Videos in the hidden (dot) folders at the top of the storage. */
    public static ArrayList<VideoFileInfo> getHidenVideoFileIfExistWithVideo(Context context, boolean loadBookmarks) {
        ArrayList<VideoFileInfo> list = new ArrayList<>();
        for (File folder : hiddenFolders()) {
            // With an empty extension set, accepts uses isVideoFile. Hidden entries are included,
            // there is no size filter and duplicates are kept.
            collect(folder, new HashSet<>(), true, true, false, 0, loadBookmarks, 0, context, list, new HashSet<>(), true);
        }
        return list;
    }

    /** The hidden (dot) folders at the top of the storage that hold videos. */
    public static ArrayList<VideoFolderinfo> getHidenVideoFolderIfExistWithVideo(Context context) {
        ArrayList<VideoFolderinfo> list = new ArrayList<>();
        for (File folder : hiddenFolders()) {
            // The count covers the folder's whole subtree, dot files included, and a folder with
            // none is dropped by folderInfo.
            VideoFolderinfo info = folderInfo(folder, getVideoFilesPathList(folder.getAbsolutePath(), true).size(), 0, null);
            if (info != null) list.add(info);
        }
        return list;
    }

    /**
     * A count of zero or less gives null. The size is the File.length of the folder entry itself,
     * not a sum of its videos.
     */
    private static VideoFolderinfo folderInfo(File folder, int count, long recentCutoff, String newText) {
        if (count <= 0) return null;
        VideoFolderinfo info = new VideoFolderinfo();
        info.folderName = folder.getName();
        info.folderPath = folder.getAbsolutePath();
        info.fileCount = "" + count;
        info.fileSize = folder.length();
        info.last_modified = folder.lastModified();
        info.createdTime = folder.lastModified();
        if (recentCutoff > 0 && info.last_modified > recentCutoff && newText != null) info.newTag = newText;
        return info;
    }

    /** Every folder under path (path included) that directly holds videos; hidden folders are skipped. */
    public static List<VideoFolderinfo> getVideoFoldersList(Context context, String path, long recentCutoff) {
        List<VideoFolderinfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(path)) return list;
        String newText = null;
        try {
            // If the string cannot be read, newText stays null and no folder is tagged "new".
            newText = context.getString(com.ixrovel.themelibrary.R.string.New);
        } catch (Exception ignored) {
        }
        addFolders(new File(path), recentCutoff, newText, list);
        return list;
    }

    /**
     * Folders are added after their subfolders, so children come before their parent in the list.
     * The count covers direct videos only.
     */
    private static void addFolders(File dir, long recentCutoff, String newText, List<VideoFolderinfo> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        int count = 0;
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) addFolders(file, recentCutoff, newText, out);
            else if (isVideoFile(file.getName())) count++;
        }
        VideoFolderinfo info = folderInfo(dir, count, recentCutoff, newText);
        if (info != null) out.add(info);
    }

    /** File path of a file, document or MediaStore uri on the primary storage; null when unknown. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file uri's own path is returned without any lookup.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try {
            String docId = null;
            if (DocumentsContract.isDocumentUri(context, uri)) docId = DocumentsContract.getDocumentId(uri);
            else if (DocumentsContract.isTreeUri(uri)) docId = DocumentsContract.getTreeDocumentId(uri);
            if (docId != null && docId.contains(":")) {
                String[] split = docId.split(":", 2);
                // For example "primary:Movies/a.mp4" becomes the external storage directory plus
                // "/Movies/a.mp4".
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // A "raw:" id already carries the full path after the colon.
                if ("raw".equals(split[0])) return split[1];
                // The downloads and media providers' ids are "type:n", n a MediaStore row.
                if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(split[1]));
                else return "/storage/" + split[0] + "/" + split[1];
            }
            if ("content".equals(uri.getScheme())) {
                // The "_data" column holds the file path. A null cursor or an empty result falls
                // through to uri.getPath().
                try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
                }
            }
        } catch (Exception ignored) {
        }
        // After a MediaStore rewrite, this is the path of the rewritten uri.
        return uri.getPath();
    }

    /** A VideoFileInfo for a picked uri. */
    public static VideoFileInfo getVideoFileInfo(Uri uri) {
        if (uri == null) return null;
        Context context = MyApplication.getAppContext();
        VideoFileInfo info = new VideoFileInfo();
        info.uri = uri;
        // Without an application context, no provider lookup is done.
        String path = context == null ? uri.getPath() : getPathFromUri(context, uri);
        info.file_path = path;
        // The last path segment is used as the name when no path was found.
        info.file_name = path == null ? uri.getLastPathSegment() : new File(path).getName();
        info.fileLocation = path;
        // The time and size are read only from a resolved path. A path to no real file gives 0 for
        // both, as File reports.
        if (path != null) {
            File file = new File(path);
            info.createdTime = file.lastModified();
            info.setFileInfo(FileSpecUtils.getInfo(file.length(), 0, 1));
        }
        info.setFindDuplicate(false);
        return info;
    }

    /** Date of a time as "dd MMM yyyy". */
    public static String convertIntoDate(long time, Context context) {
        // The date is written with two-digit day, short month name and four-digit year in the
        // device locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(time);
    }
}
