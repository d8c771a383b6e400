/*
 * Declares the data-binding class for R.layout.am2000_secondary_area_menu_item. It exposes an
 * included SecondaryAreaDialogLayout2Binding, description and title TextViews, and an itemBody
 * RecyclerView. The class holds two bindable variables, a MenuItemDef and a
 * Defs.SecondaryAreaModel, each set through its own abstract setter and read back through a plain
 * getter. The static inflate and bind overloads all resolve to inflateInternal or bind for that
 * layout id, and those without a component argument use DataBindingUtil's default component.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class Am2000SecondaryAreaMenuItemBinding extends ViewDataBinding {
  /**
   * The binding for an included sub-layout. It is reached through this field rather than as a
   * plain view.
   */
  @NonNull
  public final SecondaryAreaDialogLayout2Binding areaDetail;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView itemBody;

  @NonNull
  public final TextView title;

  /**
   * The area and the menu are independent variables. Setting one does not set or clear the other,
   * and either may be null.
   */
  @Bindable
  protected Defs.SecondaryAreaModel mArea;

  @Bindable
  protected MenuItemDef mMenu;

  /**
   * The local field count comes from the subclass. The four view references are stored as given
   * and never reassigned.
   */
  protected Am2000SecondaryAreaMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SecondaryAreaDialogLayout2Binding areaDetail, TextView description,
      RecyclerView itemBody, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaDetail = areaDetail;
    this.description = description;
    this.itemBody = itemBody;
    this.title = title;
  }

  /**
   * Implementations apply the menu to the views. getMenu returns the last stored value, or null
   * before any call.
   */
  public abstract void setMenu(@Nullable MenuItemDef Menu);

  @Nullable
  public MenuItemDef getMenu() {
    return mMenu;
  }

  /**
   * As with setMenu, how the area reaches the views is left to the implementing subclass.
   */
  public abstract void setArea(@Nullable Defs.SecondaryAreaModel Area);

  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller must add the row
    // itself.
    return ViewDataBinding.<Am2000SecondaryAreaMenuItemBinding>inflateInternal(inflater, R.layout.am2000_secondary_area_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000SecondaryAreaMenuItemBinding>inflateInternal(inflater, R.layout.am2000_secondary_area_menu_item, null, false, component);
  }

  public static Am2000SecondaryAreaMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am2000SecondaryAreaMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from am2000_secondary_area_menu_item.
    return (Am2000SecondaryAreaMenuItemBinding)bind(component, view, R.layout.am2000_secondary_area_menu_item);
  }
}
