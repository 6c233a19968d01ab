/*
 * Wraps the view tree of the default_profile_bottom_sheet layout in an object whose fields hold
 * its root LinearLayout and four required children: two text views, a CircleImageView and a
 * RecyclerView. Callers either inflate the layout through an inflate overload or hand an existing
 * tree to bind. Both paths end in bind, which resolves every child once, so later code reads
 * fields instead of searching the tree again.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;

public final class DefaultProfileBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the layout's own root type rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backEditBtn;

  @NonNull
  public final TextView defaultDone;

  @NonNull
  public final CircleImageView defaultProfile;

  @NonNull
  public final RecyclerView rvDefault;

  private DefaultProfileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backEditBtn, @NonNull TextView defaultDone,
      @NonNull CircleImageView defaultProfile, @NonNull RecyclerView rvDefault) {
    this.rootView = rootView;
    this.backEditBtn = backEditBtn;
    this.defaultDone = defaultDone;
    this.defaultProfile = defaultProfile;
    this.rvDefault = rvDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent only supplies matching layout params, and
    // attaching is a separate addView call that needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.default_profile_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultProfileBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_edit_btn;
      TextView backEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (backEditBtn == null) {
        break missingId;
      }

      id = R.id.default_done;
      TextView defaultDone = ViewBindings.findChildViewById(rootView, id);
      if (defaultDone == null) {
        break missingId;
      }

      id = R.id.default_profile;
      CircleImageView defaultProfile = ViewBindings.findChildViewById(rootView, id);
      if (defaultProfile == null) {
        break missingId;
      }

      id = R.id.rv_default;
      RecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a LinearLayout; a tree with any other root type
      // passed to bind throws ClassCastException here.
      return new DefaultProfileBottomSheetBinding((LinearLayout) rootView, backEditBtn, defaultDone,
          defaultProfile, rvDefault);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null. For
    // example, if default_done and rv_default are both absent, default_done is reported because it
    // is checked earlier. getResourceName turns the number into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
