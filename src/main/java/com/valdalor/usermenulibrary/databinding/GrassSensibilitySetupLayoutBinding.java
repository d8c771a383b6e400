/*
 * Declares the view references and the bindable model slot for the grass sensibility setup layout:
 * an included header binding, two text views, a slider and a value label. A concrete subclass
 * supplies setModel and the rebinding logic. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed to R.layout.grass_sensibility_setup_layout, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.slider.Slider;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel;

public abstract class GrassSensibilitySetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final TextView valueText;

  /**
   * Holds whatever setModel last stored; getModel returns it as is, and it stays null until a
   * model is set.
   */
  @Bindable
  protected GrassSensibilityModel mModel;

  protected GrassSensibilitySetupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SheetHeaderLayoutBinding header, TextView instructionLabel,
      TextView instructions, Slider seekbar, TextView valueText) {
    // _localFieldCount is the number of observable slots the subclass may register change
    // listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.instructionLabel = instructionLabel;
    this.instructions = instructions;
    this.seekbar = seekbar;
    this.valueText = valueText;
  }

  /**
   * Implementations store the model in mModel, watch it for property changes and schedule a rebind
   * so the slider and value text follow it.
   */
  public abstract void setModel(@Nullable GrassSensibilityModel model);

  @Nullable
  public GrassSensibilityModel getModel() {
    return mModel;
  }

  @NonNull
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrassSensibilitySetupLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view gets no parent layout
    // params and the caller must add it to a container.
    return ViewDataBinding.<GrassSensibilitySetupLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_setup_layout, null, false, component);
  }

  public static GrassSensibilitySetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrassSensibilitySetupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GrassSensibilitySetupLayoutBinding)bind(component, view, R.layout.grass_sensibility_setup_layout);
  }
}
