/*
 * Inflates or wraps the R.layout.downloads view tree and keeps typed references to nine of its
 * children, so callers need no repeated lookups. Both inflate overloads lead into bind. bind
 * resolves each child by ID in a fixed order and only then builds the object through the private
 * constructor, so no public field is ever null. A missing child stops binding with a
 * NullPointerException that names its ID. A root that is not a LinearLayout fails the final cast
 * instead.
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
import androidx.viewpager.widget.ViewPager;

import ralsalix.loremar.lmvideodownloader.R;

/**
 * Only bind can create an instance, because the constructor is private. The fields are final, so a
 * binding keeps the same view references for its whole life.
 */
public final class DownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedTab;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final ViewPager downloadsPager;

  @NonNull
  public final LinearLayout downloadsTabs;

  @NonNull
  public final LinearLayout downloadsTopBar;

  @NonNull
  public final TextView inProgressTab;

  @NonNull
  public final TextView inactiveTab;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView remaining;

  private DownloadsBinding(@NonNull LinearLayout rootView, @NonNull TextView completedTab,
      @NonNull TextView downloadSpeed, @NonNull ViewPager downloadsPager,
      @NonNull LinearLayout downloadsTabs, @NonNull LinearLayout downloadsTopBar,
      @NonNull TextView inProgressTab, @NonNull TextView inactiveTab, @NonNull ImageView menuButton,
      @NonNull TextView remaining) {
    this.rootView = rootView;
    this.completedTab = completedTab;
    this.downloadSpeed = downloadSpeed;
    this.downloadsPager = downloadsPager;
    this.downloadsTabs = downloadsTabs;
    this.downloadsTopBar = downloadsTopBar;
    this.inProgressTab = inProgressTab;
    this.inactiveTab = inactiveTab;
    this.menuButton = menuButton;
    this.remaining = remaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by hand below, so the returned
    // view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.downloads, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Any failed lookup jumps straight past the return, and id still holds the ID that failed. For
    // example, if completedTab and downloadSpeed resolve but downloadsPager does not, id is
    // R.id.downloadsPager at the break, and the exception names that resource.
    missingId: {
      id = R.id.completedTab;
      TextView completedTab = ViewBindings.findChildViewById(rootView, id);
      if (completedTab == null) {
        break missingId;
      }

      id = R.id.downloadSpeed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.downloadsPager;
      ViewPager downloadsPager = ViewBindings.findChildViewById(rootView, id);
      if (downloadsPager == null) {
        break missingId;
      }

      id = R.id.downloadsTabs;
      LinearLayout downloadsTabs = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTabs == null) {
        break missingId;
      }

      id = R.id.downloadsTopBar;
      LinearLayout downloadsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTopBar == null) {
        break missingId;
      }

      id = R.id.inProgressTab;
      TextView inProgressTab = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTab == null) {
        break missingId;
      }

      id = R.id.inactiveTab;
      TextView inactiveTab = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTab == null) {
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

      // This cast runs only after all nine lookups succeed. A root of another type therefore
      // throws ClassCastException, not the missing-view error.
      return new DownloadsBinding((LinearLayout) rootView, completedTab, downloadSpeed,
          downloadsPager, downloadsTabs, downloadsTopBar, inProgressTab, inactiveTab, menuButton,
          remaining);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
