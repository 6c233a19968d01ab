/*
 * Wraps the rating_screen_new layout so callers reach its twenty-two named child views as typed
 * fields instead of repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or call bind directly on a view that is already inflated.
 * bind resolves each child by resource id in a fixed order and stops at the first one that is
 * absent, throwing an exception that carries that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so any instance holds a full set of views.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class RatingScreenNewBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; bind casts the view it is given to this type, so a root
   * of any other class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final LinearLayout bottomholder;

  @NonNull
  public final ImageView cancelLayerButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final CustomRelativeLayout firstlayer;

  @NonNull
  public final TextView goodBtn;

  @NonNull
  public final ImageView heartEmojiForRateus;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final Button ratingPositiveButton;

  @NonNull
  public final TextView reallyBtn;

  @NonNull
  public final ImageView smile;

  @NonNull
  public final LottieAnimationView smileLottie;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout star5L;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtHeading2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RatingScreenNewBinding(@NonNull ScrollView rootView, @NonNull TextView a,
      @NonNull LinearLayout bottomholder, @NonNull ImageView cancelLayerButton,
      @NonNull LinearLayout firstLayout, @NonNull CustomRelativeLayout firstlayer,
      @NonNull TextView goodBtn, @NonNull ImageView heartEmojiForRateus,
      @NonNull LinearLayout llStars, @NonNull LottieAnimationView lotteAnimation,
      @NonNull LinearLayout ratingLayout, @NonNull Button ratingPositiveButton,
      @NonNull TextView reallyBtn, @NonNull ImageView smile, @NonNull LottieAnimationView smileLottie,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull LinearLayout star5L,
      @NonNull TextView txtHeading, @NonNull TextView txtHeading2) {
    this.rootView = rootView;
    this.a = a;
    this.bottomholder = bottomholder;
    this.cancelLayerButton = cancelLayerButton;
    this.firstLayout = firstLayout;
    this.firstlayer = firstlayer;
    this.goodBtn = goodBtn;
    this.heartEmojiForRateus = heartEmojiForRateus;
    this.llStars = llStars;
    this.lotteAnimation = lotteAnimation;
    this.ratingLayout = ratingLayout;
    this.ratingPositiveButton = ratingPositiveButton;
    this.reallyBtn = reallyBtn;
    this.smile = smile;
    this.smileLottie = smileLottie;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star5L = star5L;
    this.txtHeading = txtHeading;
    this.txtHeading2 = txtHeading2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and attaching is
    // always false here; attaching happens separately below so that bind receives the same root in
    // both cases.
    View root = inflater.inflate(R.layout.rating_screen_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView appends the root as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingScreenNewBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so the code after the labelled block can name the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the remaining lookups and the
    // return; for example, if star_3 is absent, star_4 and the later ids are never searched and
    // the exception names star_3.
    missingId: {
      id = R.id.a;
      // findChildViewById searches below the root by id, and its result is typed by this
      // assignment, so a view of the wrong class throws ClassCastException rather than returning
      // null.
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.bottomholder;
      LinearLayout bottomholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomholder == null) {
        break missingId;
      }

      id = R.id.cancelLayerButton;
      ImageView cancelLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayerButton == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstlayer;
      // The view with this id must be a CustomRelativeLayout, or this assignment fails with
      // ClassCastException.
      CustomRelativeLayout firstlayer = ViewBindings.findChildViewById(rootView, id);
      if (firstlayer == null) {
        break missingId;
      }

      id = R.id.goodBtn;
      TextView goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.heart_emoji_for_rateus;
      ImageView heartEmojiForRateus = ViewBindings.findChildViewById(rootView, id);
      if (heartEmojiForRateus == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_positive_button;
      Button ratingPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingPositiveButton == null) {
        break missingId;
      }

      id = R.id.reallyBtn;
      TextView reallyBtn = ViewBindings.findChildViewById(rootView, id);
      if (reallyBtn == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.smileLottie;
      LottieAnimationView smileLottie = ViewBindings.findChildViewById(rootView, id);
      if (smileLottie == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_5_l;
      LinearLayout star5L = ViewBindings.findChildViewById(rootView, id);
      if (star5L == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtHeading2;
      TextView txtHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading2 == null) {
        break missingId;
      }

      // The layout's top-level view must be a ScrollView for this cast to succeed.
      return new RatingScreenNewBinding((ScrollView) rootView, a, bottomholder,
          cancelLayerButton, firstLayout, firstlayer, goodBtn, heartEmojiForRateus, llStars,
          lotteAnimation, ratingLayout, ratingPositiveButton, reallyBtn, smile, smileLottie, star1,
          star2, star3, star4, star5, star5L, txtHeading, txtHeading2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a missing view fail at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
