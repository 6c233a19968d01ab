/*
 * Holds typed references to the LinearLayout root of R.layout.bs_parser and its views, including a
 * RecyclerView and two view classes from com.ixrovel.themelibrary. inflate hands the layout root
 * to bind, which fetches thirteen children by id and then calls the private constructor.
 * videometadataholder is not looked up: it is the root view itself, so it and getRoot() return the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import ralsalix.loremar.lmvideodownloader.R;

public final class BsParserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsCancel;

  @NonNull
  public final ImageView downloaImage;

  /**
   * A theme-library class, so R.id.downloadButton must be declared with CustomRelativeLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRelativeLayout downloadButton;

  @NonNull
  public final TextView downloadCompletedExt;

  @NonNull
  public final TextView downloadCompletedSize;

  @NonNull
  public final RecyclerView idvideoscript;

  @NonNull
  public final RoundCornerImageView imageThumbnail;

  @NonNull
  public final LinearLayout llFilename;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView videofileName;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout videometadataholder;

  @NonNull
  public final TextView watchNow;

  private BsParserBinding(@NonNull LinearLayout rootView, @NonNull ImageView bsCancel,
      @NonNull ImageView downloaImage, @NonNull CustomRelativeLayout downloadButton,
      @NonNull TextView downloadCompletedExt, @NonNull TextView downloadCompletedSize,
      @NonNull RecyclerView idvideoscript, @NonNull RoundCornerImageView imageThumbnail,
      @NonNull LinearLayout llFilename, @NonNull TextView positiveButton, @NonNull TextView rename,
      @NonNull TextView txtHeaderTitle, @NonNull TextView videofileName,
      @NonNull LinearLayout videometadataholder, @NonNull TextView watchNow) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.downloaImage = downloaImage;
    this.downloadButton = downloadButton;
    this.downloadCompletedExt = downloadCompletedExt;
    this.downloadCompletedSize = downloadCompletedSize;
    this.idvideoscript = idvideoscript;
    this.imageThumbnail = imageThumbnail;
    this.llFilename = llFilename;
    this.positiveButton = positiveButton;
    this.rename = rename;
    this.txtHeaderTitle = txtHeaderTitle;
    this.videofileName = videofileName;
    this.videometadataholder = videometadataholder;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsParserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsParserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. If bind then
    // throws, a view attached by the next lines stays in parent.
    View root = inflater.inflate(R.layout.bs_parser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsParserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in field order, and a null result breaks out with id still holding
    // the failing resource. For example, a layout without R.id.rename passes positive_button and
    // then reports rename.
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

      id = R.id.idvideoscript;
      RecyclerView idvideoscript = ViewBindings.findChildViewById(rootView, id);
      if (idvideoscript == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      RoundCornerImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_filename;
      LinearLayout llFilename = ViewBindings.findChildViewById(rootView, id);
      if (llFilename == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.videofileName;
      TextView videofileName = ViewBindings.findChildViewById(rootView, id);
      if (videofileName == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so this step can never take the missing-id
      // path. findChildViewById searches the root's children, not the root itself, so the root is
      // used directly.
      LinearLayout videometadataholder = (LinearLayout) rootView;

      id = R.id.watchNow;
      TextView watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as videometadataholder. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new BsParserBinding((LinearLayout) rootView, bsCancel, downloaImage, downloadButton,
          downloadCompletedExt, downloadCompletedSize, idvideoscript, imageThumbnail, llFilename,
          positiveButton, rename, txtHeaderTitle, videofileName, videometadataholder, watchNow);
    }
    // The resource name of the first id whose lookup failed, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
