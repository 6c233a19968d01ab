/*
 * Gives typed access to the views of the vd_history_bottom_sheet_layout layout, so callers can use
 * its rows and labels without looking each one up. Either inflate overload creates the layout and
 * passes its root to bind. bind can also be called on a root that is already inflated. It finds
 * each required child by id and hands them all to the private constructor. No instance exists
 * unless every child was found, so every public field is non-null for the object's whole life. The
 * fields are final, so a rebuilt view tree needs a new binding.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * Binds eleven children: four as TextView and seven as LinearLayout. If the layout changes a
 * widget's type at one of these ids, the typed assignment in bind throws ClassCastException rather
 * than the missing-view error.
 */
public final class VdHistoryBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAddPlalist;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final TextView actionLock;

  @NonNull
  public final TextView actionRemovefromhs;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final TextView deleteTextview;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final LinearLayout removeFromHistory;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VdHistoryBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddPlalist, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout actionDetail, @NonNull TextView actionLock,
      @NonNull TextView actionRemovefromhs, @NonNull LinearLayout actionShare,
      @NonNull TextView deleteTextview, @NonNull LinearLayout lockLayout,
      @NonNull LinearLayout removeFromHistory, @NonNull TextView songName,
      @NonNull LinearLayout unlockLayout) {
    this.rootView = rootView;
    this.actionAddPlalist = actionAddPlalist;
    this.actionDelete = actionDelete;
    this.actionDetail = actionDetail;
    this.actionLock = actionLock;
    this.actionRemovefromhs = actionRemovefromhs;
    this.actionShare = actionShare;
    this.deleteTextview = deleteTextview;
    this.lockLayout = lockLayout;
    this.removeFromHistory = removeFromHistory;
    this.songName = songName;
    this.unlockLayout = unlockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdHistoryBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdHistoryBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is always false here. When attaching
    // is requested, addView below does it, so the binding wraps the inflated root and not the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.vd_history_bottom_sheet_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdHistoryBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw
    // below. Reaching the return means all eleven views were found.
    missingId: {
      // The lookups run in this fixed order. If several views are absent, only the first one in
      // this sequence is reported.
      id = R.id.action_add_plalist;
      LinearLayout actionAddPlalist = ViewBindings.findChildViewById(rootView, id);
      if (actionAddPlalist == null) {
        break missingId;
      }

      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.action_lock;
      TextView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.action_removefromhs;
      TextView actionRemovefromhs = ViewBindings.findChildViewById(rootView, id);
      if (actionRemovefromhs == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.delete_textview;
      TextView deleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextview == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.remove_from_history;
      LinearLayout removeFromHistory = ViewBindings.findChildViewById(rootView, id);
      if (removeFromHistory == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new VdHistoryBottomSheetLayoutBinding((LinearLayout) rootView, actionAddPlalist,
          actionDelete, actionDetail, actionLock, actionRemovefromhs, actionShare, deleteTextview,
          lockLayout, removeFromHistory, songName, unlockLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException even though no field is ever left null;
    // callers catching errors from bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
