/*
 * Opens a video that another app hands over in an intent and passes it to the player or to an
 * active cast session. onCreate either enqueues the deeplink job straight away, when permissions
 * are held, or starts a permission screen whose result returns through onActivityResult with
 * request code 1290 and then enqueues the same job. Results arrive through the IDataLoaderListener
 * callbacks: onDataLoaded plays the matching entry of a loaded list, falling back to
 * playFromIntent when the list is empty, and onLoadComplete plays the intent's uri directly. Each
 * playback path stores the list in ExoPlayerDataHolder before casting or starting the player and
 * then finishes this screen, while progressDialog covers the loading time.
 */
package com.ixrovel.music.videoplayer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.FileSpecUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.deeplink.DeepllinkUtilsKt;
import com.ixrovel.music.deeplink.VideoDeeplinkWorker;
import com.ixrovel.music.listener.IDataLoaderListener;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CommonPermissionScreen;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DeeplinkActivity extends AppCompatActivity implements IDataLoaderListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in onCreate or onActivityResult before the job is enqueued; playFromIntent makes one
     * only while this is still null, so the dialog shown at start is reused there.
     */
    public AppProgressDialog progressDialog;


    /**
     * Linear search comparing paths case-insensitively; it returns the first match, and 0 both for
     * the first entry and when nothing matches. Example: paths /a.mp4 and /B.mp4 with filePath
     * /b.mp4 give 1, and /c.mp4 gives 0.
     */
    public final int indexOfFile(List<VideoFileInfo> videoFileInfos, String filePath)
    {
        int videoIndex = 0;
        int listSize = videoFileInfos.size();
        for (int i = 0; i < listSize; i++) {
            if (filePath.equalsIgnoreCase(videoFileInfos.get(i).file_path)) {
                videoIndex = i;
                break;
            }
        }

        return videoIndex;
    }



    @Override
    public void onDataLoaded(List<?> objects, String filePath)
    {
        // Unchecked cast; the elements are taken to be VideoFileInfo, and a wrong type only fails
        // when an element is read.
        List<VideoFileInfo> videoFileInfos = (List<VideoFileInfo>) objects;
        if (ThemeUtils.isActivityValid(this))
        {
            // Closed before either branch, so the dialog does not stay over the player.
            dismissDialog();
            // With nothing loaded, the uri in the intent is resolved directly; otherwise the entry
            // matching filePath is played, or the first entry when none matches.
            if (videoFileInfos == null || videoFileInfos.isEmpty())
            {
                try {

                    playFromIntent(getIntent());
                } catch (Exception e) {
                    Log.d("deeplinkscr", "doWork: videodeeplink 6 " + e.getMessage());
                }
            }
            else
                playVideoAt(videoFileInfos, indexOfFile(videoFileInfos,filePath));
        }
    }


    public final void playFromIntent(Intent intent)
    {

        if (ThemeUtils.isActivityValid(this) && progressDialog==null)
        {
            progressDialog = new AppProgressDialog(this);
            progressDialog.show();
        }


        // The background part reads the uri's row from its content provider into fileList, and the
        // foreground part clamps the bookmark, publishes the list and plays index 0; the two
        // fields carry results between the parts.
        CoroutineThread coroutineThread = new CoroutineThread() {
            public long bookmarkPosition;
            public final List<VideoFileInfo> fileList = new ArrayList<>();

            @Override
            public void doInBackground()
            {
                android.net.Uri uri = intent.getData();

                // Only content:// uris are resolved through the content resolver
                if (uri != null && "content" .equalsIgnoreCase(uri.getScheme()))
                {
                    // getColumnIndexOrThrow fails if the provider lacks any of these columns; that
                    // exception, like a provider returning no cursor, lands in the catch below
                    // with fileList left empty.
                    final String[] columns = {"_id", "_data", "bookmark"};
                    try (Cursor cursor = getApplicationContext().getContentResolver().query(uri, columns, null, null, null)) {
                        int dataIndex = cursor.getColumnIndexOrThrow("_data");
                        int bookmarkIndex = cursor.getColumnIndexOrThrow("bookmark");
                        int idIndex = cursor.getColumnIndexOrThrow("_id");
                        // Only the first row is used, so fileList ends with at most one entry.
                        if (cursor.moveToFirst())
                        {
                            final String filePath = cursor.getString(dataIndex);
                            bookmarkPosition = cursor.getLong(bookmarkIndex);
                            long id = cursor.getLong(idIndex);

                            // An empty _data path adds nothing, leaving fileList empty.
                            if (TextUtils.isEmpty(filePath)) {
                                return;
                            }

                            File videoFile = new File(filePath);
                            VideoFileInfo videoFileInfo = new VideoFileInfo();
                            videoFileInfo.file_name = videoFile.getName();
                            videoFileInfo.file_path = filePath;
                            // The row id is copied only when positive; otherwise the field keeps
                            // its default.
                            if(id > 0L) {
                                videoFileInfo.row_ID = id;
                            }
                            videoFileInfo.uri = uri;
                            videoFileInfo.createdTime = videoFile.lastModified();
                            videoFileInfo.isDirectory = videoFile.isDirectory();
                            videoFileInfo.setFindDuplicate(false);

                            try {
                                HashMap<String, Long> map = ExoPlayerBookmarkDataHolder.getBookmarks();
                                if (map != null) {
                                    // A bookmark saved under the file name replaces the provider's
                                    // bookmark column. When the name is not in the map, map.get
                                    // gives null, unboxing it into the long throws before either
                                    // field is assigned, and the catch keeps the column value.
                                    videoFileInfo.lastPlayedDuration = bookmarkPosition = map.get(videoFileInfo.file_name);
                                }

                            } catch (Exception ignored) {
                            }

                            videoFileInfo.setFileInfo(FileSpecUtils.getInfo(videoFile.length(), 0, 0));
                            fileList.add(videoFileInfo);
                        }

                    } catch (Exception e) {
                        Log.e("Exception ", e.toString());
                    }
                }
            }

            @Override
            public void onPostExecute() {
                if(ThemeUtils.isActivityValid(DeeplinkActivity.this)){
                    try {
                        dismissDialog();
                        // The list is published even when it is empty.
                        ExoPlayerDataHolder.setVideoList(fileList);
                        CastSession session = null;
                        // A negative bookmark starts playback from 0.
                        bookmarkPosition = bookmarkPosition < 0 ? 0 : bookmarkPosition;

                        try {
                            session = CastContext.getSharedInstance(DeeplinkActivity.this).getSessionManager().getCurrentCastSession();
                        } catch (Exception ignored) {
                        }

                        // A live cast session takes priority over the local player; index 0 is the
                        // single entry loaded above.
                        if (session != null) ChromeCastUtils.Companion.castVideo(0, DeeplinkActivity.this, session);
                        else PlayVideoUtilsKt.startPlayerWithFlags(DeeplinkActivity.this, bookmarkPosition, 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, true);

                        if (ThemeUtils.isActivityValid(DeeplinkActivity.this)) finish();
                    } catch (Exception ignored) {
                    }
                }
            }
        };

        // The background work runs only with a non-null intent and a valid activity.
        if (intent != null && ThemeUtils.isActivityValid(this)) coroutineThread.executeForActivityLifeCycle(this);
    }


    /** Caches the ad-related preference values. */
    public void loadAdState()
    {
        // Reads YOYO_DONE and PYO_STATE from the AppThemePrefrences in-memory cache, and on a miss
        // from preferences, storing what it read in the cache so later calls skip the preference
        // read.
        new CoroutineThread() {
            boolean isHeaderDone;
            int pyoState = -1;
            boolean isDisableAds;

            @Override
            public void doInBackground()
            {
                boolean isFound = false;
                Object cachedDone = AppThemePrefrences.getCache().get("YOYO_DONE");
                Object cachedState = AppThemePrefrences.getCache().get("PYO_STATE");
                // Both keys must be cached; if either is missing, both are read again from
                // preferences.
                if (cachedDone != null && cachedState != null)
                {
                    isFound = true;
                    isHeaderDone = (boolean) cachedDone;
                    pyoState = (Integer) cachedState;

                    // Header done with state 1 needs nothing more, whether the values came from
                    // the cache here or from preferences below.
                    if (isHeaderDone && pyoState == 1)
                    {
                        return;
                    }
                }
                if (!isFound)
                {
                    isHeaderDone = AppThemePrefrences.getBooleanPref(getApplicationContext(), "YOYO_DONE");
                    // PYO_STATE reads as -1 when it was never stored.
                    pyoState = AppThemePrefrences.getIntPrefOrDefault(getApplicationContext(), "PYO_STATE", -1);

                    AppThemePrefrences.getCache().put("YOYO_DONE", isHeaderDone);
                    AppThemePrefrences.getCache().put("PYO_STATE", pyoState);

                    if (isHeaderDone && pyoState == 1) {
                        return;
                    }
                }

                if (isDisableAds)
                {
                    Object cacheAllAds = AppThemePrefrences.getCache().get("DISABLE_ALL_ADS");
                    if (cacheAllAds != null) {
                        isDisableAds = (boolean) cacheAllAds;
                        return;
                    }

                }
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(this);
    }


    /**
     * The background part looks up the bookmark for the chosen entry by file name, clamps it at 0,
     * writes it into that entry and publishes the list; the foreground part casts or starts the
     * player at position and closes this screen with a fade.
     */
    public final void playVideoAt(List<VideoFileInfo> videoFileInfoList, int position)
    {
        try {
            new CoroutineThread() {
                public CastSession castSession = null;
                public long playbackPosition = 0L;

                @Override
                public void doInBackground()
                {
                    try {
                        HashMap<String, Long> map = ExoPlayerBookmarkDataHolder.getBookmarks();

                        // An out-of-range position or a missing bookmark map leaves
                        // playbackPosition at 0 and the entry unchanged.
                        if (position > -1 && position< videoFileInfoList.size()
                                && map != null)
                        {
                            String fileName = videoFileInfoList.get(position).file_name;
                            // A null file name, or one with no saved bookmark, gives 0. Example:
                            // map {clip.mp4=5000} with file name clip.mp4 gives 5000.
                            playbackPosition = map.containsKey(fileName) && fileName != null ? map.get(fileName) : 0;
                            playbackPosition = playbackPosition < 0 ? 0 : playbackPosition;
                            videoFileInfoList.get(position).lastPlayedDuration = playbackPosition;
                        }
                    } catch (Exception e) {
                        Log.d("deeplinkscr", "doWork: videodeeplink 10 " + e.getMessage());
                    }

                    // Outside the try, so the list is published even when the lookup threw.
                    ExoPlayerDataHolder.setVideoList(videoFileInfoList);

                }

                @Override
                public void onPostExecute() {
                    try {
                        try {
                            castSession = CastContext.getSharedInstance(DeeplinkActivity.this).getSessionManager().getCurrentCastSession();
                        } catch (Exception ignored) {
                        }
                        if (castSession != null) {
                            ChromeCastUtils.Companion.castVideo(position, DeeplinkActivity.this, castSession);
                        }
                        else PlayVideoUtilsKt.startPlayerWithFlags(DeeplinkActivity.this, playbackPosition,position,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP,true);
                        finish();
                        // Applied right after finish so the switch to the player uses the fade
                        // animations.
                        overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);

                    } catch (Exception e)
                    {
                    }

                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception e) {
            android.util.Log.d("deeplinkscr", "doWork: videodeeplink 11 " + e.getMessage());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the app settings dialog; otherwise the
        // screen stays as it is.
        if (perms != null && ThemeUtils.isActivityValid(this))
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
    }

    public void dismissDialog()
    {
        // Does nothing for an invalid activity or a dialog that is not showing; errors while
        // dismissing are dropped.
        try {
            if (ThemeUtils.isActivityValid(this)){
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        // Enqueues the same job as onCreate for the current intent.
        DeepllinkUtilsKt.enqueueVideoDeeplink(this, getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1290: result of the permission screen started in onCreate
        if (requestCode == 1290) {

            // RESULT_OK alone is not enough: permissions are checked again, and either failure
            // closes the screen without playing.
            if (resultCode == RESULT_OK) {

                if (ThemeUtils.hasPermissions(this)) {

                    FirebaseAnalyticsUtils.logSelectItem(getApplicationContext(), "PLAYER_VIDEO_DEEPLINK", "PLAYER_VIDEO_DEEPLINK");
                    if (ThemeUtils.isActivityValid(this)) {
                        progressDialog = new AppProgressDialog(this);
                        progressDialog.show();
                    }
                    DeepllinkUtilsKt.enqueueVideoDeeplink(this, getIntent());

                } else {
                    finish();
                }

            } else {

                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // Ad state is loaded only for users who are not premium.
        if(!ThemeUtils.isPremiumUser(this)) loadAdState();

        if (ThemeUtils.hasPermissions(this))
        {
            FirebaseAnalyticsUtils.logSelectItem(getApplicationContext(), "PLAYER_VIDEO_DEEPLINK", "PLAYER_VIDEO_DEEPLINK");
            if (ThemeUtils.isActivityValid(this))
            {
                progressDialog = new AppProgressDialog(this);
                progressDialog.show();
            }
            DeepllinkUtilsKt.enqueueVideoDeeplink(this, getIntent());
        }
        else
        {
            // The permission screen gets a message, the permissions to request and a video flag;
            // its result returns to onActivityResult with request code 1290.
            Intent intent = new Intent(this, CommonPermissionScreen.class);
            intent.putExtra("permission_msg", getResources().getString(com.ixrovel.themelibrary.R.string.allow_text));
            intent.putExtra("permission_array", ThemeUtils.getPermissionArray());
            intent.putExtra("for_video", true);
            startActivityForResult(intent, 1290);
        }
        // Set on every creation, whichever branch ran above.
        ThemeUtils.lastOpenedTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // No later worker result reaches this screen; a screen opened since keeps its own listener.
        VideoDeeplinkWorker.Companion.clearDataLoaderListener(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Builds a single entry from the intent's uri, using the uri path as both name and path with
     * no size or bookmark, then casts it or starts the player from position 0 at index 0. A
     * missing uri throws inside the try and is logged as an analytics error instead.
     */
    @Override
    public void onLoadComplete()
    {
        try {
            android.net.Uri uri = getIntent().getData();
            VideoFileInfo videoFileInfo = new VideoFileInfo();
            videoFileInfo.file_name = uri.getPath();
            videoFileInfo.uri = uri;
            videoFileInfo.file_path = uri.getPath();
            videoFileInfo.createdTime = 0L;
            videoFileInfo.isDirectory = false;
            videoFileInfo.setFindDuplicate(false);

            List<VideoFileInfo> fileList = new ArrayList<>();
            fileList.add(videoFileInfo);
            ExoPlayerDataHolder.setVideoList(fileList);

            CastSession castSession = null;
            try {
                castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }  catch (Exception e) {
                android.util.Log.d("deeplinkscr", "doWork: videodeeplink 8 " + e.getMessage());
            }

            if (castSession != null) {
                ChromeCastUtils.Companion.castVideo(0, this, castSession);
            }
            else
            PlayVideoUtilsKt.startPlayerWithFlags(DeeplinkActivity.this,0,0,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP,true);

        } catch (Exception ex) {
            FirebaseAnalyticsUtils.logSelectItem(getApplicationContext(), "ERROR_PLAYER_VIDEO_DEEPLINK", "ERROR_PLAYER_VIDEO_DEEPLINK");
        }

        // Outside the try, so the screen closes whether playback started or not.
        finish();
    }
}
