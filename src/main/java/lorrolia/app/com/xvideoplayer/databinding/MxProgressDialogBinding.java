/*
 * Holds typed references to the views of the mx_progress_dialog layout: an image, a LinearLayout,
 * a progress bar and two text views under a CustomRelativeLayout root. The inflate overloads
 * create the view tree and hand its root to bind. bind finds each child by id in a fixed order and
 * constructs the binding only when all are present; otherwise it throws a NullPointerException
 * that names the missing id.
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
 * Methods for setting and retrieving the state from [mx_progress_dialog]
 */
public final class MxProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final LinearLayout durationLlTimeTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView videoCurrent;

  @NonNull
  public final TextView videoDuration;

  private MxProgressDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView durationImageTip, @NonNull LinearLayout durationLlTimeTip,
      @NonNull ProgressBar durationProgressbar, @NonNull TextView videoCurrent,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.durationImageTip = durationImageTip;
    this.durationLlTimeTip = durationLlTimeTip;
    this.durationProgressbar = durationProgressbar;
    this.videoCurrent = videoCurrent;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated unattached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root so bind gets that view; parent, when
    // given, still supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mx_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxProgressDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each lookup that returns null breaks out of this block to the throw, leaving id set to that
    // lookup's id; if the first three views exist but R.id.video_current does not, the exception
    // names video_current and the last lookup is never attempted.
    missingId: {
      id = R.id.duration_image_tip;
      // The search covers descendants of rootView only; rootView itself is not matched.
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

      id = R.id.video_current;
      TextView videoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrent == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Only reached when every one of the five children was found.
      return new MxProgressDialogBinding((CustomRelativeLayout) rootView, durationImageTip,
          durationLlTimeTip, durationProgressbar, videoCurrent, videoDuration);
    }
    // The name is looked up from the view's own resources, giving the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
