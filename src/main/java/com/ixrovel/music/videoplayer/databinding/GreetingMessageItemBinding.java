/*
 * Holds typed references to a greeting header: a circular profile image, greeting and username
 * texts, two badge images, and a notification area with its own label. inflate builds the layout
 * and passes its root to bind. bind locates each child by id and throws on the first one that is
 * absent. All fields are final and set once, so a binding always describes exactly the tree passed
 * to bind.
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

public final class GreetingMessageItemBinding implements ViewBinding {
/**
 * The root is private and surfaces through getRoot typed as ConstraintLayout.
 */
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
 * This field is the root view itself, assigned by cast in bind, so it is identical to what getRoot
 * returns.
 */
@NonNull
public final ConstraintLayout relativeLayout4;

@NonNull
public final FrameLayout rlNotification;

/**
 * This view is a ConstraintLayout found by id below the root, so it is a different object from
 * both the root and relativeLayout4.
 */
@NonNull
public final ConstraintLayout setProfile;

@NonNull
public final TextView tvGreeting;

@NonNull
public final TextView tvUsername;

/**
 * Only bind constructs instances, after checking each looked-up view for null, so every NonNull
 * field is non-null in practice.
 */
private GreetingMessageItemBinding(@NonNull ConstraintLayout rootView,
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
public static GreetingMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static GreetingMessageItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false so the layout's own root comes back. addView then attaches it
  // when requested, which requires a non-null parent.
  View root = inflater.inflate(R.layout.greeting_message_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static GreetingMessageItemBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // Lookups follow field order and end at the first miss. Because id is set before each search,
  // the exception names that missing view and none after it.
  missingId: {
    id = R.id.card_profile;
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

    // The root is taken by cast, not by search, so this step records no id and cannot break out. A
    // root of another type throws ClassCastException instead.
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

    // Reached only when all eight lookups returned a view. The root object is passed twice, as
    // rootView and as relativeLayout4.
    return new GreetingMessageItemBinding((ConstraintLayout) rootView, cardProfile, imgNoAds,
        imgPremiumCelebrity, notiNew, relativeLayout4, rlNotification, setProfile, tvGreeting,
        tvUsername);
  }
  // Resolves the numeric id to its resource name for the message. A missing username view, for
  // example, yields a name ending in ":id/tv_username".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
