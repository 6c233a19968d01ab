/*
 * Binds the header_video_item_new layout by looking up the same four ids that the
 * header_video_item binding uses, with a ConstraintLayout as the root. Each inflate overload
 * builds the tree and passes the root to bind; bind checks every child and then calls the private
 * constructor. A binding therefore exists only with all fields set, and none of them change
 * afterward.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class HeaderVideoItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyCount;

  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final CustomRelativeLayout historyViewAll;

  @NonNull
  public final TextView textRp;

  /**
   * Only bind calls this, once each view has been found, so no field is null.
   */
  private HeaderVideoItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyCount, @NonNull RecyclerView historyRV,
      @NonNull CustomRelativeLayout historyViewAll, @NonNull TextView textRp) {
    this.rootView = rootView;
    this.historyCount = historyCount;
    this.historyRV = historyRV;
    this.historyViewAll = historyViewAll;
    this.textRp = textRp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVideoItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root still has to be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, because attaching happens in the next
    // step, so bind always works on this layout's own root.
    View root = inflater.inflate(R.layout.header_video_item_new, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first missing view; for example,
    // a missing textRp reaches the throw with id equal to R.id.textRp.
    missingId: {
      id = R.id.history_count;
      TextView historyCount = ViewBindings.findChildViewById(rootView, id);
      if (historyCount == null) {
        break missingId;
      }

      id = R.id.historyRV;
      RecyclerView historyRV = ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
        break missingId;
      }

      id = R.id.history_view_all;
      CustomRelativeLayout historyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (historyViewAll == null) {
        break missingId;
      }

      id = R.id.textRp;
      TextView textRp = ViewBindings.findChildViewById(rootView, id);
      if (textRp == null) {
        break missingId;
      }

      // The root is never searched by id, and this cast throws ClassCastException if it is not a
      // ConstraintLayout.
      return new HeaderVideoItemNewBinding((ConstraintLayout) rootView, historyCount, historyRV,
          historyViewAll, textRp);
    }
    // Converts the remaining id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
