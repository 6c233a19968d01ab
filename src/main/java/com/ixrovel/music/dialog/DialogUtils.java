/*
 * Static helpers that open the theme and language screens and show three kinds of sheet or dialog:
 * a gesture-toggle bottom sheet, folder properties and file properties. The gesture sheet reads
 * three boolean preferences on a CoroutineThread, then builds its views and writes each toggle
 * back to preferences on click. The properties dialogs build an ordered list of KeyValueModel rows
 * and show it through a KeyValueAdapter in a MaterialDialog. For folders, a worker thread fills in
 * the size row at index 1 later and refreshes the adapter. The nested classes are standalone
 * callbacks and runnables of the same kinds.
 */
package com.ixrovel.music.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoFolderinfo;
import com.ixrovel.music.hamburger.LanguageSettingActivity;
import com.ixrovel.music.newtheme.NewThemeActivity;
import com.ixrovel.music.utils.AppFileUtils;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.KeyValueModel;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adapter.KeyValueAdapter;
import com.ixrovel.themelibrary.ui.CheckView;

import java.io.File;
import java.util.ArrayList;

public class DialogUtils {


    /**
     * Launches the theme screen with a fade; overridePendingTransition must follow startActivity
     * so that it applies to this launch.
     */
    public static void startNewThemeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewThemeActivity.class));
        activity.overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
    }

    /**
     * Each flag defaults to true when unset, so a fresh install shows all three gestures enabled.
     * The three fields belong to the anonymous thread object and are shared by the background
     * read, the view setup and the click handlers.
     */
    public static void showGestureControlDialog(Activity activity) {
        new CoroutineThread() {

            public boolean volumeGestureEnabled;
            public boolean brightnessGestureEnabled;
            public boolean positionGestureEnabled;

            @Override
            public void doInBackground() {
                volumeGestureEnabled = AppThemePrefrences.getBooleanPrefOrDefault(activity, "VOLUME_GESTURE_ENABLE", true);
                brightnessGestureEnabled = AppThemePrefrences.getBooleanPrefOrDefault(activity, "BRIGHTNESS_GESTURE_ENABLE", true);
                positionGestureEnabled = AppThemePrefrences.getBooleanPrefOrDefault(activity, "POSITION_GESTURE_ENABLE", true);
            }

            @Override
            public void onPostExecute() {

                // The activity may have finished while the preferences were read, so the sheet is
                // only built while it is still running; any exception during setup is swallowed
                // and no sheet appears.
                if (ThemeUtils.isActivityRunning(activity)) {
                    try {
                        BottomSheetDialog dialog = new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
                        View view = LayoutInflater.from(activity).inflate(com.velvodor.fenster.R.layout.gesture_control_dialog, null);

                        dialog.setContentView(view);

                        ((CheckView) view.findViewById(com.velvodor.fenster.R.id.volume_toggle)).setChecked(volumeGestureEnabled);
                        ((CheckView) view.findViewById(com.velvodor.fenster.R.id.brightness_toggle)).setChecked(brightnessGestureEnabled);
                        ((CheckView) view.findViewById(com.velvodor.fenster.R.id.time_seek_toggle)).setChecked(positionGestureEnabled);

                        // Clicks land on each whole row layout rather than on the CheckView, and
                        // each handler gets the inflated root so it can find its toggle again.
                        view.findViewById(com.velvodor.fenster.R.id.ll_volume_toggle).setOnClickListener(clickedView -> onVolumeToggleClick(view,activity,dialog,clickedView));
                        view.findViewById(com.velvodor.fenster.R.id.ll_brightness_toggle).setOnClickListener(clickedView -> onBrightnessToggleClick(view,activity,dialog,clickedView));
                        view.findViewById(com.velvodor.fenster.R.id.ll_time_seek_toggle).setOnClickListener(clickedView -> onPositionToggleClick(view,activity,dialog,clickedView));
                        dialog.show();

                        // The window background is switched to the transparent color after show().
                        dialog.getWindow().setBackgroundDrawableResource(com.ixrovel.music.videoplayer.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Flips the in-memory flag, mirrors it on the CheckView, stores it under the same key
            // read in doInBackground and closes the sheet, so one click changes one setting.
            // Example: a stored true becomes false, and the next opening shows the toggle off. The
            // brightness and position handlers below follow the same steps with their own keys.
            public final void onVolumeToggleClick(View view, Activity activity, BottomSheetDialog dialog, View clickedView) {
                volumeGestureEnabled = !volumeGestureEnabled;
                ((CheckView) view.findViewById(com.velvodor.fenster.R.id.volume_toggle)).setChecked(volumeGestureEnabled);
                AppThemePrefrences.putBoolean(activity, "VOLUME_GESTURE_ENABLE", volumeGestureEnabled);
                dialog.dismiss();
            }

            public final void onBrightnessToggleClick(View view, Activity activity, BottomSheetDialog dialog, View clickedView) {
                brightnessGestureEnabled = !brightnessGestureEnabled;
                ((CheckView) view.findViewById(com.velvodor.fenster.R.id.brightness_toggle)).setChecked(brightnessGestureEnabled);
                AppThemePrefrences.putBoolean(activity, "BRIGHTNESS_GESTURE_ENABLE", brightnessGestureEnabled);
                dialog.dismiss();
            }

            public final void onPositionToggleClick(View view, Activity activity, BottomSheetDialog dialog, View clickedView) {
                positionGestureEnabled = !positionGestureEnabled;
                ((CheckView) view.findViewById(com.velvodor.fenster.R.id.time_seek_toggle)).setChecked(positionGestureEnabled);
                AppThemePrefrences.putBoolean(activity, "POSITION_GESTURE_ENABLE", positionGestureEnabled);
                dialog.dismiss();
            }
        }.execute();

    }

    /**
     * Launches the language screen with the same fade pair as the theme screen.
     */
    public static void startLanguageSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LanguageSettingActivity.class));
        activity.overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
    }

    /**
     * Rows are added in a fixed order: name, size, location, modified date. The size row starts as
     * the placeholder "0" and is shown at once. The worker thread below overwrites index 1, so
     * adding or reordering rows ahead of size would make it overwrite the wrong row.
     */
    public static void showFolderProperties(Activity activity, VideoFolderinfo folderInfo) {
        ArrayList<KeyValueModel> list = new ArrayList<>();
        list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.folder_home), folderInfo.folderName));
        list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.size), "0"));
        list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.location), folderInfo.folderPath));
        list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.modified), folderInfo.getCreatedDateFormat()));

        KeyValueAdapter adapter = new KeyValueAdapter(list, false, true);


        // The folder size is computed off the UI thread and filled into the "size" row afterwards
        try {
            new Thread(() -> {
                String sizeValue = "" + AppFileUtils.formatFileSize(AppFileUtils.calculateSize(new File(folderInfo.folderPath)));
                //noinspection ConstantConditions
                if (ThemeUtils.isActivityRunning(activity))
                    activity.runOnUiThread(() -> {
                        // The row is changed and the adapter refreshed only on the UI thread, and
                        // only if the activity still runs when the size is ready; the dialog may
                        // already be on screen, and updateItems makes it show the new value.
                        list.get(1).setValue(sizeValue);
                        if (adapter != null)
                            adapter.updateItems(list);
                    });
            }).start();
        } catch (Exception e) {
        }


        // The dialog is built and shown right after the thread starts, without waiting for the
        // size; its OK callback has an empty body, so the button only closes the dialog.
        new MaterialDialog.Builder(activity)
                .title(com.ixrovel.themelibrary.R.string.properties)
                .positiveText(com.ixrovel.themelibrary.R.string.ok)
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .adapter(adapter, null)
                .build()
                .show();

    }

    /**
     * Nothing is built if the activity is no longer running. Rows are name, duration only when its
     * detail string is non-empty, size, a date row, then location. The date row prefers recentTag;
     * otherwise it uses the localized label for the creation time, and it is dropped when that
     * label is empty or an exception occurs. Example: an empty duration, an empty recentTag and an
     * empty label give three rows: name, size, location.
     */
    public static void showFileProperties(Activity activity, VideoFileInfo fileInfo) {

        if (ThemeUtils.isActivityRunning(activity)) {

            ArrayList<KeyValueModel> list = new ArrayList<>();
            list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.File_name), fileInfo.file_name));

            if (!TextUtils.isEmpty(fileInfo.getFile_duration_inDetail())) {
                list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.duration), "" + fileInfo.getFile_duration_inDetail()));
            }

            list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.file_size), "" + fileInfo.getStringSizeLengthFile()));

            try {
                if (!TextUtils.isEmpty(fileInfo.recentTag)) {
                    list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.Date), fileInfo.recentTag));
                } else {
                    String dateLabel = Utils.getLocalizedDateLabel(fileInfo.getCreatedTime(), activity.getApplicationContext());
                    if (!TextUtils.isEmpty(dateLabel))
                        list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.Date), dateLabel));
                }
            } catch (Exception ignored) {
            }


            list.add(new KeyValueModel(activity.getResources().getString(com.ixrovel.themelibrary.R.string.location), fileInfo.fileLocation));

            // No row here is updated later, so the list is final once the adapter is built.
            KeyValueAdapter adapter = new KeyValueAdapter(list, false, false);


            MaterialDialog dialog = new MaterialDialog.Builder(activity)
                    .title(com.ixrovel.themelibrary.R.string.properties)
                    .theme(Theme.LIGHT)
                    .positiveText(com.ixrovel.themelibrary.R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .adapter(adapter, null)
                    .build();

            if (dialog != null)
                dialog.show();
        }
    }

    /**
     * Button callback with an empty body, for buttons whose click needs nothing beyond the
     * dialog's own handling.
     */
    static class NoOpButtonCallback implements MaterialDialog.SingleButtonCallback {
        NoOpButtonCallback() {
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
        }
    }

    /**
     * Deletes the file at fileInfo.file_path when its button is clicked; the constructor leaves
     * fileInfo unset, so it must be assigned before the callback can fire.
     */
    static class DeleteFileCallback implements MaterialDialog.SingleButtonCallback {
        public VideoFileInfo fileInfo;

        DeleteFileCallback() {
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            new File(this.fileInfo.file_path).delete();
        }
    }

    /**
     * Click listener that takes the click and does nothing.
     */
    static class NoOpClickListener implements View.OnClickListener {
        NoOpClickListener() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Closes the assigned AlertDialog on click; a null or already hidden dialog is skipped.
     */
    static class DismissDialogClickListener implements View.OnClickListener {
        public AlertDialog dialog;

        DismissDialogClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Runnable form of the folder-size work in showFolderProperties. On a worker thread it
     * computes and formats the folder size and, if the activity still runs, posts a
     * FolderSizeRowUpdate to the UI thread. The list is raw-typed and must hold KeyValueModel
     * rows, with the size row at index 1.
     */
    static class FolderSizeTask implements Runnable {
        public final Activity activity;
        public final KeyValueAdapter adapter;
        public final VideoFolderinfo folderInfo;
        public final ArrayList list;

        public FolderSizeTask(VideoFolderinfo folderInfo, Activity activity, ArrayList list, KeyValueAdapter adapter) {
            this.folderInfo = folderInfo;
            this.activity = activity;
            this.list = list;
            this.adapter = adapter;
        }

        @Override
        public void run() {
            String sizeValue = "" + AppFileUtils.formatFileSize(AppFileUtils.calculateSize(new File(this.folderInfo.folderPath)));
            if (ThemeUtils.isActivityRunning(this.activity)) {
                this.activity.runOnUiThread(new FolderSizeRowUpdate(this, sizeValue));
            }
        }

        /**
         * Runs on the UI thread through runOnUiThread: it writes the size string into row 1 of the
         * task's list and refreshes the adapter when one is set.
         */
        static class FolderSizeRowUpdate implements Runnable {
            public final FolderSizeTask task;
            public final String sizeValue;

            public FolderSizeRowUpdate(FolderSizeTask task, String sizeValue) {
                this.task = task;
                this.sizeValue = sizeValue;
            }

            @Override
            public void run() {
                ((KeyValueModel) this.task.list.get(1)).setValue(this.sizeValue);
                if (this.task.adapter != null) {
                    this.task.adapter.updateItems(this.task.list);
                }
            }
        }
    }

    /**
     * Another button callback with an empty body, with the same effect as NoOpButtonCallback.
     */
    static class EmptyButtonCallback implements MaterialDialog.SingleButtonCallback {
        EmptyButtonCallback() {
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
        }
    }
}
