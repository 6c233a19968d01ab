/*
 * Creates or wraps the offline_layout tree, whose root is a CustomRelativeLayout, and holds its
 * cancel and ok text views and its RecyclerView. inflate builds the tree, then delegates to bind.
 * bind checks the three ids in order and either returns a filled holder or throws a
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

/**
 * Construction happens only inside bind after every lookup succeeds, so all three public fields
 * are non-null.
 */
public final class OfflineLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView ok;

  private OfflineLayoutBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView listview, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.listview = listview;
    this.ok = ok;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would make the inflater return the
    // parent instead of the root bind needs.
    View root = inflater.inflate(R.layout.offline_layout, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cancel is found but listview is not, id still holds listview's id when the block is left,
    // and the message names that id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root view must be a CustomRelativeLayout, or this cast throws ClassCastException.
      return new OfflineLayoutBinding((CustomRelativeLayout) rootView, cancel, listview, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
