/*
 * Binds the R.layout.downloads_completed_item tree: a LinearLayout root with seven required
 * children. Two of them are classes from com.ixrovel.themelibrary, RoundCornerImageView and
 * CustomRelativeLayout. inflate builds the tree and hands it to bind. bind finds each child by ID
 * in a fixed order and passes them all to the private constructor. A missing child raises a
 * NullPointerException naming its ID. A root of the wrong type raises ClassCastException after
 * every lookup has succeeded.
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

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import ralsalix.loremar.lmvideodownloader.R;

/**
 * The view references are final and set once in the private constructor. bind is the only path
 * that creates an instance.
 */
public final class DownloadsCompletedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadCompletedExt;

  @NonNull
  public final TextView downloadCompletedName;

  @NonNull
  public final TextView downloadCompletedSize;

  @NonNull
  public final RoundCornerImageView imageThumbnail;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ImageView videoIcon;

  private DownloadsCompletedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadCompletedExt, @NonNull TextView downloadCompletedName,
      @NonNull TextView downloadCompletedSize, @NonNull RoundCornerImageView imageThumbnail,
      @NonNull ImageView menu, @NonNull CustomRelativeLayout relativeLayout,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.downloadCompletedExt = downloadCompletedExt;
    this.downloadCompletedName = downloadCompletedName;
    this.downloadCompletedSize = downloadCompletedSize;
    this.imageThumbnail = imageThumbnail;
    this.menu = menu;
    this.relativeLayout = relativeLayout;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout params declared
    // in its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only lends layout params, and any attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.downloads_completed_item, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsCompletedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Each lookup result is cast to its declared type when assigned. A view that has the right ID
    // but an incompatible class throws ClassCastException at that assignment, not the missing-view
    // error. A null result breaks out with id still naming the lookup that failed.
    missingId: {
      id = R.id.downloadCompletedExt;
      TextView downloadCompletedExt = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedExt == null) {
        break missingId;
      }

      id = R.id.downloadCompletedName;
      TextView downloadCompletedName = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedName == null) {
        break missingId;
      }

      id = R.id.downloadCompletedSize;
      TextView downloadCompletedSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedSize == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      RoundCornerImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The resource ID is video_icon while the field is videoIcon, so an absent view is reported
      // under the underscore name.
      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only when all seven children were
      // found.
      return new DownloadsCompletedItemBinding((LinearLayout) rootView, downloadCompletedExt,
          downloadCompletedName, downloadCompletedSize, imageThumbnail, menu, relativeLayout,
          videoIcon);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
