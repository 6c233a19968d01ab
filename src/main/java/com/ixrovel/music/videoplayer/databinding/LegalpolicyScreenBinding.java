/*
 * Binds the legal-policy screen: a toolbar, a scroll view, text views for feedback, the privacy
 * policy and a text holder, a shadow view and a content container, all under a LinearLayout root.
 * Both inflate overloads end in bind, which checks seven child ids in a fixed order and stops at
 * the first missing one, so a built binding always has every field set. The root appears twice, as
 * the private rootView and as the public rootViewLegalPolicyScreen.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LegalpolicyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  /**
   * This field is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View gradientShadow;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final CustomRelativeLayout rlContent;

  /**
   * This is the same object that getRoot() returns; callers may use either.
   */
  @NonNull
  public final LinearLayout rootViewLegalPolicyScreen;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textholder;

  @NonNull
  public final Toolbar toolbar;

  private LegalpolicyScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull View gradientShadow, @NonNull TextView privacypolicy,
      @NonNull CustomRelativeLayout rlContent, @NonNull LinearLayout rootViewLegalPolicyScreen,
      @NonNull ScrollView scrollView, @NonNull TextView textholder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.gradientShadow = gradientShadow;
    this.privacypolicy = privacypolicy;
    this.rlContent = rlContent;
    this.rootViewLegalPolicyScreen = rootViewLegalPolicyScreen;
    this.scrollView = scrollView;
    this.textholder = textholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalpolicyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalpolicyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; if attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.legalpolicy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalpolicyScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Checks run in the order feedback, gradientShadow, privacypolicy, rlContent, scrollView,
      // textholder, toolbar. When several are absent, the error names the earliest one in this
      // order.
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.gradientShadow;
      View gradientShadow = ViewBindings.findChildViewById(rootView, id);
      if (gradientShadow == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.rlContent;
      CustomRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // This value is taken from the root rather than looked up, so it has no id check. The cast
      // needs the root to be a LinearLayout, which the constructor call below relies on as well.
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
      // Each lookup assigns its result to a typed local, so a view with the right id but another
      // class, here anything other than the androidx Toolbar, throws ClassCastException rather
      // than breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LegalpolicyScreenBinding((LinearLayout) rootView, feedback, gradientShadow,
          privacypolicy, rlContent, rootViewLegalPolicyScreen, scrollView, textholder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
