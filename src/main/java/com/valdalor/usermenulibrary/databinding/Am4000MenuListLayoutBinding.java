/*
 * Declares the menu list screen's binding: an included sheet header binding plus the RecyclerView
 * that holds the menu entries. It has no bindable variables, so callers only inflate or bind and
 * then use header and menuList directly. All static factories resolve through the
 * am4000_menu_list_layout id.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.usermenulibrary.R;

public abstract class Am4000MenuListLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout; the subclass drives its label and runs its pending
   * bindings along with this one.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final RecyclerView menuList;

  protected Am4000MenuListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.menuList = menuList;
  }

  /**
   * Inflates with the default binding component; root only supplies layout parameters unless
   * attachToRoot is true.
   */
  @NonNull
  public static Am4000MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit binding component passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static Am4000MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am4000MenuListLayoutBinding>inflateInternal(inflater, R.layout.am4000_menu_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am4000MenuListLayoutBinding>inflateInternal(inflater, R.layout.am4000_menu_list_layout, null, false, component);
  }

  /**
   * Binds an existing view, which must have been inflated from am4000_menu_list_layout.
   */
  public static Am4000MenuListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am4000MenuListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000MenuListLayoutBinding)bind(component, view, R.layout.am4000_menu_list_layout);
  }
}
