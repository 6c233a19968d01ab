/*
 * Gives typed access to the views of lv_clean_junkfile: a ScrollView root containing a back image,
 * text views, a progress bar and a FrameLayout meant to hold an ad view. Both inflate overloads
 * end in bind, which can also be called on an existing root. bind resolves ten ids in a fixed
 * order, returning a binding only when every one is found. Otherwise it throws with the first
 * missing id's name. Each field is final and fixed to the root the binding was made from.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LvCleanJunkfileBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its ScrollView type is set by the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView cleaner;

  /**
   * Bound as a FrameLayout, so bind fails unless the view under cleaner_native_ad_container is a
   * FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout cleanerNativeAdContainer;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private LvCleanJunkfileBinding(@NonNull ScrollView rootView, @NonNull ImageView backPress,
      @NonNull TextView button2, @NonNull TextView cleaner,
      @NonNull FrameLayout cleanerNativeAdContainer, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.button2 = button2;
    this.cleaner = cleaner;
    this.cleanerNativeAdContainer = cleanerNativeAdContainer;
    this.progressBar2 = progressBar2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvCleanJunkfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvCleanJunkfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params while
    // returning the root itself. The addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lv_clean_junkfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvCleanJunkfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.backPress;
      // The search covers the root's descendants. With a ScrollView root these all lie under its
      // single direct child.
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.button2;
      // button2 is bound as a TextView, so any TextView subclass under this id passes.
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cleaner;
      TextView cleaner = ViewBindings.findChildViewById(rootView, id);
      if (cleaner == null) {
        break missingId;
      }

      id = R.id.cleaner_native_ad_container;
      FrameLayout cleanerNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleanerNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      // The ProgressBar cast happens at this assignment. A view of another class under
      // progressBar2 throws ClassCastException rather than reaching the null check.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The five numbered text views are checked in ascending order. When several are absent, the
      // lowest-numbered missing one is reported.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The ScrollView cast applies to the root argument and runs only after all ten children
      // resolve.
      return new LvCleanJunkfileBinding((ScrollView) rootView, backPress, button2, cleaner,
          cleanerNativeAdContainer, progressBar2, textView2, textView3, textView4, textView5,
          textView6);
    }
    // For example, if backPress, button2, cleaner and the ad container resolve but progressBar2
    // does not, id is R.id.progressBar2 and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
