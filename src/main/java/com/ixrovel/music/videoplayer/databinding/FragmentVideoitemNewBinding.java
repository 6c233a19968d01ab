/*
 * Holds typed references to the views of one video list item, with text fields, a thumbnail, a
 * progress bar, a check view and a menu icon, so callers reach them without repeated lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind finds each required
 * child by id and throws if one is absent. bind can also be called directly on a view inflated
 * elsewhere. Every public field is set once in the private constructor, so a binding stays tied to
 * the single view tree it was built from.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.NonScrollImageView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.CheckView;

public final class FragmentVideoitemNewBinding implements ViewBinding {
/**
 * The root is kept private and exposed through getRoot, which narrows the ViewBinding return type
 * to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView byfileSize;

@NonNull
public final CardView cardView;

@NonNull
public final TextView creationtime;

@NonNull
public final TextView duration;

@NonNull
public final CheckView itemCheckView;

@NonNull
public final NonScrollImageView menu;

@NonNull
public final TextView newTag;

@NonNull
public final RelativeLayout relativeLayout;

/**
 * This is not a separate child: bind assigns the root itself here, so this field and getRoot
 * return the same object.
 */
@NonNull
public final ConstraintLayout relativeLayout2;

@NonNull
public final ProgressBar resumepositionView;

@NonNull
public final ImageView thumbnailimageView1;

@NonNull
public final TextView title;

@NonNull
public final LinearLayout titleLayout;

/**
 * The constructor is reached only from bind, which has already rejected null for every looked-up
 * argument, so the NonNull annotations hold for each instance.
 */
private FragmentVideoitemNewBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView creationtime,
    @NonNull TextView duration, @NonNull CheckView itemCheckView, @NonNull NonScrollImageView menu,
    @NonNull TextView newTag, @NonNull RelativeLayout relativeLayout,
    @NonNull ConstraintLayout relativeLayout2, @NonNull ProgressBar resumepositionView,
    @NonNull ImageView thumbnailimageView1, @NonNull TextView title,
    @NonNull LinearLayout titleLayout) {
  this.rootView = rootView;
  this.byfileSize = byfileSize;
  this.cardView = cardView;
  this.creationtime = creationtime;
  this.duration = duration;
  this.itemCheckView = itemCheckView;
  this.menu = menu;
  this.newTag = newTag;
  this.relativeLayout = relativeLayout;
  this.relativeLayout2 = relativeLayout2;
  this.resumepositionView = resumepositionView;
  this.thumbnailimageView1 = thumbnailimageView1;
  this.title = title;
  this.titleLayout = titleLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentVideoitemNewBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attaching, so the caller must add getRoot to a container
  // itself.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentVideoitemNewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so inflate returns the layout's own root rather than the
  // parent. The parent is still passed so that its layout params are applied.
  View root = inflater.inflate(R.layout.fragment_videoitem_new, parent, false);
  // When attachToParent is true, parent must be non-null, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentVideoitemNewBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // Each lookup stores its id before searching, so the value left in id after a break always
  // matches the view that failed. Lookups run in field order and stop at the first miss, so later
  // views are never checked.
  missingId: {
    id = R.id.byfileSize;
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

    id = R.id.item_check_view;
    CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
    if (itemCheckView == null) {
      break missingId;
    }

    id = R.id.menu;
    NonScrollImageView menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      break missingId;
    }

    id = R.id.newTag;
    TextView newTag = ViewBindings.findChildViewById(rootView, id);
    if (newTag == null) {
      break missingId;
    }

    id = R.id.relativeLayout;
    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
    if (relativeLayout == null) {
      break missingId;
    }

    // The root is cast rather than searched for, so no id is recorded and no miss can occur here.
    // A root of another type fails with ClassCastException instead of the missing-view message.
    ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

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

    id = R.id.titleLayout;
    LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    // This line is reached only when all twelve lookups returned non-null.
    return new FragmentVideoitemNewBinding((ConstraintLayout) rootView, byfileSize, cardView,
        creationtime, duration, itemCheckView, menu, newTag, relativeLayout, relativeLayout2,
        resumepositionView, thumbnailimageView1, title, titleLayout);
  }
  // Converts the numeric id to its resource name in package:type/entry form. A missing title, for
  // example, gives a message ending in ":id/title".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
