/*
 * Holds typed references to the views of the mx_mobile_brightness_dialog layout: a progress bar, a
 * LinearLayout, an image and a text view under a CustomRelativeLayout root. Both inflate methods
 * end in bind, which resolves every child by id before calling the private constructor. A binding
 * is therefore either complete or never built, since bind throws at the first absent child.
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
 * Methods for setting and retrieving the state from [mx_mobile_brightness_dialog]
 */
public final class MxMobileBrightnessDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView mxMobileBrightnessImg;

  @NonNull
  public final TextView textViewBrightness;

  private MxMobileBrightnessDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ProgressBar brightnessProgressbar, @NonNull LinearLayout content,
      @NonNull ImageView mxMobileBrightnessImg, @NonNull TextView textViewBrightness) {
    this.rootView = rootView;
    this.brightnessProgressbar = brightnessProgressbar;
    this.content = content;
    this.mxMobileBrightnessImg = mxMobileBrightnessImg;
    this.textViewBrightness = textViewBrightness;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxMobileBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxMobileBrightnessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mx_mobile_brightness_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxMobileBrightnessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed id; for
    // example, if the progress bar is found but R.id.content is not, the message names the content
    // id.
    missingId: {
      id = R.id.brightness_progressbar;
      // findChildViewById looks only below rootView, not at rootView itself.
      ProgressBar brightnessProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mx_mobile_brightness_img;
      ImageView mxMobileBrightnessImg = ViewBindings.findChildViewById(rootView, id);
      if (mxMobileBrightnessImg == null) {
        break missingId;
      }

      id = R.id.textViewBrightness;
      TextView textViewBrightness = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrightness == null) {
        break missingId;
      }

      return new MxMobileBrightnessDialogBinding((CustomRelativeLayout) rootView,
          brightnessProgressbar, content, mxMobileBrightnessImg, textViewBrightness);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
