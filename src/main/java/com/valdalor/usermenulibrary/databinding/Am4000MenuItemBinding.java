/*
 * Connects the menu item layout's views to a single bindable MenuItem. The class holds the seven
 * views that layout exposes and the observable item reference. Its static inflate and bind entry
 * points all go through the am4000_menu_item layout id, so the data binding runtime creates the
 * concrete subclass. A caller inflates or binds first, then calls setItem, and the subclass pushes
 * the item's values into the views on its next rebind.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.MenuItem;

public abstract class Am4000MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final LinearLayout childList;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  /**
   * Backing field for the bindable item; getItem reads it and subclasses assign it in setItem
   * before scheduling a rebind.
   */
  @Bindable
  protected MenuItem mItem;

  /**
   * The concrete subclass resolves each view from the inflated hierarchy and passes them in;
   * _localFieldCount is how many observable fields the parent tracks for change callbacks.
   */
  protected Am4000MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton appCompatImageButton, LinearLayout childList, TextView description,
      AppCompatImageView image, AppCompatImageView imageView2, TextView label, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageButton = appCompatImageButton;
    this.childList = childList;
    this.description = description;
    this.image = image;
    this.imageView2 = imageView2;
    this.label = label;
    this.separator = separator;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; null is accepted and
   * leaves the views showing default values.
   */
  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component to inflateInternal for the am4000_menu_item layout.
   */
  @NonNull
  @Deprecated
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am4000MenuItemBinding>inflateInternal(inflater, R.layout.am4000_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am4000MenuItemBinding>inflateInternal(inflater, R.layout.am4000_menu_item, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from am4000_menu_item, because the layout
   * id passed down selects which binding class is built.
   */
  public static Am4000MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am4000MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000MenuItemBinding)bind(component, view, R.layout.am4000_menu_item);
  }
}
