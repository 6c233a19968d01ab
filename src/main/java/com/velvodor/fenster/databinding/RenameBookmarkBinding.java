/*
 * Binds the rename bookmark layout, a LinearLayout root with an edit field and two text views
 * named negative and positive. bind looks up the EditText first and then the two TextViews, and
 * throws, naming the first missing one, so every field is set once a binding is returned. The root
 * is not looked up; it is cast to LinearLayout when the binding is built.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class RenameBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextRenameBookmark;

  @NonNull
  public final TextView negativeRenameBookmark;

  @NonNull
  public final TextView positiveRenameBookmark;

  /**
   * Private; bind is the only caller.
   */
  private RenameBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextRenameBookmark, @NonNull TextView negativeRenameBookmark,
      @NonNull TextView positiveRenameBookmark) {
    this.rootView = rootView;
    this.editTextRenameBookmark = editTextRenameBookmark;
    this.negativeRenameBookmark = negativeRenameBookmark;
    this.positiveRenameBookmark = positiveRenameBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attachment happens in the addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rename_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A failed lookup breaks out with id set, skipping the return.
    missingId: {
      id = R.id.edit_text_rename_bookmark;
      EditText editTextRenameBookmark = ViewBindings.findChildViewById(rootView, id);
      if (editTextRenameBookmark == null) {
        break missingId;
      }

      id = R.id.negative_rename_bookmark;
      TextView negativeRenameBookmark = ViewBindings.findChildViewById(rootView, id);
      if (negativeRenameBookmark == null) {
        break missingId;
      }

      id = R.id.positive_rename_bookmark;
      TextView positiveRenameBookmark = ViewBindings.findChildViewById(rootView, id);
      if (positiveRenameBookmark == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported
      // before a non-LinearLayout root would fail with ClassCastException.
      return new RenameBookmarkBinding((LinearLayout) rootView, editTextRenameBookmark,
          negativeRenameBookmark, positiveRenameBookmark);
    }
    // Maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
