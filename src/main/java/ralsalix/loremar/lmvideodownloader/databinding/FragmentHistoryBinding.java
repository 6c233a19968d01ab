/*
 * Declares the data-binding base type for the fragment_history layout: fifteen public final view
 * references plus static factories for creating it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_history, and the result is cast
 * to this type. A concrete subclass such as FragmentHistoryBindingImpl supplies the views through
 * the constructor. Unlike a plain view binding, this one is tied into the data-binding library's
 * rebind cycle through ViewDataBinding.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ralsalix.loremar.lmvideodownloader.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final LinearLayout clearHistoryHolder;

  @NonNull
  public final ImageButton closeWindow;

  @NonNull
  public final ImageView copyUrl;

  @NonNull
  public final EditText edSearchEngine;

  @NonNull
  public final ImageView editUrl;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout historySearchBar;

  @NonNull
  public final LinearLayout llControlParent;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final LinearLayout searchText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView shareUrl;

  @NonNull
  public final RecyclerView visitedPages;

  /**
   * The view arguments must arrive in the same order as the parameters. A subclass that passes two
   * views of the same type in swapped positions compiles but binds the wrong widgets.
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to ViewDataBinding.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearHistory, LinearLayout clearHistoryHolder, ImageButton closeWindow,
      ImageView copyUrl, EditText edSearchEngine, ImageView editUrl, TextView firstText,
      LinearLayout historySearchBar, LinearLayout llControlParent, LinearLayout navigationBar,
      ImageView searchCancel, LinearLayout searchText, TextView secondText, ImageView shareUrl,
      RecyclerView visitedPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.clearHistoryHolder = clearHistoryHolder;
    this.closeWindow = closeWindow;
    this.copyUrl = copyUrl;
    this.edSearchEngine = edSearchEngine;
    this.editUrl = editUrl;
    this.firstText = firstText;
    this.historySearchBar = historySearchBar;
    this.llControlParent = llControlParent;
    this.navigationBar = navigationBar;
    this.searchCancel = searchCancel;
    this.searchText = searchText;
    this.secondText = secondText;
    this.shareUrl = shareUrl;
    this.visitedPages = visitedPages;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view. It is expected to come from fragment_history, since the
    // overload it calls passes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so whatever component is given, the result is a binding for
    // fragment_history. A null component is allowed by the annotation and forwarded as is.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root carries no layout params from a
    // container.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's bind, given this layout id, returns a FragmentHistoryBinding
    // for the view.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
