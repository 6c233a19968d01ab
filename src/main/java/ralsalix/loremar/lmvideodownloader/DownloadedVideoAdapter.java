/*
 * Shows downloaded media files in a RecyclerView, optionally preceded by one native ad row, and
 * handles tapping, sharing, copying the source link, deleting and playing them. setVideos stores
 * the list and updateNativeAd toggles hasNativeAd; getItemCount, getItemViewType and
 * getItemPosition all read that flag, so an ad shifts every media row down by one.
 * onCreateViewHolder picks an AdHolder or VideoItem by view type, and onBindViewHolder fills it.
 * VideoItem.bind wires click and menu handlers that act on the shared videos list. Deletion
 * mutates that list in place and reports it through DeleteListener, while playback builds a player
 * queue from it on a background thread.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.FileSpecUtils;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.photolibraryassets.MediaStoreData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import es.dmoral.toasty.Toasty;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;

public class DownloadedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity activity;
    private DeleteListener deleteListener;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder: the ad row
     * uses 0 and media rows use 1.
     */
    int adViewType = 0;
    int videoViewType = 1;
    /**
     * Set once updateNativeAd receives a non-null ad; while it is true, row 0 is the ad and every
     * count and index is offset by one.
     */
    boolean hasNativeAd = false;
    private NativeAd nativeAd;
    /**
     * Raw list whose elements are cast to DownloadVideo everywhere. setVideos stores the caller's
     * list object itself, so deletions made here also change the caller's list.
     */
    List videos = new ArrayList<>();

    public DownloadedVideoAdapter(FragmentActivity activity, DeleteListener deleteListener) {
        this.activity = activity;
        this.deleteListener = deleteListener;
    }

    // When an ad occupies the first row, adapter positions are shifted by one.
    private int getItemPosition(int position) {
        // Example: with an ad, row 3 maps to videos index 2. Row 0 would give -1 and is clamped to
        // 0, though row 0 is bound as the ad and never reaches this mapping.
        if (hasNativeAd) {
            position--;
            if (position < 0) position = 0;
            return position;
        } else
            return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, hiding even a loaded ad; for example, 5 videos plus
        // an ad give 6 rows.
        if (videos != null) {
            if (hasNativeAd)
                return videos.size() + 1;
            return videos.size();
        } else
            return 0;
    }


    @Override
    public int getItemViewType(int position) {
        if (hasNativeAd) {
            if (position == 0)
                return adViewType;
            else return videoViewType;
        } else
            return videoViewType;
    }

    /**
     * Fills videoFileInfo's file details from the on-disk size of video.path. A missing file or
     * any exception leaves videoFileInfo unchanged, and playVideo adds the entry either way.
     */
    void readFileInfo(DownloadVideo video, VideoFileInfo videoFileInfo) {
        File tempFile = null;
        try {
            tempFile = new File(video.path);
            if (tempFile != null && tempFile.exists()) {
                long size = tempFile.length();
                videoFileInfo.setFileInfo(FileSpecUtils.getInfo(size, 0, com.ixrovel.themelibrary.R.array.video));
            }
        } catch (Exception e) {
        }
    }

    void sendShareIntent(Activity activity, String files, boolean isPhoto) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        if (isPhoto) {
            sharingIntent.setType("image/*");
        } else {
            sharingIntent.setType("video/*");
        }
        // Any failure, such as FileProvider refusing a path outside its configured roots, ends in
        // a toast instead of a crash.
        try {
            Uri photoURI;
            // A content URI from FileProvider is used when ThemeUtils.shouldUseFileProvider says
            // so, since newer Android releases reject plain file URIs handed to other apps. The
            // authority string must match a provider declared in the manifest.
            if (ThemeUtils.shouldUseFileProvider()) {
                photoURI = FileProvider.getUriForFile(activity, "com.video.videoplayer.allformat.provider", new File(files));
            } else {
                photoURI = Uri.fromFile(new File(files));
            }

            sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Runs on the finished send intent before it is wrapped in the chooser.
            RemotConfigUtils.prepareShareIntent(sharingIntent, activity);
            activity.startActivity(Intent.createChooser(sharingIntent, "Share video"));
        } catch (Exception e) {
            if (activity != null) {
                Toast.makeText(activity, "Error in sharing!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every row. A null list is accepted and results in zero
     * rows.
     */
    public void setVideos(List videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoItem) {
            VideoItem item = (VideoItem) holder;
            // Converts the adapter row to a videos index by removing the ad offset.
            int itemPosition = getItemPosition(position);
            if (videos != null) {
                item.bind((DownloadVideo) videos.get(itemPosition), itemPosition);
                ExtensionKt.applyBoldFont(item.nameView);
                // The play icon overlay is hidden for images and shown for videos, and the type
                // comparison ignores case.
                if (((DownloadVideo) videos.get(itemPosition)).type.equalsIgnoreCase("image"))
                    item.videoIconView.setVisibility(View.GONE);
                else if (((DownloadVideo) videos.get(itemPosition)).type.equalsIgnoreCase("video"))
                    item.videoIconView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AdHolder)
            if (nativeAd != null) {
                ((AdHolder) holder).titleView.setText(nativeAd.getHeadline());
                ((AdHolder) holder).ctaButton.setText(nativeAd.getCallToAction());
                ((AdHolder) holder).adView.setCallToActionView(((AdHolder) holder).ctaButton);
                // Icon setup is wrapped so that an exception there cannot stop the ad from being
                // registered below. Registration comes last, after the headline, call-to-action
                // and icon assets are set.
                try {
                    ((AdHolder) holder).mediaView.setVisibility(View.VISIBLE);
                    if (nativeAd.getIcon() != null) {
                        if (nativeAd.getIcon().getDrawable() != null) {
                            ImageView adIconView = (ImageView) ((AdHolder) holder).adView.getIconView();
                            if (adIconView != null) {
                                adIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                                ((AdHolder) holder).adView.getIconView().setVisibility(View.VISIBLE);
                            }
                        } else
                            ((AdHolder) holder).adView.getIconView().setVisibility(View.GONE);
                    } else
                        ((AdHolder) holder).adView.getIconView().setVisibility(View.GONE);
                } catch (Exception e) {
                }

                ((AdHolder) holder).adView.registerNativeAd(nativeAd, ((AdHolder) holder).mediaView);
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Any type other than adViewType yields a media row.
        if (viewType == adViewType) {
            View adView = inflater.inflate(R.layout.vd_native_ad, parent, false);
            return new AdHolder(adView);
        } else {
            View videoItemView = inflater.inflate(R.layout.downloads_completed_item, parent, false);
            return new VideoItem(videoItemView);
        }
    }

    /**
     * A null ad hides the ad row but keeps the previous NativeAd reference, while a non-null ad
     * replaces it and shows it at row 0. Either way, every row is rebound.
     */
    public void updateNativeAd(NativeAd nativeAd) {
        if (nativeAd != null) {
            this.nativeAd = nativeAd;
            hasNativeAd = true;
        } else {
            hasNativeAd = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one native ad row. The constructor tells the NativeAdView which child views are the
     * headline, call-to-action and AdChoices views, and onBindViewHolder fills them with the ad's
     * content.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        MediaView mediaView;
        TextView titleView;
        Button ctaButton;

        public AdHolder(@NonNull View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);
            mediaView = itemView.findViewById(R.id.native_ad_media);
            titleView = itemView.findViewById(R.id.native_ad_title);
            ctaButton = itemView.findViewById(R.id.native_ad_call_to_action);

            adView.setHeadlineView(titleView);
            adView.setCallToActionView(ctaButton);
            // The AdChoices view is optional in the layout and is attached only if it is found.
            AdChoicesView adChoicesView = adView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) {
                adView.setAdChoicesView(adChoicesView);
            }

        }
    }

    /**
     * Holds one media row; fileName and fileExtension keep the parts split from the file name of
     * the item last bound to it.
     */
    public class VideoItem extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView nameView;
        TextView extensionView;
        TextView sizeView;
        ImageView menuView;
        String fileName;
        String fileExtension;
        ImageView videoIconView;
        boolean isBound;

        public VideoItem(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.downloadCompletedName);
            extensionView = itemView.findViewById(R.id.downloadCompletedExt);
            sizeView = itemView.findViewById(R.id.downloadCompletedSize);
            menuView = itemView.findViewById(R.id.menu);
            thumbnailView = itemView.findViewById(R.id.imageThumbnail);
            videoIconView = itemView.findViewById(R.id.video_icon);
            isBound = false;
        }

        /**
         * Wires click handlers and fills the row for the entry at index position in videos. The
         * handlers capture position and re-read videos at click time, checking the index against
         * the current size, because the list may have shrunk since binding.
         */
        public void bind(DownloadVideo video, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video and audio entries open the player; anything else, including an index
                    // that is now out of range, goes to collectImages.
                    if (position != -1 && videos != null && position < videos.size()
                            && (TextUtils.equals(((DownloadVideo) videos.get(position)).type, "video") || TextUtils.equals(((DownloadVideo) videos.get(position)).type, "audio"))) {
                        playVideo(activity, position);
                    } else collectImages(position);
                }
            });

            menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videos != null && videos.size() > 0 && position != -1 && activity != null && position < videos.size()) {
                        // The sheet is told whether the entry is an image, and each of the
                        // callbacks below acts on the same captured position.
                        BottomSheetUtility.showMoreOptionsSheet(activity, TextUtils.equals(((DownloadVideo) videos.get(position)).type, "image"), (DownloadVideo) videos.get(position), new BottomSheetUtility.OnMoreOptionClickListener() {
                            @Override
                            public void onPlay() {
                                playVideo(activity, position);
                                FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Threedots_Action", "Play");
                            }

                            @Override
                            public void onCopyUrl() {
                                // The index is checked again because the list may have changed
                                // while the sheet was open.
                                if (position != -1 && videos != null) {
                                    if (position < videos.size()) {
                                        String myData = ((DownloadVideo) videos.get(position)).link;
                                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("Video link", myData);
                                        clipboard.setPrimaryClip(clip);
                                        Toasty.success(activity, "Video link copied").show();
                                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Threedots_Action", "Copy_Link");
                                    }
                                }
                            }

                            @Override
                            public void onDelete() {
                                showDeleteConfirm(position);
                                FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Threedots_Action", "Delete");
                            }

                            @Override
                            public void onShare(boolean isImage) {
                                if (position != -1 && videos != null) {
                                    if (position < videos.size()) {
                                        sendShareIntent(activity, ((DownloadVideo) videos.get(position)).path, isImage);
                                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Threedots_Action", "Share");
                                    }
                                }
                            }

                            @Override
                            public void onOpenWith() {
                                // "Open with" reuses the image-collection path that a tap on a
                                // non-playable row takes.
                                collectImages(position);
                                FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Threedots_Action", "Open_with");
                            }
                        });
                    }
                }
            });

            // Splits at the last dot, so "clip.final.mp4" gives the name "clip.final" and the
            // extension "mp4". For a name without a dot, lastIndexOf returns -1, substring(0, -1)
            // throws, and both fields fall back to "N/A".
            if (!TextUtils.isEmpty(video.fileName)) {
                try {
                    String fileName = video.fileName;
                    this.fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    String ext = video.fileName;
                    fileExtension = ext.substring(ext.lastIndexOf(".") + 1, video.fileName.length());
                } catch (Exception ignored) {
                    this.fileName = "N/A";
                    fileExtension = "N/A";
                }

            } else {
                this.fileName = "N/A";
                fileExtension = "N/A";
            }
            nameView.setText(this.fileName);
            extensionView.setText(fileExtension);

            // Size and thumbnail are shown only when a file exists at video.path. The size text is
            // cleared first so a recycled row never shows the previous item's size.
            File file = new File(video.path);
            sizeView.setText("");
            if (file.exists()) {
                try {
                    // video.size is formatted through its string form; a non-numeric value throws
                    // NumberFormatException and leaves the size blank.
                    String fileSize = Formatter.formatFileSize(activity, Long.parseLong(String.valueOf(video.size)));
                    sizeView.setText(fileSize);
                } catch (Exception ignored) {
                }

                Uri uri = Uri.fromFile(file);

                // Glide loads the file URI, showing the placeholder while loading or on error.
                // When ThemeUtils.isActivityAlive reports false, no load is started and the
                // placeholder is set directly.
                if (ThemeUtils.isActivityAlive(activity) && uri != null) {
                    Glide.with(activity)
                            .load(uri)
                            .placeholder(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                            .error(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                            .into(thumbnailView);
                } else {
                    thumbnailView.setImageResource(com.ixrovel.themelibrary.R.drawable.video_placeholder);
                }


            } else {
                thumbnailView.setImageResource(com.ixrovel.themelibrary.R.drawable.video_placeholder);
            }

        }

        /**
         * Shows a confirmation bottom sheet that reuses the bs_close_browser layout, with its
         * heading and neutral button relabelled. Nothing is shown if the activity is not alive.
         */
        private void showDeleteConfirm(int position) {

            if (ThemeUtils.isActivityAlive(activity)) {
                View dialogView = activity.getLayoutInflater().inflate(R.layout.bs_close_browser, null);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
                mBottomSheetDialog.setContentView(dialogView);
                mBottomSheetDialog.show();
                TextView txtHeading = mBottomSheetDialog.findViewById(R.id.txtHeading);
                Button neutral = mBottomSheetDialog.findViewById(R.id.no);
                neutral.setText(activity.getResources().getString(com.ixrovel.themelibrary.R.string.not_now));
                txtHeading.setText(com.ixrovel.themelibrary.R.string.do_you_want_to_delete);
                // Confirming removes the entry at position from the shared list when the index is
                // in range and passes the mutated list to deleteListener. It then rebinds every
                // row so the positions captured in bind are refreshed.
                mBottomSheetDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                        if (videos != null && position > -1 && position < videos.size())
                            videos.remove(position);
                        if (deleteListener != null)
                            deleteListener.onVideosDeleted(videos);
                        DownloadedVideoAdapter.this.notifyDataSetChanged();
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Delete", "Yes");

                    }
                });

                // Both bs_cancel and no dismiss the sheet, but only bs_cancel logs a "Not_Now"
                // analytics event.
                mBottomSheetDialog.findViewById(R.id.bs_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBottomSheetDialog != null)
                            mBottomSheetDialog.dismiss();
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_Storage", "Delete", "Not_Now");

                    }
                });

                mBottomSheetDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                    }
                });
            }
        }

        /**
         * Builds a MediaStoreData entry for each image in videos, in list order, with its size
         * parsed from the string field. A null or non-numeric size becomes 0, and the remaining
         * fields are zero or empty.
         */
        private void collectImages(int position) {
            ArrayList<MediaStoreData> mlliPath = new ArrayList<>();

            if (videos != null && videos.size() > 0) {
                for (int i = 0; i < videos.size(); i++) {
                    DownloadVideo videoData = (DownloadVideo) videos.get(i);
                    long sizeInt = 0;
                    if (videoData.type.equalsIgnoreCase("image")) {
                        try {
                            String size = videoData.size;
                            if (size != null) {
                                sizeInt = Long.parseLong(size);
                            }

                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }

                        MediaStoreData imageData = new MediaStoreData(0, videoData.path, sizeInt, videoData.type, 0, 0, 0, "", "");
                        mlliPath.add(imageData);

                    }
                }

            }
        }

        /**
         * Builds the player queue off the main thread, then starts playback at the chosen entry
         * back on the main thread.
         */
        private void playVideo(Context context, int position) {
            if (videos != null && videos.size() > 0) {
                new AsyncTask<Void, Void, List<VideoFileInfo>>() {
                    List<VideoFileInfo> fileInfos = new ArrayList<>();
                    // Starts as the videos index and is lowered for each non-playable entry before
                    // it, which turns it into an index into fileInfos. Example: the types image,
                    // video, image, video with position 3 give two queue entries and
                    // selectedPosition 3 - 2 = 1.
                    int selectedPosition = position;

                    @Override
                    protected List<VideoFileInfo> doInBackground(Void... voids) {
                        for (int i = 0; i < videos.size(); i++) {
                            DownloadVideo video = (DownloadVideo) videos.get(i);
                            VideoFileInfo videoFileInfo = new VideoFileInfo();
                            if (TextUtils.equals(video.type, "video") || TextUtils.equals(video.type, "audio")) {
                                // The resume point is looked up in the bookmark map by title, and
                                // a title without a bookmark gets null.
                                HashMap bookmarks = ExoPlayerBookmarkDataHolder.getBookmarks();
                                if (bookmarks != null) {
                                    videoFileInfo.lastPlayedDuration = (Long) bookmarks.get(video.title);
                                }
                                videoFileInfo.file_name = video.title;
                                videoFileInfo.file_path = video.path;
                                readFileInfo(video, videoFileInfo);
                                fileInfos.add(videoFileInfo);
                            } else if (i < position) {
                                // Non-playable items before the selection are skipped in the player list.
                                --selectedPosition;
                            }
                        }
                        return fileInfos;
                    }

                    @Override
                    protected void onPostExecute(List<VideoFileInfo> fileInfos) {
                        super.onPostExecute(fileInfos);
                        // The queue is published and the player is launched only when the mapped
                        // index falls inside the built list.
                        if (fileInfos != null && fileInfos.size() > 0 && selectedPosition > -1 && selectedPosition < fileInfos.size()) {
                            // The whole queue is stored in ExoPlayerDataHolder before the player
                            // is launched with the selected index and that entry's saved position.
                            ExoPlayerDataHolder.setVideoList(fileInfos);
                            PlayVideoUtilsKt.playVideoForResult(activity, fileInfos.get(selectedPosition).lastPlayedDuration, selectedPosition, 1);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Receives the adapter's own list, not a copy, after an entry has been removed from it.
     */
    public interface DeleteListener {
        void onVideosDeleted(List videos);
    }
}
