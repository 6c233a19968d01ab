/*
 * Binds the views of the common_create_playlist layout to typed fields, so callers need no lookups
 * of their own. Both inflate overloads end in bind. bind looks up every child by id in a fixed
 * order. It then either builds the holder or throws, naming the first id it could not find.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

/**
 * Each field is final and is set once by the private constructor, which only bind calls after
 * every lookup has succeeded, so no holder from bind or inflate carries a null view.
 */
public final class CommonCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout textholder;

  private CommonCreatePlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageView image, @NonNull CheckBox itemCheckView, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LinearLayout textholder) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
    this.itemCheckView = itemCheckView;
    this.line1 = line1;
    this.line2 = line2;
    this.textholder = textholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent, so any layout_ attributes on the layout's root element are not turned into
   * layout parameters until the caller adds the view to a parent.
   */
  @NonNull
  public static CommonCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but is not attached by the inflater, because attaching
   * there would make inflate return the parent instead of the layout root. When attachToParent is
   * true, the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static CommonCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break reports the first missing view in this
    // order, e.g. "Missing required view with ID: com.ixrovel.music:id/line2".
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new CommonCreatePlaylistBinding((LinearLayout) rootView, duration, image,
          itemCheckView, line1, line2, textholder);
    }
    // getResourceName turns the numeric id held by id into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
