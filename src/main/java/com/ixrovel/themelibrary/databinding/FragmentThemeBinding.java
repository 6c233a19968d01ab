/*
 * Binds the fragment_theme layout: a LinearLayout root holding a done label, a demo image in a
 * card, a RecyclerView and a CustomRelativeLayout. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and calls bind. bind looks up all five views under the
 * root in declaration order. On the first absent id it throws a NullPointerException carrying that
 * id's resource name.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

/**
 * A view binding class for the layout fragment_theme.xml
 */
public final class FragmentThemeBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView galleryAppDemoImg;

  @NonNull
  public final CardView imageholder;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView themecolor;

  /**
   * The view with this id must be a CustomRelativeLayout, since findChildViewById's result is cast
   * to it on assignment.
   */
  @NonNull
  public final CustomRelativeLayout useItButton2;

  private FragmentThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull ImageView galleryAppDemoImg, @NonNull CardView imageholder,
      @NonNull RecyclerView themecolor, @NonNull CustomRelativeLayout useItButton2) {
    this.rootView = rootView;
    this.done = done;
    this.galleryAppDemoImg = galleryAppDemoImg;
    this.imageholder = imageholder;
    this.themecolor = themecolor;
    this.useItButton2 = useItButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because this is the only line that
      // uses parent after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // None of the five fields is the root; each comes from a search of the root's descendants.
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.galleryAppDemoImg;
      ImageView galleryAppDemoImg = ViewBindings.findChildViewById(rootView, id);
      if (galleryAppDemoImg == null) {
        break missingId;
      }

      id = R.id.imageholder;
      CardView imageholder = ViewBindings.findChildViewById(rootView, id);
      if (imageholder == null) {
        break missingId;
      }

      id = R.id.themecolor;
      RecyclerView themecolor = ViewBindings.findChildViewById(rootView, id);
      if (themecolor == null) {
        break missingId;
      }

      id = R.id.useItButton2;
      CustomRelativeLayout useItButton2 = ViewBindings.findChildViewById(rootView, id);
      if (useItButton2 == null) {
        break missingId;
      }

      // The root is cast only here. If it is not a LinearLayout, this throws ClassCastException
      // even though all lookups succeeded.
      return new FragmentThemeBinding((LinearLayout) rootView, done, galleryAppDemoImg, imageholder,
          themecolor, useItButton2);
    }
    // The message names the id in its package:type/entry form, for example the themecolor id when
    // the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
