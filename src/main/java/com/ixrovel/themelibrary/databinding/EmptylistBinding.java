/*
 * Holds typed references for an empty-list layout: a RelativeLayout root that is also exposed as
 * firstcard, plus an image child and a text child. bind checks both children by id and throws if
 * either is absent. The two inflate overloads only create the tree and pass it to bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class EmptylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout firstcard;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView textEmpty;

  private EmptylistBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout firstcard,
      @NonNull ImageView imageEmpty, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.firstcard = firstcard;
    this.imageEmpty = imageEmpty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent, which the single-argument overload never
    // does, fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.emptylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before either child is checked.
      RelativeLayout firstcard = (RelativeLayout) rootView;

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      // imageEmpty is checked before textEmpty, so if both are missing the message names
      // imageEmpty.
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new EmptylistBinding((RelativeLayout) rootView, firstcard, imageEmpty, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
