/*
 * Shows a list of videos in a RecyclerView with per-row check marks, plus one extra ad row when
 * the base class reports an ad, and turns row taps into either a selection-range callback or a
 * play request. Each bound row reads a VideoFileInfo from videoList through getItemPosition, which
 * maps an adapter position to a list index. Binding fills the row's text, loads a thumbnail with
 * Glide and paints the check state from selectedItems. The hosting listener also serves as the
 * Activity that supplies theme colors and the Glide context, so it must be an Activity.
 * updateAndNoitfy replaces the list and refreshes the rows.
 */
package com.ixrovel.music.selected;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.velvodor.fenster.helper.ExoPlayerBookmarkDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.history.BaseAdapterWithNativeAd;
import com.ixrovel.music.models.VideoDiffCallBack;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.LongPressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectVideoAdapter extends BaseAdapterWithNativeAd {


    public ItemPositionListener positionListener;
    public LongPressListener longPressListener;
    public Context context;
    public Activity activity=null;
    /**
     * Background for checked rows, chosen by setColorsForTheme; unchecked rows use normalColor,
     * which is a transparent color.
     */
    public int selectedColor=0;
    public int normalColor=0;
    public HashMap bookmarks;
    /**
     * Raw list whose elements are cast to VideoFileInfo on bind; a null list gives an item count
     * of zero.
     */
    public List videoList;
    /**
     * Cross-fade is enabled so the placeholder fades out while the loaded image fades in.
     */
    public DrawableCrossFadeFactory crossFadeFactory;
    /**
     * Checked flags keyed by index into videoList, not by adapter position, so an ad row does not
     * shift them; supplied from outside through setSelectedItems.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Used as a Glide transition: the view starts fully transparent and its alpha is animated from
     * 0 to 1 over 500 ms.
     */
    public ViewPropertyTransition.Animator fadeInAnimator = new ViewPropertyTransition.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0f);

            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            fadeAnim.setDuration(500);
            fadeAnim.start();
        }
    };

    public SelectVideoFragment.OnFragmentInteractionListener listener;

    public SelectVideoAdapter(LongPressListener longPressListener,Activity context,
                              SelectVideoFragment.OnFragmentInteractionListener listener,
                              ItemPositionListener positionListener,
                              boolean isNightMode,HashMap bookmarks)
    {
        super(context,false);
        this.context = context;
        this.listener = listener;
        crossFadeFactory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        // resolveActivity must run before setColorsForTheme and the normalColor lookup, because
        // both dereference activity; the listener therefore has to be an Activity.
        resolveActivity();
        setColorsForTheme(isNightMode);
        normalColor=activity.getResources().getColor(com.ixrovel.music.videoplayer.R.color.transparent);
        this.bookmarks=bookmarks;
        this.positionListener=positionListener;
        this.longPressListener=longPressListener;
    }

    /**
     * Equivalent to checkBox.setChecked(itemSelected).
     */
    private void setCheckState(boolean itemSelected, CheckBox checkBox) {
        if (itemSelected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
    /**
     * The Activity is taken from listener, not from the context argument; if listener is not an
     * Activity, activity stays null.
     */
    private void resolveActivity() {
        if (listener != null && listener instanceof Activity)
            activity = (Activity) listener;
    }

    /**
     * Either addLoaded or a non-null appInfoData adds one row; for example 10 videos with an ad
     * loaded give 11 rows, while a null list gives 0 whatever the ad state.
     */
    @Override
    public int getItemCount() {

        // one extra row when an ad is present
        if(videoList!=null){
            if(addLoaded){
                return videoList.size()+1;
            }
            else {
                if(appInfoData==null)
                return videoList.size();
                else return  videoList.size()+1;
            }
        }return 0;
    }

    /**
     * Reads activity, so it works only after resolveActivity has found one; day mode uses a light
     * gray and night mode a dedicated checked background.
     */
    public final void setColorsForTheme(boolean isNightMode) {
        if(!isNightMode){
            selectedColor= activity.getResources().getColor(com.ixrovel.themelibrary.R.color.material_gray_200);
        }
        else {
            selectedColor= activity.getResources().getColor(com.ixrovel.themelibrary.R.color.night_mode_bg_checkednav);
        }
    }


    @Override
    public ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrovel.music.videoplayer.R.layout.select_video_item, parent, false);
        return new ViewHolder(view);
    }

    public void setSelectedItems(SparseBooleanArray selectedItems) {
        this.selectedItems = selectedItems;
    }



    /**
     * Only this adapter's ViewHolder is filled here; other holder types are ignored by this
     * method.
     */
    @Override
    public void onBindHolderView(final RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof ViewHolder && videoList!=null)
        {
            // Converts the adapter position to a list index; every lookup below, including
            // selectedItems, uses this index.
            int pos= getItemPosition(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.videoInfo = ((VideoFileInfo) videoList.get(pos));
            viewHolder.titleView.setText(viewHolder.videoInfo.file_name);
            // An empty duration hides the view with GONE, so the row collapses instead of showing
            // a blank label.
            if(!TextUtils.isEmpty(viewHolder.videoInfo.getFile_duration_inDetail()))
            {
                viewHolder.durationView.setText(viewHolder.videoInfo.getFile_duration_inDetail());
                viewHolder.durationView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.durationView.setVisibility(View.GONE);
            }

            ExtensionKt.applyBoldFont(viewHolder.titleView);

            viewHolder.dateView.setText(viewHolder.videoInfo.getCreatedDateFormat());
            viewHolder.sizeView.setText(viewHolder.videoInfo.getStringSizeLengthFile());

            // Any failure while building the URI or starting the Glide load, including the cast of
            // listener to Activity, is swallowed, so binding still reaches the selection state.
            try {
                if (videoList != null && videoList.get(pos)!=null && ((VideoFileInfo) videoList.get(pos)).file_path != null) {
                    File imageFile = new File(((VideoFileInfo) videoList.get(pos)).file_path);
                    Uri uri = null;
                    // A positive row_ID selects a MediaStore content URI; for example, row_ID 42
                    // gives EXTERNAL_CONTENT_URI with /42 appended. Otherwise the file path
                    // becomes a file URI.
                    if (((VideoFileInfo) videoList.get(pos)).row_ID > 0) {
                        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        uri = Uri.withAppendedPath(baseUri, Long.toString(((VideoFileInfo) videoList.get(pos)).row_ID));
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }
                    if (uri != null) {
                        // thumbnail(.05f) first shows a copy at 5% of the target size while the
                        // full image loads; a transparent placeholder fills the gap and the video
                        // placeholder drawable replaces a failed load.
                        Glide.with((Activity) listener).load(uri).thumbnail(.05f)
                                .placeholder(com.ixrovel.themelibrary.R.drawable.transparent_drawable)
                                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                                .error(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                                .transition(GenericTransitionOptions.with(fadeInAnimator))
                                .into(viewHolder.thumbnail);
                    }
                }
            } catch (Exception e) {
            }
            // When no selection array has been set, the checkbox and background keep whatever the
            // recycled view last showed.
            if (selectedItems != null)
            {
                setCheckState(selectedItems.get(pos), viewHolder.checkBox);
                if (selectedItems.get(pos)) {
                    viewHolder.rootView.setBackgroundColor(this.selectedColor);
                }
                else {
                    viewHolder.rootView.setBackgroundColor(normalColor);
                }
            }
        }
    }

    /**
     * Pulls the current bookmark map from ExoPlayerBookmarkDataHolder and rebinds every row.
     */
    public void refreshBookmarks() {
        bookmarks = ExoPlayerBookmarkDataHolder.getBookmarks();
        notifyDataSetChanged();
    }

    /**
     * Caches the row's subviews and handles its taps; in the code shown, only the row root is
     * registered for click and long-click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public final View rootView;
        public ImageView thumbnail;
        public TextView durationView;
        public TextView titleView;
        public TextView sizeView;
        public TextView dateView;
        public VideoFileInfo videoInfo;
        public CheckBox checkBox;

        public ViewHolder(View view)
        {
            super(view);
            rootView = view;
            thumbnail = view.findViewById(com.ixrovel.music.videoplayer.R.id.thumbnailimageView);
            durationView = view.findViewById(com.ixrovel.music.videoplayer.R.id.duration);
            titleView = view.findViewById(com.ixrovel.music.videoplayer.R.id.title);
            dateView = view.findViewById(com.ixrovel.music.videoplayer.R.id.creationtime);
            sizeView = view.findViewById(com.ixrovel.music.videoplayer.R.id.byfileSize);
            checkBox=view.findViewById(com.ixrovel.music.videoplayer.R.id.item_check_view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            // The tap is acted on only when the adapter position maps to a non-negative list
            // index.
            int pos = positionForClick(SelectVideoAdapter.this, getAdapterPosition());
            if (pos >= 0)
            {
                if (view.getId() == rootView.getId())
                {
                    // Selection takes priority: with a LongPressListener, the tap reports a
                    // selection range using both the list index and the raw adapter position. Only
                    // without one does the tap become a play request for the whole list at pos.
                    if(longPressListener!=null)
                    {
                        longPressListener.onSelectionRange(SelectVideoAdapter.this.positionForTitleClick(SelectVideoAdapter.this, getAdapterPosition()),getAdapterPosition());
                    }
                    else if (getListener(SelectVideoAdapter.this) != null)
                    {
                        getListener(SelectVideoAdapter.this).onVideoItemClicked( getVideoList(SelectVideoAdapter.this), pos);
                    }

                }
                // Makes the same choice as the root branch, but first checks that a listener and a
                // list exist and that pos lies inside the list.
                if (view.getId() == thumbnail.getId()){
                    if (getListener(SelectVideoAdapter.this) != null && getVideoList(SelectVideoAdapter.this) != null  && pos < getVideoList(SelectVideoAdapter.this).size()){

                        if(longPressListener!=null)
                        {
                            longPressListener.onSelectionRange(SelectVideoAdapter.this.positionForThumbnailClick(SelectVideoAdapter.this, getAdapterPosition()),getAdapterPosition());
                        }
                        else {
                            getListener(SelectVideoAdapter.this).onVideoItemClicked(getVideoList(SelectVideoAdapter.this), pos);
                        }

                    }
                }
            }
        }

        /**
         * Returning true consumes the long press, so no click follows it.
         */
        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    }

    public static SelectVideoFragment.OnFragmentInteractionListener getListener(SelectVideoAdapter instance) {
        return instance.listener;
    }

    public static List getVideoList(SelectVideoAdapter instance) {
        return instance.videoList;
    }

    /**
     * These three helpers all apply the same getItemPosition mapping from adapter position to list
     * index.
     */
    public static int positionForClick(SelectVideoAdapter instance, int adapterPosition) {
        return instance.getItemPosition(adapterPosition);
    }

    public static int positionForTitleClick(SelectVideoAdapter instance, int adapterPosition) {
        return instance.getItemPosition(adapterPosition);
    }

    public static int positionForThumbnailClick(SelectVideoAdapter instance, int adapterPosition) {
        return instance.getItemPosition(adapterPosition);
    }

    /**
     * The diff is computed against the old list before videoList is reassigned, so the callback
     * compares old with new. The granular updates are followed by a full notifyDataSetChanged. If
     * diffing throws, the list is still replaced and fully refreshed.
     */
    public void updateAndNoitfy(ArrayList data) {
        try {
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VideoDiffCallBack(videoList, data));
            videoList = data;
            diffResult.dispatchUpdatesTo(this);
            notifyDataSetChanged();
        } catch (Exception e) {
            videoList = data;
            notifyDataSetChanged();
        }
    }

}
