/*
 * Binds all_access_or_media_permission, a LinearLayout root holding a message text view and two
 * buttons. bind finds content, open_setting and why_clause in that order and wraps them together
 * with the root. The first one missing ends binding with a NullPointerException carrying its
 * resource name. The inflate overloads build the tree and route it through bind.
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

public final class AllAccessOrMediaPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button openSetting;

  @NonNull
  public final Button whyClause;

  private AllAccessOrMediaPermissionBinding(@NonNull LinearLayout rootView,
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
  public static AllAccessOrMediaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAccessOrMediaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root. The addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.all_access_or_media_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAccessOrMediaPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // The search covers only rootView's descendants, child by child; if an id occurs twice
      // inside this layout, the first match in that traversal is the one bound.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // ClassCastException results here if the layout's top element is not a LinearLayout.
      return new AllAccessOrMediaPermissionBinding((LinearLayout) rootView, content, openSetting,
          whyClause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
