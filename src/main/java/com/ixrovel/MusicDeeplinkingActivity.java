/*
 * Receives an audio file from another app, as either the intent data uri or the EXTRA_STREAM
 * extra. It finds the matching MediaStore track by file name, starts playback, opens the player
 * through the "com.ixrovel.music.BaseActivityPlayX" action and then finishes. onCreate checks
 * audio permission first; without it, CommonPermissionScreen is launched with request 1290 and its
 * result returns in onActivityResult. From Android Q on, playAlbumFromUri queues every track in
 * the file's folder bucket and starts at the file; earlier versions use playFromUri, which plays
 * the lookup cursor itself. Both paths query off the main thread and show the progressDialog field
 * meanwhile.
 */
package com.ixrovel;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CommonPermissionScreen;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MusicDeeplinkingActivity extends BaseActivityParent implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Shared by both playback paths. playFromUri creates it only when none exists, while
     * playAlbumFromUri replaces it in onPreExecute.
     */
    public AppProgressDialog progressDialog;
    /**
     * Static, so it outlives this activity instance. The lookups below keep their cursors
     * locally and do not write it.
     */
    public static Cursor queryCursor;
    /**
     * The columns both lookups request. BUCKET_ID is what playAlbumFromUri uses to gather the
     * file's folder.
     */
    public String[] projection = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.BUCKET_ID};


    private void handleIntent() {

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // With no data uri, the stream extra is tried. A missing extras bundle or a missing extra
        // throws, the exception is swallowed, and uri stays null.
        if (uri == null) {
            try {
                String filepath = intent.getExtras().get(Intent.EXTRA_STREAM).toString();
                uri = Uri.parse(filepath);
            } catch (Exception e) {
            }
        }
        // A null uri still reaches the playback paths. getFileName then throws inside their
        // background try blocks, no track is found, and the activity finishes.
        handleUri(uri);
    }


    public final void handleUri(final Uri uri) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                playAlbumFromUri(uri);
            } else {
                playFromUri(uri);
            }
        } catch (Exception e) {
            Log.e("Exception ", e.toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // uses it.
        ThemeUtils.applyTheme(MusicDeeplinkingActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.R.layout.activity_music_deeplinking);
       setToolbarFont();
        AppOpenEvent mAppOpenEvent = AppOpenEvent.INSTANCE;
        mAppOpenEvent.reset();
        mAppOpenEvent.setSource("music");
        if (ThemeUtils.hasAudioPermission(this)) {
            handleIntent();
        } else {
            String msg = getResources().getString(com.ixrovel.themelibrary.R.string.allow_audio_text);
            Intent per = new Intent(this, CommonPermissionScreen.class);
            per.putExtra("permission_msg", msg);
            per.putExtra("permission_array", ThemeUtils.getAudioPermissions());
            per.putExtra("for_video", false);
            // onActivityResult checks for 1290 to pick up this screen's result.
            startActivityForResult(per, 1290);
        }
        ThemeUtils.appOpenTime = System.currentTimeMillis();
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    public void playFromUri(final Uri uri) {

        // Single-element arrays let the anonymous background task store results that onPostExecute
        // reads later on the main thread.
        final int[] columnIndex = {0};
        final Cursor[] lookupCursor = {null};

        if (ThemeUtils.isActivityRunning(this) && progressDialog == null) {
            progressDialog = new AppProgressDialog(this);
             progressDialog.show();
        }

        new CoroutineThread() {
            @Override
            public void onPostExecute() {
                if (ThemeUtils.isActivityRunning(MusicDeeplinkingActivity.this)) {
                    hideProgressDialog(MusicDeeplinkingActivity.this);
                    // A null cursor means the query returned nothing usable or threw, so the
                    // activity closes without playing.
                    if (lookupCursor[0] == null) {
                        finish();
                        return;
                    }
                    // The whole result cursor goes to playAll together with the index of its _ID
                    // column. The cursor is closed here after playAll returns.
                    MusicUtils.playAll(MusicDeeplinkingActivity.this, lookupCursor[0],  columnIndex[0]);
                    lookupCursor[0].close();
                    Intent intent = new Intent("com.ixrovel.music.BaseActivityPlayX");
                    intent.putExtra("FROM_MUSIC", true);
                    intent.putExtra("IS_SLIDING_OPEN",true);
                    intent.putExtra("MUSIC_DEEPLINK", true);
                    startActivity(intent);
                    overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
                    if (ThemeUtils.isActivityRunning(MusicDeeplinkingActivity.this)) {
                        finish();
                    }
                }
            }

            @Override
            public void doInBackground() {
                try {
                    ContentResolver contentResolver = getContentResolver();
                    // The match is a LIKE on DATA for paths ending in "/" plus the file name, with
                    // '%' and '_' in the name escaped.
                    lookupCursor[0] = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                            MediaStore.Audio.Media.DATA + " like ? escape '\\' ", new String[]{fileNamePattern(getFileName(uri))},
                            null);

                    // The cursor stays open after the background step, because onPostExecute still
                    // needs it and closes it after playAll.
                    if ((lookupCursor[0] != null)) {
                        int id_index = lookupCursor[0].getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID);
                        lookupCursor[0].moveToFirst();
                        columnIndex[0] = id_index;
                    }
                } catch (Exception e) {

                }
            }
        }.executeForActivityLifeCycle(MusicDeeplinkingActivity.this);
    }

    public void playAlbumFromUri(Uri uri) {
        final int[] columnIndex = {0};
        try {
            AsyncTask<Void, Void, long[]> playAll = new AsyncTask<Void, Void, long[]>() {

                @Override
                public long[] doInBackground(Void... voids) {
                    // Starts empty, so any failure below returns an empty array and onPostExecute
                    // skips playback.
                    long[] list = new long[0];
                    Cursor lookupCursor = null;
                    Cursor cursorBucket = null;
                    try {
                        ContentResolver contentResolver = getContentResolver();
                        lookupCursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                projection,
                                MediaStore.Audio.Media.DATA + " like ? escape '\\' ", new String[]{fileNamePattern(getFileName(uri))}, null);
                        if (lookupCursor != null) {
                            int idIndx = lookupCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                            int bucket_id = lookupCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID);
                            // If the name matched nothing, moveToFirst fails and getLong throws.
                            // The catch swallows that and the empty list is returned. When several
                            // files match, only the first row is used.
                            lookupCursor.moveToFirst();

                            long songId = lookupCursor.getLong(idIndx);
                            // The second query returns every track that shares the first match's
                            // BUCKET_ID, for example all songs in the same folder.
                            cursorBucket = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    projection,
                                    MediaStore.Audio.Media.BUCKET_ID + "=?", new String[]{lookupCursor.getLong(bucket_id) + ""}, null);
                            list = MusicUtils.getSongListForCursor(cursorBucket);
                            // The start position is the matched song's place in the bucket list.
                            // indexOfId returns 0 when the id is absent, so playback then starts
                            // at the first track.
                            columnIndex[0] = indexOfId(list, songId);
                        }
                    } catch (Exception ignored) {

                    } finally {
                        // Both cursors are closed here whatever happened, since only the id array
                        // leaves the task.
                        if (lookupCursor != null) {
                            lookupCursor.close();
                        }
                        if (cursorBucket != null) {
                            cursorBucket.close();
                        }
                    }
                    return list;
                }

                @Override
                public void onPostExecute(long[] ids) {
                    super.onPostExecute(ids);
                    if (ThemeUtils.isActivityRunning(MusicDeeplinkingActivity.this)) {
                        MusicDeeplinkingActivity.this.hideProgressDialog(MusicDeeplinkingActivity.this);
                        if (ids != null && ids.length > 0)   {
                            MusicUtils.playAll(MusicDeeplinkingActivity.this, ids, columnIndex[0]);
                            Intent intent = new Intent("com.ixrovel.music.BaseActivityPlayX");
                            intent.putExtra("FROM_MUSIC", true);
                            intent.putExtra("IS_SLIDING_OPEN", true);
                            intent.putExtra("MUSIC_DEEPLINK", true);
                            // Unlike playFromUri, this path opens the player with the task
                            // cleared.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out);
                        }
                        // finish runs whether or not anything was played.
                        if (ThemeUtils.isActivityRunning(MusicDeeplinkingActivity.this)) {
                            finish();
                        }
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    if (ThemeUtils.isActivityRunning(MusicDeeplinkingActivity.this)) {
                        setProgressDialog(MusicDeeplinkingActivity.this, new AppProgressDialog(MusicDeeplinkingActivity.this));
                        getProgressDialog(MusicDeeplinkingActivity.this).show();
                    }
                }
            };
            // The thread pool executor runs this task in parallel with other AsyncTasks instead of
            // queuing it behind them.
            playAll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception | Error ignored) {

        }
    }


    /**
     * Builds the LIKE argument that matches any DATA path ending in the bare file name.
     * Backslashes are escaped first, so the escapes added for '%' and '_' are not doubled. For
     * example, "My_Song%.mp3" becomes "%/My\_Song\%.mp3".
     */
    private String fileNamePattern(String name) {
        String base = name.substring(name.lastIndexOf('/') + 1);
        return "%/" + base.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    public static AppProgressDialog getProgressDialog ( MusicDeeplinkingActivity musicDeeplinkingActivity) {
        return musicDeeplinkingActivity.progressDialog;
    }

    public static void setProgressDialog(MusicDeeplinkingActivity musicDeeplinkingActivity, AppProgressDialog progressDialog) {
        musicDeeplinkingActivity.progressDialog = progressDialog;
    }


    /**
     * Linear search that returns the first index holding id, or 0 when none does. A miss therefore
     * looks the same as a match at index 0.
     */
    public int indexOfId( long[] ids, long id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> params) {
        if (params != null && ThemeUtils.isActivityRunning(this)) {
            // The app settings dialog appears only when some permission is permanently denied.
            // Other denials leave the activity as it is.
            if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, params)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> params) {
        handleIntent();
    }

    public static Cursor getQueryCursor() {
        return queryCursor;
    }

    public static void setQueryCursor(Cursor queryCursor) {
        MusicDeeplinkingActivity.queryCursor = queryCursor;
    }

    /**
     * Dismisses only while the activity is running and the dialog is showing. Any exception from
     * dismiss is ignored.
     */
    public final void dismissProgressDialog() {
        try {
            if (ThemeUtils.isActivityRunning(this)) {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void hideProgressDialog ( MusicDeeplinkingActivity musicDeeplinkingActivity) {
        musicDeeplinkingActivity.dismissProgressDialog();
    }


    /**
     * Returns the file name the uri points to, falling back to the last path segment.
     */
    public String getFileName(Uri uri) {
        String result = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            result = uri.getPath();
        } else if (scheme.equals("file")) {
            result = uri.getLastPathSegment();
        } else if (scheme.equals("content")) {

            Cursor cursor = null;
            try {

                cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the permission screen's result. A cancel, or OK without the permission
        // actually granted, closes the activity.
        if (requestCode == 1290) {
            if (resultCode == RESULT_OK) {
                if (ThemeUtils.hasAudioPermission(this)) {
                    handleIntent();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }
}
