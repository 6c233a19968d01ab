/*
 * Binds one list item of the for-you notification list: a CustomRelativeLayout root holding a
 * CardView, an image, a title and a "new" tag. The inflate overloads inflate the layout resource
 * and pass the root to bind, which resolves the four ids in order and throws on the first that is
 * absent. The fields are final, so each item view keeps one binding for its lifetime.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ForYouNotificationItemviewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView notiTitle;

  /**
   * Despite its name this field is typed as a CardView, and bind casts the found view to that
   * type.
   */
  @NonNull
  public final CardView relativeLayout;

  private ForYouNotificationItemviewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView newTag, @NonNull ImageView notiImage, @NonNull TextView notiTitle,
      @NonNull CardView relativeLayout) {
    this.rootView = rootView;
    this.newTag = newTag;
    this.notiImage = notiImage;
    this.notiTitle = notiTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouNotificationItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list items the parent is usually the list container with attachToParent false, so the
   * container can add the view itself; passing true also requires parent to be non-null.
   */
  @NonNull
  public static ForYouNotificationItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_you_notification_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForYouNotificationItemviewBinding bind(@NonNull View rootView) {
    int id;
    // new_tag is checked first, then noti_image, noti_title and relativeLayout; a layout without
    // the tag fails immediately even if the rest is present.
    missingId: {
      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.noti_image;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      id = R.id.noti_title;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CardView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind only accepts a tree whose top view is a
      // CustomRelativeLayout.
      return new ForYouNotificationItemviewBinding((CustomRelativeLayout) rootView, newTag,
          notiImage, notiTitle, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see it as a crash rather than a checked error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
