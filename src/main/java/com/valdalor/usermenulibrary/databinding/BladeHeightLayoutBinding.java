/*
 * Holds typed references to the views of the blade_height_layout layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. The views are
 * an included sheet header binding, reset and save buttons, a seek bar with its container, and a
 * value text. Every factory ends in a ViewDataBinding call keyed by R.layout.blade_height_layout,
 * so the concrete binding instance comes from the library's layout-id lookup. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdalor.usermenulibrary.R;

public abstract class BladeHeightLayoutBinding extends ViewDataBinding {
  /**
   * A child binding, not a plain View; the subclass sets its label and button visibility through
   * the child's own setters.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final TextView valueTxt;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; each view reference is stored once and never reassigned.
   */
  protected BladeHeightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, MaterialButton resetBtn, MaterialButton saveBtn,
      AppCompatSeekBar seekBar, RelativeLayout seekBarContainer, TextView valueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.valueTxt = valueTxt;
  }

  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<BladeHeightLayoutBinding>inflateInternal(inflater, R.layout.blade_height_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<BladeHeightLayoutBinding>inflateInternal(inflater, R.layout.blade_height_layout, null, false, component);
  }

  public static BladeHeightLayoutBinding bind(@NonNull View view) {
    // view must be the root of an already inflated blade_height_layout for the cast in the
    // overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BladeHeightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BladeHeightLayoutBinding)bind(component, view, R.layout.blade_height_layout);
  }
}
