/*
 * Lets the user browse storage volumes and folders, showing only subfolders and video files, and
 * hands a tapped video to the player. The root listing is built off the main thread from three
 * sources: the primary external storage directory, a removable volume found through
 * getExternalCacheDirs or environment variables, and extra mount points parsed from /proc/mounts.
 * Tapping a folder pushes a HistoryEntry with the current folder, toolbar label and scroll offset,
 * and loadDirectory then lists the target on an AsyncTask and swaps in the items list that the
 * adapter reads. Back and the toolbar home button pop that stack and reload either the saved
 * folder or the roots. The activity is left only once history is empty, or on any back press when
 * the launch_activity_through_new_adapter extra was set.
 */
package com.ixrovel.music.directory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.ConstantFileFilters;
import com.velvodor.fenster.model.FileSpecUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Browses storage roots and folders, listing subfolders and only those files whose lowercased name
 * maps through ExoPlayerDataHolder.getFileExtension into ConstantFileFilters.videoacceptedExtensions, and plays a
 * picked video. Back navigation pops HistoryEntry objects from history instead of leaving the
 * activity.
 */
public class DirectoryActivity extends BaseActivityParent {

    /**
     * Rows the adapter renders. loadDirectory and loadRootListing replace this list by reference
     * on the main thread, and the inner adapter reads the field on every call, so calling
     * notifyDataSetChanged after a swap is enough.
     */
    public ArrayList<ListItem> items = new ArrayList<ListItem>();
    public ListView listView;
    public ListAdapter adapter;
    public TextView emptyView;
    /**
     * Folder being shown, or null while the storage roots are listed. Its value is saved into each
     * HistoryEntry before navigating deeper.
     */
    public File currentDirectory;
    /**
     * Label used as the toolbar title for the current level. Because the field is static, every
     * instance of the activity in the process shares it.
     */
    public static String currentPath = "";
    /**
     * Stack of levels already left behind. The last element is the one that back navigation
     * returns to.
     */
    public ArrayList<HistoryEntry> history = new ArrayList<HistoryEntry>();
    public AppProgressDialog progressDialog;
    /**
     * Both flags come from intent extras and are re-read in loadRootListing's onPostExecute. They
     * auto-open the first or second root row, and the first flag also makes onBackPressed finish
     * the activity.
     */
    public boolean launchedThroughNewAdapter = false;
    public boolean clickedOnSdCard = false;

    /**
     * Name fragments that make openItem show a "No media file" toast instead of playing. They are
     * matched anywhere in the file name with contains, not only at the end.
     */
    public String[] excludedExtensions = new String[] {
            ".pdf",
            ".doc",
            ".docx",
            ".DOC",
            ".DOCX",
            ".apk"

    };


    /**
     * One list row: a storage root, a folder or a video file. A null file marks the row that
     * openItem treats as the up entry. An iconRes of zero, which file rows keep, makes the adapter
     * show the thumb view instead of the icon.
     */
    public class ListItem {
        public String title;
        public String subtitle = "";  // Free space for storage roots, a contents summary for folders, the size for files
        public String extension = ""; // For video files: extension
        public int iconRes;
        public File file;

        public ListItem() {}
    }

    /**
     * Closes the dialog opened by showDialog only while it is showing and the activity is alive,
     * so a callback that arrives after the activity is gone does nothing.
     */
    private void dismissDialog()
    {
        if(progressDialog!=null && progressDialog.isShowing())
            if(ThemeUtils.isActivityAlive(this))
                progressDialog.dismiss();
    }

