/*
 * Gives typed, non-null access to the views of the image_download_parser layout: cancel and
 * download icons, a CustomRelativeLayout download button, size and extension labels, a rounded
 * thumbnail, a positive button, a header title and a file name field. The inflate overloads
 * inflate the layout and defer to bind, which resolves nine children by id in a fixed order and
 * then reuses the root itself as videometadataholder. An instance is built only when every lookup
 * succeeds; otherwise bind throws with the resource name of the first missing id.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ImageDownloadParserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsCancel;

  @NonNull
  public final ImageView downloaImage;

  @NonNull
  public final CustomRelativeLayout downloadButton;

  @NonNull
  public final TextView downloadCompletedExt;

  @NonNull
  public final TextView downloadCompletedSize;

  @NonNull
  public final RoundCornerImageView imageThumbnail;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final EditText videofileName;

  @NonNull
  public final LinearLayout videometadataholder;

  /**
   * bind passes the same LinearLayout as both rootView and videometadataholder, so getRoot and
   * that field refer to one object.
   */
  private ImageDownloadParserBinding(@NonNull LinearLayout rootView, @NonNull ImageView bsCancel,
      @NonNull ImageView downloaImage, @NonNull CustomRelativeLayout downloadButton,
      @NonNull TextView downloadCompletedExt, @NonNull TextView downloadCompletedSize,
      @NonNull RoundCornerImageView imageThumbnail, @NonNull TextView positiveButton,
      @NonNull TextView txtHeaderTitle, @NonNull EditText videofileName,
      @NonNull LinearLayout videometadataholder) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.downloaImage = downloaImage;
    this.downloadButton = downloadButton;
    this.downloadCompletedExt = downloadCompletedExt;
    this.downloadCompletedSize = downloadCompletedSize;
    this.imageThumbnail = imageThumbnail;
    this.positiveButton = positiveButton;
    this.txtHeaderTitle = txtHeaderTitle;
    this.videofileName = videofileName;
    this.videometadataholder = videometadataholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDownloadParserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDownloadParserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; a non-null parent only
    // drives layout param creation.
    View root = inflater.inflate(R.layout.image_download_parser, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDownloadParserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Nine views are looked up here, from bs_cancel to videofileName; if, for instance,
    // downloadCompletedSize is missing, the block exits after four successful lookups and the
    // exception names downloadCompletedSize.
    missingId: {
      id = R.id.bs_cancel;
      ImageView bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }

      id = R.id.downloaImage;
      ImageView downloaImage = ViewBindings.findChildViewById(rootView, id);
      if (downloaImage == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      CustomRelativeLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadCompletedExt;
      TextView downloadCompletedExt = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedExt == null) {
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

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.videofileName;
      EditText videofileName = ViewBindings.findChildViewById(rootView, id);
      if (videofileName == null) {
        break missingId;
      }

      // videometadataholder is the layout root, not a child, so it needs no lookup and cannot
      // trigger the missing-view exception; a root that is not a LinearLayout fails here with
      // ClassCastException instead.
      LinearLayout videometadataholder = (LinearLayout) rootView;

      return new ImageDownloadParserBinding((LinearLayout) rootView, bsCancel, downloaImage,
          downloadButton, downloadCompletedExt, downloadCompletedSize, imageThumbnail,
          positiveButton, txtHeaderTitle, videofileName, videometadataholder);
    }
    // id still holds the lookup that broke out of the block, so this names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
