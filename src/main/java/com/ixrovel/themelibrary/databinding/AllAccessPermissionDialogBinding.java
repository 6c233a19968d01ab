/*
 * Binds all_access_permission_dialog, whose LinearLayout root contains a content text view plus
 * open_setting and why_clause buttons. The inflate path always ends in bind, which resolves the
 * three children in that order and returns a holder only if each is present. Otherwise a
 * NullPointerException names the first missing id. The fields match the media permission binding,
 * but the layout resource differs.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class AllAccessPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button openSetting;

  @NonNull
  public final Button whyClause;

  /**
   * Private; bind is the only path that creates a holder, and it does so only after confirming all
   * three children.
   */
  private AllAccessPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull Button openSetting, @NonNull Button whyClause) {
    this.rootView = rootView;
    this.content = content;
    this.openSetting = openSetting;
    this.whyClause = whyClause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAccessPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAccessPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is this layout's root, not the parent. Attaching, when
    // requested, is done by addView next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.all_access_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAccessPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when content was found. id now switches to open_setting, so a failure here
      // reports this view rather than content.
      id = R.id.open_setting;
      Button openSetting = ViewBindings.findChildViewById(rootView, id);
      if (openSetting == null) {
        break missingId;
      }

      id = R.id.why_clause;
      Button whyClause = ViewBindings.findChildViewById(rootView, id);
      if (whyClause == null) {
        break missingId;
      }

      return new AllAccessPermissionDialogBinding((LinearLayout) rootView, content, openSetting,
          whyClause);
    }
    // id holds whichever lookup failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
