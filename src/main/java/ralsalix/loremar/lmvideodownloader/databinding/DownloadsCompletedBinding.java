/*
 * Binds the R.layout.downloads_completed tree, whose root must be a SwipeRefreshLayout, and
 * exposes nine typed references. inflate builds the tree and passes it to bind. bind resolves
 * eight children by ID in order, reuses the root itself as swipeRefreshLayout, and only then calls
 * the private constructor. The first missing ID ends binding with a NullPointerException naming
 * it.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.utils.CustomButton;

/**
 * Every field is final and is assigned only in the private constructor, which only bind calls.
 */
public final class DownloadsCompletedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomButton clearAllFinishedButton;

  @NonNull
  public final ConstraintLayout downloadsCompletedFooter;

  @NonNull
  public final RecyclerView downloadsCompletedList;

  @NonNull
  public final CustomButton goToFolder;

  @NonNull
  public final LinearLayout llStorageView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageButton refresh;

  /**
   * Holds the same object as rootView. It is never searched for, because the swipe container is
   * the root view itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout zeropage;

  private DownloadsCompletedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomButton clearAllFinishedButton,
      @NonNull ConstraintLayout downloadsCompletedFooter,
      @NonNull RecyclerView downloadsCompletedList, @NonNull CustomButton goToFolder,
      @NonNull LinearLayout llStorageView, @NonNull ImageView menuButton,
      @NonNull ImageButton refresh, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout zeropage) {
    this.rootView = rootView;
    this.clearAllFinishedButton = clearAllFinishedButton;
    this.downloadsCompletedFooter = downloadsCompletedFooter;
    this.downloadsCompletedList = downloadsCompletedList;
    this.goToFolder = goToFolder;
    this.llStorageView = llStorageView;
    this.menuButton = menuButton;
    this.refresh = refresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. The manual addView below keeps
    // the returned view as the inflated root.
    View root = inflater.inflate(R.layout.downloads_completed, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The first failed lookup breaks out with id still set to the ID it tried. For example, if
    // clearAllFinishedButton is found but downloadsCompletedFooter is not, id equals
    // R.id.downloadsCompletedFooter when control reaches the throw.
    missingId: {
      id = R.id.clearAllFinishedButton;
      CustomButton clearAllFinishedButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFinishedButton == null) {
        break missingId;
      }

      id = R.id.downloadsCompletedFooter;
      ConstraintLayout downloadsCompletedFooter = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCompletedFooter == null) {
        break missingId;
      }

      id = R.id.downloadsCompletedList;
      RecyclerView downloadsCompletedList = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCompletedList == null) {
        break missingId;
      }

      id = R.id.goToFolder;
      CustomButton goToFolder = ViewBindings.findChildViewById(rootView, id);
      if (goToFolder == null) {
        break missingId;
      }

      id = R.id.llStorageView;
      LinearLayout llStorageView = ViewBindings.findChildViewById(rootView, id);
      if (llStorageView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a SwipeRefreshLayout therefore throws
      // ClassCastException here, before zeropage is checked, and no missing-view message is
      // produced.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.zeropage;
      LinearLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and swipeRefreshLayout end
      // up as the same reference.
      return new DownloadsCompletedBinding((SwipeRefreshLayout) rootView, clearAllFinishedButton,
          downloadsCompletedFooter, downloadsCompletedList, goToFolder, llStorageView, menuButton,
          refresh, swipeRefreshLayout, zeropage);
    }
    // The numeric ID is turned into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
