/*
 * Callback interface that receives the clicked TagModel together with its int position.
 */
package com.ixrovel.themelibrary;

public interface TagClickListener {
    public void onTagClick(TagModel tagModel, int position);
}
