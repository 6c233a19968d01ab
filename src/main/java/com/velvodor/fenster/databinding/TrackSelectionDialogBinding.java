/*
 * Binds a dialog layout with a LinearLayout root holding a back arrow, a TabLayout above a
 * ViewPager, and a container with OK and cancel buttons. bind casts the root, then checks the six
 * child IDs in alphabetical order and throws for the first one absent. Only lookups happen here:
 * no listener, adapter or tab-to-pager link is set on any view.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvodor.fenster.R;

public final class TrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as rootView, kept under the root's layout ID.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView backArrow;

  /**
   * Looked up on its own, so finding it says nothing about whether cancelBtn or okBtn exist.
   */
  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TabLayout trackSelectionDialogTabLayout;

  @NonNull
  public final ViewPager trackSelectionDialogViewPager;

  private TrackSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull ImageView backArrow, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull Button cancelBtn, @NonNull Button okBtn,
      @NonNull TabLayout trackSelectionDialogTabLayout,
      @NonNull ViewPager trackSelectionDialogViewPager) {
    this.rootView = rootView;
    this.abc = abc;
    this.backArrow = backArrow;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.trackSelectionDialogTabLayout = trackSelectionDialogTabLayout;
    this.trackSelectionDialogViewPager = trackSelectionDialogViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the dialog root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the dialog's own root, not the parent, which bind
    // needs for its lookups.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any child is
      // checked.
      LinearLayout abc = (LinearLayout) rootView;

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      // Searched from the root, not from bottomButtonsContainer, so the button is found wherever
      // it sits beneath the root.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The result is cast at assignment; a view with this ID that is not a TabLayout throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.track_selection_dialog_tab_layout;
      TabLayout trackSelectionDialogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogTabLayout == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_view_pager;
      ViewPager trackSelectionDialogViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogViewPager == null) {
        break missingId;
      }

      return new TrackSelectionDialogBinding((LinearLayout) rootView, abc, backArrow,
          bottomButtonsContainer, cancelBtn, okBtn, trackSelectionDialogTabLayout,
          trackSelectionDialogViewPager);
    }
    // For a layout lacking only ok_btn, the earlier three lookups succeed and the message ends in
    // id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
