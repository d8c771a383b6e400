/*
 * Declares the binding for the units settings layout. It holds public final references to seven
 * images and four text views, plus the bindable units model that a subclass sets through setUnits.
 * The static inflate and bind methods create or attach an instance for units_settings_layout, and
 * the overloads without a component pass DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;

public abstract class UnitsSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ddmm;

  @NonNull
  public final ImageView ft;

  @NonNull
  public final ImageView h12;

  @NonNull
  public final ImageView h24;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView mmdd;

  @NonNull
  public final ImageView mt;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView title;

  @Bindable
  protected UnitsModel mUnits;

  /**
   * Each view reference is assigned once here from the arguments. _localFieldCount tells the base
   * class how many observable fields the subclass may register.
   */
  protected UnitsSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ddmm, ImageView ft, ImageView h12, ImageView h24, ImageView imageView13,
      ImageView mmdd, ImageView mt, TextView textView22, TextView textView23, TextView textView24,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ddmm = ddmm;
    this.ft = ft;
    this.h12 = h12;
    this.h24 = h24;
    this.imageView13 = imageView13;
    this.mmdd = mmdd;
    this.mt = mt;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.title = title;
  }

  /**
   * The concrete subclass decides how setting the model updates the views. getUnits returns
   * mUnits, which this class never assigns itself.
   */
  public abstract void setUnits(@Nullable UnitsModel units);

  @Nullable
  public UnitsModel getUnits() {
    return mUnits;
  }

  @NonNull
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<UnitsSettingsLayoutBinding>inflateInternal(inflater, R.layout.units_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<UnitsSettingsLayoutBinding>inflateInternal(inflater, R.layout.units_settings_layout, null, false, component);
  }

  public static UnitsSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitsSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from units_settings_layout, and casts the result of the base bind to
    // this type.
    return (UnitsSettingsLayoutBinding)bind(component, view, R.layout.units_settings_layout);
  }
}
