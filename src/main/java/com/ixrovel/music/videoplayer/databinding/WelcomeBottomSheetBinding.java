/*
 * Binds the welcome_bottom_sheet layout, whose root is a LinearLayout, to a Button and two
 * TextViews. inflate creates the tree and passes it to bind. bind looks up countinue,
 * privacy_policy and terms in that order and constructs the binding only when all three are found.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;

public final class WelcomeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button countinue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView terms;

  private WelcomeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button countinue,
      @NonNull TextView privacyPolicy, @NonNull TextView terms) {
    this.rootView = rootView;
    this.countinue = countinue;
    this.privacyPolicy = privacyPolicy;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout params but detached, so bind receives the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the first missing view, so a sheet lacking both privacy_policy and
    // terms reports privacy_policy.
    missingId: {
      id = R.id.countinue;
      Button countinue = ViewBindings.findChildViewById(rootView, id);
      if (countinue == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new WelcomeBottomSheetBinding((LinearLayout) rootView, countinue, privacyPolicy,
          terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
