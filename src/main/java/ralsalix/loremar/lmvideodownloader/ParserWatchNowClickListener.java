/*
 * Plays the first of the given URLs by wrapping it as a single VideoFileInfo entry and storing
 * that one-item list in ExoPlayerDataHolder. It then starts the player. The list must be stored
 * before startPlayerWithFlags, which receives only the activity, start values and flags. Any
 * exception, such as one from an empty array, shows an error toast instead.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

class ParserWatchNowClickListener implements View.OnClickListener {
    public ParserWatchNowClickListener(String[] videoUrls, FragmentActivity activity) {
        this.urls = videoUrls;
        this.activity = activity;
    }

    public void onClick(View v) {

        try {
            VideoFileInfo object = new VideoFileInfo();
            // The URL serves as both path and name of the entry.
            object.file_path = object.file_name = urls[0];
            object.createdTime = 0L;
            object.isDirectory = false;
            object.setFindDuplicate(false);
            ArrayList<VideoFileInfo> dataSource = new ArrayList<>();
            dataSource.add(object);
            ExoPlayerDataHolder.setVideoList(dataSource);

            PlayVideoUtilsKt.startPlayerWithFlags(activity, 0L, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
            // The URL is saved under key url only after the player start call returns without
            // throwing.
            ThemeUtils.saveString(activity, "url", urls[0]);
        } catch (Exception e) {
            Toasty.error(activity, "Video streaming link is not valid").show();
        }
    }

    public final String[] urls;
    public final FragmentActivity activity;

}
