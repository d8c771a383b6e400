/*
 * Declares the typed binding for the scedule_item_slider_layout, one schedule cycle row. It keeps
 * final references to the area label and area container, the border-cut label and toggle group
 * with its enabled and disabled buttons, the cycle index image, the cycle time text and the delete
 * button. Five bindable variables (icon, cycle view model, click handler, area count and
 * border-cut availability) each have a getter here and an abstract setter, so the binding logic
 * belongs to a subclass. Every inflate and bind overload routes to inflateInternal or the
 * inherited bind with R.layout.scedule_item_slider_layout, using the default component when none
 * is given.
 */
package com.valdalor.usermenulibrary.databinding;

import android.graphics.drawable.Drawable;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;
import com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment;

/**
 * All view fields are final and set once in the constructor, so they stay tied to the views of one
 * inflated layout.
 */
public abstract class SceduleItemSliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final LinearLayout areas;

  @NonNull
  public final TextView borderCutLabel;

  @NonNull
  public final MaterialButtonToggleGroup bordercutGrp;

  @NonNull
  public final AppCompatImageView cycleIndex;

  @NonNull
  public final TextView cycleTimeText;

  @NonNull
  public final AppCompatImageButton deleteBtn;

  @NonNull
  public final MaterialButton disabled;

  @NonNull
  public final MaterialButton enabled;

  /**
   * Backing value for getIcon; it stays null until setIcon is called.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Backing value for getCycle; it stays null until setCycle is called.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  /**
   * Backing value for getHandler; the handler type is declared inside DayScheduleSettingsFragment.
   */
  @Bindable
  protected DayScheduleSettingsFragment.OnDayScheduleClickListener mHandler;

  /**
   * Primitive field, so getAreaCount returns 0 before setAreaCount is first called.
   */
  @Bindable
  protected int mAreaCount;

  /**
   * Primitive field, so getBorderCutAvailable returns false before a setter call.
   */
  @Bindable
  protected boolean mBorderCutAvailable;

  /**
   * Views arrive in the same order as the field declarations, and each one is stored once here.
   */
  protected SceduleItemSliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaLabel, LinearLayout areas, TextView borderCutLabel,
      MaterialButtonToggleGroup bordercutGrp, AppCompatImageView cycleIndex,
      TextView cycleTimeText, AppCompatImageButton deleteBtn, MaterialButton disabled,
      MaterialButton enabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLabel = areaLabel;
    this.areas = areas;
    this.borderCutLabel = borderCutLabel;
    this.bordercutGrp = bordercutGrp;
    this.cycleIndex = cycleIndex;
    this.cycleTimeText = cycleTimeText;
    this.deleteBtn = deleteBtn;
    this.disabled = disabled;
    this.enabled = enabled;
  }

  public abstract void setIcon(@Nullable Drawable Icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setCycle(@Nullable TimeCycleViewModel Cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  public abstract void setHandler(@Nullable DayScheduleSettingsFragment.OnDayScheduleClickListener Handler);

  @Nullable
  public DayScheduleSettingsFragment.OnDayScheduleClickListener getHandler() {
    return mHandler;
  }

  /**
   * Takes an int, so unlike the object variables it cannot be cleared to null.
   */
  public abstract void setAreaCount(int AreaCount);

  public int getAreaCount() {
    return mAreaCount;
  }

  public abstract void setBorderCutAvailable(boolean BorderCutAvailable);

  public boolean getBorderCutAvailable() {
    return mBorderCutAvailable;
  }

  /**
   * With attachToRoot false and a non-null root, the parent only supplies layout params to the
   * inflated root view.
   */
  @NonNull
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null component is allowed, as the parameter is marked nullable.
   */
  @NonNull
  @Deprecated
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceduleItemSliderLayoutBinding>inflateInternal(inflater, R.layout.scedule_item_slider_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SceduleItemSliderLayoutBinding>inflateInternal(inflater, R.layout.scedule_item_slider_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated scedule_item_slider_layout, because the inherited
   * bind is called with that layout id.
   */
  @NonNull
  public static SceduleItemSliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceduleItemSliderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SceduleItemSliderLayoutBinding)bind(component, view, R.layout.scedule_item_slider_layout);
  }
}
