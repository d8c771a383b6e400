/*
 * Declares the typed view fields and the two bindable variables for mower_shortcut_layout, plus
 * static inflate and bind entry points that return a subclass instance. The overloads without a
 * component pass the default DataBindingComponent on to the forms that take one. Those forms call
 * inflateInternal or bind with R.layout.mower_shortcut_layout. Subclasses implement setHandler and
 * setViewModel, and so decide how storing a variable affects the views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel;

public abstract class MowerShortcutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainMenu;

  @NonNull
  public final RecyclerView subMenu;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setHandler. getHandler only reads it back.
   */
  @Bindable
  protected IMowerMethodInterface mHandler;

  @Bindable
  protected ShortcutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are passed
   * in by the subclass after it has mapped the layout.
   */
  protected MowerShortcutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainMenu, RecyclerView subMenu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMenu = mainMenu;
    this.subMenu = subMenu;
    this.title = title;
  }

  public abstract void setHandler(@Nullable IMowerMethodInterface handler);

  @Nullable
  public IMowerMethodInterface getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ShortcutViewModel viewModel);

  @Nullable
  public ShortcutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mower_shortcut_layout with root as parent. attachToRoot decides whether the result
    // is added to root.
    return ViewDataBinding.<MowerShortcutLayoutBinding>inflateInternal(inflater, R.layout.mower_shortcut_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MowerShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and is not attached.
    return ViewDataBinding.<MowerShortcutLayoutBinding>inflateInternal(inflater, R.layout.mower_shortcut_layout, null, false, component);
  }

  public static MowerShortcutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MowerShortcutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mower_shortcut_layout.
    return (MowerShortcutLayoutBinding)bind(component, view, R.layout.mower_shortcut_layout);
  }
}
