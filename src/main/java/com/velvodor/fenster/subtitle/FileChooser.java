/*
 * Lets the user browse storage in a bottom-sheet dialog and pick a subtitle file, reporting it
 * through FileSelectedListener. The constructor builds and shows the dialog at once, then starts
 * loading initialPath. Each directory load runs as a LoadDirectoryTask. Its doInBackground reads
 * the folder, and its onPostExecute writes currentDirectory, the path label and the shared
 * adapter. The list has two click modes: showStorageRoots installs storageClickListener over one
 * row per entry in files, and picking a root switches back to fileClickListener, which opens
 * folders or returns a file. currentDirectory is null on the root page and until a load first
 * succeeds, and the click handlers test it.
 */
package com.velvodor.fenster.subtitle;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.R;
import com.velvodor.fenster.ShowSubtitlebottomsheetListener;
import com.velvodor.fenster.SubtitleModel;
import com.velvodor.fenster.helper.Utils;
import com.ixrovel.themelibrary.CoroutineThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileChooser {

    public final Context context;
    public BottomSheetDialog dialog;
    public ListView listView;
    /**
     * Storage root directories; every use casts the elements to File, and showStorageRoots lists
     * them in this order, so entries must be non-null Files.
     */
    public List files;
    /**
     * Folder being listed; set only by a load that passed its checks, and cleared by
     * showStorageRoots.
     */
    public File currentDirectory;
    public TextView pathView;
    /**
     * Created by whichever of updateAdapter or onPostExecute runs first, then refilled in place by
     * both.
     */
    public ArrayAdapter adapter;
    /**
     * When true, folders failing canRead are still opened.
     */
    public boolean allowUnreadable;
    public LinearLayout folderUpContainer;
    public View divider;

    public interface FileSelectedListener {
        void onFileSelected(File file);
    }

    public FileSelectedListener fileSelectedListener;

    /**
     * Compared with endsWith against the lower-cased file name, so the dot is part of each suffix.
     */
    public String[] subtitleExtensions = {
            ".srt", ".sub", ".ass", ".vtt", ".ssa", ".ttml"
    };

    public FileChooser(Context context,
                       String initialPath,
                       boolean allowUnreadable,
                       List files,
                       ShowSubtitlebottomsheetListener bottomSheetListener) {

        this.context = context;
        this.files = files;
        this.allowUnreadable = allowUnreadable;

        dialog = new BottomSheetDialog(context,com.ixrovel.themelibrary.R.style.SubtitleBottomSheetDialogTheme);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.subtitle_offline_bottomsheet, null);

        // container sheet ko screen pe sahi jagah dikhaega (bottom-center par)
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        // overlay click => dismiss
        container.setOnClickListener(v -> dialog.dismiss());

        // sheet width cap
        int maxSheetWidth = Utils.dpToPx(context, 365);

        // The host's width is fixed at maxSheetWidth, and its gravity pins it to the bottom center
        // of the full-screen container.
        FrameLayout sheetHost = new FrameLayout(context);
        FrameLayout.LayoutParams hostLp = new FrameLayout.LayoutParams(
                maxSheetWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
        );
        sheetHost.setLayoutParams(hostLp);
        sheetHost.addView(view);

        // sheet pe click pass karo (overlay tak na jaye)
        sheetHost.setOnClickListener(v -> {
            // intentionally empty
        });

        container.addView(sheetHost);

        // The full-screen container is the content, so taps outside the host reach its dismiss
        // listener.
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(true);


        listView = view.findViewById(R.id.listview);
        pathView = view.findViewById(R.id.tv_current_path);
        folderUpContainer = view.findViewById(R.id.folder_up_container);
        divider=view.findViewById(R.id.divider);
        View handleBar = view.findViewById(R.id.handle_bar);

        ImageView backButton = view.findViewById(R.id.back_arrow);
        backButton.setOnClickListener(v -> {
            dialog.dismiss();
            if(bottomSheetListener!=null) {
                bottomSheetListener.onSheetBackPressed();
            }
        });

        // Does nothing on the storage-root page, where currentDirectory is null, or at a folder
        // with no parent.
        folderUpContainer.setOnClickListener(v -> {
            if (currentDirectory != null && currentDirectory.getParentFile() != null) {
                // From a storage root itself, up returns to the root list rather than the root's
                // parent. For example, with files holding /storage/emulated/0, pressing up there
                // shows the roots page. From /storage/emulated/0/Movies it loads
                // /storage/emulated/0.
                if (!isFileInList(currentDirectory)) {
                    loadDirectory(currentDirectory.getParentFile(), allowUnreadable);
                } else {
                    // Go back to Storage root page
                    showStorageRoots();
                }
            }
        });

        listView.setOnItemClickListener(fileClickListener);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the Material frame that BottomSheetBehavior attaches to; if
            // it is not found, the default behavior stays.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

                // Set the behavior to expanded by default
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Allow skipping the collapsed state
                behavior.setSkipCollapsed(true);

                // Allow the bottom sheet to be hideable (swipe down to dismiss)
                behavior.setHideable(true);

                // Enable drag down gesture to dismiss the sheet
                behavior.setDraggable(true);
            }
        });
        // The dialog is shown before any listing exists; rows appear when the first
        // LoadDirectoryTask completes.
        dialog.show();

        if (handleBar != null) {
            handleBar.setOnTouchListener((v, event) -> {

                // Lets parent views intercept gestures that start on the handle, and returning
                // false leaves the event unconsumed so it keeps propagating.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            });
        }

        // initialPath must not be null, since new File(String) throws NullPointerException on
        // null.
        loadDirectory(new File(initialPath), allowUnreadable);
    }

    // Helper Method to Update Adapter
    public final void updateAdapter(List<SubtitleModel> storageItems) {
        // Creates the adapter only if no directory load has done so yet.
        if (adapter == null) {
            adapter = new ArrayAdapter<SubtitleModel>(context, R.layout.offfline_subtitle_item, storageItems) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // convertView is ignored, so every call inflates a fresh row.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.offfline_subtitle_item, parent, false);
                    TextView textView = itemView.findViewById(R.id.tv_name);
                    ImageView imageView = itemView.findViewById(R.id.folder_up_image);
                    // Rows are read from the list captured when this adapter was built, not
                    // through getItem.
                    SubtitleModel subtitleModel=storageItems.get(position);
                    imageView.setVisibility(View.GONE);
                    textView.setText(subtitleModel.getName());
                    textView.setTextColor(context.getResources().getColor(subtitleModel.getColorRes()));
                    return itemView;
                }
            };
            listView.setAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addAll(storageItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares absolute paths, so distinct File objects naming the same path still match.
     */
    public final boolean isFileInList(File directory) {
        for (Object obj : files) {
            if (((File) obj).getAbsolutePath().equals(directory.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    public final AdapterView.OnItemClickListener fileClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Rows still show storage roots until the folder listing arrives.
                    if (currentDirectory == null) {
                        return;
                    }
                    // Any click in folder mode shows the up control again, since showStorageRoots
                    // hides it.
                    folderUpContainer.setVisibility(View.VISIBLE);
                    SubtitleModel subtitleModel = (SubtitleModel) listView.getItemAtPosition(position);
                    // Rows store only a name, so the File is rebuilt against the current folder.
                    File file = new File(currentDirectory, subtitleModel.getName());

                    // isDirectory picks the branch, not the row color; a name that no longer
                    // exists is not a directory and is returned as a file.
                    if (file.isDirectory()) {
                        loadDirectory(file, allowUnreadable);
                    } else {
                        if (fileSelectedListener != null) {
                            fileSelectedListener.onFileSelected(file);
                        }
                        // The dialog closes after a file pick even when no listener is set.
                        dialog.dismiss();
                    }
                }
            };

    public final AdapterView.OnItemClickListener storageClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    folderUpContainer.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    // The row position indexes files directly because showStorageRoots adds one
                    // row per entry in the same order.
                    File dir = (File) files.get(position);
                    loadDirectory(dir, allowUnreadable);
                    listView.setOnItemClickListener(fileClickListener); // Switch back
                }
            };

    public FileChooser setFileSelectedListener(FileSelectedListener listener) {
        this.fileSelectedListener = listener;
        return this;
    }


    public void show() {
        dialog.show();
    }

    /**
     * Loads a single folder; loadDirectory makes a new instance for each call.
     */
    class LoadDirectoryTask extends CoroutineThread {
        private File directory;
        private boolean allowUnreadable;
        public File loadedDirectory;
        /**
         * Filled by doInBackground and handed to the adapter in onPostExecute; stays empty when
         * the folder is rejected.
         */
        public ArrayList models = new ArrayList<>();

        public LoadDirectoryTask(File directory, boolean allowUnreadable) {
            this.directory = directory;
            this.allowUnreadable = allowUnreadable;
        }

        @Override
        public void doInBackground() {

            try {
                // A missing path, a plain file, or an unreadable folder without allowUnreadable
                // ends the task with loadedDirectory null and no models.
                if (!directory.exists() || !directory.isDirectory() ||
                        (!directory.canRead() && !allowUnreadable)) {
                    return;
                }
                loadedDirectory = directory;
                // listFiles returns null when the folder cannot be listed, which gives an empty
                // listing while loadedDirectory is already set.
                File[] contents = directory.listFiles();

                List<File> folders = new ArrayList<>();
                List<File> subtitles = new ArrayList<>();

                if (contents != null) {
                    for (File file : contents) {
                        if (file.isDirectory()) {
                            folders.add(file);
                        } else {
                            // A null extension array would keep every non-directory entry.
                            if (subtitleExtensions != null) {
                                // Example: 'Movie.EN.SRT' lowers to 'movie.en.srt', which ends
                                // with '.srt' and is kept; 'movie.mp4' matches no suffix and is
                                // dropped.
                                String name = file.getName().toLowerCase();
                                boolean matched = false;
                                for (String ext : subtitleExtensions) {
                                    if (name.endsWith(ext)) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (matched) {
                                    subtitles.add(file);
                                }
                            } else {
                                subtitles.add(file);
                            }
                        }
                    }

                }
                // Subtitle files come first, colored red, then folders, colored white; each group
                // is sorted by File.compareTo, which compares pathnames.
                if (!subtitles.isEmpty()) {
                    Collections.sort(subtitles);

                    for (File s : subtitles) {
                        models.add(new SubtitleModel(s.getName(), R.color.red));
                    }
                }
                if (!folders.isEmpty()) {
                    Collections.sort(folders);

                    for (File f : folders) {
                        models.add(new SubtitleModel(f.getName(), R.color.white));
                    }
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onPostExecute() {
            // After a rejected load, currentDirectory keeps its old value, yet the list below is
            // still replaced with the empty models.
            if (loadedDirectory != null) {
                currentDirectory = loadedDirectory;
            }

            if(currentDirectory != null) {
                pathView.setText(currentDirectory.getPath());
            }
            // Builds the adapter on the first completed load unless updateAdapter already set one;
            // otherwise it refills the existing adapter.
            if (listView.getAdapter() == null) {
                adapter = new ArrayAdapter<SubtitleModel>(context, R.layout.offfline_subtitle_item, models) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = LayoutInflater.from(context).inflate(R.layout.offfline_subtitle_item, parent, false);
                        TextView textView = view.findViewById(R.id.tv_name);
                        ImageView imageView=view.findViewById(R.id.folder_up_image);
                        // Reads the models of the task that built this adapter, not through
                        // getItem.
                        SubtitleModel subtitleModel=(SubtitleModel)models.get(position);
                        imageView.setVisibility(View.GONE);
                        textView.setText(subtitleModel.getName());
                        textView.setTextColor(context.getResources().getColor(subtitleModel.getColorRes()));
                        return view;
                    }
                };
                listView.setAdapter(adapter);
            } else {
                adapter.clear();
                adapter.addAll(models);
                adapter.notifyDataSetChanged();
            }

            // Scrolls back to the first row after each load.
            listView.setSelection(0);
        }
    }

    /**
     * currentDirectory and the list change only in the task's onPostExecute, not in this method.
     */
    public final void loadDirectory(File directory, boolean allowUnreadable) {
        LoadDirectoryTask task = new LoadDirectoryTask(directory, allowUnreadable);
        task.execute();
    }

    /**
     * Builds the root page with one row per entry in files, labeled by whether the absolute path
     * contains 'emulated'.
     */
    public final void showStorageRoots() {
        List<SubtitleModel> storageItems = new ArrayList<>();

        for (Object obj : files) {
            File storage = (File) obj;

            String displayName;
            if (storage.getAbsolutePath().contains("emulated")) {
                displayName = "\uD83D\uDCC1 Internal Storage";
            } else {
                displayName = "\uD83D\uDCC1 SD Card / USB";
            }

            SubtitleModel subtitleModel = new SubtitleModel(displayName, R.color.white);
             storageItems.add(subtitleModel);
        }

        currentDirectory = null; // Reset current directory
        pathView.setText("Storage");
        // Hides the up control and divider, since the root page has no parent to return to.
        folderUpContainer.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        updateAdapter(storageItems);

        // From here, row taps index files; storageClickListener reinstalls fileClickListener once
        // a root is picked.
        listView.setOnItemClickListener(storageClickListener);
    }
}
