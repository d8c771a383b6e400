/*
 * Declares the views of the am4000_menu_item layout and its MenuItem variable, and offers static
 * inflate and bind entry points that create a binding for that layout. A concrete subclass
 * supplies setItem and the view updates. The default inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent to the overload that takes a component.
 */
package selrovik.zaldetec.com.remote20.databinding;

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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem;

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
   * The current item, returned by getItem and assigned through setItem in a subclass.
   */
  @Bindable
  protected MenuItem mItem;

  /**
   * _localFieldCount is the number of observed field slots the subclass needs. The views are
   * stored as given and are not checked for null here.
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

  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes its layout params from root but is not added to it.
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
    // With no parent, the new view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<Am4000MenuItemBinding>inflateInternal(inflater, R.layout.am4000_menu_item, null, false, component);
  }

  public static Am4000MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am4000MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the
    // am4000_menu_item layout.
    return (Am4000MenuItemBinding)bind(component, view, R.layout.am4000_menu_item);
  }
}
