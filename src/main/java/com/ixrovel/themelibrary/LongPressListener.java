/*
 * Callbacks for a long-press on an item, range selection and per-item selection toggles.
 */
package com.ixrovel.themelibrary;

import android.view.View;

public interface LongPressListener {
  void onItemLongPress(View v, int position, int status);

  void onSelectionRange(int start, int size);

  void onSelectionToggled(boolean isSelected, int position, int size);
}
