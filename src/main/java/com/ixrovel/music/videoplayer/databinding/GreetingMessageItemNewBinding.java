/*
 * Keeps direct references to the views of the greeting_message_item_new layout so that callers can
 * reach each child without searching the tree again. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds every required child by id and is the only caller of the
 * private constructor, so each instance it returns has all of its final fields filled. If the root
 * is not a ConstraintLayout, or any of the looked-up ids is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;

public final class GreetingMessageItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cardProfile;

  @NonNull
  public final ImageView imgNoAds;

  @NonNull
  public final ImageView imgPremiumCelebrity;

  @NonNull
  public final TextView notiNew;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final FrameLayout rlNotification;

  @NonNull
  public final ConstraintLayout setProfile;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that bind, which has already checked every view, is the only way to build an
   * instance.
   */
  private GreetingMessageItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cardProfile, @NonNull ImageView imgNoAds,
      @NonNull ImageView imgPremiumCelebrity, @NonNull TextView notiNew,
      @NonNull ConstraintLayout relativeLayout4, @NonNull FrameLayout rlNotification,
      @NonNull ConstraintLayout setProfile, @NonNull TextView tvGreeting,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cardProfile = cardProfile;
    this.imgNoAds = imgNoAds;
    this.imgPremiumCelebrity = imgPremiumCelebrity;
    this.notiNew = notiNew;
    this.relativeLayout4 = relativeLayout4;
    this.rlNotification = rlNotification;
    this.setProfile = setProfile;
    this.tvGreeting = tvGreeting;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingMessageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater no container to build layout params from, so the
    // root's layout_ attributes are not applied; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingMessageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params. Attaching in the next step means bind always receives the layout's own root;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.greeting_message_item_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingMessageItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view in
    // this order: card_profile is checked first and tv_username last.
    missingId: {
      id = R.id.card_profile;
      // The result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException rather than a break.
      CircleImageView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.img_no_ads;
      ImageView imgNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.img_premium_celebrity;
      ImageView imgPremiumCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumCelebrity == null) {
        break missingId;
      }

      id = R.id.noti_new;
      TextView notiNew = ViewBindings.findChildViewById(rootView, id);
      if (notiNew == null) {
        break missingId;
      }

      // The search helper looks below the root, so the root's own view is taken by this cast; a
      // root of any other class throws ClassCastException here.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.rl_notification;
      FrameLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.set_profile;
      ConstraintLayout setProfile = ViewBindings.findChildViewById(rootView, id);
      if (setProfile == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new GreetingMessageItemNewBinding((ConstraintLayout) rootView, cardProfile, imgNoAds,
          imgPremiumCelebrity, notiNew, relativeLayout4, rlNotification, setProfile, tvGreeting,
          tvUsername);
    }
    // Turns the int id into its full resource name for the message, for example a miss on
    // tv_greeting reports that view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