    /**
     * Creates a fresh cancelable dialog on each call and replaces the reference. loadDirectory
     * opens it first, and each of its return paths, or its task's onPostExecute, closes it again.
     */
    private void showDialog()
    {
        if(ThemeUtils.isActivityAlive(this))
        {
            progressDialog = new AppProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    /** Storage-root listing used when going back in history to the root. */
    public final void loadStorageRoots() {
        // Runs synchronously on the calling thread and refills the existing items list in place,
        // unlike loadRootListing. goBackInHistory uses it when the popped entry has no directory.
        currentDirectory = null;
        items.clear();

        int folderIcon = R.drawable.ic_folder_white_24dp;
        int storageIcon = R.drawable.ic_external_storage;

        // Internal storage root
        String internalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        ListItem internalItem = new ListItem();
        internalItem.title = "InternalStorage";
        internalItem.iconRes = storageIcon;
        internalItem.subtitle = buildFreeSpaceText(internalPath);
        internalItem.file = Environment.getExternalStorageDirectory();
        items.add(internalItem);

        // External (SD card) storage root via getExternalCacheDirs or environment variables
        String externalPath = getSecondaryStoragePath(this);
        // getSecondaryStoragePath returns null when it finds no removable volume, and the SdCard
        // row is then left out.
        if (externalPath != null) {
            ListItem externalItem = new ListItem();
            externalItem.iconRes = folderIcon;
            externalItem.title = "SdCard";
            externalItem.subtitle = buildFreeSpaceText(externalPath);
            externalItem.file = new File(externalPath);
            items.add(externalItem);
        }

        // /proc/mounts fallback to catch other mounted storage (SD cards, USB, etc.)
        try {
            // Each /proc/mounts line is space-separated, with the device first and the mount point
            // second. Only lines that mention /mnt, /storage or /sdcard, and none of asec, tmpfs
            // or none, are kept.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"));
            HashMap<String, ArrayList<String>> mountPointMap = new HashMap<String, ArrayList<String>>();
            ArrayList<String> mountPoints = new ArrayList<String>();
            String lastPathWithEmulation = null;
            String line;
            while ((line = reader.readLine()) != null) {
                if ((line.contains("/mnt") || line.contains("/storage") || line.contains("/sdcard"))
                        && !line.contains("asec") && !line.contains("tmpfs") && !line.contains("none")) {
                    String[] parts = line.split(" ");
                    // Mount points are grouped by device, because one device can be mounted at
                    // several paths.
                    if (!mountPointMap.containsKey(parts[0])) {
                        mountPointMap.put(parts[0], new ArrayList<String>());
                    }
                    mountPointMap.get(parts[0]).add(parts[1]);
                    // The device mounted exactly at the internal storage path is remembered so
                    // that all of its mount points can be removed below. Example: device A at the
                    // internal path and at /mnt/x, device B at /storage/card1; both A paths are
                    // dropped and only /storage/card1 becomes a row.
                    if (parts[1].equals(internalPath)) {
                        lastPathWithEmulation = parts[0];
                    }
                    mountPoints.add(parts[1]);
                }
            }
            reader.close();
            // If no line names the internal path, no extra rows are added. Rows are not compared
            // with the SdCard row added above, so one volume can be listed twice.
            if (lastPathWithEmulation != null) {
                mountPoints.removeAll(mountPointMap.get(lastPathWithEmulation));
                for (String mnt : mountPoints) {
                    try {
                        ListItem sdCardItem = new ListItem();
                        // The title is SdCard when the lowercased mount path contains "sd", and
                        // ExternalStorage otherwise.
                        if (mnt.toLowerCase().contains("sd")) {
                            sdCardItem.title = "SdCard";
                        } else {
                            sdCardItem.title = "ExternalStorage";
                        }
                        sdCardItem.iconRes = R.drawable.ic_external_storage;
                        sdCardItem.subtitle = buildFreeSpaceText(mnt);
                        sdCardItem.file = new File(mnt);
                        items.add(sdCardItem);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The adapter must already exist here. setupViews creates it before any listing is loaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in effect when the layout is
        // inflated.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Directory");
        setToolbarFont();
        setupViews();

        // The banner unit id is fetched in the background, and loadAds runs only afterwards, so it
        // sees the fetched id.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId =  RemotConfigUtils.getInSessionBannerAdId(DirectoryActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds( 16);
            }
        }.executeForActivityLifeCycle( this);

        if(!ThemeUtils.isAdFree(this))
        {
            showLoadedEntryInterstitial(null,this,"Directory",true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same history-based back handling as the system
        // back key.
        if (item.getItemId() == android.R.id.home) {
            Log.d("sdhjd", "print => 1");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupViews()
    {
        adapter = new ListAdapter(this);
        emptyView = (TextView) findViewById(R.id.searchEmptyView);
        // Returning true consumes touches on the empty view, so they never reach the views beneath
        // it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        // The list shows emptyView whenever the adapter reports zero rows. loadDirectory sets the
        // text that view displays.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        setupItemClick();

        // null means there is no scroll position to restore. The rows arrive asynchronously from a
        // background task.
        loadRootListing(null);
    }

    public final void setupItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    /**
     * Opens the item at the given position: either navigates into a folder, goes back for
     * the up item, or launches the video player. It can also be invoked programmatically
     * (e.g. when the activity is launched through a new adapter to auto-open the first item).
     */
    public final void openItem(int position) {
        // Positions out of range are ignored. This matters for the auto-open posted by
        // loadRootListing: asking for position 1 when only the InternalStorage row exists does
        // nothing.
        if (position < 0 || position >= items.size()) {
            return;
        }

        ListItem item = items.get(position);

        if (item.file == null) {
            // If file is null then it's the '..' up item
            HistoryEntry entry = history.remove(history.size() - 1);
            // Unlike goBackInHistory, an entry without a directory reloads the roots through
            // loadRootListing, which restores the saved scroll offset itself once its asynchronous
            // load completes.
            currentPath = entry.path;

            setActionBarTitle(currentPath, entry.directory);

            if (entry.directory != null) {
                loadDirectory(entry.directory);
            } else {
                loadRootListing(entry);
            }
        } else if (item.file.isDirectory()) {

            // Records where the user is now (folder, label, scroll offset) before leaving. The
            // entry is pushed onto history only after loadDirectory accepts the target.
            HistoryEntry entry = new HistoryEntry();
            entry.scrollPosition = listView.getFirstVisiblePosition();
            // The first visible child's top gives the pixel offset within that row, so
            // setSelectionFromTop can later restore the exact scroll and not just the row.
            entry.scrollTop = listView.getChildAt(0).getTop();
            entry.directory = currentDirectory;
            if (currentPath != null) {
                entry.path = currentPath.toString();
            }
            // The subtitle shows the target's path while it loads. The title is set again below
            // once the new label is known.
            setActionBarTitle(currentPath, item.file);

            // loadDirectory returns false only for an unreadable folder that is not covered by its
            // unmounted-storage case. The listing itself arrives later, so true does not mean the
            // folder has entries.
            if (!loadDirectory(item.file)) {
                // If that failed, don't proceed with this directory
                return;
            }
            history.add(entry);

            // The row title, a folder name or a root label such as InternalStorage, becomes the
            // new toolbar title.
            currentPath = item.title;
            setActionBarTitle(currentPath, item.file);

            // Scroll to the first entry
            listView.setSelection(0);
        } else {
            if (!item.file.canRead()) {
                showErrorDialog("AccessError");
                return;
            }
            // Skip empty files
            if (item.file.length() == 0) {
                return;
            }

            // If the file is PDF or Doc, skip it. Since We accept only videoAcceptedExtension.
            if(item.file.getName().contains(excludedExtensions[0]) || item.file.getName().contains(excludedExtensions[1]) || item.file.getName().contains(excludedExtensions[2]) || item.file.getName().contains(excludedExtensions[3]) || item.file.getName().contains(excludedExtensions[4])){
                Toasty.normal(getApplicationContext(),"No media file").show();
                return;
            }

            // The extension is the text after the last dot, or "?" when the name has none. For
            // example, movie.final.mkv gives mkv.
            String[] parts = item.file.getName().split("\\.");
            item.extension = parts.length > 1 ? parts[parts.length - 1] : "?";
            item.subtitle = formatFileSize(item.file.length());

            // getFileExtension receives the lowercased full name. Its result is checked against
            // videoacceptedExtensions, the same test loadDirectory uses to list a file, and any
            // other file is ignored without a message.
            String dbExtension = item.file.getName().toLowerCase();
            String extension = ExoPlayerDataHolder.getFileExtension(dbExtension);

            if(Arrays.asList(ConstantFileFilters.videoacceptedExtensions).contains(extension)) {

                // A one-element playlist with row id 0. file_name holds the lowercased name, not
                // the original one.
                ArrayList<VideoFileInfo> videoFileInfo = new ArrayList<>();
                final VideoFileInfo videoFile = new VideoFileInfo();
                videoFile.row_ID = 0L;
                videoFile.file_path = item.file.getPath();
                videoFile.file_name = dbExtension;
                videoFile.setFileInfo(FileSpecUtils.getInfo(item.file.length(), 0L, 1));
                new CoroutineThread() {
                    @Override
                    public void doInBackground() {
                        try {

                            // Paths that need a content Uri get one resolved off the main thread.
                            // Any exception is swallowed and leaves uri unset.
                            if(videoFile.file_path!= null  && ThemeUtils.needsContentUri(videoFile.file_path))
                            {
                                Uri uri= ThemeUtils.getContentUri(getApplicationContext(),new File(videoFile.file_path));
                                videoFile.uri = uri;
                            }

                        }catch (Exception ignored){}

                    }

                    @Override
                    public void onPostExecute() {

                        // The list is handed to ExoPlayerDataHolder.setVideoList before playVideo, on the
                        // main thread, once the Uri step has finished.
                        videoFileInfo.add(videoFile);
                        ExoPlayerDataHolder.setVideoList(videoFileInfo);
                        PlayVideoUtilsKt.playVideo(DirectoryActivity.this, 0L, 0);

                    }
                }.executeForActivityLifeCycle(DirectoryActivity.this);
            }

        }
    }

    public final void onItemClicked(AdapterView<?> parent, View view, int position, long id)
    {
        openItem(position);
    }

    /** Returns false if the folder can't be opened. */
    public final boolean loadDirectory(final File directory)
    {
        // The dialog opens before the readability check, which is why every early return below
        // closes it again.
        showDialog();
        // Handle a directory that isn't readable
        if (!directory.canRead()) {
            // An unreadable path under primary storage counts as unmounted storage when the
            // storage state is neither mounted nor mounted read-only. The list is emptied, the
            // empty view explains why, and true is returned, so the caller still pushes history.
            if(directory.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().toString())
                    || directory.getAbsolutePath().startsWith("/sdcard")
                    || directory.getAbsolutePath().startsWith("/mnt/sdcard")) {
                if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                    currentDirectory = directory;
                    items.clear();
                    // "shared" is the value of Environment.MEDIA_SHARED, the state reported while
                    // the storage is exposed over USB.
                    if ("shared".equals(Environment.getExternalStorageState())) {
                        emptyView.setText("UsbActive");
                    } else {
                        emptyView.setText("NotMounted");
                    }
                    // Resets the list selector so that a pressed highlight does not carry over
                    // onto the rows that replace the old ones.
                    clearDrawableAnimation(listView);
                    adapter.notifyDataSetChanged();
                    dismissDialog();
                    return true;
                }
            }
            dismissDialog();
            // Any other unreadable folder shows an error and returns false, leaving history and
            // the current rows unchanged.
            showErrorDialog("AccessError");
            return false;
        }
        // The text is set before listing, so an empty result shows this message.
        emptyView.setText("No video files found");
        // The task runs on the thread pool, not AsyncTask's default serial executor, so it does
        // not queue behind other tasks.
        new AsyncTask<Void, Void, ArrayList<ListItem>>() {
            @Override
            protected ArrayList<ListItem> doInBackground(Void... params) {
                ArrayList<ListItem> newItems = new ArrayList<ListItem>();

                // Read the files in the directory
                File[] files;
                try {
                    files = directory.listFiles();
                } catch (Exception e) {
                    showErrorDialog(e.getLocalizedMessage());
                    // A null result, here or from a null listFiles, makes onPostExecute call
                    // exitDirectory, which leaves the activity.
                    return null;
                }
                // currentDirectory is updated once listFiles returns, even if the result turns out
                // to be null.
                currentDirectory = directory;

                if (files == null) {
                    return null;
                }

                // Sort folders first, then by name
                Arrays.sort(files, new Comparator<File>() {
                    @Override public int compare(File f1, File f2) {
                        // Folders sort before files, then names compare case-insensitively.
                        // Example: [b.mp4, A folder, a.mkv] becomes [A folder, a.mkv, b.mp4].
                        if (f1.isDirectory() != f2.isDirectory()) {
                            return f1.isDirectory() ? -1 : 1;
                        }
                        return f1.getName().compareToIgnoreCase(f2.getName());
                    }
                });

                // Add files to the list
                for (File f : files) {
                    // Entries whose names start with a dot are skipped, both folders and files.
                    if (f.getName().startsWith(".")) continue;
                    ListItem item = new ListItem();
                    item.title = f.getName();
                    item.file = f;
                    if (f.isDirectory()) {
                        // Each folder row lists that folder twice more, once per count, on this
                        // background thread.
                        int subfolderCount = countFoldersIn(f);
                        int mediaCount = countMediaFilesIn(f);

                        item.iconRes = com.ixrovel.themelibrary.R.drawable.ic_ham_folder;
                        // The subtitle words follow the counts. Example: 2 subfolders and 1 video
                        // gives "2 subfolders, 1 media file"; 0 and 3 gives "3 media files"; 0 and
                        // 0 gives "Directory is empty".
                        if(subfolderCount > 1){
                            if(mediaCount > 1) {item.subtitle = subfolderCount+" subfolders, "+mediaCount+" media files";}
                            else if(mediaCount == 1){item.subtitle = subfolderCount+" subfolders, "+mediaCount+" media file";}
                            else item.subtitle = subfolderCount+" subfolders";
                        }else if(subfolderCount == 1){
                            if(mediaCount > 1) {item.subtitle = subfolderCount+" subfolder, "+mediaCount+" media files";}
                            else if(mediaCount == 1){item.subtitle = subfolderCount+" subfolder, "+mediaCount+" media file";}
                            else item.subtitle = subfolderCount+" subfolder";
                        }else{
                            if(mediaCount > 1) {item.subtitle = mediaCount+" media files";}
                            else if(mediaCount == 1){item.subtitle = mediaCount+" media file";}
                            else item.subtitle = "Directory is empty";
                        }
                        // Every non-hidden folder gets a row, even when it holds no videos.
                        newItems.add(item);
                    } else {
                        String[] parts = f.getName().split("\\.");
                        item.extension = parts.length > 1 ? parts[parts.length - 1] : "?";
                        item.subtitle = formatFileSize(f.length());

                        String dbExtension = f.getName().toLowerCase();
                        String extension = ExoPlayerDataHolder.getFileExtension(dbExtension);

                        // A file gets a row only when its mapped extension is in
                        // videoacceptedExtensions. Other files are dropped after their extension
                        // and size have been computed.
                        if(Arrays.asList(ConstantFileFilters.videoacceptedExtensions).contains(extension)) {
                            newItems.add(item);
                        }
                    }
                }

                return newItems;
            }

            @Override
            protected void onPostExecute(ArrayList<ListItem> newItems) {
                super.onPostExecute(newItems);
                dismissProgress(DirectoryActivity.this);
                if (newItems != null) {
                    // The list is replaced on the main thread. The adapter reads the field, so
                    // notifying it is enough.
                    items = newItems;
                    clearDrawableAnimation(getListView(DirectoryActivity.this));
                    getAdapter(DirectoryActivity.this).notifyDataSetChanged();
                } else {
                    exitDirectory();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Returns true as soon as the task starts. The result arrives later in onPostExecute.
        return true;
    }

    /**
     * For a ListView, clears the selector's state. For any other view, clears the background's
     * state and also jumps past the transition animation. A null view is ignored.
     */
    public static void clearDrawableAnimation(View view) {
        if (view == null)
            return;

        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            Drawable d = listView.getSelector();
            if (d != null) {
                d.setState(StateSet.NOTHING);
            }
        } else {
            Drawable d = view.getBackground();
            if (d != null) {
                d.setState(StateSet.NOTHING);
                d.jumpToCurrentState();
            }
        }
    }

    /**
     * Counts child entries whose lowercased name is non-empty and contains no dot. isDirectory is
     * not checked, so a file named notes counts and a folder named a.b does not.
     */
    public final int countFoldersIn(File directory) {
        try {
            File[] files = directory.listFiles();
            if (files == null) return 0;
            int count = 0;
            for (File f : files) {
                try {
                    if (f != null && f.getName() != null) {
                        String name = f.getName().toLowerCase();
                        if (!TextUtils.isEmpty(name) && !name.contains(".")) {
                            count++;
                        }
                    }
                } catch (Exception e) {
                    // An exception on one entry ends the loop and returns the count so far. A
                    // failure to list the folder returns 0.
                    return count;
                }
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Counts only the folder's direct children, using the same extension test that loadDirectory
     * uses for file rows. It does not descend into subfolders.
     */
    public final int countMediaFilesIn(File directory) {
        try {
            File[] files = directory.listFiles();
            if (files == null) return 0;
            int count = 0;
            for (File f : files) {
                try {
                    if (f != null && f.getName() != null) {
                        String extension = ExoPlayerDataHolder.getFileExtension(f.getName().toLowerCase());
                        if (!TextUtils.isEmpty(extension) && Arrays.asList(ConstantFileFilters.videoacceptedExtensions).contains(extension)) {
                            count++;
                        }
                    }
                } catch (Exception e) {
                    return count;
                }
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    public void exitDirectory(){
        Log.d("sdhjd", "print => 4");
        // Calls the superclass back handling directly, bypassing this class's onBackPressed and
        // its history stack, so the activity closes instead of going up a level.
        super.onBackPressed();
    }

    public final void loadRootListing(final HistoryEntry entryToRestore)
    {
        // Builds the root rows into a fresh list off the main thread and swaps it in when done,
        // unlike loadStorageRoots, which fills items in place.
        currentDirectory = null;

        int folderImage = R.drawable.ic_folder_white_24dp;
        int storageImg = R.drawable.ic_external_storage;
        new CoroutineThread() {

            // Filled in doInBackground and published to items only in onPostExecute, on the main
            // thread.
            ArrayList<ListItem> newItems = new ArrayList<DirectoryActivity.ListItem>();

            @Override
            public void doInBackground() {
                // Both phases stop early if the activity is no longer alive.
                if(!ThemeUtils.isActivityAlive(DirectoryActivity.this)) return;
                // Add root storage
                String rootFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
                ListItem item = new ListItem();
                item.title = "InternalStorage";
                item.iconRes = storageImg;
                item.subtitle = getFreeSpaceText(DirectoryActivity.this, rootFolder);
                item.file = Environment.getExternalStorageDirectory();
                newItems.add(item);

                String externalPath = getSecondaryStoragePath(DirectoryActivity.this);
                // If there's also an external storage path, add it
                if (externalPath != null) {
                    ListItem externalItem = new ListItem();
                    externalItem.iconRes = folderImage;
                    externalItem.title = "SdCard";
                    externalItem.subtitle = getFreeSpaceText(DirectoryActivity.this, externalPath);

                    externalItem.file = new File(externalPath);
                    newItems.add(externalItem);
                }

                // Scan /proc/mounts for lines which contain /mnt, /storage or /sdcard, then drop
                // every mount point of the device that holds the internal storage root;
                // the rest are listed as further storage.
                // Reading a system file may fail, so wrap it in a try catch clause.
                try {
                    BufferedReader br = new BufferedReader(new FileReader("/proc/mounts"));
                    String line;

                    HashMap<String, ArrayList<String>> pathsHashMap = new HashMap<String, ArrayList<String>>();

                    ArrayList<String> mntNodesList = new ArrayList<String>();
                    String emulatedMntPoint = null;
                    while ((line = br.readLine()) != null)
                    {
                        //Skip irrelevant mounts
                        if(!((line.contains("/mnt")||line.contains("/storage")||line.contains("/sdcard")) && !line.contains("asec") && !line.contains("tmpfs") && !line.contains("none")))
                        {
                            continue;
                        }

                        String[] tokens = line.split(" ");
                        if(!pathsHashMap.containsKey(tokens[0]))
                        {
                            pathsHashMap.put(tokens[0], new ArrayList<String>());
                        }
                        pathsHashMap.get(tokens[0]).add(tokens[1]);

                        //Remember the device that holds the internal storage root
                        if(tokens[1].equals(rootFolder))
                        {
                            emulatedMntPoint = tokens[0];
                        }

                        mntNodesList.add(tokens[1]);
                    }

                    br.close();

                    //removing all the mount points of the internal storage device
                    if(emulatedMntPoint != null)
                    {
                        // The map entry always exists when emulatedMntPoint is set, because both
                        // are written for the same line; the check only guards removeAll.
                        if (pathsHashMap.get(emulatedMntPoint) != null) {
                            mntNodesList.removeAll(pathsHashMap.get(emulatedMntPoint));
                        }
                        for(String mountPath : mntNodesList)
                        {
                            try{
                                ListItem sdCardItem = new ListItem();

                                if(mountPath.toLowerCase().contains("sd")) {
                                    sdCardItem.title = "SdCard";
                                }else{
                                    sdCardItem.title = "ExternalStorage";
                                }

                                sdCardItem.iconRes = R.drawable.ic_external_storage;
                                sdCardItem.subtitle = getFreeSpaceText(DirectoryActivity.this, mountPath);
                                sdCardItem.file = new File(mountPath);
                                newItems.add(sdCardItem);
                            }catch (Exception e)
                            {
                                // A failing mount point is logged and skipped, and the remaining
                                // ones are still added.
                                Log.d("directory_exception","197: "+e);
                            }

                        }
                    }
                }catch (Exception e)
                {
                    Log.d("directory_exception","202: "+e);
                }

            }

            // Posted helpers that open a fixed row of the root listing through openItem's
            // range-checked path.
            void openFirstItem(){
                DirectoryActivity.openItemAt(DirectoryActivity.this, 0);
            }

            void openSecondItem(){
                DirectoryActivity.openItemAt(DirectoryActivity.this, 1);
            }

            @Override
            public void onPostExecute() {
                if(!ThemeUtils.isActivityAlive(DirectoryActivity.this))return;
                items = newItems;
                adapter.notifyDataSetChanged();
                // Only the reload from openItem's up path passes an entry. There the saved scroll
                // offset is applied after the new rows are in place.
                if (entryToRestore != null) listView.setSelectionFromTop(entryToRestore.scrollPosition, entryToRestore.scrollTop);

                // The extras are read on every root load, including the reload from openItem's up
                // path, so the auto-open below runs each time.
                Intent intent = getIntent();
                launchedThroughNewAdapter = intent.getBooleanExtra("launch_activity_through_new_adapter", false);
                clickedOnSdCard = intent.getBooleanExtra("clicked_on_sd_card", false);

                if(launchedThroughNewAdapter){
                    // Posting defers the open to a later main-thread message, after this callback
                    // and the adapter change have been handled.
                    getListView(DirectoryActivity.this).post( () -> openFirstItem());
                }

                if(clickedOnSdCard){
                    getListView(DirectoryActivity.this).post( () -> openSecondItem());
                }
            }
        }.executeForActivityLifeCycle( DirectoryActivity.this);
    }

    /**
     * Builds a human-readable "Free X of Y" string.
     */
    public final String buildFreeSpaceText(String path) {
        try {
            StatFs statFs = new StatFs(path);
            // The block count is cast to long before multiplying so that large volumes do not
            // overflow int. Example: 10,000,000 blocks of 4096 bytes gives 40,960,000,000 bytes,
            // shown as 38.1 GB. Available blocks measure space usable by apps.
            long total = (long) statFs.getBlockCount() * statFs.getBlockSize();
            long free = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();

            // Unknown volume size
            if (total == 0) return "";

            return "Free " + formatFileSize(free) + " of " + formatFileSize(total);
        } catch (Exception e) {
            // Any failure, such as a path StatFs cannot stat, is logged and yields an empty
            // subtitle.
            ExtensionKt.logException(new Throwable("getRootSubtitle",e));
            return "";
        }
    }

    /**
     * Returns the root path of the first removable storage found through
     * {@link Context#getExternalCacheDirs()}, or else the path from the
     * SECONDARY_STORAGE / EXTERNAL_SDCARD_STORAGE environment variables.
     *
     * @param context Context
     * @return Path string of secondary storage, or null if not found
     */
    public String getSecondaryStoragePath(Context context) {
        try {
            // Read system env vars as a fallback
            String test = System.getenv("SECONDARY_STORAGE");
            if (test == null || test.length() == 0) {
                test = System.getenv("EXTERNAL_SDCARD_STORAGE");
            }

            // getExternalCacheDirs can hold null entries for volumes that are not available, hence
            // the null check.
            File[] fileList = context.getExternalCacheDirs();
            // find removable storage
            for(File file: fileList) {
                if(file != null && Environment.isExternalStorageRemovable(file)) {
                    // The text before /Android is the volume root. Example:
                    // /storage/1234-5678/Android/data/pkg/cache gives /storage/1234-5678.
                    String appChar = file.getPath().split("/Android")[0];
                    return appChar;
                }
            }

            if (test != null) {
                // The variable may list several paths separated by colons. Only the first is used,
                // and only if it exists and is writable.
                if (test.contains(":")) {
                    test = test.substring(0, test.indexOf(":"));
                }
                File dir = new File(test);
                if (dir.exists() && dir.canWrite()) {
                    return dir.getPath();
                }
            }

        } catch (Exception e) {
            Log.d("", "getExtrnalData: ");
        }
        return null;
    }



    /**
     * Formats a raw byte count into a short human-readable string (B, KB, MB, GB).
     *
     * @param bytes Number of bytes
     * @return Formatted string, e.g. "10.5 MB"
     */
    public static String formatFileSize(long bytes) {
        // Uses binary units and the default locale, so the decimal mark can be a comma. Examples:
        // 512 gives "512 B", 1536 gives "1.5 KB", 10,485,760 gives "10.0 MB".
        if (bytes < 1024)                        return String.format("%d B",  bytes);
        if (bytes < 1024 * 1024)                 return String.format("%.1f KB", bytes / 1024f);
        if (bytes < 1024 * 1024 * 1024)          return String.format("%.1f MB", bytes / 1024f / 1024f);
        return                                          String.format("%.1f GB", bytes / 1024f / 1024f / 1024f);
    }

    /**
     * Returns true only when history is empty, telling the caller to let the activity close.
     * Otherwise it pops and reloads the previous level and returns false.
     */
    public final boolean goBackInHistory() {
        Log.d("sdhjd", "print => 1");
        // If there's a history, go back
        if(history.size() > 0)
        {
            HistoryEntry entry = history.remove(history.size() - 1);
            currentPath = entry.path;

            setActionBarTitle(currentPath, entry.directory);

            if (entry.directory != null) {
                loadDirectory(entry.directory);
            } else {
                // The roots are rebuilt synchronously here, so the scroll restore below applies to
                // them right away. A folder's rows come later from loadDirectory's task.
                loadStorageRoots();
            }
            // Scroll back to the last location
            listView.setSelectionFromTop(entry.scrollPosition, entry.scrollTop);

        }else {
            return true;
        }
        return false;
    }

    public final void setActionBarTitle(String title, File file) {
        // A null or empty title resets the toolbar to "Directory" with no subtitle. A null file
        // keeps whatever subtitle was shown before.
        if (title == null || title.equals("")) {
            getSupportActionBar().setTitle("Directory");
            getSupportActionBar().setSubtitle(null);
        } else {
            getSupportActionBar().setTitle(title);
            if (file != null) {
                getSupportActionBar().setSubtitle(file.toString());
            }
        }
    }

    public class ListAdapter extends BaseAdapter {
        public Context context;

        public ListAdapter(Context context) {
            super();
            this.context = context;
        }
        /**
         * Rows with a non-empty subtitle are type 0 and all others are type 1. Both types inflate
         * the same layout.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            try{
                if(items.get(position).subtitle.length() > 0){
                    return 0;
                }
            }catch(Exception e){}
            return 1;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the list cannot tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a row is first inflated.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.directory_list_item, parent, false);

                ViewHolder holder = new ViewHolder(view);
                view.setTag(holder);
            }
            // Get the data item for this position
            ViewHolder holder = (ViewHolder) view.getTag();
            ListItem item = items.get(position);
            // Lookup view for data population
            if (item.iconRes != 0) {
                holder.subtitleView.setText(item.subtitle);
                holder.titleView.setText(item.title);
                holder.thumbView.setVisibility(View.GONE);
                holder.iconView.setImageResource(item.iconRes);
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.subtitleView.setText(item.subtitle);
                holder.titleView.setText(item.title);
                holder.iconView.setVisibility(View.GONE);
                holder.thumbView.setVisibility(View.VISIBLE);
            }
            return view;
        }

        public class ViewHolder {
            public final TextView titleView;
            public final ImageView iconView;
            public final TextView subtitleView;
            public final ImageView thumbView;

            public ViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.titile);
                iconView = (ImageView) view.findViewById(R.id.icon);
                subtitleView = (TextView) view.findViewById(R.id.subtitle);
                thumbView = (ImageView) view.findViewById(R.id.thumb);
            }
        }

    }

    /**
     * Title is the app name and the message is the given text. The single OK button only closes
     * the dialog.
     */
    public void showErrorDialog(String errMessage) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(errMessage)
                .setPositiveButton("OK", null).show();
    }

    /**
     * A level to return to. A null directory means the storage-root listing, and path is the
     * toolbar label for that level.
     */
    public class HistoryEntry {
        public int scrollPosition;
        public int scrollTop;
        public File directory;
        public String path;
    }

    @Override
    public void onBackPressed()
    {
        Log.d("sdhjd", "print => 2");
        // True means history was empty, so the superclass back handling runs and the activity
        // leaves.
        if(goBackInHistory()){
            Log.d("sdhjd", "print => 3");
            super.onBackPressed();
        }

        // When the new-adapter extra was set, finish is called after every back press, even one
        // that only went up a level.
        if(launchedThroughNewAdapter){
            finish();
        }
    }

    /**
     * Static forwarders that let code holding an activity reference reach its members.
     * loadDirectory's task and loadRootListing's callbacks use several of them.
     */
    public static void dismissProgress(DirectoryActivity dialog) {
        dialog.dismissDialog();
    }

    public static ArrayList<ListItem> getItems(DirectoryActivity dialog) {
        return dialog.items;
    }

    public static ListAdapter getAdapter(DirectoryActivity dialog) {
        return dialog.adapter;
    }

    public static ListView getListView(DirectoryActivity dialog) {
        return dialog.listView;
    }

    public static void setCurrentDirectory(DirectoryActivity dialog, File file) {
        dialog.currentDirectory = file;
    }

    public static void setItems(DirectoryActivity dialog, ArrayList<ListItem> items) {
        dialog.items = items;
    }

    public static int getSubfolderCount(DirectoryActivity dialog, File directory) {
        return dialog.countFoldersIn(directory);
    }

    public static int getMediaFileCount(DirectoryActivity dialog, File directory) {
        return dialog.countMediaFilesIn(directory);
    }

    public static String getFreeSpaceText(DirectoryActivity dialog, String path) {
        return dialog.buildFreeSpaceText(path);
    }

    public static void openItemAt(DirectoryActivity dialog, int position) {
        dialog.openItem(position);
    }

    public static void loadAdsFor(DirectoryActivity dialog,int gravity) {
        dialog.loadAds(gravity);
    }

    /**
     * Stores the given unit id on the activity and returns the same value.
     */
    public static String setBannerAdUnitId(DirectoryActivity activity, String mBannerAdmobUnitId) {
        activity.mBannerAdmobUnitId = mBannerAdmobUnitId;
        return mBannerAdmobUnitId;
    }
}
