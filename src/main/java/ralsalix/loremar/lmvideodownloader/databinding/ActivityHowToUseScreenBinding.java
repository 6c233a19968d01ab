/*
 * Holds typed references to the views of the activity_how_to_use_screen layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up each required child by id and builds the holder only when all ten are found. A layout that
 * lacks any of these ids makes bind throw, naming the first id it could not find.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class ActivityHowToUseScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fbhelptext;

  @NonNull
  public final TextView getVideosText;

  @NonNull
  public final ImageView howToUseCross;

  @NonNull
  public final TextView instagramHelpText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout videosFoundHUD;

  @NonNull
  public final TextView videosFoundText;

  private ActivityHowToUseScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView fbhelptext,
      @NonNull TextView getVideosText, @NonNull ImageView howToUseCross,
      @NonNull TextView instagramHelpText, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull LinearLayout videosFoundHUD,
      @NonNull TextView videosFoundText) {
    this.rootView = rootView;
    this.fbhelptext = fbhelptext;
    this.getVideosText = getVideosText;
    this.howToUseCross = howToUseCross;
    this.instagramHelpText = instagramHelpText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.videosFoundHUD = videosFoundHUD;
    this.videosFoundText = videosFoundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it, and attaching is done
    // by hand below. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_how_to_use_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before the check, so a break leaves id set to the first
    // missing view. For example, if text3 is absent, the message names the resource of text3 and
    // the views after it are never looked up.
    missingId: {
      id = R.id.fbhelptext;
      TextView fbhelptext = ViewBindings.findChildViewById(rootView, id);
      if (fbhelptext == null) {
        break missingId;
      }

      id = R.id.getVideosText;
      TextView getVideosText = ViewBindings.findChildViewById(rootView, id);
      if (getVideosText == null) {
        break missingId;
      }

      id = R.id.how_to_use_cross;
      ImageView howToUseCross = ViewBindings.findChildViewById(rootView, id);
      if (howToUseCross == null) {
        break missingId;
      }

      id = R.id.instagramHelpText;
      TextView instagramHelpText = ViewBindings.findChildViewById(rootView, id);
      if (instagramHelpText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.videosFoundHUD;
      LinearLayout videosFoundHUD = ViewBindings.findChildViewById(rootView, id);
      if (videosFoundHUD == null) {
        break missingId;
      }

      id = R.id.videosFoundText;
      TextView videosFoundText = ViewBindings.findChildViewById(rootView, id);
      if (videosFoundText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new ActivityHowToUseScreenBinding((LinearLayout) rootView, fbhelptext, getVideosText,
          howToUseCross, instagramHelpText, text1, text2, text3, text4, videosFoundHUD,
          videosFoundText);
    }
    // Reached only by a break, when a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
