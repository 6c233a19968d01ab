/*
 * Gives typed access to the three child views of the history_item layout: a delete icon and two
 * text views. The inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by id and either returns a new instance or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView visitedPageDelete;

  @NonNull
  public final TextView visitedPageTitle;

  @NonNull
  public final TextView visitedPageUrl;

  private HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView visitedPageDelete, @NonNull TextView visitedPageTitle,
      @NonNull TextView visitedPageUrl) {
    this.rootView = rootView;
    this.visitedPageDelete = visitedPageDelete;
    this.visitedPageTitle = visitedPageTitle;
    this.visitedPageUrl = visitedPageUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row root rather than the parent, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The three lookups stop at the first null; if visitedPageTitle is missing, visitedPageUrl is
    // not checked and the exception names visitedPageTitle.
    missingId: {
      id = R.id.visitedPageDelete;
      ImageView visitedPageDelete = ViewBindings.findChildViewById(rootView, id);
      if (visitedPageDelete == null) {
        break missingId;
      }

      id = R.id.visitedPageTitle;
      TextView visitedPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitedPageTitle == null) {
        break missingId;
      }

      id = R.id.visitedPageUrl;
      TextView visitedPageUrl = ViewBindings.findChildViewById(rootView, id);
      if (visitedPageUrl == null) {
        break missingId;
      }

      // All three views exist here; the root must be a LinearLayout for the cast to succeed.
      return new HistoryItemBinding((LinearLayout) rootView, visitedPageDelete, visitedPageTitle,
          visitedPageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
