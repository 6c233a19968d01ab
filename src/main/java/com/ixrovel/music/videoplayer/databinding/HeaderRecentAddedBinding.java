/*
 * Gives typed access to the twelve named child views of the header_recent_added layout, whose root
 * is a LinearLayout. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated root to bind. Both paths end in bind, which resolves every child by id
 * in a fixed order and only then calls the private constructor. The result is a binding whose
 * public fields are all set and never change. A missing id stops the binding with an exception
 * naming that view, so a layout edit that drops or renames a view shows up the first time the
 * binding is created.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class HeaderRecentAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView play;

  /**
   * A RecyclerView nested inside this header; the binding only hands it over, and any adapter or
   * layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recentAddedRV;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView viewAll;

  /**
   * Reached only from bind, after each argument has been found, which keeps all fields non-null.
   */
  private HeaderRecentAddedBinding(@NonNull LinearLayout rootView, @NonNull TextView byfileSize,
      @NonNull CardView cardView, @NonNull TextView creationtime, @NonNull TextView duration,
      @NonNull ImageView play, @NonNull RecyclerView recentAddedRV,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ProgressBar resumepositionView,
      @NonNull ImageView thumbnailimageView1, @NonNull TextView title,
      @NonNull TextView videoCount, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.play = play;
    this.recentAddedRV = recentAddedRV;
    this.relativeLayout = relativeLayout;
    this.resumepositionView = resumepositionView;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.videoCount = videoCount;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecentAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecentAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here even when attachToParent is true: the parent gives layout params,
    // and the view is added below, so the value passed to bind is the inflated LinearLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.header_recent_added, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecentAddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and each sets id before searching. If, say, the play view
    // is missing, the break happens with id still equal to R.id.play, and the views after it are
    // never searched.
    missingId: {
      id = R.id.byfileSize;
      // The lookup's result type is taken from the variable it is assigned to. A view with this id
      // but of a different class causes ClassCastException, not the missing-view error below.
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recentAddedRV;
      RecyclerView recentAddedRV = ViewBindings.findChildViewById(rootView, id);
      if (recentAddedRV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      ImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; it is never looked up by id, so only this cast
      // checks its type.
      return new HeaderRecentAddedBinding((LinearLayout) rootView, byfileSize, cardView,
          creationtime, duration, play, recentAddedRV, relativeLayout, resumepositionView,
          thumbnailimageView1, title, videoCount, viewAll);
    }
    // Reached only through a break, so id holds the view that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
