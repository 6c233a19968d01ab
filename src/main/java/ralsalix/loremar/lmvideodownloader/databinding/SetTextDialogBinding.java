/*
 * Wraps the views of the set_text_dialog layout. inflate loads the layout and hands its root to
 * bind, which looks up four required children by ID and keeps them in final fields next to the
 * root ConstraintLayout. bind throws at the first child it cannot find, so a returned binding
 * holds every one of the four views.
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

public final class SetTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickSearch;

  @NonNull
  public final TextView linkData;

  @NonNull
  public final ImageView textSetCancel;

  @NonNull
  public final TextView topText;

  private SetTextDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickSearch,
      @NonNull TextView linkData, @NonNull ImageView textSetCancel, @NonNull TextView topText) {
    this.rootView = rootView;
    this.clickSearch = clickSearch;
    this.linkData = linkData;
    this.textSetCancel = textSetCancel;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.set_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.click_search;
      TextView clickSearch = ViewBindings.findChildViewById(rootView, id);
      if (clickSearch == null) {
        break missingId;
      }

      id = R.id.link_data;
      TextView linkData = ViewBindings.findChildViewById(rootView, id);
      if (linkData == null) {
        break missingId;
      }

      id = R.id.text_set_cancel;
      ImageView textSetCancel = ViewBindings.findChildViewById(rootView, id);
      if (textSetCancel == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID exception.
      return new SetTextDialogBinding((ConstraintLayout) rootView, clickSearch, linkData,
          textSetCancel, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
