/*
 * Binds the suggested_app_layout view tree: inflate loads the layout and passes the root to bind,
 * which collects three LinearLayouts, three RoundCornerImageViews and three TextViews. The fields
 * come in numbered triples (ad1, appIcon1, appName1 and so on). bind looks each child up in a
 * fixed order and throws on the first one absent, so an instance exists only when all nine are
 * found. adViewHolder is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import ralsalix.loremar.lmvideodownloader.R;

public final class SuggestedAppLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout ad1;

  @NonNull
  public final LinearLayout ad2;

  @NonNull
  public final LinearLayout ad3;

  @NonNull
  public final CustomRelativeLayout adViewHolder;

  @NonNull
  public final RoundCornerImageView appIcon1;

  @NonNull
  public final RoundCornerImageView appIcon2;

  @NonNull
  public final RoundCornerImageView appIcon3;

  @NonNull
  public final TextView appName1;

  @NonNull
  public final TextView appName2;

  @NonNull
  public final TextView appName3;

  private SuggestedAppLayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout ad1, @NonNull LinearLayout ad2, @NonNull LinearLayout ad3,
      @NonNull CustomRelativeLayout adViewHolder, @NonNull RoundCornerImageView appIcon1,
      @NonNull RoundCornerImageView appIcon2, @NonNull RoundCornerImageView appIcon3,
      @NonNull TextView appName1, @NonNull TextView appName2, @NonNull TextView appName3) {
    this.rootView = rootView;
    this.ad1 = ad1;
    this.ad2 = ad2;
    this.ad3 = ad3;
    this.adViewHolder = adViewHolder;
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appName1 = appName1;
    this.appName2 = appName2;
    this.appName3 = appName3;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens by hand below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.suggested_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ad1 to ad3, then app_icon1 to app_icon3, then app_name1 to app_name3. If
    // app_icon2 and app_name1 are both absent, id still holds R.id.app_icon2 at the break, so only
    // that one is reported.
    missingId: {
      id = R.id.ad1;
      LinearLayout ad1 = ViewBindings.findChildViewById(rootView, id);
      if (ad1 == null) {
        break missingId;
      }

      id = R.id.ad2;
      LinearLayout ad2 = ViewBindings.findChildViewById(rootView, id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.ad3;
      LinearLayout ad3 = ViewBindings.findChildViewById(rootView, id);
      if (ad3 == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since ViewBindings.findChildViewById looks
      // only among the root's descendants. The cast throws ClassCastException before any icon or
      // name lookup if the root is not a CustomRelativeLayout.
      CustomRelativeLayout adViewHolder = (CustomRelativeLayout) rootView;

      id = R.id.app_icon1;
      RoundCornerImageView appIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon1 == null) {
        break missingId;
      }

      id = R.id.app_icon2;
      RoundCornerImageView appIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.app_icon3;
      RoundCornerImageView appIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon3 == null) {
        break missingId;
      }

      id = R.id.app_name1;
      TextView appName1 = ViewBindings.findChildViewById(rootView, id);
      if (appName1 == null) {
        break missingId;
      }

      id = R.id.app_name2;
      TextView appName2 = ViewBindings.findChildViewById(rootView, id);
      if (appName2 == null) {
        break missingId;
      }

      id = R.id.app_name3;
      TextView appName3 = ViewBindings.findChildViewById(rootView, id);
      if (appName3 == null) {
        break missingId;
      }

      return new SuggestedAppLayoutBinding((CustomRelativeLayout) rootView, ad1, ad2, ad3,
          adViewHolder, appIcon1, appIcon2, appIcon3, appName1, appName2, appName3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable. It is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
