/*
 * Deletes the videos of one folder and reports back to the launching screen. onCreate reads the
 * PATH, POS and BUCKET_ID extras and picks a route. Under scoped storage, the WhatsApp statuses
 * path is emptied through a saved document tree, and every other path goes to
 * FetchVideoPathService, whose path list arrives in onFilePathsLoaded. Without scoped storage, a
 * bucket id starts a VideoDataLoader whose result drives a MediaStore bulk delete with a timed
 * progress dialog, and without a bucket id the paths are fetched instead.
 */
package com.ixrovel.music.videoplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.videodata.VideoDataLoader;
import com.ixrovel.music.asynctask.FetchVideoPathService;
import com.ixrovel.music.listener.IFilePathLoaderListener;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteVideoFileProgress extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<VideoFileInfo>>, IFilePathLoaderListener

{

    /**
     * path comes from the PATH extra and bucketId from BUCKET_ID. Either is null when its extra is
     * missing, which is why fetchVideoPath checks path and onCreate checks bucketId.
     */
    public String path = "",bucketId;
    public int position;
    public int loaderId= 1234;
    /**
     * Set to a one-element array only when BUCKET_ID was given; it is both the loader's input and
     * the selection arguments of VideoDataDeletion.
     */
    public String[] bucketIds;
    public AppProgressDialog progressDialog;

    /**
     * Raw list of path strings set by onFilePathsLoaded; deleteFilesInBackground casts each
     * element to String and needs this to be non-null.
     */
    public List videoFiles;

    @Override
    public Loader<List<VideoFileInfo>> onCreateLoader(int id, Bundle args)
    {
        return new VideoDataLoader(this, bucketIds, false);
    }


    /**
     * isDestroyed is checked first because dismissing a dialog whose window is gone throws; any
     * exception still thrown is only reported to crash logging.
     */
    private void dismissProgressDialog() {
        try {
            if(!isDestroyed() && progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
        catch (Exception e)
        {
            ExtensionKt.logMessageToCrashlytics(e.toString());
        }

    }

    /**
     * Asks the media provider, in one ContentResolver call, to delete every external video entry
     * whose BUCKET_ID equals the given id. The returned row count and any exception are discarded,
     * and doInBackground hands back its input unchanged.
     */
    public class VideoDataDeletion extends AsyncTask {
        public final String selection = MediaStore.Video.Media.BUCKET_ID + "=?";
        public String[] selectionArgs;
        public Context context;
        public VideoDataDeletion(Context context, String[] bucketIds) {
            this.context = context;
            selectionArgs = bucketIds;
        }

        @Override
        public Object doInBackground(Object[] o) {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            }
            catch (Exception ignored)
            {

            }
            return o;
        }

    }


    @Override
    public void onLoaderReset(Loader<List<VideoFileInfo>> loader)
    {

    }


    /**
     * Only the size of the loaded list is used: it sets the dialog maximum and the number of timed
     * ticks, while the deletion itself is keyed on bucketIds.
     */
    @Override
    public void onLoadFinished(Loader<List<VideoFileInfo>> loader, List<VideoFileInfo> data)
    {
        dismissProgressDialog();

        int size = data.size();

        MaterialDialog dialog = buildDialog(size);

        dialog.show();
        // Delay step in milliseconds between ticks, shorter for bigger lists. For example, 3 files
        // give 500, so ticks land at 0, 500 and 1000 ms; 10 files give 200; 50 files give 100,
        // with the last tick at 4900 ms.
        int speed;
        if (size < 5) {
            speed = 500;
        } else if (size < 20) {
            speed = 200;
        } else {
            speed = 100;
        }
        // The MediaStore delete runs on the thread pool alongside the ticks below, so the bar
        // advances on the timer alone.
        new VideoDataDeletion(this, bucketIds).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        for (int i = 0; i < data.size(); i++) {
            // onLoadFinished runs on the main thread, so each new Handler posts to the main looper
            // and may touch the dialog; tick i fires after i * speed ms.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            dialog.incrementProgress(1);
                            if (size == 0) {
                                dialog.getContentView().setVisibility(View.VISIBLE);
                                dialog.getProgressBar().setVisibility(View.GONE);
                            } else {
                                dialog.getContentView().setVisibility(View.GONE);

                                dialog.getProgressBar().setVisibility(View.VISIBLE);
                            }

                        }
                    }, i * speed);

        }
    }



    /**
     * Builds a determinate progress dialog with maximum n. It cannot be cancelled and autoDismiss
     * is off, so it stays until a button callback dismisses it. Pressing OK returns RESULT_OK with
     * the POS extra and finishes the activity.
     */
    public final MaterialDialog buildDialog(int n) {
        return new MaterialDialog.Builder(this)
                .title("Deleting file(s)")
                .content("Deleting files")
                .progress(false, n)
                .positiveText("OK")
                .contentGravity(GravityEnum.CENTER)
                .cancelable(false)
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }

                })

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // Echoes the position from the launch intent, which is -1 when it was
                        // absent, so the caller can tell which item was handled.
                        intent.putExtra("POS", position);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }).build();
    }


    /**
     * With a null path nothing is started and no result is set; otherwise the fetcher is given
     * this activity, which implements the path listener.
     */
    public final void fetchVideoPath()
    {
        if(path == null)
        {
            return;
        }
        new FetchVideoPathService(this,path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 20108 is handled. RESULT_OK is passed on, any other result shows the
        // permission-required toast, and the activity finishes in both cases.
        if (requestCode == 20108) {
            if(resultCode == RESULT_OK)
            {
                setResult(RESULT_OK);
            }
            else
            {
                Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.permission_required),
                        Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // A window feature must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.app_delete_file_dailog);

        path = getIntent().getStringExtra("PATH");
        position = getIntent().getIntExtra("POS", -1);
        bucketId = getIntent().getStringExtra("BUCKET_ID");
        if(bucketId != null)
        {
            bucketIds = new String[1];
            bucketIds[0] = bucketId;
        }

         // This branch always returns, so the progress dialog and loader below run only without
         // scoped storage.
         if(ThemeUtils.useScopedStorage(this))
         {
             if(!TextUtils.isEmpty(path) && path.equals("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"))
             {
                 deleteWhatsAppStatuses(getApplicationContext());
             }
             else {
                 fetchVideoPath();
             }
             return;
         }

        if(bucketIds != null)
        {
            progressDialog = new AppProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            getSupportLoaderManager().restartLoader(loaderId, null, this);
        }
        else
        {
            fetchVideoPath();
        }

    }

    /**
     * Opens the tree URI saved under WHATS_APP_URI in the background and looks up its direct child
     * .Statuses. It then deletes each child whose MIME type contains video. If there is no saved
     * URI or folder, nothing is deleted, and an exception stops the loop and is only logged.
     */
    public void deleteWhatsAppStatuses(final Context context) {

        new AsyncTask<Void,Void,Void>(){
            @Override
            public Void doInBackground(Void... voids) {

                try {

                    String treeUri = AppThemePrefrences.getStringPrefOrDefault(context,"WHATS_APP_URI",null);
                    if(treeUri != null) {
                        final DocumentFile treeDir = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
                        if(treeDir != null &&  treeDir.exists()) {
                            DocumentFile statusesDir = treeDir.findFile(".Statuses");
                            if (statusesDir != null && statusesDir.exists()) {
                                for (DocumentFile file : statusesDir.listFiles()) {
                                    if (file != null && file.getType() != null && file.getType().contains("video")) {
                                            file.delete();
                                    }
                                }
                            }

                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.d("Exception",e.toString());

                }


                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Reached after the background work whatever it deleted, so the caller always gets
                // RESULT_OK on this route.
                setResult(RESULT_OK);
                finish();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog whose maximum is the path count, then deletes each path with File.delete on a
     * background thread. One tick per file is posted to the main thread. Delete results are
     * ignored, and the dialog stays until OK is pressed.
     */
    public final void deleteFilesInBackground()
    {
        MaterialDialog dialog = buildDialog(videoFiles.size());
        int size = videoFiles.size();
        if(ThemeUtils.isActivityRunning(this) && !dialog.isShowing())
        {
            dialog.show();
        }
        new CoroutineThread(){
            @Override
            public void doInBackground() {
                for (int i = 0; i < videoFiles.size(); i++) {
                    File file = new File((String) videoFiles.get(i));
                    file.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on every tick because the posted runnables can run after the
                            // activity has stopped running.
                            if(ThemeUtils.isActivityRunning(DeleteVideoFileProgress.this))
                                dialog.incrementProgress(1);

                            if (size == 0) {
                                dialog.getContentView().setVisibility(View.VISIBLE);
                                dialog.getProgressBar().setVisibility(View.GONE);
                            } else {
                                dialog.getContentView().setVisibility(View.GONE);

                                dialog.getProgressBar().setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(this);


    }


    /**
     * Under scoped storage, an empty or null list does nothing. Paths containing
     * Movies/statuses_videos are deleted directly, and any other list goes to
     * ThemeUtils.requestDeleteFiles as a copy. Without scoped storage the files are always deleted
     * directly.
     */
    @Override
    public void onFilePathsLoaded(List<String> filePaths)
    {
        videoFiles = filePaths;
        dismissProgressDialog();
        if(ThemeUtils.useScopedStorage(this))
        {
            if(videoFiles!=null && videoFiles.size()>0)
            {
                if(path != null && path.contains("Movies/statuses_videos"))
                {
                    deleteFilesInBackground();
                }
                else
                {
                    ThemeUtils.requestDeleteFiles(this,new ArrayList<>(videoFiles));
                }

            }
        }
        else {
            deleteFilesInBackground();
        }

    }
}
