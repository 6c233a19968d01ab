/*
 * Gives typed access to the language_bottom_seet layout: a FrameLayout root that holds a content
 * LinearLayout, a heading TextView, a language TextView and a continue Button. Callers call
 * inflate, or bind on an already inflated view. bind finds the four children in turn and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LanguageBottomSeetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this container is found by id, so it must be a descendant of the root
   * carrying R.id.contentRootLanguage.
   */
  @NonNull
  public final LinearLayout contentRootLanguage;

  @NonNull
  public final Button continueLanguage;

  @NonNull
  public final TextView txtHeadingLanguage;

  @NonNull
  public final TextView txtLanguage;

  private LanguageBottomSeetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentRootLanguage, @NonNull Button continueLanguage,
      @NonNull TextView txtHeadingLanguage, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.contentRootLanguage = contentRootLanguage;
    this.continueLanguage = continueLanguage;
    this.txtHeadingLanguage = txtHeadingLanguage;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created from it. Attaching happens on the
    // next lines, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.language_bottom_seet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSeetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order the fields are declared, each recording its id first, so a
    // break reports the earliest missing view. For example, if txtHeadingLanguage and txtLanguage
    // are both absent, only txtHeadingLanguage appears in the message.
    missingId: {
      id = R.id.contentRootLanguage;
      LinearLayout contentRootLanguage = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLanguage == null) {
        break missingId;
      }

      id = R.id.continueLanguage;
      Button continueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (continueLanguage == null) {
        break missingId;
      }

      id = R.id.txtHeadingLanguage;
      TextView txtHeadingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadingLanguage == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root class throws ClassCastException even
      // when every child was found.
      return new LanguageBottomSeetBinding((FrameLayout) rootView, contentRootLanguage,
          continueLanguage, txtHeadingLanguage, txtLanguage);
    }
    // getResourceName turns the integer id into its resource name, so the message reads as a
    // readable name such as one ending in id/txtLanguage rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
