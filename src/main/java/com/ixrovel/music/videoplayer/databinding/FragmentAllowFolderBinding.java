/*
 * Binds the folder-permission screen: a LinearLayout root holding an allow Button, explanatory
 * text, a content container, a settings-help holder and an illustration. The inflate overloads
 * inflate the layout resource and pass the root to bind, which resolves the five ids in order and
 * throws on the first one missing. Once built, the instance only hands out the captured views.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class FragmentAllowFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button the screen's code can attach its click handling to; bind resolves it first.
   */
  @NonNull
  public final Button allow;

  @NonNull
  public final TextView allowText;

  @NonNull
  public final LinearLayout mainUiContainer;

  /**
   * Holder looked up by the id opensettingshelp_holder; its LinearLayout type is enforced by the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout opensettingshelpHolder;

  @NonNull
  public final ImageView permissionImageView;

  /**
   * Private, so every instance comes from bind, which guarantees all five views were found.
   */
  private FragmentAllowFolderBinding(@NonNull LinearLayout rootView, @NonNull Button allow,
      @NonNull TextView allowText, @NonNull LinearLayout mainUiContainer,
      @NonNull LinearLayout opensettingshelpHolder, @NonNull ImageView permissionImageView) {
    this.rootView = rootView;
    this.allow = allow;
    this.allowText = allowText;
    this.mainUiContainer = mainUiContainer;
    this.opensettingshelpHolder = opensettingshelpHolder;
    this.permissionImageView = permissionImageView;
  }

  /**
   * Returns the LinearLayout root that a fragment would return from its view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent right after inflation, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static FragmentAllowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below is what attaches when requested.
    View root = inflater.inflate(R.layout.fragment_allow_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowFolderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.allow_text;
      TextView allowText = ViewBindings.findChildViewById(rootView, id);
      if (allowText == null) {
        break missingId;
      }

      id = R.id.main_ui_container;
      LinearLayout mainUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainUiContainer == null) {
        break missingId;
      }

      id = R.id.opensettingshelp_holder;
      LinearLayout opensettingshelpHolder = ViewBindings.findChildViewById(rootView, id);
      if (opensettingshelpHolder == null) {
        break missingId;
      }

      // Note the mixed-case id permission_imageView; renaming it in the layout changes this
      // constant too.
      id = R.id.permission_imageView;
      ImageView permissionImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionImageView == null) {
        break missingId;
      }

      return new FragmentAllowFolderBinding((LinearLayout) rootView, allow, allowText,
          mainUiContainer, opensettingshelpHolder, permissionImageView);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
