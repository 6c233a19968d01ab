/*
 * Callback that receives the names of files reported as moved.
 */
package com.ixrovel.themelibrary;

import java.util.ArrayList;

public interface IMovedFilelistener {
  void onFilesMoved(ArrayList<String> listOfMovedFiles);
}
