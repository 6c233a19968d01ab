/*
 * Gives typed access to the views of the fragment_select_vide layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. Callers that already hold an inflated tree can call bind directly. bind looks up each
 * required child by id and creates the binding through the private constructor only when all of
 * them are found. As a result, every public field of an existing binding is non-null. Otherwise
 * bind throws and no object is created.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class FragmentSelectVideBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; parentView below refers to this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout lockClick;

  @NonNull
  public final CustomRelativeLayout lockLayout;

  /**
   * Not looked up by id: bind takes it from the root itself, so parentView == getRoot() for every
   * instance.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectItem;

  @NonNull
  public final TextView text;

  @NonNull
  public final CustomRelativeLayout zeropage;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentSelectVideBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout layoutSelectAll, @NonNull RecyclerView list,
      @NonNull LinearLayout lockClick, @NonNull CustomRelativeLayout lockLayout,
      @NonNull FrameLayout parentView, @NonNull CheckBox selectAll, @NonNull TextView selectItem,
      @NonNull TextView text, @NonNull CustomRelativeLayout zeropage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutSelectAll = layoutSelectAll;
    this.list = list;
    this.lockClick = lockClick;
    this.lockLayout = lockLayout;
    this.parentView = parentView;
    this.selectAll = selectAll;
    this.selectItem = selectItem;
    this.text = text;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentSelectVideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it; attaching is
   * done by hand below, so attachToParent true requires a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSelectVideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_vide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: cancel, layoutSelectAll, list, lock_click, lock_layout,
   * select_all, selectItem, text, zeropage. For example, if both list and text are missing, only
   * list is reported, because the block is left at the first null.
   */
  @NonNull
  public static FragmentSelectVideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lock_click;
      LinearLayout lockClick = ViewBindings.findChildViewById(rootView, id);
      if (lockClick == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      CustomRelativeLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException here, before select_all and the later lookups run.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectItem;
      TextView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.zeropage;
      CustomRelativeLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      return new FragmentSelectVideBinding((FrameLayout) rootView, cancel, layoutSelectAll, list,
          lockClick, lockLayout, parentView, selectAll, selectItem, text, zeropage);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
