/*
 * Holds final references to the views of the installation settings layout, plus the bindable
 * InstallationModel slot. The views include an included header binding, three buttons named min,
 * med and max, two sliders, a toggle group, and the panels for the BLE marker, step beyond wire
 * and wire shift setups. A concrete subclass implements setInstallation and the rebinding. The
 * static inflate and bind overloads route to ViewDataBinding with
 * R.layout.installation_settings_layout, and the shorter ones use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel;

public abstract class InstallationSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView airmarkerDescriptionTv;

  @NonNull
  public final AppCompatImageView bleIcon;

  @NonNull
  public final ConstraintLayout bleMarkerSetup;

  @NonNull
  public final AppCompatImageView dashline;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * min, med and max are found by id only; no bound value is written to them.
   */
  @NonNull
  public final MaterialButton max;

  @NonNull
  public final MaterialButton med;

  @NonNull
  public final MaterialButton min;

  @NonNull
  public final AppCompatImageView mower;

  /**
   * Configured by the subclass from the whole InstallationModel, not from a single property.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final MaterialButtonToggleGroup stepBeyondWireGrp;

  @NonNull
  public final TextView stepBeyondWireHelp;

  @NonNull
  public final AppCompatImageView stepBeyondWireIcon;

  @NonNull
  public final TextView stepBeyondWireLabel;

  @NonNull
  public final ConstraintLayout stepBeyondWireSetup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final AppCompatImageView wireDashline;

  @NonNull
  public final TextView wireShiftDescriptionTv;

  @NonNull
  public final AppCompatImageView wireShiftIcon;

  @NonNull
  public final TextView wireShiftLabel;

  @NonNull
  public final Slider wireShiftSlider;

  @NonNull
  public final TextView wireShiftValue;

  @NonNull
  public final ConstraintLayout wireShifySetup;

  /**
   * Last value passed to setInstallation; getInstallation returns it, and it is null until one is
   * set.
   */
  @Bindable
  protected InstallationModel mInstallation;

  protected InstallationSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView airmarkerDescriptionTv, AppCompatImageView bleIcon,
      ConstraintLayout bleMarkerSetup, AppCompatImageView dashline,
      SheetHeaderLayoutBinding header, MaterialButton max, MaterialButton med, MaterialButton min,
      AppCompatImageView mower, Slider seekbar, MaterialButtonToggleGroup stepBeyondWireGrp,
      TextView stepBeyondWireHelp, AppCompatImageView stepBeyondWireIcon,
      TextView stepBeyondWireLabel, ConstraintLayout stepBeyondWireSetup, TextView title,
      TextView value, AppCompatImageView wireDashline, TextView wireShiftDescriptionTv,
      AppCompatImageView wireShiftIcon, TextView wireShiftLabel, Slider wireShiftSlider,
      TextView wireShiftValue, ConstraintLayout wireShifySetup) {
    // _localFieldCount is the number of observable slots the subclass registers listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored exactly as passed; the subclass supplies them from its mapped
    // binding array, so the parameter order must match that mapping.
    this.airmarkerDescriptionTv = airmarkerDescriptionTv;
    this.bleIcon = bleIcon;
    this.bleMarkerSetup = bleMarkerSetup;
    this.dashline = dashline;
    this.header = header;
    this.max = max;
    this.med = med;
    this.min = min;
    this.mower = mower;
    this.seekbar = seekbar;
    this.stepBeyondWireGrp = stepBeyondWireGrp;
    this.stepBeyondWireHelp = stepBeyondWireHelp;
    this.stepBeyondWireIcon = stepBeyondWireIcon;
    this.stepBeyondWireLabel = stepBeyondWireLabel;
    this.stepBeyondWireSetup = stepBeyondWireSetup;
    this.title = title;
    this.value = value;
    this.wireDashline = wireDashline;
    this.wireShiftDescriptionTv = wireShiftDescriptionTv;
    this.wireShiftIcon = wireShiftIcon;
    this.wireShiftLabel = wireShiftLabel;
    this.wireShiftSlider = wireShiftSlider;
    this.wireShiftValue = wireShiftValue;
    this.wireShifySetup = wireShifySetup;
  }

  /**
   * Implementations keep the model in mInstallation, watch it for changes and schedule a rebind of
   * the panels that depend on it.
   */
  public abstract void setInstallation(@Nullable InstallationModel installation);

  @Nullable
  public InstallationModel getInstallation() {
    return mInstallation;
  }

  @NonNull
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, with attachToRoot true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<InstallationSettingsLayoutBinding>inflateInternal(inflater, R.layout.installation_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container.
    return ViewDataBinding.<InstallationSettingsLayoutBinding>inflateInternal(inflater, R.layout.installation_settings_layout, null, false, component);
  }

  public static InstallationSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallationSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (InstallationSettingsLayoutBinding)bind(component, view, R.layout.installation_settings_layout);
  }
}
