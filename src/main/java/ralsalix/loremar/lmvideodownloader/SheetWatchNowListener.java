/*
 * Watch-now handler of the basic details sheet shown after a failed fetch. It wraps the parent's
 * videoUrl as a single playable entry and hands it to the player through ExoPlayerDataHolder and
 * the intent extras. It then starts the common player at position 0 and records the url. Any
 * exception ends in an error toast.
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

class SheetWatchNowListener implements View.OnClickListener {
    private final ShowSheetRunnable showSheetRunnable;

    SheetWatchNowListener(ShowSheetRunnable showSheetRunnable) {
        this.showSheetRunnable = showSheetRunnable;
    }

    @Override
    public void onClick(View view) {
        try {
            VideoFileInfo info = new VideoFileInfo();
            // Unlike the fetch sheet, which plays formatInfo[0], this sheet plays videoUrl, used
            // as both path and name.
            info.file_path = info.file_name = showSheetRunnable.fetchFailedRunnable.parent.videoUrl;
            info.createdTime = 0L;
            info.isDirectory = false;
            info.setFindDuplicate(false);

            ArrayList<VideoFileInfo> infoList = new ArrayList<>();
            infoList.add(info);
            ExoPlayerDataHolder.setData(infoList);

            Intent intent = new Intent(showSheetRunnable.fetchFailedRunnable.parent.activity, CommonPlayerMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IDLIST", infoList);
            intent.putExtra("POS", 0);
            intent.putExtra("DURATION", 0);
            showSheetRunnable.fetchFailedRunnable.parent.activity.startActivity(intent);
            // Recorded only after startActivity returns without throwing.
            ThemeUtils.recordValue(showSheetRunnable.fetchFailedRunnable.parent.activity, "url", showSheetRunnable.fetchFailedRunnable.parent.videoUrl);
        } catch (Exception e) {
            Toasty.error(showSheetRunnable.fetchFailedRunnable.parent.activity, "Video streaming link is not valid").show();
        }
    }
}
