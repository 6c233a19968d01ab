/*
 * Binds a permission layout whose root is a CustomRelativeLayout holding allow and skip buttons,
 * an allow caption, a shine view, a settings-help holder, a top row and an included ad frame. bind
 * finds each child in a fixed order. It wraps the included ad frame in its own
 * AdframeLayoutBinding, so callers reach the ad views through layoutAd2. The first absent child
 * ends binding with a NullPointerException naming its id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class LayoutPermissionBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final TextView allowText;

  /**
   * A nested binding, built by AdframeLayoutBinding.bind from the child whose id is layout_ad_2.
   */
  @NonNull
  public final AdframeLayoutBinding layoutAd2;

  /**
   * Typed as a plain View, so the binding accepts any view class at that id.
   */
  @NonNull
  public final View onboardingShine;

  @NonNull
  public final LinearLayout opensettingshelpHolder;

  @NonNull
  public final Button skip;

  @NonNull
  public final LinearLayout topLl;

  private LayoutPermissionBinding(@NonNull CustomRelativeLayout rootView, @NonNull Button allow,
      @NonNull TextView allowText, @NonNull AdframeLayoutBinding layoutAd2,
      @NonNull View onboardingShine, @NonNull LinearLayout opensettingshelpHolder,
      @NonNull Button skip, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.allow = allow;
    this.allowText = allowText;
    this.layoutAd2 = layoutAd2;
    this.onboardingShine = onboardingShine;
    this.opensettingshelpHolder = opensettingshelpHolder;
    this.skip = skip;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.allow_text;
      TextView allowText = ViewBindings.findChildViewById(rootView, id);
      if (allowText == null) {
        break missingId;
      }

      id = R.id.layout_ad_2;
      // The included view is fetched as a plain View and passed to the nested bind before the
      // remaining lookups run. Anything that call throws therefore comes before the checks for
      // onboarding_shine, opensettingshelp_holder, skip and topLl.
      View layoutAd2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd2 == null) {
        break missingId;
      }
      AdframeLayoutBinding binding_layoutAd2 = AdframeLayoutBinding.bind(layoutAd2);

      id = R.id.onboarding_shine;
      View onboardingShine = ViewBindings.findChildViewById(rootView, id);
      if (onboardingShine == null) {
        break missingId;
      }

      id = R.id.opensettingshelp_holder;
      LinearLayout opensettingshelpHolder = ViewBindings.findChildViewById(rootView, id);
      if (opensettingshelpHolder == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // A root that is not a CustomRelativeLayout throws ClassCastException only here, after all
      // seven lookups and the nested bind have succeeded.
      return new LayoutPermissionBinding((CustomRelativeLayout) rootView, allow, allowText,
          binding_layoutAd2, onboardingShine, opensettingshelpHolder, skip, topLl);
    }
    // For example, if only the top row is absent, six lookups pass and the message names
    // R.id.topLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
