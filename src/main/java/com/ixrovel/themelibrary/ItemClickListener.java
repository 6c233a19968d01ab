package com.ixrovel.themelibrary;

/**
 * A single method, so a lambda can implement it.
 */
public interface ItemClickListener {

  /**
   *  returns position of selected position of listening item
   * @param position        position of the list
   */
  void onItemClick(int position);
}
