/*
 * Binds a single bookmark entry laid out in a ConstraintLayout, exposing its icon, menu image and
 * title. The inflate overloads build the entry from the bookmark layout and hand its root to bind.
 * bind resolves the three children by id in order and throws with the resource name of the first
 * one it can't find.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class BookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView bookmarkMenu;

  @NonNull
  public final TextView bookmarkTitle;

  private BookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookmarkIcon,
      @NonNull ImageView bookmarkMenu, @NonNull TextView bookmarkTitle) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkMenu = bookmarkMenu;
    this.bookmarkTitle = bookmarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; it is added to the parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The lookups run icon, then menu, then title, and this order decides which id is reported
      // when several are absent. For example, with both menu and title gone, the message names
      // bookmarkMenu.
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkMenu;
      ImageView bookmarkMenu = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkMenu == null) {
        break missingId;
      }

      id = R.id.bookmarkTitle;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BookmarkBinding((ConstraintLayout) rootView, bookmarkIcon, bookmarkMenu,
          bookmarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
