/*
 * Binds the zrp_wa layout, a FrameLayout root with four required children, to typed fields.
 * inflate creates the views and delegates to bind, or bind can be used on an existing root. bind
 * looks up each id in order and builds the binding only when all four are found; otherwise it
 * throws, naming the first missing one.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ZrpWaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final TextView whatsappbutton;

  @NonNull
  public final LinearLayout zeropageNew;

  @NonNull
  public final LinearLayout zeropageWhatsapp;

  /**
   * Private; bind is the only caller, and it passes the four children in field order.
   */
  private ZrpWaBinding(@NonNull FrameLayout rootView, @NonNull TextView howToUse,
      @NonNull TextView whatsappbutton, @NonNull LinearLayout zeropageNew,
      @NonNull LinearLayout zeropageWhatsapp) {
    this.rootView = rootView;
    this.howToUse = howToUse;
    this.whatsappbutton = whatsappbutton;
    this.zeropageNew = zeropageNew;
    this.zeropageWhatsapp = zeropageWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZrpWaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZrpWaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so root remains the FrameLayout that bind casts, even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.zrp_wa, parent, false);
    // A null parent together with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZrpWaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Order is how_to_use, whatsappbutton, zeropage_new, zeropage_whatsapp. If only zeropage_new
    // is absent, the first two lookups succeed and the third exits, leaving id set to
    // zeropage_new.
    missingId: {
      id = R.id.how_to_use;
      TextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.whatsappbutton;
      TextView whatsappbutton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappbutton == null) {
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

      // The cast requires the layout's root to be a FrameLayout.
      return new ZrpWaBinding((FrameLayout) rootView, howToUse, whatsappbutton, zeropageNew,
          zeropageWhatsapp);
    }
    // Converts the numeric id to its package:id/name form, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
