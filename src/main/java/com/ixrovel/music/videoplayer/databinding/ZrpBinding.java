/*
 * Binds the zrp layout, a FrameLayout root whose eleven children include a ViewPager2, several
 * LinearLayout sections and a CustomRelativeLayout, to typed public fields. inflate builds the
 * tree and calls bind, or bind can be given an existing root. bind checks each id in turn and
 * constructs the binding only when all are present; otherwise it throws, naming the first absent
 * id. The ids how_to_use, whatsappbutton, zeropage_new and zeropage_whatsapp are also required by
 * ZrpWaBinding, so both layouts must keep those views.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ZrpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout readMore;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final ViewPager2 viewPager1;

  @NonNull
  public final TextView whatsappbutton;

  @NonNull
  public final ImageView wpImg;

  @NonNull
  public final CustomRelativeLayout zeropage;

  @NonNull
  public final LinearLayout zeropageDownloader;

  @NonNull
  public final LinearLayout zeropageNew;

  @NonNull
  public final LinearLayout zeropageWhatsapp;

  /**
   * Reachable only from bind, so every field is guaranteed to reference a view found under the
   * root.
   */
  private ZrpBinding(@NonNull FrameLayout rootView, @NonNull TextView howToUse,
      @NonNull ImageView imageEmpty, @NonNull RelativeLayout readMore,
      @NonNull TextView textEmpty, @NonNull ViewPager2 viewPager1,
      @NonNull TextView whatsappbutton, @NonNull ImageView wpImg,
      @NonNull CustomRelativeLayout zeropage, @NonNull LinearLayout zeropageDownloader,
      @NonNull LinearLayout zeropageNew, @NonNull LinearLayout zeropageWhatsapp) {
    this.rootView = rootView;
    this.howToUse = howToUse;
    this.imageEmpty = imageEmpty;
    this.readMore = readMore;
    this.textEmpty = textEmpty;
    this.viewPager1 = viewPager1;
    this.whatsappbutton = whatsappbutton;
    this.wpImg = wpImg;
    this.zeropage = zeropage;
    this.zeropageDownloader = zeropageDownloader;
    this.zeropageNew = zeropageNew;
    this.zeropageWhatsapp = zeropageWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZrpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below so that root
    // stays the inflated FrameLayout.
    View root = inflater.inflate(R.layout.zrp, parent, false);
    // The caller must supply a non-null parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZrpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, skipping
    // construction. Checks run in field order, from how_to_use through zeropage_whatsapp.
    missingId: {
      id = R.id.how_to_use;
      TextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.read_more;
      RelativeLayout readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager1;
      ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      id = R.id.whatsappbutton;
      TextView whatsappbutton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappbutton == null) {
        break missingId;
      }

      id = R.id.wpImg;
      ImageView wpImg = ViewBindings.findChildViewById(rootView, id);
      if (wpImg == null) {
        break missingId;
      }

      // Here zeropage is looked up as a child of the root, whereas in ZrpMainBinding the view with
      // that name is the root itself.
      id = R.id.zeropage;
      CustomRelativeLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      id = R.id.zeropage_downloader;
      LinearLayout zeropageDownloader = ViewBindings.findChildViewById(rootView, id);
      if (zeropageDownloader == null) {
        break missingId;
      }

      id = R.id.zeropage_new;
      LinearLayout zeropageNew = ViewBindings.findChildViewById(rootView, id);
      if (zeropageNew == null) {
        break missingId;
      }

      id = R.id.zeropage_whatsapp;
      LinearLayout zeropageWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (zeropageWhatsapp == null) {
        break missingId;
      }

      // All eleven children were found. The FrameLayout cast fails with ClassCastException if the
      // layout's root element is any other type.
      return new ZrpBinding((FrameLayout) rootView, howToUse, imageEmpty, readMore, textEmpty,
          viewPager1, whatsappbutton, wpImg, zeropage, zeropageDownloader, zeropageNew,
          zeropageWhatsapp);
    }
    // The full resource name, for example a value ending in id/view_pager1, identifies the view
    // that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
