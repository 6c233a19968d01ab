/*
 * Holds typed references to the views of the new_premium_sku_fragment layout, whose root is a
 * ScrollView. Both inflate overloads end in bind, which looks up thirteen child views by id in a
 * fixed order and hands them to the private constructor, so every instance has all of its fields
 * filled. The references never change once the object exists. A layout lacking any of the ids
 * makes bind throw, naming the first absent one, instead of producing a partly filled binding.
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

public final class NewPremiumSkuFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnContinue;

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

  @NonNull
  public final RecyclerView packRecyclerview;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView termsHeader;

  /**
   * Typed as the theme library's CustomRelativeLayout, so whatever carries the toolbar id in this
   * layout must be of that class.
   */
  @NonNull
  public final CustomRelativeLayout toolbar;

  @NonNull
  public final LinearLayout upperFrame;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references it is
   * given.
   */
  private NewPremiumSkuFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button btnContinue, @NonNull TextView countineWithAd, @NonNull LinearLayout features,
      @NonNull TextView headerPremium, @NonNull TextView info, @NonNull LinearLayout isFree,
      @NonNull LinearLayout isPremium, @NonNull RecyclerView packRecyclerview, @NonNull TextView tag,
      @NonNull TextView termsHeader, @NonNull CustomRelativeLayout toolbar,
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
  public static NewPremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPremiumSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it.
    // Attaching is always false here and is done just below instead. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.new_premium_sku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view still throws even though root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static NewPremiumSkuFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.backButton;
      // The lookup searches rootView's descendants, and the assignment casts the match to
      // ImageView. A view of the wrong class under this id therefore throws ClassCastException
      // rather than counting as missing.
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

      // The cast requires the root to be a ScrollView; any other root class throws
      // ClassCastException here. Each argument is known to be non-null, because a null at any
      // check above would have left the block.
      return new NewPremiumSkuFragmentBinding((ScrollView) rootView, backButton, btnContinue,
          countineWithAd, features, headerPremium, info, isFree, isPremium, packRecyclerview, tag,
          termsHeader, toolbar, upperFrame);
    }
    // Reached only through a break, so id holds the first missing view's id. For example, if
    // backButton is found but btn_continue is not, id is R.id.btn_continue and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
