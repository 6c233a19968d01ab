/*
 * Binds the premium_sku_fragment layout, whose outermost element is a ScrollView, to thirteen
 * typed child fields. These include a RecyclerView, a Button, a toolbar CustomRelativeLayout, four
 * LinearLayouts and several TextViews. Both inflate overloads pass the new root to bind. bind
 * looks each ID up in field order and builds the holder only when all are present, or throws
 * naming the first absent one. The binding stores the views only; it sets no adapters, listeners
 * or text.
 */
package com.ixrovel.music.videoplayer.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PremiumSkuFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; changing the layout's outermost
   * element requires changing this type too.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnContinue;

  /**
   * Looked up by the ID countine_with_ad as written; the field name can be renamed freely, but the
   * ID must match the layout's spelling.
   */
  @NonNull
  public final TextView countineWithAd;

  @NonNull
  public final LinearLayout features;

  @NonNull
  public final TextView headerPremium;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout isFree;

  @NonNull
  public final LinearLayout isPremium;

  /**
   * Only the view is captured; any adapter or layout manager must be set by the caller after
   * binding.
   */
  @NonNull
  public final RecyclerView packRecyclerview;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final CustomRelativeLayout toolbar;

  @NonNull
  public final LinearLayout upperFrame;

  /**
   * Invoked only from bind after every lookup has returned a view, so all fourteen fields are
   * non-null.
   */
  private PremiumSkuFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button btnContinue, @NonNull TextView countineWithAd, @NonNull LinearLayout features,
      @NonNull TextView headerPremium, @NonNull TextView info, @NonNull LinearLayout isFree,
      @NonNull LinearLayout isPremium, @NonNull RecyclerView packRecyclerview,
      @NonNull TextView tag, @NonNull TextView termsHeader, @NonNull CustomRelativeLayout toolbar,
      @NonNull LinearLayout upperFrame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.countineWithAd = countineWithAd;
    this.features = features;
    this.headerPremium = headerPremium;
    this.info = info;
    this.isFree = isFree;
    this.isPremium = isPremium;
    this.packRecyclerview = packRecyclerview;
    this.tag = tag;
    this.termsHeader = termsHeader;
    this.toolbar = toolbar;
    this.upperFrame = upperFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is returned; the parent is still passed for
    // LayoutParams, and is required non-null when attaching is requested.
    View root = inflater.inflate(R.layout.premium_sku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSkuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks to the throw on null, leaving id set to the failing ID. Example: if tag
    // is absent, the first nine lookups, backButton through pack_recyclerview, succeed, and the
    // exception names tag.
    missingId: {
      // backButton is a camelCase ID and must match the layout exactly as written, unlike the
      // snake_case IDs that follow.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.countine_with_ad;
      TextView countineWithAd = ViewBindings.findChildViewById(rootView, id);
      if (countineWithAd == null) {
        break missingId;
      }

      id = R.id.features;
      LinearLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.header_premium;
      TextView headerPremium = ViewBindings.findChildViewById(rootView, id);
      if (headerPremium == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.is_free;
      LinearLayout isFree = ViewBindings.findChildViewById(rootView, id);
      if (isFree == null) {
        break missingId;
      }

      id = R.id.is_premium;
      LinearLayout isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.pack_recyclerview;
      // The result is cast to RecyclerView on assignment; a view with this ID of another class
      // throws ClassCastException here instead of hitting the null check.
      RecyclerView packRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packRecyclerview == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.terms_header;
      TextView termsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomRelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upper_frame;
      LinearLayout upperFrame = ViewBindings.findChildViewById(rootView, id);
      if (upperFrame == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all thirteen children are found; a differently typed
      // root fails here with ClassCastException.
      return new PremiumSkuFragmentBinding((ScrollView) rootView, backButton, btnContinue,
          countineWithAd, features, headerPremium, info, isFree, isPremium, packRecyclerview, tag,
          termsHeader, toolbar, upperFrame);
    }
    // Resolves the int in id to its package:type/entry name so the message identifies which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
