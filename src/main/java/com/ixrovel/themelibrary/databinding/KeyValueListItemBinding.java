/*
 * Binds the key_value_list_item layout, rooted in a CustomRelativeLayout, to typed fields for its
 * key text, value text and loader. inflate creates the view tree and hands its root to bind. bind
 * resolves the three children in order and stops at the first one that is absent, throwing an
 * exception that names it.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class KeyValueListItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView keytextid;

  /**
   * The lookup is generic, so a view of another class under R.id.loader makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppProgressWheel loader;

  @NonNull
  public final TextView valuetextid;

  private KeyValueListItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView keytextid, @NonNull AppProgressWheel loader,
      @NonNull TextView valuetextid) {
    this.rootView = rootView;
    this.keytextid = keytextid;
    this.loader = loader;
    this.valuetextid = valuetextid;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.key_value_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the missing child. If keytextid and
    // valuetextid are both absent, only keytextid is reported, because it is checked first.
    missingId: {
      id = R.id.keytextid;
      TextView keytextid = ViewBindings.findChildViewById(rootView, id);
      if (keytextid == null) {
        break missingId;
      }

      id = R.id.loader;
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.valuetextid;
      TextView valuetextid = ViewBindings.findChildViewById(rootView, id);
      if (valuetextid == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a CustomRelativeLayout fails here
      // with ClassCastException instead of the missing-id exception.
      return new KeyValueListItemBinding((CustomRelativeLayout) rootView, keytextid, loader,
          valuetextid);
    }
    // For example, with loader absent, id holds R.id.loader, and getResourceName turns it into a
    // name ending in id/loader for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
