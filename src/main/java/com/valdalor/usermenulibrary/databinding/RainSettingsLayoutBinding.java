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
import com.google.android.material.slider.Slider;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel;

/**
 * Binding for rain_settings_layout: the rain mode buttons and the delay slider, bound to a
 * RainModel.
 */
public abstract class RainSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton delay;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton off;

  @NonNull
  public final MaterialButton on;

  @NonNull
  public final MaterialButtonToggleGroup rainGrp;

  @NonNull
  public final Slider rainSlider;

  @Bindable
  protected RainModel mRainsensor;

  protected RainSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton delay, SheetHeaderLayoutBinding header, TextView message, MaterialButton off,
      MaterialButton on, MaterialButtonToggleGroup rainGrp, Slider rainSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delay = delay;
    this.header = header;
    this.message = message;
    this.off = off;
    this.on = on;
    this.rainGrp = rainGrp;
    this.rainSlider = rainSlider;
  }

  public abstract void setRainsensor(@Nullable RainModel rainsensor);

  @Nullable
  public RainModel getRainsensor() {
    return mRainsensor;
  }

  @NonNull
  public static RainSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RainSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RainSettingsLayoutBinding>inflateInternal(inflater, R.layout.rain_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RainSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RainSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RainSettingsLayoutBinding)bind(component, view, R.layout.rain_settings_layout);
  }
}
