/*
 * Binds the whatsapp_zrp layout, whose ScrollView root is exposed twice, through getRoot and
 * through the public zrp field, next to the two TextViews howToUse and whatsappbutton. inflate and
 * bind follow the same flow as the other bindings. Only the two TextViews are looked up by id, and
 * the first missing one is reported in the thrown message.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class WhatsappZrpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final TextView whatsappbutton;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than finding it
   * by id.
   */
  @NonNull
  public final ScrollView zrp;

  private WhatsappZrpBinding(@NonNull ScrollView rootView, @NonNull TextView howToUse,
      @NonNull TextView whatsappbutton, @NonNull ScrollView zrp) {
    this.rootView = rootView;
    this.howToUse = howToUse;
    this.whatsappbutton = whatsappbutton;
    this.zrp = zrp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappZrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappZrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and attaching happens below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.whatsapp_zrp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappZrpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If how_to_use is absent, the break leaves id at R.id.how_to_use and whatsappbutton is never
    // searched for; if only whatsappbutton is absent, id ends at R.id.whatsappbutton.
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

      // Taken from the root rather than looked up, because findChildViewById searches only views
      // below the root; a root that is not a ScrollView throws ClassCastException here.
      ScrollView zrp = (ScrollView) rootView;

      return new WhatsappZrpBinding((ScrollView) rootView, howToUse, whatsappbutton, zrp);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
