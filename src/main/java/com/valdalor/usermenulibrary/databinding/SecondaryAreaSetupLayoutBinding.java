/*
 * Declares the binding for a secondary-area setup layout: direct references to its buttons, toggle
 * groups, sliders, text views and sections, plus three bindable variables. Every view reference is
 * final and set once by the constructor. The subclass passes in the views it resolves from the
 * layout. The three setters are abstract, and the getters return only what those setters store in
 * the protected fields. The static inflate and bind methods create or attach an instance for the
 * secondary_area_setup_layout resource.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel;
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel;

/**
 * Callers reach views through the public fields and feed data through setArea, setWire and
 * setWireOptionsCount.
 */
public abstract class SecondaryAreaSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton anticlockwise;

  @NonNull
  public final MaterialButton clockwise;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final TextView dimensionLabel;

  @NonNull
  public final ConstraintLayout dimensionSetup;

  @NonNull
  public final Slider dimensionSlider;

  @NonNull
  public final TextView dimensionText;

  @NonNull
  public final MaterialButtonToggleGroup directionGrp;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final ConstraintLayout directionSetup;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final MaterialButton disabled;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout distanceSetup;

  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final MaterialButtonToggleGroup distanceWireGrp;

  @NonNull
  public final TextView distanceWireLabel;

  @NonNull
  public final ConstraintLayout distanceWireSetup;

  @NonNull
  public final TextView distanceWireText;

  @NonNull
  public final MaterialButtonToggleGroup ecomodeGrp;

  @NonNull
  public final TextView ecomodeLabel;

  @NonNull
  public final ConstraintLayout ecomodeSetup;

  @NonNull
  public final TextView ecomodeText;

  @NonNull
  public final MaterialButton enabled;

  @NonNull
  public final AppCompatImageButton saveBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton wireDisabled;

  @NonNull
  public final HorizontalScrollView wireDistanceScroll;

  @NonNull
  public final MaterialButton wireMax;

  @NonNull
  public final MaterialButton wireMed;

  @NonNull
  public final MaterialButton wireMin;

  /**
   * The protected variable fields are filled by the concrete setters, and the getters below simply
   * return them.
   */
  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected OnWireModel mWire;

  /**
   * A primitive int, so before any set it reads 0 and never null.
   */
  @Bindable
  protected int mWireOptionsCount;

  /**
   * The _localFieldCount argument tells the base class how many observer slots to reserve. The
   * view arguments are taken in alphabetical order of their names and stored unchanged.
   */
  protected SecondaryAreaSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton anticlockwise, MaterialButton clockwise, AppCompatImageButton closeBtn,
      TextView dimensionLabel, ConstraintLayout dimensionSetup, Slider dimensionSlider,
      TextView dimensionText, MaterialButtonToggleGroup directionGrp, TextView directionLabel,
      ConstraintLayout directionSetup, TextView directionText, MaterialButton disabled,
      TextView distanceLabel, ConstraintLayout distanceSetup, Slider distanceSlider,
      TextView distanceText, MaterialButtonToggleGroup distanceWireGrp, TextView distanceWireLabel,
      ConstraintLayout distanceWireSetup, TextView distanceWireText,
      MaterialButtonToggleGroup ecomodeGrp, TextView ecomodeLabel, ConstraintLayout ecomodeSetup,
      TextView ecomodeText, MaterialButton enabled, AppCompatImageButton saveBtn,
      TextView titleText, MaterialButton wireDisabled, HorizontalScrollView wireDistanceScroll,
      MaterialButton wireMax, MaterialButton wireMed, MaterialButton wireMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anticlockwise = anticlockwise;
    this.clockwise = clockwise;
    this.closeBtn = closeBtn;
    this.dimensionLabel = dimensionLabel;
    this.dimensionSetup = dimensionSetup;
    this.dimensionSlider = dimensionSlider;
    this.dimensionText = dimensionText;
    this.directionGrp = directionGrp;
    this.directionLabel = directionLabel;
    this.directionSetup = directionSetup;
    this.directionText = directionText;
    this.disabled = disabled;
    this.distanceLabel = distanceLabel;
    this.distanceSetup = distanceSetup;
    this.distanceSlider = distanceSlider;
    this.distanceText = distanceText;
    this.distanceWireGrp = distanceWireGrp;
    this.distanceWireLabel = distanceWireLabel;
    this.distanceWireSetup = distanceWireSetup;
    this.distanceWireText = distanceWireText;
    this.ecomodeGrp = ecomodeGrp;
    this.ecomodeLabel = ecomodeLabel;
    this.ecomodeSetup = ecomodeSetup;
    this.ecomodeText = ecomodeText;
    this.enabled = enabled;
    this.saveBtn = saveBtn;
    this.titleText = titleText;
    this.wireDisabled = wireDisabled;
    this.wireDistanceScroll = wireDistanceScroll;
    this.wireMax = wireMax;
    this.wireMed = wireMed;
    this.wireMin = wireMin;
  }

  /**
   * Left abstract so that the concrete binding can register an observer on the model and mark its
   * own dirty bits when the area changes.
   */
  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  /**
   * Like setArea, the implementation decides how a wire model change triggers a rebind.
   */
  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  /**
   * Stores the number of wire options to show, as set by the concrete binding.
   */
  public abstract void setWireOptionsCount(int wireOptionsCount);

  public int getWireOptionsCount() {
    return mWireOptionsCount;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the chosen component straight to inflateInternal together with this layout's resource
   * id.
   */
  @NonNull
  @Deprecated
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondaryAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_setup_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondaryAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_setup_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component. The view must come from
   * secondary_area_setup_layout.
   */
  public static SecondaryAreaSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondaryAreaSetupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type. The base bind is checked against this layout's resource id.
    return (SecondaryAreaSetupLayoutBinding)bind(component, view, R.layout.secondary_area_setup_layout);
  }
}
