/*
 * Binds the activity_splash layout to typed fields: the CustomRelativeLayout root, three
 * TextViews, an AppProgressWheel, a nested CustomRelativeLayout and an AdframeLayoutBinding over
 * an included layout. inflate builds the tree and passes it to bind, which looks up each view in
 * turn and builds the instance only once all six are found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView akjdka;

  @NonNull
  public final TextView alert;

  @NonNull
  public final AppProgressWheel appProgressDialog;

  @NonNull
  public final TextView badgetag;

  @NonNull
  public final CustomRelativeLayout holder;

  /**
   * Unlike the other fields this is a binding, not a view: it is built from the view with id
   * layout_ad_3, and that view's own children are reached through it.
   */
  @NonNull
  public final AdframeLayoutBinding layoutAd3;

  private ActivitySplashBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView akjdka,
      @NonNull TextView alert, @NonNull AppProgressWheel appProgressDialog,
      @NonNull TextView badgetag, @NonNull CustomRelativeLayout holder,
      @NonNull AdframeLayoutBinding layoutAd3) {
    this.rootView = rootView;
    this.akjdka = akjdka;
    this.alert = alert;
    this.appProgressDialog = appProgressDialog;
    this.badgetag = badgetag;
    this.holder = holder;
    this.layoutAd3 = layoutAd3;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching is left to the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.akjdka;
      TextView akjdka = ViewBindings.findChildViewById(rootView, id);
      if (akjdka == null) {
        break missingId;
      }

      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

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

      id = R.id.holder;
      CustomRelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.layout_ad_3;
      // The included layout is fetched as a plain View, since only its id is known here; its typed
      // children come from AdframeLayoutBinding.bind.
      View layoutAd3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd3 == null) {
        break missingId;
      }
      // This nested bind runs only after the null check above, so it never receives null.
      AdframeLayoutBinding binding_layoutAd3 = AdframeLayoutBinding.bind(layoutAd3);

      // The cast requires the layout's root to be a CustomRelativeLayout.
      return new ActivitySplashBinding((CustomRelativeLayout) rootView, akjdka, alert,
          appProgressDialog, badgetag, holder, binding_layoutAd3);
    }
    // id still holds the first lookup that failed, and its resource name becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
