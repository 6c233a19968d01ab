/*
 * Binds the bottom_sheet_bookmark_options layout, giving typed access to its delete and rename
 * text views under a CustomRelativeLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind checks tv_delete_bookmark first, then tv_rename_bookmark, and throws
 * naming the first one that is absent.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class BottomSheetBookmarkOptionsBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView tvDeleteBookmark;

  @NonNull
  public final TextView tvRenameBookmark;

  private BottomSheetBookmarkOptionsBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView tvDeleteBookmark, @NonNull TextView tvRenameBookmark) {
    this.rootView = rootView;
    this.tvDeleteBookmark = tvDeleteBookmark;
    this.tvRenameBookmark = tvRenameBookmark;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookmarkOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while letting the flag decide attachment. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_bookmark_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookmarkOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_delete_bookmark;
      TextView tvDeleteBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBookmark == null) {
        break missingId;
      }

      id = R.id.tv_rename_bookmark;
      TextView tvRenameBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameBookmark == null) {
        break missingId;
      }

      // The root is cast only after both text views are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new BottomSheetBookmarkOptionsBinding((CustomRelativeLayout) rootView,
          tvDeleteBookmark, tvRenameBookmark);
    }
    // id still holds the last id tried, which is the missing one. getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
