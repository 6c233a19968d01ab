/*
 * Binds the downloads_inactive layout to typed fields for its footer, instruction text and list.
 * inflate builds the view tree without attaching it, adds it to the parent if asked, and then
 * passes it to bind. bind looks up each child by id and returns a binding only when all three are
 * found. The root must be a ConstraintLayout, because bind casts it without checking. Callers keep
 * the binding and reach the widgets through its public final fields rather than searching the tree
 * again.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class DownloadsInactiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadsInactiveFooter;

  @NonNull
  public final TextView downloadsInactiveInstruction;

  @NonNull
  public final RecyclerView downloadsInactiveList;

  private DownloadsInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadsInactiveFooter,
      @NonNull TextView downloadsInactiveInstruction,
      @NonNull RecyclerView downloadsInactiveList) {
    this.rootView = rootView;
    this.downloadsInactiveFooter = downloadsInactiveFooter;
    this.downloadsInactiveInstruction = downloadsInactiveInstruction;
    this.downloadsInactiveList = downloadsInactiveList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment under this method's control, while
    // the parent's layout params still apply during inflation. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.downloads_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsInactiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. Reaching the return inside means all three lookups succeeded.
    missingId: {
      id = R.id.downloadsInactiveFooter;
      ConstraintLayout downloadsInactiveFooter = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInactiveFooter == null) {
        break missingId;
      }

      id = R.id.downloadsInactiveInstruction;
      TextView downloadsInactiveInstruction = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInactiveInstruction == null) {
        break missingId;
      }

      id = R.id.downloadsInactiveList;
      RecyclerView downloadsInactiveList = ViewBindings.findChildViewById(rootView, id);
      if (downloadsInactiveList == null) {
        break missingId;
      }

      return new DownloadsInactiveBinding((ConstraintLayout) rootView, downloadsInactiveFooter,
          downloadsInactiveInstruction, downloadsInactiveList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
