/*
 * Holds the icon and name views of one add_bookmark_folders_list_item row, whose root is a
 * ConstraintLayout. inflate inflates the row and passes it to bind, which requires both children
 * and throws with the resource name of the first one missing.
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

public final class AddBookmarkFoldersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBookmarkFolderIcon;

  @NonNull
  public final TextView addBookmarkFolderName;

  private AddBookmarkFoldersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBookmarkFolderIcon, @NonNull TextView addBookmarkFolderName) {
    this.rootView = rootView;
    this.addBookmarkFolderIcon = addBookmarkFolderIcon;
    this.addBookmarkFolderName = addBookmarkFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookmarkFoldersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookmarkFoldersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row takes layout params from the parent but is
    // not added to it. With true it is added by hand, and then a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_bookmark_folders_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookmarkFoldersListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last id tried, so when the icon is found but the name view is missing, the
    // message reports addBookmarkFolderName.
    missingId: {
      id = R.id.addBookmarkFolderIcon;
      ImageView addBookmarkFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkFolderIcon == null) {
        break missingId;
      }

      id = R.id.addBookmarkFolderName;
      TextView addBookmarkFolderName = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkFolderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the row is not a ConstraintLayout.
      return new AddBookmarkFoldersListItemBinding((ConstraintLayout) rootView, addBookmarkFolderIcon, addBookmarkFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
