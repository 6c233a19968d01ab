/*
 * Holds typed references to the views of the add_bookmark_dialog layout, whose root is a
 * CustomRelativeLayout from the theme library. The inflate overloads inflate the layout and call
 * bind. bind finds each of the eleven required children by id, in field order, and returns the
 * holder only when all of them are present. The first missing id makes bind throw, with that id's
 * resource name in the message.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

import ralsalix.loremar.lmvideodownloader.R;

public final class AddBookmarkDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView addBookmarkDestFolder;

  /**
   * Binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView addBookmarkFoldersList;

  @NonNull
  public final TextView addBookmarkNewFolder;

  @NonNull
  public final ImageView addBookmarkRenameTitle;

  @NonNull
  public final TextView addBookmarkSave;

  @NonNull
  public final TextView addBookmarkTitle;

  @NonNull
  public final TextView addBookmarkTitleLabel;

  @NonNull
  public final TextView addBookmarkURL;

  @NonNull
  public final TextView addBookmarkURLLabel;

  @NonNull
  public final TextView addBookmarksDestFolderLabel;

  /**
   * Progress indicator from the theme library; like every field here, it is non-null once bind
   * succeeds.
   */
  @NonNull
  public final AppProgressWheel loader;

  private AddBookmarkDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView addBookmarkDestFolder, @NonNull RecyclerView addBookmarkFoldersList,
      @NonNull TextView addBookmarkNewFolder, @NonNull ImageView addBookmarkRenameTitle,
      @NonNull TextView addBookmarkSave, @NonNull TextView addBookmarkTitle,
      @NonNull TextView addBookmarkTitleLabel, @NonNull TextView addBookmarkURL,
      @NonNull TextView addBookmarkURLLabel, @NonNull TextView addBookmarksDestFolderLabel,
      @NonNull AppProgressWheel loader) {
    this.rootView = rootView;
    this.addBookmarkDestFolder = addBookmarkDestFolder;
    this.addBookmarkFoldersList = addBookmarkFoldersList;
    this.addBookmarkNewFolder = addBookmarkNewFolder;
    this.addBookmarkRenameTitle = addBookmarkRenameTitle;
    this.addBookmarkSave = addBookmarkSave;
    this.addBookmarkTitle = addBookmarkTitle;
    this.addBookmarkTitleLabel = addBookmarkTitleLabel;
    this.addBookmarkURL = addBookmarkURL;
    this.addBookmarkURLLabel = addBookmarkURLLabel;
    this.addBookmarksDestFolderLabel = addBookmarksDestFolderLabel;
    this.loader = loader;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView builds the same tree while still
    // letting the parent supply layout params. Calling with attachToParent true and a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.add_bookmark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookmarkDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one throw. Because id is set before each
    // lookup, it names the first missing view; for example, a layout without addBookmarkSave
    // reports that id and skips the six lookups after it.
    missingId: {
      id = R.id.addBookmarkDestFolder;
      TextView addBookmarkDestFolder = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkDestFolder == null) {
        break missingId;
      }

      id = R.id.addBookmarkFoldersList;
      RecyclerView addBookmarkFoldersList = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkFoldersList == null) {
        break missingId;
      }

      id = R.id.addBookmarkNewFolder;
      TextView addBookmarkNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkNewFolder == null) {
        break missingId;
      }

      id = R.id.addBookmarkRenameTitle;
      ImageView addBookmarkRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkRenameTitle == null) {
        break missingId;
      }

      id = R.id.addBookmarkSave;
      TextView addBookmarkSave = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkSave == null) {
        break missingId;
      }

      id = R.id.addBookmarkTitle;
      TextView addBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkTitle == null) {
        break missingId;
      }

      id = R.id.addBookmarkTitleLabel;
      TextView addBookmarkTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkTitleLabel == null) {
        break missingId;
      }

      id = R.id.addBookmarkURL;
      TextView addBookmarkURL = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkURL == null) {
        break missingId;
      }

      id = R.id.addBookmarkURLLabel;
      TextView addBookmarkURLLabel = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkURLLabel == null) {
        break missingId;
      }

      id = R.id.addBookmarksDestFolderLabel;
      TextView addBookmarksDestFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarksDestFolderLabel == null) {
        break missingId;
      }

      id = R.id.loader;
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Casting to CustomRelativeLayout throws ClassCastException if the root of the layout is
      // another type.
      return new AddBookmarkDialogBinding((CustomRelativeLayout) rootView, addBookmarkDestFolder,
          addBookmarkFoldersList, addBookmarkNewFolder, addBookmarkRenameTitle, addBookmarkSave,
          addBookmarkTitle, addBookmarkTitleLabel, addBookmarkURL, addBookmarkURLLabel,
          addBookmarksDestFolderLabel, loader);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
