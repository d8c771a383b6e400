package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel;

/**
 * View holder for internalization_settings_layout. It exposes the views by id and the bindable
 * units variable, and subclasses supply setUnits.
 */
public abstract class InternalizationSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButtonToggleGroup dateFormatGrp;

  @NonNull
  public final TextView dateFormatLabel;

  @NonNull
  public final MaterialButton ddmm;

  @NonNull
  public final MaterialButtonToggleGroup distanceFormatGrp;

  @NonNull
  public final TextView distanceFormatLabel;

  @NonNull
  public final MaterialButton ft;

  @NonNull
  public final MaterialButton h12;

  @NonNull
  public final MaterialButton h24;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView langIcon;

  @NonNull
  public final RecyclerView langRecycler;

  @NonNull
  public final TextView langSettingsHelp;

  @NonNull
  public final TextView langTitle;

  @NonNull
  public final MaterialButton mmdd;

  @NonNull
  public final MaterialButton mt;

  @NonNull
  public final MaterialButtonToggleGroup timeFormatGrp;

  @NonNull
  public final TextView timeFormatLabel;

  @NonNull
  public final ImageView unitsIcon;

  @NonNull
  public final TextView unitsTitle;

  /**
   * Holds the last value passed to setUnits. It is read back by getUnits and may be null.
   */
  @Bindable
  protected UnitsModel mUnits;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are assigned in this exact order.
   */
  protected InternalizationSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButtonToggleGroup dateFormatGrp, TextView dateFormatLabel,
      MaterialButton ddmm, MaterialButtonToggleGroup distanceFormatGrp, TextView distanceFormatLabel,
      MaterialButton ft, MaterialButton h12, MaterialButton h24, SheetHeaderLayoutBinding header,
      AppCompatImageView langIcon, RecyclerView langRecycler, TextView langSettingsHelp,
      TextView langTitle, MaterialButton mmdd, MaterialButton mt,
      MaterialButtonToggleGroup timeFormatGrp, TextView timeFormatLabel, ImageView unitsIcon,
      TextView unitsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateFormatGrp = dateFormatGrp;
    this.dateFormatLabel = dateFormatLabel;
    this.ddmm = ddmm;
    this.distanceFormatGrp = distanceFormatGrp;
    this.distanceFormatLabel = distanceFormatLabel;
    this.ft = ft;
    this.h12 = h12;
    this.h24 = h24;
    this.header = header;
    this.langIcon = langIcon;
    this.langRecycler = langRecycler;
    this.langSettingsHelp = langSettingsHelp;
    this.langTitle = langTitle;
    this.mmdd = mmdd;
    this.mt = mt;
    this.timeFormatGrp = timeFormatGrp;
    this.timeFormatLabel = timeFormatLabel;
    this.unitsIcon = unitsIcon;
    this.unitsTitle = unitsTitle;
  }

  public abstract void setUnits(@Nullable UnitsModel units);

  @Nullable
  public UnitsModel getUnits() {
    return mUnits;
  }

  @NonNull
  public static InternalizationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overloads below take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InternalizationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only internalization_settings_layout can be inflated through this
    // class.
    return ViewDataBinding.<InternalizationSettingsLayoutBinding>inflateInternal(inflater, R.layout.internalization_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InternalizationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InternalizationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<InternalizationSettingsLayoutBinding>inflateInternal(inflater, R.layout.internalization_settings_layout, null, false, component);
  }

  @NonNull
  public static InternalizationSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InternalizationSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from internalization_settings_layout.
    return (InternalizationSettingsLayoutBinding)bind(component, view, R.layout.internalization_settings_layout);
  }
}
