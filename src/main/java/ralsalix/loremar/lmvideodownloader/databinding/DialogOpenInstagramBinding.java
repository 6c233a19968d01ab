/*
 * Gives typed access to a dialog layout's cancel icon, browser text view and store button,
 * resolved once when the binding is built. The inflate overloads create the view and pass it to
 * bind, which resolves the three children in order and either returns the holder or throws, naming
 * the first absent id. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class DialogOpenInstagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView instaCancel;

  @NonNull
  public final TextView openBrowser;

  @NonNull
  public final Button openPlayStore;

  private DialogOpenInstagramBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView instaCancel, @NonNull TextView openBrowser,
      @NonNull Button openPlayStore) {
    this.rootView = rootView;
    this.instaCancel = instaCancel;
    this.openBrowser = openBrowser;
    this.openPlayStore = openPlayStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. Attaching
    // is done afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_open_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenInstagramBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, browser, store, and id always holds the id just searched,
    // so the exception reports the earliest missing view.
    missingId: {
      id = R.id.insta_cancel;
      ImageView instaCancel = ViewBindings.findChildViewById(rootView, id);
      if (instaCancel == null) {
        break missingId;
      }

      id = R.id.open_browser;
      TextView openBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openBrowser == null) {
        break missingId;
      }

      id = R.id.open_play_store;
      Button openPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (openPlayStore == null) {
        break missingId;
      }

      return new DialogOpenInstagramBinding((LinearLayout) rootView, instaCancel, openBrowser,
          openPlayStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
