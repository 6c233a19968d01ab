/*
 * Wraps a layout whose only required child is a WebView under a CustomRelativeLayout root. inflate
 * builds the layout and passes it to bind, which looks up the WebView by id and throws with its
 * resource name if it is absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class GameWebviewActivityBinding implements ViewBinding {
@NonNull
private final CustomRelativeLayout rootView;

@NonNull
public final WebView webView;

private GameWebviewActivityBinding(@NonNull CustomRelativeLayout rootView,
    @NonNull WebView webView) {
  this.rootView = rootView;
  this.webView = webView;
}

@Override
@NonNull
public CustomRelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static GameWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached so the layout root is returned. Attaching is done afterwards with addView,
  // which needs a non-null parent.
  View root = inflater.inflate(R.layout.game_webview_activity, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static GameWebviewActivityBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // With a single lookup, any failure here always reports the webView id.
  missingId: {
    id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    // If the root is not a CustomRelativeLayout, this cast throws ClassCastException instead of
    // the missing-view message.
    return new GameWebviewActivityBinding((CustomRelativeLayout) rootView, webView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
