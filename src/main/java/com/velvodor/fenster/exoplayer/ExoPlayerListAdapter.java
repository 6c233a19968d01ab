/*
 * Shows a list of VideoFileInfo rows in a RecyclerView, one row per entry, with the file name,
 * duration and a Glide thumbnail loaded from the local file path. Row taps and taps on the remove
 * button pass the adapter position to a RecyclerViewItemClickListener. One row can be highlighted
 * through selectedPosition. Changing the selection or replacing the list redraws every row through
 * notifyDataSetChanged. The accent and text colors are read once in the constructor.
 */
package com.velvodor.fenster.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velvodor.fenster.R;
import com.velvodor.fenster.activity.MyApplication;
import com.velvodor.fenster.model.VideoFileInfo;

import java.io.File;
import java.util.List;

public class ExoPlayerListAdapter extends RecyclerView.Adapter<ExoPlayerListAdapter.ViewHolder> {

    public List<VideoFileInfo> videos;
    public final RecyclerViewItemClickListener itemClickListener; // For Handle item click
    public final Context context;
    /**
     * A value above 1 makes each ViewHolder set its thumbnail taller than it is wide.
     */
    public int spanCount; // Column in Recycler view
    /**
     * Starts at -1, which matches no position, so no row is highlighted at first.
     */
    public int selectedPosition = -1;
    /**
     * Both colors stay 0 when neither the application context nor an Activity listener is
     * available.
     */
    public int accentColor = 0;
    public int textColor = 0;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final View itemView;
        public VideoFileInfo videoInfo;
        public ImageView thumbnail, removeButton, dragButton;
        public TextView title, duration;
        public RelativeLayout itemLayout;

        public ViewHolder(View v) {
            super(v);
            itemView = v;
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnailimageView1);
            itemLayout = (RelativeLayout) v.findViewById(R.id.rl_item);
            
            // Sets the thumbnail height to 4/3 of its maximum width; for example, a maximum width
            // of 300 gives a height of 400.
            if(ExoPlayerListAdapter.this.spanCount > 1){
                thumbnail.getLayoutParams().height = (4 * (thumbnail.getMaxWidth())) / 3;
            }

            duration = (TextView) itemView.findViewById(R.id.duration);
            title = (TextView) itemView.findViewById(R.id.title);
            removeButton = (ImageView) itemView.findViewById(R.id.img_remove);
            dragButton = (ImageView) itemView.findViewById(R.id.img_drag);
            itemView.setOnClickListener(this);

            // Returning true for every event consumes all touches on the drag handle here, so they
            // never reach the row's click handling.
            dragButton.setOnTouchListener((view, event) -> {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                }
                return true;
            });
            removeButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Handle click event
            if (v.getId() == itemView.getId()) {
                // When no listener was given, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getAdapterPosition());
                    return;
                }
            } else if (v.getId() == removeButton.getId()) {
                if (itemClickListener != null) {
                    itemClickListener.onRemove(getAdapterPosition());
                    return;
                }
            }
        }
    }

    public ExoPlayerListAdapter(Context contexts, List<VideoFileInfo> videos, RecyclerViewItemClickListener itemClickListener, int spanCount) {
        this.videos = videos;
        this.itemClickListener = itemClickListener;
        this.spanCount = spanCount;
        this.context = contexts;
        // The application context is tried first, and the listener is used only if it is an
        // Activity.
        if (MyApplication.getAppContext() != null) {
            accentColor = MyApplication.getAppContext().getResources().getColor(R.color.green_v2);
            textColor = MyApplication.getAppContext().getResources().getColor(R.color.white);
        } else if (itemClickListener instanceof Activity) {

            Activity activity = (Activity) itemClickListener;
            accentColor = activity.getResources().getColor(R.color.green_v2);
            textColor = activity.getResources().getColor(R.color.white);
        }

    }

    /**
     * Does nothing if the context, the list, the entry or its path is null. Otherwise Glide loads
     * the file URI, shows a thumbnail at 10% of full size first, shows a placeholder while loading
     * and a second drawable on error.
     */
    public final void loadThumbnail(ViewHolder holder, int position) {
        if (context != null) {
            if (videos != null && videos.get(position) != null) {
                if (videos.get(position).file_path != null) {
                    RequestBuilder<Drawable> authRequest = Glide.with(context)
                            .load(Uri.fromFile(new File(videos.get(position).file_path)))
                            .thumbnail(0.1f)
                            .placeholder(com.ixrovel.themelibrary.R.drawable.video_placeholder)
                            .error(com.ixrovel.themelibrary.R.drawable.video_placeholder_2);

                    // Glide's into replaces any earlier request on this recycled ImageView, so a
                    // reused row does not show a late image from its previous entry.
                    authRequest.into(holder.thumbnail);

                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Assumes the list is non-null and the position is in range; getItemCount keeps the
        // position within the list size.
        holder.videoInfo = this.videos.get(position);

        holder.title.setText(videos.get(position).file_name);
        holder.duration.setText(videos.get(position).getFile_duration_inDetail());

        // Both branches set a background because holders are recycled, and a reused row would
        // otherwise keep an old border.
        if (selectedPosition == position) {
            holder.itemLayout.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.rectangle_border_red_stroke_corner_1dp);
        } else {
            holder.itemLayout.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.transparent_drawable);
        }
        loadThumbnail(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.bottom_video_player_item_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, so the previously highlighted row loses its border.
        notifyDataSetChanged();
    }

    public void updateAndNoitfy(List<VideoFileInfo> programmes) {
        // Keeps the given list itself, so later changes to it appear at the next bind.
        this.videos = programmes;
        notifyDataSetChanged();
    }
}
