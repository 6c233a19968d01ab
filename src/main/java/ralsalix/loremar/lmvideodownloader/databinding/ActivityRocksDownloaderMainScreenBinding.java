/*
 * Wraps the activity_rocks_downloader_main_screen layout, whose only bound view is its FrameLayout
 * root. inflate inflates the layout, adds it to the parent by hand when asked, and hands it to
 * bind.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ralsalix.loremar.lmvideodownloader.R;

public final class ActivityRocksDownloaderMainScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityRocksDownloaderMainScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rocks_downloader_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRocksDownloaderMainScreenBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so bind only rejects a null root and then casts it; the
    // cast throws if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRocksDownloaderMainScreenBinding((FrameLayout) rootView);
  }
}
