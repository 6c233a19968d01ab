package com.ixrovel.themelibrary;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * spanCount must be nonzero, since both position and offsets are divided by it.
 */
public class GridManagerSpacingItemDecoration extends RecyclerView.ItemDecoration {

  public int spanCount;
  public int spacing;

  public boolean includeEdge;

  public GridManagerSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column

    if (includeEdge) {
      // Integer arithmetic. For spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20
      // and 10/30. Every gap is then 30.
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // For spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0. The outer
      // edges stay flush.
      outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
      if (position >= spanCount) {
        outRect.top = spacing; // item top
      }
    }
  }
}
