/*
 * Maps the new_onboarding_screen layout, rooted in a ConstraintLayout, to ten final fields: two
 * images, three texts, one LinearLayout and four plain Views. Control runs from inflate, which
 * builds the tree, into bind. bind resolves each child id beneath the root in turn and passes the
 * results to the private constructor. If any child is absent, bind stops at it and throws with
 * that id's resource name, so a holder is never built with only some of its views.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NewOnboardingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nextButtonOnb;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View onboardingShine;

  @NonNull
  public final LinearLayout scrollViewImg;

  /**
   * selector1 to selector3 are three separate fields rather than an array, so code that updates
   * them all must name each one.
   */
  @NonNull
  public final View selector1;

  @NonNull
  public final View selector2;

  @NonNull
  public final View selector3;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once every lookup is non-null; the argument order must match the field
   * order, since several parameters share a type.
   */
  private NewOnboardingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomIcon, @NonNull ImageView img, @NonNull TextView nextButtonOnb,
      @NonNull View onboardingShine, @NonNull LinearLayout scrollViewImg, @NonNull View selector1,
      @NonNull View selector2, @NonNull View selector3, @NonNull TextView text2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.img = img;
    this.nextButtonOnb = nextButtonOnb;
    this.onboardingShine = onboardingShine;
    this.scrollViewImg = scrollViewImg;
    this.selector1 = selector1;
    this.selector2 = selector2;
    this.selector3 = selector3;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.new_onboarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOnboardingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomIcon;
      // The lookup returns whatever type the assignment asks for, so a child whose real class
      // differs from the field type fails here with ClassCastException rather than taking the
      // missing-view path.
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nextButtonOnb;
      TextView nextButtonOnb = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonOnb == null) {
        break missingId;
      }

      id = R.id.onboarding_shine;
      View onboardingShine = ViewBindings.findChildViewById(rootView, id);
      if (onboardingShine == null) {
        break missingId;
      }

      id = R.id.scrollViewImg;
      LinearLayout scrollViewImg = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewImg == null) {
        break missingId;
      }

      id = R.id.selector1;
      View selector1 = ViewBindings.findChildViewById(rootView, id);
      if (selector1 == null) {
        break missingId;
      }

      id = R.id.selector2;
      View selector2 = ViewBindings.findChildViewById(rootView, id);
      if (selector2 == null) {
        break missingId;
      }

      id = R.id.selector3;
      View selector3 = ViewBindings.findChildViewById(rootView, id);
      if (selector3 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // follows after every child has been found.
      return new NewOnboardingScreenBinding((ConstraintLayout) rootView, bottomIcon, img,
          nextButtonOnb, onboardingShine, scrollViewImg, selector1, selector2, selector3, text2,
          title);
    }
    // Converts the id saved before the break into its resource name, so the error points at the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
