/*
 * Declares the data-binding type for the download bottom sheet, with final references to its close
 * and download controls, loader, group, three recycler views, labels and frame containers. The
 * class is abstract. The inflate and bind factories hand the layout id to the ViewDataBinding
 * framework, which builds the concrete binding. The constructor only stores views that the
 * subclass has already resolved, and callers reach views through these fields after inflation.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralsalix.loremar.lmvideodownloader.R;

public abstract class DownloadBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final Group main;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView photoTxt;

  @NonNull
  public final RecyclerView qualityRecyclerView;

  @NonNull
  public final FrameLayout singleView;

  @NonNull
  public final FrameLayout singleViewImage;

  @NonNull
  public final View strip;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView videoTxt;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments are stored in declaration order. If the caller swaps two arguments of the
   * same type, the wrong view ends up in that field.
   */
  public DownloadBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView downloadBtn, LinearLayout loader, Group main,
      FrameLayout nativeContainer, RecyclerView photoRecyclerView, TextView photoTxt,
      RecyclerView qualityRecyclerView, FrameLayout singleView, FrameLayout singleViewImage,
      View strip, RecyclerView videoRecyclerView, TextView videoTxt, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.downloadBtn = downloadBtn;
    this.loader = loader;
    this.main = main;
    this.nativeContainer = nativeContainer;
    this.photoRecyclerView = photoRecyclerView;
    this.photoTxt = photoTxt;
    this.qualityRecyclerView = qualityRecyclerView;
    this.singleView = singleView;
    this.singleViewImage = singleViewImage;
    this.strip = strip;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTxt = videoTxt;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static DownloadBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the download bottom sheet layout and returns its binding. The
    // generic type argument only fixes the return type; it does not choose which class is created.
    return ViewDataBinding.<DownloadBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.download_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.download_bottom_sheet_layout, null, false, component);
  }

  public static DownloadBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for the given view and layout id, and the
    // cast narrows its general result to this type.
    return (DownloadBottomSheetLayoutBinding)bind(component, view, R.layout.download_bottom_sheet_layout);
  }
}
