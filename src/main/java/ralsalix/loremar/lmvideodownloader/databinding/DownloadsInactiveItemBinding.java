/*
 * Binds the downloads_inactive_item layout to typed fields for two image views, three text views
 * and a CustomButton. inflate creates the tree without attaching it, adds it to the parent if
 * requested, and hands it to bind. bind resolves each child by id in a fixed order and fails on
 * the first one that is absent. The root must be a ConstraintLayout, because bind casts it. Since
 * the fields are final and resolved once, a caller can keep one binding per inflated view and
 * reuse its references without repeated lookups.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.utils.CustomButton;

public final class DownloadsInactiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteDownloadInactiveItem;

  @NonNull
  public final TextView downloadInactiveExt;

  @NonNull
  public final TextView downloadInactiveName;

  @NonNull
  public final TextView downloadInactiveProgressText;

  @NonNull
  public final CustomButton goToPageButton;

  @NonNull
  public final ImageView renameDownloadInactiveVideo;

  private DownloadsInactiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteDownloadInactiveItem, @NonNull TextView downloadInactiveExt,
      @NonNull TextView downloadInactiveName, @NonNull TextView downloadInactiveProgressText,
      @NonNull CustomButton goToPageButton, @NonNull ImageView renameDownloadInactiveVideo) {
    // The constructor is private, so a binding can only come from bind, which has already checked
    // that every view is non-null.
    this.rootView = rootView;
    this.deleteDownloadInactiveItem = deleteDownloadInactiveItem;
    this.downloadInactiveExt = downloadInactiveExt;
    this.downloadInactiveName = downloadInactiveName;
    this.downloadInactiveProgressText = downloadInactiveProgressText;
    this.goToPageButton = goToPageButton;
    this.renameDownloadInactiveVideo = renameDownloadInactiveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsInactiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsInactiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent only to get layout params. Attachment happens
    // separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.downloads_inactive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsInactiveItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in declaration order. When several views are missing, only the first is
    // reported; for example, with both the delete icon and the name text missing, the error names
    // deleteDownloadInactiveItem.
    missingId: {
      id = R.id.deleteDownloadInactiveItem;
      ImageView deleteDownloadInactiveItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteDownloadInactiveItem == null) {
        break missingId;
      }

      id = R.id.downloadInactiveExt;
      TextView downloadInactiveExt = ViewBindings.findChildViewById(rootView, id);
      if (downloadInactiveExt == null) {
        break missingId;
      }

      id = R.id.downloadInactiveName;
      TextView downloadInactiveName = ViewBindings.findChildViewById(rootView, id);
      if (downloadInactiveName == null) {
        break missingId;
      }

      id = R.id.downloadInactiveProgressText;
      TextView downloadInactiveProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadInactiveProgressText == null) {
        break missingId;
      }

      id = R.id.goToPageButton;
      // findChildViewById is generic, so the CustomButton type comes from this variable. A view
      // with this id but another class fails here with ClassCastException instead of reaching the
      // constructor.
      CustomButton goToPageButton = ViewBindings.findChildViewById(rootView, id);
      if (goToPageButton == null) {
        break missingId;
      }

      id = R.id.renameDownloadInactiveVideo;
      ImageView renameDownloadInactiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (renameDownloadInactiveVideo == null) {
        break missingId;
      }

      return new DownloadsInactiveItemBinding((ConstraintLayout) rootView,
          deleteDownloadInactiveItem, downloadInactiveExt, downloadInactiveName,
          downloadInactiveProgressText, goToPageButton, renameDownloadInactiveVideo);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
