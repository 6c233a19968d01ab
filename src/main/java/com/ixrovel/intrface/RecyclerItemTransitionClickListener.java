package com.ixrovel.intrface;

import android.widget.ImageView;

/**
 * Told which row was tapped, with its image view for the shared-element transition.
 */
public interface RecyclerItemTransitionClickListener {
    void onItemTransitionClick(int position, ImageView imageView);
}
