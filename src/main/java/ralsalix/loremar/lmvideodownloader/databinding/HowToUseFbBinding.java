/*
 * Gives typed, non-null access to the views of the how_to_use_fb layout: four text views, two
 * image views and two ViewPager2 pagers under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each of the eight views by id in declaration order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first absent view.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ralsalix.loremar.lmvideodownloader.R;

public final class HowToUseFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redText;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final ImageView step3Fb;

  @NonNull
  public final ImageView step3Insta;

  @NonNull
  public final ViewPager2 viewPager1;

  @NonNull
  public final ViewPager2 viewPager2;

  private HowToUseFbBinding(@NonNull LinearLayout rootView, @NonNull TextView redText,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull ImageView step3Fb, @NonNull ImageView step3Insta, @NonNull ViewPager2 viewPager1,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.redText = redText;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step3Fb = step3Fb;
    this.step3Insta = step3Insta;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the how_to_use_fb root itself; any parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.how_to_use_fb, parent, false);
    // Attaching on request needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseFbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups go red_text, step_1, step_2, step_3, step_3_fb, step_3_insta, view_pager1,
    // view_pager2; for example, a layout lacking step_3_insta fails on the sixth lookup after five
    // views were found, and the two pagers are never searched.
    missingId: {
      id = R.id.red_text;
      TextView redText = ViewBindings.findChildViewById(rootView, id);
      if (redText == null) {
        break missingId;
      }

      id = R.id.step_1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_3_fb;
      ImageView step3Fb = ViewBindings.findChildViewById(rootView, id);
      if (step3Fb == null) {
        break missingId;
      }

      id = R.id.step_3_insta;
      ImageView step3Insta = ViewBindings.findChildViewById(rootView, id);
      if (step3Insta == null) {
        break missingId;
      }

      id = R.id.view_pager1;
      ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new HowToUseFbBinding((LinearLayout) rootView, redText, step1, step2, step3, step3Fb,
          step3Insta, viewPager1, viewPager2);
    }
    // Because each lookup sets id first, id here is that of the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
