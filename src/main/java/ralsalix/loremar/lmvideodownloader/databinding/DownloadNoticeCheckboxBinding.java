/*
 * Binds a small layout holding one checkbox, showNoticeCheckbox, under a LinearLayout root. The
 * inflate overloads create the view, and bind resolves the checkbox, throwing with its resource
 * name if the layout lacks it. Otherwise callers read or set the checkbox through the public
 * field.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class DownloadNoticeCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox showNoticeCheckbox;

  private DownloadNoticeCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox showNoticeCheckbox) {
    this.rootView = rootView;
    this.showNoticeCheckbox = showNoticeCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadNoticeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNoticeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.download_notice_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNoticeCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: on a miss, id is R.id.showNoticeCheckbox and
    // the exception names that resource.
    missingId: {
      id = R.id.showNoticeCheckbox;
      CheckBox showNoticeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showNoticeCheckbox == null) {
        break missingId;
      }

      return new DownloadNoticeCheckboxBinding((LinearLayout) rootView, showNoticeCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
