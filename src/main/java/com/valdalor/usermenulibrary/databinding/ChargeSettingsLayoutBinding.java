/*
 * Typed handle to the charge_settings_layout views plus two bindable variables, an OnWireModel and
 * an int option count. The views are the included sheet header binding, five text views, a
 * MaterialButtonToggleGroup and four MaterialButtons. Both setters are abstract, so the subclass
 * decides how new values are observed and rebound, while the getters only return the stored
 * fields. The static inflate and bind factories resolve the view through
 * R.layout.charge_settings_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdalor.usermenulibrary.databinding;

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
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel;

public abstract class ChargeSettingsLayoutBinding extends ViewDataBinding {
  /**
   * A child binding, not a plain View; its label and buttons are set through its own setters.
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
   * Null until setWire is called.
   */
  @Bindable
  protected OnWireModel mWire;

  /**
   * Holds the Java int default of 0 until setWireOptionsCount is called; what the count changes in
   * the view is decided by the subclass.
   */
  @Bindable
  protected int mWireOptionsCount;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * each view reference is stored once and never reassigned.
   */
  protected ChargeSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, TextView textView10, TextView textView12, TextView textView13,
      TextView textView7, TextView textView9, MaterialButton wireDisabled, MaterialButton wireMax,
      MaterialButton wireMed, MaterialButton wireMin,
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
   * Abstract: storing mWire and any rebind are left to the subclass.
   */
  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    // Returns the last stored model, possibly null.
    return mWire;
  }

  /**
   * Abstract like setWire; the subclass stores mWireOptionsCount and decides when to rebind.
   */
  public abstract void setWireOptionsCount(int wireOptionsCount);

  public int getWireOptionsCount() {
    // Returns the stored count, 0 if it was never set.
    return mWireOptionsCount;
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.charge_settings_layout, null, false, component);
  }

  public static ChargeSettingsLayoutBinding bind(@NonNull View view) {
    // view must be the root of an already inflated charge_settings_layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's lookup by layout id supplies the concrete binding, and this cast narrows it to
    // this type.
    return (ChargeSettingsLayoutBinding)bind(component, view, R.layout.charge_settings_layout);
  }
}
