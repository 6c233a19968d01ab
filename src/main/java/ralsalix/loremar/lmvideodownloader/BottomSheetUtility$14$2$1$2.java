/*
 * Watch-now handler that builds a one-item playlist whose path and name are both the video URL. It
 * hands the list to the player's data holder, starts the player and stores the URL under the key
 * "url". Any exception along the way shows an error toast instead.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;
import android.view.View;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

class BottomSheetUtility$14$2$1$2 implements View.OnClickListener {
    public final BottomSheetUtility$14$2$1 outer;

    public BottomSheetUtility$14$2$1$2(BottomSheetUtility$14$2$1 bottomSheetUtility$14$2$1) {
        outer = bottomSheetUtility$14$2$1;
    }

    @Override
    public void onClick(View view) {
        try {
            final VideoFileInfo info = new VideoFileInfo();
            info.file_path = info.file_name = outer.outer.outer.videoUrl;
            info.createdTime = 0;
            info.isDirectory = false;
            info.setFindDuplicate(false);
            final ArrayList<VideoFileInfo> fileInfo = new ArrayList<>();
            fileInfo.add(info);
            // The list is stored before the player starts, and the URL is saved only if the start
            // returns without throwing.
            ExoPlayerDataHolder.setVideoList(fileInfo);
            PlayVideoUtilsKt.startPlayerWithFlags(outer.outer.outer.activity, 0, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
            ThemeUtils.saveStringValue(outer.outer.outer.activity, "url", outer.outer.outer.videoUrl);
        } catch (Exception e) {
            Toasty.error(outer.outer.outer.activity, "Video streaming link is not valid").show();
        }
    }
}
