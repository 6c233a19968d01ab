/*
 * Compares an old and a new video list for RecyclerView DiffUtil. Items with equal hash codes
 * count as the same entry, and entries with equal file paths count as unchanged content.
 */
package com.ixrovel.music.models;

import androidx.recyclerview.widget.DiffUtil;

import com.velvodor.fenster.model.VideoFileInfo;

import java.util.List;

public class VideoDiffCallBack extends DiffUtil.Callback {

    /**
     * The lists are held by reference, not copied.
     */
    public final List<VideoFileInfo> oldList;
    public final List<VideoFileInfo> newList;

    public VideoDiffCallBack(List<VideoFileInfo> oldList, List<VideoFileInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        final VideoFileInfo oldVideo = oldList.get(oldItemPosition);
        final VideoFileInfo newVideo = newList.get(newItemPosition);
        // Only file_path is compared, so a change in any other field leaves the item counted as
        // unchanged.
        return oldVideo.file_path.equals(newVideo.file_path);
    }
}
