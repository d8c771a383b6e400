/*
 * Exposes the views of charge_settings_layout as final fields, together with two bindable
 * variables: an OnWireModel and an int count of wire options. The views are the included header
 * binding, five text views, four wire buttons (disabled, min, med, max) and a
 * MaterialButtonToggleGroup. Both setters are abstract and left to a subclass, while each getter
 * returns the last stored value. The overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one, which ask ViewDataBinding to inflate or attach
 * the layout and return the concrete subclass.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;

public abstract class ChargeSettingsLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header, with its own pending bindings and lifecycle.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * The four wire buttons are separate fields, and the toggle group that follows is a separate
   * view.
   */
  @NonNull
  public final MaterialButton wireDisabled;

  @NonNull
  public final MaterialButton wireMax;

  @NonNull
  public final MaterialButton wireMed;

  @NonNull
  public final MaterialButton wireMin;

  @NonNull
  public final MaterialButtonToggleGroup wireSettingsGrp;

  /**
   * Stays null until setWire runs, so a caller of getWire must handle null.
   */
  @Bindable
  protected OnWireModel mWire;

  /**
   * A primitive int, so it reads 0 until setWireOptionsCount runs and can never be null.
   */
  @Bindable
  protected int mWireOptionsCount;

  protected ChargeSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, TextView textView10, TextView textView12,
      TextView textView13, TextView textView7, TextView textView9, MaterialButton wireDisabled,
      MaterialButton wireMax, MaterialButton wireMed, MaterialButton wireMin,
      MaterialButtonToggleGroup wireSettingsGrp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.wireDisabled = wireDisabled;
    this.wireMax = wireMax;
    this.wireMed = wireMed;
    this.wireMin = wireMin;
    this.wireSettingsGrp = wireSettingsGrp;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  /**
   * Implementations store the count and schedule a rebind. getWireOptionsCount returns the stored
   * field.
   */
  public abstract void setWireOptionsCount(int wireOptionsCount);

  public int getWireOptionsCount() {
    return mWireOptionsCount;
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated tree is also
    // added to it.
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, null, false, component);
  }

  public static ChargeSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChargeSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // charge_settings_layout.
    return (ChargeSettingsLayoutBinding)bind(component, view, R.layout.charge_settings_layout);
  }
}
