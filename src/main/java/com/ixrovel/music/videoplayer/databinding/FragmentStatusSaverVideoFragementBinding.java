/*
 * Holds the five views of the fragment_status_saver_video_fragement layout as final, typed fields
 * rooted in a CustomRelativeLayout. Creation always ends in bind: the inflate overloads build the
 * tree first, while callers with an existing tree call bind directly. bind checks each id in turn
 * and gives up at the first one not found. It then throws with that view's resource name, so a
 * returned binding never holds a null view.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentStatusSaverVideoFragementBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final TextView whatsappbutton;

  @NonNull
  public final ScrollView zrp;

  /**
   * Private constructor, reachable only from bind, which supplies views already checked against
   * null.
   */
  private FragmentStatusSaverVideoFragementBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView howToUse, @NonNull LottieAnimationView lotteAnimation,
      @NonNull RecyclerView statusList, @NonNull TextView whatsappbutton,
      @NonNull ScrollView zrp) {
    this.rootView = rootView;
    this.howToUse = howToUse;
    this.lotteAnimation = lotteAnimation;
    this.statusList = statusList;
    this.whatsappbutton = whatsappbutton;
    this.zrp = zrp;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusSaverVideoFragementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attachment; the root's layout params are
    // left for the caller's container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusSaverVideoFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added by hand below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status_saver_video_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusSaverVideoFragementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run as how_to_use, lotte_animation, statusList, whatsappbutton, zrp. For example,
    // with both statusList and zrp missing, the exception reports statusList.
    missingId: {
      id = R.id.how_to_use;
      TextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      id = R.id.statusList;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.whatsappbutton;
      TextView whatsappbutton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappbutton == null) {
        break missingId;
      }

      id = R.id.zrp;
      ScrollView zrp = ViewBindings.findChildViewById(rootView, id);
      if (zrp == null) {
        break missingId;
      }

      // The cast to CustomRelativeLayout comes after all lookups, so a wrongly typed root yields
      // ClassCastException rather than a missing-view error.
      return new FragmentStatusSaverVideoFragementBinding((CustomRelativeLayout) rootView, howToUse,
          lotteAnimation, statusList, whatsappbutton, zrp);
    }
    // Only reached by break; id is still the id of the failed lookup, and getResourceName expands
    // it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
