/*
 * Wraps one subtitle_color_itemview: a CustomRelativeLayout root with a LinearLayout and a
 * RoundCornerImageView child held as final fields. inflate builds the tree and calls bind. bind
 * finds both children by ID, throwing with the resource name of the first missing one, and only
 * then builds the instance.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class SubtitleColorItemviewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout llBorderr;

  @NonNull
  public final RoundCornerImageView textcolor;

  private SubtitleColorItemviewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout llBorderr, @NonNull RoundCornerImageView textcolor) {
    this.rootView = rootView;
    this.llBorderr = llBorderr;
    this.textcolor = textcolor;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleColorItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleColorItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done manually, so root stays the
    // inflated item view. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.subtitle_color_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleColorItemviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being checked, so a break leaves it naming the missing view. If ll_borderr
    // is found but textcolor is not, the message names textcolor.
    missingId: {
      id = R.id.ll_borderr;
      LinearLayout llBorderr = ViewBindings.findChildViewById(rootView, id);
      if (llBorderr == null) {
        break missingId;
      }

      id = R.id.textcolor;
      RoundCornerImageView textcolor = ViewBindings.findChildViewById(rootView, id);
      if (textcolor == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of another type fails
      // with a ClassCastException.
      return new SubtitleColorItemviewBinding((CustomRelativeLayout) rootView, llBorderr, textcolor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
