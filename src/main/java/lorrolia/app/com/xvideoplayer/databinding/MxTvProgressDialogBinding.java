/*
 * Holds typed references to the views of the mx_tv_progress_dialog layout: an image, a
 * LinearLayout, a progress bar and two text views under a CustomRelativeLayout root. Its first
 * three lookups use the same ids as MxProgressDialogBinding, but the two text views are found by
 * R.id.tv_current and R.id.tv_duration. Both inflate overloads end in bind, which either returns a
 * fully populated binding or throws for the first absent child.
 */
package lorrolia.app.com.xvideoplayer.databinding;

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

import com.ixrovel.themelibrary.CustomRelativeLayout;

import lorrolia.app.com.xvideoplayer.R;

/**
 * Methods for setting and retrieving the state from [mx_tv_progress_dialog]
 */
public final class MxTvProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final LinearLayout durationLlTimeTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private MxTvProgressDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView durationImageTip, @NonNull LinearLayout durationLlTimeTip,
      @NonNull ProgressBar durationProgressbar, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.durationImageTip = durationImageTip;
    this.durationLlTimeTip = durationLlTimeTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxTvProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its root layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxTvProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; a non-null parent still shapes its
    // layout params. When attachToParent is true, parent must not be null, as addView is then
    // called on it.
    View root = inflater.inflate(R.layout.mx_tv_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxTvProgressDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // On any null lookup control leaves this block for the throw with id naming that lookup; for
    // example, a missing R.id.tv_duration after four successful lookups reports tv_duration.
    missingId: {
      id = R.id.duration_image_tip;
      ImageView durationImageTip = ViewBindings.findChildViewById(rootView, id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = R.id.duration_ll_time_tip;
      LinearLayout durationLlTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (durationLlTimeTip == null) {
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

      // Runs only after all five views have been found.
      return new MxTvProgressDialogBinding((CustomRelativeLayout) rootView, durationImageTip,
          durationLlTimeTip, durationProgressbar, tvCurrent, tvDuration);
    }
    // Turns the int id into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
