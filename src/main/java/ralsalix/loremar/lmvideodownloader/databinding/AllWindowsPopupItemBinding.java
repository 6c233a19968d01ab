/*
 * Binds one item row of the windows popup: a title, a favicon, a screenshot and a cancel image
 * inside a LinearLayout root. inflate builds the row and passes it to bind, which looks up the
 * children in a fixed order and throws on the first one that is missing. The public linearLayout
 * field and the private root are the same object.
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

public final class AllWindowsPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView screenShot;

  @NonNull
  public final TextView windowTitle;

  private AllWindowsPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView favicon, @NonNull LinearLayout linearLayout,
      @NonNull ImageView screenShot, @NonNull TextView windowTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.favicon = favicon;
    this.linearLayout = linearLayout;
    this.screenShot = screenShot;
    this.windowTitle = windowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllWindowsPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllWindowsPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the row only
    // when the flag is set.
    View root = inflater.inflate(R.layout.all_windows_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllWindowsPopupItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because the child search starts below
      // the root and could not find the root itself. It can never be missing, so no id is set
      // here, and a later failure still reports the view that was actually absent.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The resource id is screen_shot while the field is screenShot, so a failure message here
      // names screen_shot.
      id = R.id.screen_shot;
      ImageView screenShot = ViewBindings.findChildViewById(rootView, id);
      if (screenShot == null) {
        break missingId;
      }

      id = R.id.windowTitle;
      TextView windowTitle = ViewBindings.findChildViewById(rootView, id);
      if (windowTitle == null) {
        break missingId;
      }

      return new AllWindowsPopupItemBinding((LinearLayout) rootView, cancel, favicon, linearLayout,
          screenShot, windowTitle);
    }
    // getResourceName turns the failed id back into its full name. For example, if only the title
    // is absent, the message ends with id/windowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
