/*
 * Wraps the legalpolicy_screen layout in an object whose final fields point at its views, so
 * callers reach them without doing their own id lookups. Either inflate method builds the view
 * tree and hands its root to bind. bind resolves each required child by id in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find. The fields
 * are set once in the private constructor and are not changed afterwards.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LegalpolicyScreenBinding implements ViewBinding {
  /**
   * Same object as rootViewLegalPolicyScreen, because bind fills both from the one view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button privacypolicy;

  @NonNull
  public final CustomRelativeLayout rlContent;

  @NonNull
  public final LinearLayout rootViewLegalPolicyScreen;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textholder;

  @NonNull
  public final Toolbar toolbar;

  private LegalpolicyScreenBinding(@NonNull LinearLayout rootView, @NonNull Button privacypolicy,
      @NonNull CustomRelativeLayout rlContent, @NonNull LinearLayout rootViewLegalPolicyScreen,
      @NonNull ScrollView scrollView, @NonNull TextView textholder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.privacypolicy = privacypolicy;
    this.rlContent = rlContent;
    this.rootViewLegalPolicyScreen = rootViewLegalPolicyScreen;
    this.scrollView = scrollView;
    this.textholder = textholder;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to this layout's actual root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static LegalpolicyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalpolicyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching the root; the addView below does any attaching.
    View root = inflater.inflate(R.layout.legalpolicy_screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalpolicyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.privacypolicy;
      Button privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.rlContent;
      CustomRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so this view can never be the missing one. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootViewLegalPolicyScreen = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textholder;
      TextView textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LegalpolicyScreenBinding((LinearLayout) rootView, privacypolicy, rlContent,
          rootViewLegalPolicyScreen, scrollView, textholder, toolbar);
    }
    // Example: if privacypolicy is found but rlContent is not, id still holds the rlContent id,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
