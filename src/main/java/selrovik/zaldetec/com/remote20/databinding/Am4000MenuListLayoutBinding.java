/*
 * Declares the views of the am4000_menu_list_layout: an included sheet header binding, a loading
 * container and the menu RecyclerView. It also offers static inflate and bind entry points. The
 * layout has no variables, so no setter is needed. The default overloads use
 * DataBindingUtil.getDefaultComponent, and the others use R.layout.am4000_menu_list_layout
 * directly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class Am4000MenuListLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding of an included sheet header, not a view; it holds its own label and
   * pending state.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView menuList;

  protected Am4000MenuListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, LinearLayout loading, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loading = loading;
    this.menuList = menuList;
  }

  @NonNull
  public static Am4000MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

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
    // Creates the layout with no parent and without attaching it.
    return ViewDataBinding.<Am4000MenuListLayoutBinding>inflateInternal(inflater, R.layout.am4000_menu_list_layout, null, false, component);
  }

  public static Am4000MenuListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am4000MenuListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000MenuListLayoutBinding)bind(component, view, R.layout.am4000_menu_list_layout);
  }
}
