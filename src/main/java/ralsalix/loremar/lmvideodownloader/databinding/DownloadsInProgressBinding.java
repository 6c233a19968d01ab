/*
 * Binds the R.layout.downloads_in_progress tree, whose root must be a LinearLayout, and exposes
 * eight of its descendants as typed final fields. The inflate overloads create the tree and pass
 * it to bind. bind looks up each child by ID in a set order and calls the private constructor only
 * once every lookup has succeeded. The first child that cannot be found causes a
 * NullPointerException naming its resource ID.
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

import ralsalix.loremar.lmvideodownloader.R;

/**
 * Instances exist only through bind, because the constructor is private, and the references never
 * change after construction.
 */
public final class DownloadsInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final RecyclerView downloadsList;

  @NonNull
  public final LinearLayout downloadsTopBar;

  @NonNull
  public final LinearLayout llProgressToolbar;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final LinearLayout resultPage;

  @NonNull
  public final LinearLayout zeropage;

  private DownloadsInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadSpeed, @NonNull RecyclerView downloadsList,
      @NonNull LinearLayout downloadsTopBar, @NonNull LinearLayout llProgressToolbar,
      @NonNull ImageView menuButton, @NonNull TextView remaining, @NonNull LinearLayout resultPage,
      @NonNull LinearLayout zeropage) {
    this.rootView = rootView;
    this.downloadSpeed = downloadSpeed;
    this.downloadsList = downloadsList;
    this.downloadsTopBar = downloadsTopBar;
    this.llProgressToolbar = llProgressToolbar;
    this.menuButton = menuButton;
    this.remaining = remaining;
    this.resultPage = resultPage;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.downloads_in_progress, parent, false);
    // If this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsInProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookup order decides which ID is reported when several views are missing. If both
    // downloadsTopBar and zeropage are absent, the break happens at downloadsTopBar, so only
    // R.id.downloadsTopBar appears in the exception.
    missingId: {
      id = R.id.downloadSpeed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.downloadsList;
      RecyclerView downloadsList = ViewBindings.findChildViewById(rootView, id);
      if (downloadsList == null) {
        break missingId;
      }

      id = R.id.downloadsTopBar;
      LinearLayout downloadsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTopBar == null) {
        break missingId;
      }

      id = R.id.llProgressToolbar;
      LinearLayout llProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressToolbar == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.resultPage;
      LinearLayout resultPage = ViewBindings.findChildViewById(rootView, id);
      if (resultPage == null) {
        break missingId;
      }

      id = R.id.zeropage;
      LinearLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type causes ClassCastException only
      // when all eight children were found.
      return new DownloadsInProgressBinding((LinearLayout) rootView, downloadSpeed, downloadsList,
          downloadsTopBar, llProgressToolbar, menuButton, remaining, resultPage, zeropage);
    }
    // getResourceName converts the ID that failed into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
