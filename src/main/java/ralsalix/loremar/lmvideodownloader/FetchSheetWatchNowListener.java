/*
 * Watch-now handler of the fetch details sheet. It wraps formatInfo[0] as a single playable entry
 * and hands it to the player through both ExoPlayerDataHolder and the intent extras. It then
 * starts the common player at position 0 and records the url. Any exception along the way ends in
 * an error toast instead.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;
import android.view.View;

import com.example.common_player.activity.CommonPlayerMainActivity;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

class FetchSheetWatchNowListener implements View.OnClickListener {
    private final PrefetchDetailsSheetTask fetchRunnable;

    FetchSheetWatchNowListener(PrefetchDetailsSheetTask fetchRunnable) {
        this.fetchRunnable = fetchRunnable;
    }

    @Override
    public void onClick(View view) {
        try {
            VideoFileInfo info = new VideoFileInfo();
            // The link serves as both path and name; the created time and the duration extra are
            // zero.
            info.file_path = info.file_name = fetchRunnable.outer.formatInfo[0];
            info.createdTime = 0L;
            info.isDirectory = false;
            info.setFindDuplicate(false);

            ArrayList<VideoFileInfo> infoList = new ArrayList<>();
            infoList.add(info);
            ExoPlayerDataHolder.setData(infoList);

            Intent intent = new Intent(fetchRunnable.outer.activity, CommonPlayerMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IDLIST", infoList);
            intent.putExtra("POS", 0);
            intent.putExtra("DURATION", 0);
            fetchRunnable.outer.activity.startActivity(intent);
            // Recorded only after startActivity returns without throwing.
            ThemeUtils.recordValue(fetchRunnable.outer.activity, "url", fetchRunnable.outer.formatInfo[0]);
        } catch (Exception e) {
            Toasty.error(fetchRunnable.outer.activity, "Video streaming link is not valid").show();
        }
    }
}
