/*
 * Binds the activity_privacy_policy layout: a WebView, a Toolbar and an included ad frame that is
 * wrapped in its own AdframeLayoutBinding from the theme library. bind checks the three ids in
 * order, builds the nested binding as soon as its root is found, and throws naming the first id it
 * cannot find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Holds the binding for the included layout, not the included view itself.
   */
  @NonNull
  public final AdframeLayoutBinding ppyAdContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AdframeLayoutBinding ppyAdContainer, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ppyAdContainer = ppyAdContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done once by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ppy_ad_container;
      View ppyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppyAdContainer == null) {
        break missingId;
      }
      // Runs before toolbar and webView are looked up, so an exception from the nested bind
      // surfaces ahead of a missing toolbar or webView.
      AdframeLayoutBinding binding_ppyAdContainer = AdframeLayoutBinding.bind(ppyAdContainer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((CustomRelativeLayout) rootView,
          binding_ppyAdContainer, toolbar, webView);
    }
    // Reached from any of the three breaks, with id naming the absent view; a missing webView, for
    // example, leaves id at R.id.webView after both earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
