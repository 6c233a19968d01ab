/*
 * Displays a list of TagModel tabs, highlights one selected position and reports clicks to a
 * TagClickListener. The source value picks the row layout, the selected and unselected styles, and
 * whether a "Custom" tag is put first at construction. Clicking a different row updates
 * selectedPosition, notifies the listener and redraws all rows so onBindViewHolder can restyle
 * them. setSelectedPosition changes the highlight without calling the listener. For the YouTube
 * source one row is relabeled "All Videos".
 */
package com.ixrovel.themelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.TagClickListener;
import com.ixrovel.themelibrary.TagModel;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.List;

public class MultipleTagItemAdapter extends RecyclerView.Adapter<MultipleTagItemAdapter.MultipleTabItemAdapterHolder> {

    public final Context context;
    public TagClickListener tagClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until a click or setSelectedPosition changes
     * it.
     */
    public int selectedPosition;

    public List<TagModel> tags;
    public boolean isNightTheme = false;
    public boolean isAccentTheme = false;
    public FROM_INPUT source;
    public boolean hasAllVideosItem = false;

    /**
     * source must be non-null, and for the player and equalizer sources tags must be a non-null
     * list that accepts insertion, because addCustomTag adds to the caller's list itself.
     */
    public MultipleTagItemAdapter(Context mContext, TagClickListener tagClickListener, List<TagModel> tags, FROM_INPUT from, boolean hasAllVideos) {
        this.tags = tags;
        this.context = mContext;

        this.tagClickListener = tagClickListener;
        this.isNightTheme = ThemeUtils.isNightTheme(context);
        this.isAccentTheme = ThemeUtils.isAccentTheme(context);
        this.source=from;

        // The FROM_EXOPLAYER and FROM_EQUALIZER sources get the Custom tag; FROM_YOUTUBE does not.
        if(source.name().endsWith(FROM_INPUT.FROM_EXOPLAYER.name()) || source.name().equals(FROM_INPUT.FROM_EQUALIZER.name())) {
            addCustomTag();
        }
        hasAllVideosItem = hasAllVideos;
    }

    @Override
    public int getItemCount() {

        if (tags != null) {
            // Shows at most 55 tags; with 80 tags, only indices 0 to 54 are displayed.
            return Math.min(tags.size(), 55);
        }

        return 0;
    }

    public List<TagModel> getTags() {
        return tags;
    }

    public class MultipleTabItemAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText;

        public MultipleTabItemAdapterHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tab_item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1); selectedPosition then
            // becomes -1, the range check skips the listener, and no row is highlighted.
            final int adapterPosition = getAdapterPosition();
            // Clicking the row that is already selected does nothing.
            if (adapterPosition != selectedPosition) {
                selectedPosition = adapterPosition;
                if (tags != null && selectedPosition >= 0 && selectedPosition < tags.size() && tagClickListener != null) {
                    tagClickListener.onTagClick(tags.get(adapterPosition), adapterPosition);
                }
                // A full redraw is needed because both the old and the new selected rows change
                // style.
                MultipleTagItemAdapter.this.notifyDataSetChanged();
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(MultipleTabItemAdapterHolder holder, int position) {
        // Returns without binding when the list is missing, is too short for this position, or
        // holds null there.
        if (tags == null || position >= tags.size()) {
            return;
        }
        TagModel tag = tags.get(position);
        if (tag == null) {
            return;
        }
        // An empty name leaves the title text as it was.
        if (!TextUtils.isEmpty(tag.name)) {
            holder.titleText.setText(tag.name);
        }

        ExtensionKt.applyBoldFont(holder.titleText);

        if (position == selectedPosition) {
            styleSelected(holder);
        } else {
            styleUnselected(holder);
        }

        // Without the extra item, the row at index 1 is relabeled "All Videos", replacing its tag
        // name.
        if (source == FROM_INPUT.FROM_YOUTUBE) {
            if (!hasAllVideosItem) {
                if (position == 1) {
                    holder.titleText.setText("All Videos");
                }
            }
            // with the extra item, index 2 is shown as all videos
            if (hasAllVideosItem) {
                if (position == 2) {
                    holder.titleText.setText("All Videos");
                }
            }
        }
    }

    @Override
    public MultipleTabItemAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        // YouTube rows use the tr_multi_tab_item layout; the player and equalizer sources share
        // eq_band_item.
        if (source == FROM_INPUT.FROM_YOUTUBE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.tr_multi_tab_item, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.eq_band_item, parent, false);
        }

        return new MultipleTabItemAdapterHolder(itemView);
    }

    /**
     * Inserts a tag named "Custom" with count "101" at index 0 and shifts every other tag down by
     * one, so a selected index of 0 points at it.
     */
    public final void addCustomTag() {
        TagModel mCustomTagModel = new TagModel();
        mCustomTagModel.name = "Custom";
        mCustomTagModel.count = "101";
        tags.add(0, mCustomTagModel);
    }

    public final void styleSelected(MultipleTabItemAdapterHolder holder) {
        // White is the default; only the YouTube source overrides it, with white on night or
        // accent themes and black otherwise.
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        if (source == FROM_INPUT.FROM_YOUTUBE) {
            if (isNightTheme || isAccentTheme) {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            holder.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_item_bg_selected_for_yt));
        } else if (source == FROM_INPUT.FROM_EQUALIZER) {
            holder.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_item_bg_selected));
        } else {
            // The player source falls through to this last branch.
            holder.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.eq_band_bg_selected));
        }
    }
    

    public final void styleUnselected(MultipleTabItemAdapterHolder holder) {
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        if (source == FROM_INPUT.FROM_YOUTUBE) {
            if (isNightTheme || isAccentTheme) {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.material_gray_400));
            } else {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.material_gray_900));
            }
            holder.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_item_bg_unselected_for_yt));
        } else if (source == FROM_INPUT.FROM_EQUALIZER) {
            if (isNightTheme || isAccentTheme) {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.material_gray_400));
            } else {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.material_gray_900));
            }
            holder.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_item_bg_unselected));
        } else {
            // Unselected rows for the player source have no background and keep the white text set
            // above.
            holder.titleText.setBackground(null);
        }
    }

  
    /**
     * Accepts any int without a range check; a value outside the list leaves no row highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public enum FROM_INPUT {
        FROM_EXOPLAYER,
        FROM_EQUALIZER,
        FROM_YOUTUBE
    }
}
