/*
 * Wraps the home_page_edit_dialog layout, whose root is a CustomRelativeLayout, and exposes the
 * edit text and the title text view inside it. Both inflate methods end in bind. bind finds the
 * two children by id and throws a NullPointerException that names the first one absent.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class HomePageEditDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final EditText etHomePage;

  @NonNull
  public final TextView tvDialogTitle;

  private HomePageEditDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull EditText etHomePage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etHomePage = etHomePage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching happens only below. That step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_home_page;
      EditText etHomePage = ViewBindings.findChildViewById(rootView, id);
      if (etHomePage == null) {
        break missingId;
      }

      // This lookup runs only after et_home_page was found. If both views are missing, the message
      // names et_home_page, not the title.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The layout's root must be a CustomRelativeLayout. A different root type throws
      // ClassCastException here, after both children were found.
      return new HomePageEditDialogBinding((CustomRelativeLayout) rootView, etHomePage,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
