/*
 * Binds the views of the activity_network_stream layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from the layout and hand
 * its root to bind. bind finds each required child by id in a fixed order, then either returns a
 * binding holding all of them or throws naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding keeps the same view objects for its
 * whole life.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityNetworkStreamBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot rather than as a public field; bind casts
   * it to LinearLayout only after every lookup succeeds, so a root of another class ends in
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final ImageView historySearchIcon;

  @NonNull
  public final FrameLayout ok;

  @NonNull
  public final LinearLayout ok1;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView youtubeText;

  /**
   * Takes views already found by bind, in the same order as the fields; it does no checks of its
   * own and relies on bind having rejected any null.
   */
  private ActivityNetworkStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout cancel, @NonNull CheckBox checkbox, @NonNull EditText editUrl,
      @NonNull ImageView historySearchIcon, @NonNull FrameLayout ok, @NonNull LinearLayout ok1,
      @NonNull TextView playBtn, @NonNull ImageView playImg, @NonNull LinearLayout reset,
      @NonNull TextView textUrl, @NonNull Toolbar toolbar, @NonNull TextView tvInfo,
      @NonNull TextView youtubeText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.editUrl = editUrl;
    this.historySearchIcon = historySearchIcon;
    this.ok = ok;
    this.ok1 = ok1;
    this.playBtn = playBtn;
    this.playImg = playImg;
    this.reset = reset;
    this.textUrl = textUrl;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.youtubeText = youtubeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot() itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivityNetworkStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater use parent only to build the
    // root's layout params; attaching is done by the explicit addView below, so it happens once.
    View root = inflater.inflate(R.layout.activity_network_stream, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkStreamBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error lines with id still set to the missing view; if editUrl is absent, the backBtn,
    // cancel and checkbox checks pass, the break happens with id equal to R.id.editUrl, and no
    // later lookup runs.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editUrl;
      EditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.historySearchIcon;
      ImageView historySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (historySearchIcon == null) {
        break missingId;
      }

      id = R.id.ok;
      FrameLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_1;
      LinearLayout ok1 = ViewBindings.findChildViewById(rootView, id);
      if (ok1 == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.textUrl;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.youtube_text;
      TextView youtubeText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the argument order must match the
      // constructor's parameters.
      return new ActivityNetworkStreamBinding((LinearLayout) rootView, backBtn, cancel, checkbox,
          editUrl, historySearchIcon, ok, ok1, playBtn, playImg, reset, textUrl, toolbar, tvInfo,
          youtubeText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
