/*
 * Binds fragment_videoitem_list, whose root is a SwipeRefreshLayout, to fields for a button, a
 * list, two containers, three ViewStub placeholders and a nested binding for an included
 * permission card. bind finds each child in order, converts the card's view into its own binding,
 * and reuses the root as swipeRefreshLayout. The first missing id ends the lookup with an
 * exception.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.databinding.LvPermissionrequiredNewBinding;

public final class FragmentVideoitemListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearchVideoZrp;

  @NonNull
  public final FrameLayout parentView;

  /**
   * Holds a binding object rather than a view; the card's own views are reached through it.
   */
  @NonNull
  public final LvPermissionrequiredNewBinding permissionCard;

  /**
   * Same reference as rootView, since bind takes it from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The fields are final, so each keeps the ViewStub object itself. Any view a stub later inflates
   * is not stored here.
   */
  @NonNull
  public final ViewStub viewStubDownloader;

  @NonNull
  public final ViewStub viewStubMain;

  @NonNull
  public final ViewStub viewStubWA;

  private FragmentVideoitemListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton fab, @NonNull RecyclerView list, @NonNull LinearLayout llSearchVideoZrp,
      @NonNull FrameLayout parentView, @NonNull LvPermissionrequiredNewBinding permissionCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ViewStub viewStubDownloader,
      @NonNull ViewStub viewStubMain, @NonNull ViewStub viewStubWA) {
    this.rootView = rootView;
    this.fab = fab;
    this.list = list;
    this.llSearchVideoZrp = llSearchVideoZrp;
    this.parentView = parentView;
    this.permissionCard = permissionCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewStubDownloader = viewStubDownloader;
    this.viewStubMain = viewStubMain;
    this.viewStubWA = viewStubWA;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_videoitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing child. A root that is not a SwipeRefreshLayout fails at the
   * cast below.
   */
  @NonNull
  public static FragmentVideoitemListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fab;
      ImageButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search_video_zrp;
      LinearLayout llSearchVideoZrp = ViewBindings.findChildViewById(rootView, id);
      if (llSearchVideoZrp == null) {
        break missingId;
      }

      id = R.id.parentView;
      FrameLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.permission_card;
      // The included card is first found as a plain View and null-checked like the other children.
      View permissionCard = ViewBindings.findChildViewById(rootView, id);
      if (permissionCard == null) {
        break missingId;
      }
      // The found view is handed to LvPermissionrequiredNewBinding.bind, and only the resulting
      // binding is kept.
      LvPermissionrequiredNewBinding binding_permissionCard = LvPermissionrequiredNewBinding.bind(permissionCard);

      // Cast rather than looked up, since the child search never matches the root. id is left
      // holding permission_card.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.viewStub_downloader;
      ViewStub viewStubDownloader = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDownloader == null) {
        break missingId;
      }

      id = R.id.viewStubMain;
      ViewStub viewStubMain = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMain == null) {
        break missingId;
      }

      id = R.id.viewStubWA;
      ViewStub viewStubWA = ViewBindings.findChildViewById(rootView, id);
      if (viewStubWA == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through the earlier cast, as swipeRefreshLayout.
      return new FragmentVideoitemListBinding((SwipeRefreshLayout) rootView, fab, list,
          llSearchVideoZrp, parentView, binding_permissionCard, swipeRefreshLayout,
          viewStubDownloader, viewStubMain, viewStubWA);
    }
    // For example, if viewStubMain is missing, viewStub_downloader has passed, id holds
    // viewStubMain's id, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
