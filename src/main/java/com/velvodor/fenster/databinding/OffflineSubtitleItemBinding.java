/*
 * Binds one row of the offline-subtitle list: a CustomRelativeLayout root holding an image and a
 * name TextView. inflate creates R.layout.offfline_subtitle_item, and bind looks up both children
 * by id. If either is absent, bind throws with the missing id's name.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class OffflineSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView folderUpImage;

  @NonNull
  public final TextView tvName;

  private OffflineSubtitleItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView folderUpImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.folderUpImage = folderUpImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffflineSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffflineSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching, when asked for, is a separate
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.offfline_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffflineSubtitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // folder_up_image is checked first, so it is the one named when both children are missing.
      id = R.id.folder_up_image;
      ImageView folderUpImage = ViewBindings.findChildViewById(rootView, id);
      if (folderUpImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any type other than CustomRelativeLayout makes this cast throw
      // ClassCastException.
      return new OffflineSubtitleItemBinding((CustomRelativeLayout) rootView, folderUpImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
