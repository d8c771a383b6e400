/*
 * Declares the data-binding class for the R.layout.am2000_menu_item row. It exposes the row's
 * description and title TextViews and its nested MenuItemsLinearLayout, and holds a bindable
 * MenuItemDef that a concrete subclass applies to those views in setMenu. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind for that same layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemsLinearLayout;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public abstract class Am2000MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final MenuItemsLinearLayout testLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected MenuItemDef mMenu;

  /**
   * The three view references come from the concrete subclass, which picks them out of its mapped
   * view array. They are fixed for the binding's lifetime.
   */
  protected Am2000MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, MenuItemsLinearLayout testLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.testLayout = testLayout;
    this.title = title;
  }

  /**
   * Implementations store the menu and schedule a rebind. getMenu just returns whatever was stored
   * last, which may be null.
   */
  public abstract void setMenu(@Nullable MenuItemDef Menu);

  @Nullable
  public MenuItemDef getMenu() {
    return mMenu;
  }

  @NonNull
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params and the row
    // is not added to it.
    return ViewDataBinding.<Am2000MenuItemBinding>inflateInternal(inflater, R.layout.am2000_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuItemBinding>inflateInternal(inflater, R.layout.am2000_menu_item, null, false, component);
  }

  public static Am2000MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am2000MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000MenuItemBinding)bind(component, view, R.layout.am2000_menu_item);
  }
}
