/*
 * Binds the fragment_duplicate_videoitem_list layout to typed fields. The inflate methods build
 * the view tree from that layout and hand its root to bind, which looks up five required children
 * by ID and stores them with the root. If any child is missing, bind throws instead of returning a
 * partly filled object, so every public field of a returned binding is non-null. The object holds
 * only references and adds no behaviour of its own; callers reach the tree through getRoot and the
 * fields.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentDuplicateVideoitemListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its CustomRelativeLayout type depends on the cast
   * in bind succeeding.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout holderContentRecyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  @NonNull
  public final RelativeLayout zeropage;

  private FragmentDuplicateVideoitemListBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout holderContentRecyclerView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull LottieAnimationView lotteAnimation,
      @NonNull RelativeLayout zeropage) {
    this.rootView = rootView;
    this.holderContentRecyclerView = holderContentRecyclerView;
    this.image = image;
    this.list = list;
    this.lotteAnimation = lotteAnimation;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateVideoitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateVideoitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attachment
    // is left to the next step because inflating with attach set to true would return the parent
    // rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_duplicate_videoitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateVideoitemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.holder_contentRecyclerView;
      CustomRelativeLayout holderContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (holderContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      id = R.id.zeropage;
      RelativeLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      // The root itself must be a CustomRelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentDuplicateVideoitemListBinding((CustomRelativeLayout) rootView,
          holderContentRecyclerView, image, list, lotteAnimation, zeropage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
