/*
 * Binds the preview progress dialog layout, whose root is a CustomRelativeLayout, to three child
 * view fields. inflate creates the view tree and hands it to bind, which looks up content,
 * durationImageTip and tvCurrent in that order and throws, naming the first one missing, so a
 * returned binding always has all three set.
 */
package com.velvodor.fenster.databinding;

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

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PreviewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Private; bind is the only caller, after all three lookups have succeeded.
   */
  private PreviewProgressDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView durationImageTip,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.content = content;
    this.durationImageTip = durationImageTip;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while the
    // addView below controls attachment; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.preview_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A failed lookup breaks out of this block with id set, skipping the return.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration_image_tip;
      ImageView durationImageTip = ViewBindings.findChildViewById(rootView, id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CustomRelativeLayout, even when all
      // children were found.
      return new PreviewProgressDialogBinding((CustomRelativeLayout) rootView, content,
          durationImageTip, tvCurrent);
    }
    // Converts the int id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
