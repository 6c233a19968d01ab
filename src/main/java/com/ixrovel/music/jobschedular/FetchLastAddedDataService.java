package com.ixrovel.music.jobschedular;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

public class FetchLastAddedDataService extends JobService {
    /**
     * Shared across instances. It is set on start and cleared only in onStopJob, so a start that
     * comes while it is true returns false and does no work.
     */
    public static boolean recentJobRunning = false;
    //this method is called when the job is initiated.
    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        Log.d("recent_data", "onStartJob:1 "+recentJobRunning);

        if (recentJobRunning)
            return false;

        recentJobRunning = true;

        Log.d("Recent_data", "reached onStartJobrecent");

        return true;
    }

    //this method is called if the system has determined that you must stop execution of your job even before you've had a chance to call jobFinished().
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d("Recent_data", "reached onStartJobrecent stop");

        recentJobRunning = false;
        return false;
    }
}
