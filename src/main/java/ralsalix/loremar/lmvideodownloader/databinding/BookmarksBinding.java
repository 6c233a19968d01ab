/*
 * Binds the bookmarks screen: a LinearLayout root holding the bookmarks RecyclerView, a bottom
 * border view, a menu image, a new-folder text and a paste button of the app's CustomButton type.
 * inflate builds the layout and passes the root to bind. bind resolves the five children in a
 * fixed order and either returns a complete binding or throws, so a partly filled binding is never
 * returned.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.utils.CustomButton;

public final class BookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookmarks;

  /**
   * Typed as plain View, so only View methods are reachable on the border without a further cast.
   */
  @NonNull
  public final View bookmarksBottomBorder;

  @NonNull
  public final ImageView bookmarksMenuButton;

  @NonNull
  public final TextView bookmarksNewFolder;

  @NonNull
  public final CustomButton bookmarksPaste;

  private BookmarksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookmarks,
      @NonNull View bookmarksBottomBorder, @NonNull ImageView bookmarksMenuButton,
      @NonNull TextView bookmarksNewFolder, @NonNull CustomButton bookmarksPaste) {
    this.rootView = rootView;
    this.bookmarks = bookmarks;
    this.bookmarksBottomBorder = bookmarksBottomBorder;
    this.bookmarksMenuButton = bookmarksMenuButton;
    this.bookmarksNewFolder = bookmarksNewFolder;
    this.bookmarksPaste = bookmarksPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmarks, parent, false);
    // The parent supplied layout params during inflation, but the view joins it only here, when
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.bookmarks;
      RecyclerView bookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.bookmarksBottomBorder;
      View bookmarksBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksBottomBorder == null) {
        break missingId;
      }

      id = R.id.bookmarksMenuButton;
      ImageView bookmarksMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksMenuButton == null) {
        break missingId;
      }

      id = R.id.bookmarksNewFolder;
      TextView bookmarksNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksNewFolder == null) {
        break missingId;
      }

      id = R.id.bookmarksPaste;
      // The found view is cast to CustomButton on assignment. If the view with this id has another
      // class, this throws ClassCastException instead of the missing-view error below.
      CustomButton bookmarksPaste = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksPaste == null) {
        break missingId;
      }

      return new BookmarksBinding((LinearLayout) rootView, bookmarks, bookmarksBottomBorder,
          bookmarksMenuButton, bookmarksNewFolder, bookmarksPaste);
    }
    // id names the first lookup that failed. For example, if the bookmarks list is present but the
    // border is absent, the message ends with id/bookmarksBottomBorder, and the later three views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
