/*
 * Binds the activity_splash_revamp_new layout: its CustomRelativeLayout root, an AppProgressWheel,
 * two TextViews, an ImageView, a LinearLayout named text and an AdframeLayoutBinding for the view
 * with id layout_ad_2. Callers either inflate the layout or bind an existing root. bind checks six
 * ids in order and returns an instance only if each is found; otherwise it throws, naming the
 * first absent one.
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

public final class ActivitySplashRevampNewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppProgressWheel appProgressDialog;

  @NonNull
  public final TextView badgetag;

  @NonNull
  public final ImageView imageView2;

  /**
   * Held as a binding over the included layout rather than as a view, so callers go through it to
   * reach that layout's children.
   */
  @NonNull
  public final AdframeLayoutBinding layoutAd2;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView tvAppName;

  private ActivitySplashRevampNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppProgressWheel appProgressDialog, @NonNull TextView badgetag,
      @NonNull ImageView imageView2, @NonNull AdframeLayoutBinding layoutAd2,
      @NonNull LinearLayout text, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.appProgressDialog = appProgressDialog;
    this.badgetag = badgetag;
    this.imageView2 = imageView2;
    this.layoutAd2 = layoutAd2;
    this.text = text;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashRevampNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashRevampNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.activity_splash_revamp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashRevampNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appProgressDialog;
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

      id = R.id.layout_ad_2;
      // Looked up as a plain View because bind only knows the id; the typed AdframeLayoutBinding
      // is built from it on the next step, before the remaining lookups run.
      View layoutAd2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd2 == null) {
        break missingId;
      }
      AdframeLayoutBinding binding_layoutAd2 = AdframeLayoutBinding.bind(layoutAd2);

      // The text and tv_app_name lookups come after the nested bind, so a missing layout_ad_2 is
      // reported before either of them.
      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CustomRelativeLayout, or a ClassCastException
      // follows.
      return new ActivitySplashRevampNewBinding((CustomRelativeLayout) rootView, appProgressDialog,
          badgetag, imageView2, binding_layoutAd2, text, tvAppName);
    }
    // The failing id becomes its resource name so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
