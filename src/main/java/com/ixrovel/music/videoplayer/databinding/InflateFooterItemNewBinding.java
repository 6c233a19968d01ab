/*
 * Binds the newer footer item: a LinearLayout root holding an image, two card views and two text
 * views. bind finds the five children by id in a fixed order and throws at the first one that is
 * missing, naming it. The inflate overloads inflate the footer layout and then call bind, so
 * callers always get a binding whose views are all present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class InflateFooterItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Unlike the older footer binding, llRoot here is a child CardView found by id, not the root
   * itself.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final CardView sdCard;

  @NonNull
  public final TextView sdCardSubTitle;

  @NonNull
  public final TextView subtitleText;

  private InflateFooterItemNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CardView llRoot, @NonNull CardView sdCard, @NonNull TextView sdCardSubTitle,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.llRoot = llRoot;
    this.sdCard = sdCard;
    this.sdCardSubTitle = sdCardSubTitle;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFooterItemNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error after the block can report which view was
    // absent.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // The generic lookup returns whatever type is declared, so a view with this id that is not a
      // CardView would fail with a ClassCastException.
      CardView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sd_card;
      CardView sdCard = ViewBindings.findChildViewById(rootView, id);
      if (sdCard == null) {
        break missingId;
      }

      id = R.id.sd_card_sub_title;
      TextView sdCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdCardSubTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only reached after all five lookups returned a view.
      return new InflateFooterItemNewBinding((LinearLayout) rootView, image, llRoot, sdCard,
          sdCardSubTitle, subtitleText);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InflateFooterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFooterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent, if given, only supplies layout params; it is
    // added to parent below only on request.
    View root = inflater.inflate(R.layout.inflate_footer_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
