package com.ixrovel.music.jobschedular;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.ixrovel.music.asynctask.FetchRecentStatusVideoInfo;
import com.ixrovel.music.utils.FirebaseAnalyticsUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FetchLastAddedDataServiceForStatus extends JobService {
    /**
     * This is the overlap guard for the status job. It is set on start and cleared when the fetch
     * ends or in onStopJob, and a start that comes while it is true returns false at once.
     */
    public static boolean statusJobRunning = false;
    //this method is called when the job is initiated.
    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        Log.d("recent_data", "onStartJob:2 "+statusJobRunning);

        if (statusJobRunning)
            return false;

        statusJobRunning = true;
        Log.d("Recent_data", "reached onStartJobstatus");

        // The fetch runs on the shared thread pool, off the main thread. Returning true below
        // tells the scheduler the job is still in progress, until jobFinished once the fetch ends.
        final FetchRecentStatusVideoInfo task = new FetchRecentStatusVideoInfo(getApplicationContext(), null);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(() -> {
            try {
                task.get();
            } catch (Exception ignored) {
            }
            statusJobRunning = false;
            jobFinished(jobParameters, false);
        }).start();
        FirebaseAnalyticsUtils.logClickEvent(getApplicationContext(),"START_RECENT_JOB","START_RECENT_JOB_EVENT");
        return true;
    }

    //this method is called if the system has determined that you must stop execution of your job even before you've had a chance to call jobFinished().
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d("Recent_data", "reached onStartJobstatus stop");
        statusJobRunning = false;
        return false;
    }
}
