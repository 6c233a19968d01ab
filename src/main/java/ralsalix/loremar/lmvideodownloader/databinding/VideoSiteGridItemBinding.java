/*
 * Binds the video_site_grid_item layout, a LinearLayout root with an icon and a title. inflate
 * loads the layout and passes the root to bind. bind finds videoSiteIcon, then videoSiteTitle,
 * under the root and throws naming the first ID it cannot find.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class VideoSiteGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoSiteIcon;

  @NonNull
  public final TextView videoSiteTitle;

  private VideoSiteGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoSiteIcon,
      @NonNull TextView videoSiteTitle) {
    this.rootView = rootView;
    this.videoSiteIcon = videoSiteIcon;
    this.videoSiteTitle = videoSiteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSiteGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSiteGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it without attaching. The addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_site_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSiteGridItemBinding bind(@NonNull View rootView) {
    int id;
    // If videoSiteIcon is missing, id still holds its ID at the break, so the title lookup never
    // runs and the message names the icon.
    missingId: {
      id = R.id.videoSiteIcon;
      ImageView videoSiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoSiteIcon == null) {
        break missingId;
      }

      id = R.id.videoSiteTitle;
      TextView videoSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSiteTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new VideoSiteGridItemBinding((LinearLayout) rootView, videoSiteIcon, videoSiteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
