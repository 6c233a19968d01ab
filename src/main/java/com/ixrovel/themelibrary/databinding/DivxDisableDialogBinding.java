/*
 * Wraps a layout whose root is a LinearLayout holding one required TextView, giving callers typed
 * access to both. inflate builds the view tree and hands it to bind, which can also be used on a
 * view that is already inflated.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class DivxDisableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayNext;

  private DivxDisableDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayNext) {
    this.rootView = rootView;
    this.tvPlayNext = tvPlayNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivxDisableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivxDisableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned root is always
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.divx_disable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivxDisableDialogBinding bind(@NonNull View rootView) {
    int id = R.id.tv_play_next;
    TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
    if (tvPlayNext == null) {
      // getResourceName gives the full package:type/entry form, so the message reads like Missing
      // required view with ID: <package>:id/tv_play_next.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DivxDisableDialogBinding((LinearLayout) rootView, tvPlayNext);
  }
}
