/*
 * Binds the jc_progress_dialog layout, giving typed access to a nested content container, an
 * ImageView, a ProgressBar and two TextViews. inflate builds the tree and passes it to bind, and
 * callers holding an already inflated view can call bind themselves. bind requires all five
 * children and constructs the binding only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class JcProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child with id content, a LinearLayout separate from the LinearLayout root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private JcProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView durationImageTip, @NonNull ProgressBar durationProgressbar,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.content = content;
    this.durationImageTip = durationImageTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JcProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JcProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView below,
    // so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.jc_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JcProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A missing child breaks out of this labeled block with id still set to it, so the lookups
    // after it are skipped and the message names that first gap.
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

      id = R.id.duration_progressbar;
      ProgressBar durationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned non-null; the cast requires the
      // layout root to be a LinearLayout.
      return new JcProgressDialogBinding((LinearLayout) rootView, content, durationImageTip,
          durationProgressbar, tvCurrent, tvDuration);
    }
    // The numeric id is turned into its resource name so that the message shows a layout id such
    // as id/tv_current rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
