/*
 * Maps the notification_activity layout, rooted in a LinearLayout, onto eight typed view fields,
 * among them a Toolbar, a RecyclerView and a Button. A holder is made by inflate, which calls
 * bind, or by bind alone on an existing root. bind fills every field or throws, so a holder never
 * has a missing view.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * All view fields are public and final, so code holding the binding reads the views directly but
 * cannot replace them.
 */
public final class NotificationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionDelete;

  @NonNull
  public final RelativeLayout deleteView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A LinearLayout found beneath the root by its id; it is a different object from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout zrp;

  /**
   * Takes only views that bind has already found, in the same order as the lookups.
   */
  private NotificationActivityBinding(@NonNull LinearLayout rootView, @NonNull Button actionDelete,
      @NonNull RelativeLayout deleteView, @NonNull ImageView imageEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedCount,
      @NonNull TextView textEmpty, @NonNull Toolbar toolbar, @NonNull LinearLayout zrp) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.deleteView = deleteView;
    this.imageEmpty = imageEmpty;
    this.recyclerView = recyclerView;
    this.selectedCount = selectedCount;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
    this.zrp = zrp;
  }

  /**
   * Returns the LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.notification_activity, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, and bind works the same whether or not the
      // root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. A normal
    // path ends in the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.action_delete;
      // findChildViewById looks only among descendants of rootView, and assigning the result
      // checks its type, so a view of another class under this id throws a ClassCastException
      // instead of yielding null.
      Button actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.delete_view;
      RelativeLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // zrp is looked up last, so a layout missing only this id runs all seven earlier lookups
      // before failing.
      id = R.id.zrp;
      LinearLayout zrp = ViewBindings.findChildViewById(rootView, id);
      if (zrp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after every lookup has succeeded.
      return new NotificationActivityBinding((LinearLayout) rootView, actionDelete, deleteView,
          imageEmpty, recyclerView, selectedCount, textEmpty, toolbar, zrp);
    }
    // getResourceName gives the id's package:type/name form for the message, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
