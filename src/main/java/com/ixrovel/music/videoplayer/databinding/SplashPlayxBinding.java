/*
 * Holds typed references to the views of the splash_playx layout so callers avoid repeated id
 * lookups. Both inflate overloads load the layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and only then builds the immutable holder through the
 * private constructor. The ad area is wrapped in its own AdframeLayoutBinding rather than kept as
 * a plain view. If any required child is absent, bind throws a NullPointerException naming the
 * first missing id, so a caller gets either a fully filled holder or an exception.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class SplashPlayxBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppProgressWheel appProgressDialog;

  @NonNull
  public final TextView badgetag;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imagelogo;

  /**
   * Nested binding for the included ad frame; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final AdframeLayoutBinding layoutAd2;

  @NonNull
  public final LinearLayout text;

  private SplashPlayxBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppProgressWheel appProgressDialog, @NonNull TextView badgetag,
      @NonNull ImageView imageView2, @NonNull ImageView imagelogo,
      @NonNull AdframeLayoutBinding layoutAd2, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.appProgressDialog = appProgressDialog;
    this.badgetag = badgetag;
    this.imageView2 = imageView2;
    this.imagelogo = imagelogo;
    this.layoutAd2 = layoutAd2;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPlayxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPlayxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent
    // instead of the layout root that bind needs; the parent is still passed so layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.splash_playx, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashPlayxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appProgressDialog;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent, which every null check in this block relies on.
      AppProgressWheel appProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (appProgressDialog == null) {
        break missingId;
      }

      id = R.id.badgetag;
      TextView badgetag = ViewBindings.findChildViewById(rootView, id);
      if (badgetag == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imagelogo;
      ImageView imagelogo = ViewBindings.findChildViewById(rootView, id);
      if (imagelogo == null) {
        break missingId;
      }

      id = R.id.layout_ad_2;
      View layoutAd2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd2 == null) {
        break missingId;
      }
      // The ad frame is bound before the last lookup, so a failure inside that bind propagates
      // from here instead of being reported as a missing id.
      AdframeLayoutBinding binding_layoutAd2 = AdframeLayoutBinding.bind(layoutAd2);

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CustomRelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new SplashPlayxBinding((CustomRelativeLayout) rootView, appProgressDialog, badgetag,
          imageView2, imagelogo, binding_layoutAd2, text);
    }
    // getResourceName gives the full resource name, for example package:id/badgetag when the
    // badgetag lookup failed, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
