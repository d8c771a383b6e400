/*
 * Declares the typed handle for the menu-description layout: four view fields set once by the
 * constructor, one bindable MenuItemDef slot, and static factories that inflate or attach that
 * layout. Callers get an instance through inflate or bind, then pass it a MenuItemDef with
 * setMenuItem, whose concrete version chooses which text views to refresh. All six factories end
 * at the same layout id, and the overloads that take no component forward the default component to
 * their deprecated counterparts.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public abstract class Am4000MenudescrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline center;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the item last passed to setMenuItem, and getMenuItem returns it as stored. It stays null
   * until a setter call.
   */
  @Bindable
  protected MenuItemDef mMenuItem;

  /**
   * The views arrive already looked up, so each final field is set exactly once here. The local
   * field count tells the base class how many observable objects this binding can track.
   */
  protected Am4000MenudescrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline center, ImageView imageView18, TextView textView30, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.imageView18 = imageView18;
    this.textView30 = textView30;
    this.titleText = titleText;
  }

  public abstract void setMenuItem(@Nullable MenuItemDef menuItem);

  @Nullable
  public MenuItemDef getMenuItem() {
    return mMenuItem;
  }

  @NonNull
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view
    // comes back detached.
    return ViewDataBinding.<Am4000MenudescrLayoutBinding>inflateInternal(inflater, R.layout.am4000_menudescr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am4000MenudescrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am4000MenudescrLayoutBinding>inflateInternal(inflater, R.layout.am4000_menudescr_layout, null, false, component);
  }

  public static Am4000MenudescrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am4000MenudescrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am4000MenudescrLayoutBinding)bind(component, view, R.layout.am4000_menudescr_layout);
  }
}
