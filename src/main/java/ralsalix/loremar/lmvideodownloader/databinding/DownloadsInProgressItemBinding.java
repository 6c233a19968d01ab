/*
 * Binds the R.layout.downloads_in_progress_item tree, a LinearLayout root, to twelve typed child
 * references. They include a ProgressBar, several text and image views and a CustomButton. inflate
 * creates the tree and passes it to bind. bind resolves the children one at a time in declaration
 * order and builds the object through the private constructor only after all are found. The first
 * missing child raises a NullPointerException naming its resource ID. A root of another type
 * raises ClassCastException at the final cast.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.utils.CustomButton;

/**
 * The fields are final and only bind calls the constructor, so a binding always refers to the same
 * twelve views it was created with.
 */
public final class DownloadsInProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView coverPage;

  @NonNull
  public final ImageView deleteDownloadItem;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView downloadVideoExt;

  @NonNull
  public final TextView downloadVideoName;

  @NonNull
  public final CustomButton moveButton;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final ImageView renameDownloadVideo;

  private DownloadsInProgressItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull ImageView coverPage, @NonNull ImageView deleteDownloadItem,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadProgressText,
      @NonNull TextView downloadVideoExt, @NonNull TextView downloadVideoName,
      @NonNull CustomButton moveButton, @NonNull TextView percentage, @NonNull ImageView playPause,
      @NonNull TextView privateText, @NonNull ImageView renameDownloadVideo) {
    // The constructor stores its arguments with no checks. Non-null values are guaranteed only
    // because bind returns early on any null lookup.
    this.rootView = rootView;
    this.abc = abc;
    this.coverPage = coverPage;
    this.deleteDownloadItem = deleteDownloadItem;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressText = downloadProgressText;
    this.downloadVideoExt = downloadVideoExt;
    this.downloadVideoName = downloadVideoName;
    this.moveButton = moveButton;
    this.percentage = percentage;
    this.playPause = playPause;
    this.privateText = privateText;
    this.renameDownloadVideo = renameDownloadVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsInProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so only the layout's own XML params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsInProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent still supplies layout params, and
    // attaching happens explicitly below if requested.
    View root = inflater.inflate(R.layout.downloads_in_progress_item, parent, false);
    // If attachToParent is true, a non-null parent must be passed, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsInProgressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The labeled block turns twelve sequential null checks into one shared error path. For
    // example, if the first four children resolve but downloadProgressText does not, id equals
    // R.id.downloadProgressText at the break, and the throw names it. A found view whose class
    // does not match the declared type throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.coverPage;
      ImageView coverPage = ViewBindings.findChildViewById(rootView, id);
      if (coverPage == null) {
        break missingId;
      }

      id = R.id.deleteDownloadItem;
      ImageView deleteDownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteDownloadItem == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadProgressText;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.downloadVideoExt;
      TextView downloadVideoExt = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoExt == null) {
        break missingId;
      }

      id = R.id.downloadVideoName;
      TextView downloadVideoName = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoName == null) {
        break missingId;
      }

      id = R.id.moveButton;
      CustomButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // The resource ID is private_text while the field is privateText, so a missing view is
      // reported under the underscore name.
      id = R.id.private_text;
      TextView privateText = ViewBindings.findChildViewById(rootView, id);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.renameDownloadVideo;
      ImageView renameDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (renameDownloadVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups have passed.
      return new DownloadsInProgressItemBinding((LinearLayout) rootView, abc, coverPage,
          deleteDownloadItem, downloadProgressBar, downloadProgressText, downloadVideoExt,
          downloadVideoName, moveButton, percentage, playPause, privateText, renameDownloadVideo);
    }
    // The numeric ID is converted to its package:type/entry resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
