/*
 * Declares the views of the set_automanual_layout screen: an auto/manual toggle group with its two
 * buttons, a help message, and an included header binding. The static inflate and bind methods all
 * resolve to the ViewDataBinding helpers with that layout id, so callers get the concrete binding
 * for this layout. The overloads without a component pass DataBindingUtil's default component, and
 * the component-taking overloads are deprecated.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valdalor.usermenulibrary.R;

public abstract class SetAutomanualLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton auto;

  @NonNull
  public final MaterialButtonToggleGroup automanualGrp;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView helpMessage;

  @NonNull
  public final MaterialButton manual;

  /**
   * Takes the views already located from the bindings array; _localFieldCount is the number of
   * observable slots the concrete binding uses.
   */
  protected SetAutomanualLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton auto, MaterialButtonToggleGroup automanualGrp, SheetHeaderLayoutBinding header,
      TextView helpMessage, MaterialButton manual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auto = auto;
    this.automanualGrp = automanualGrp;
    this.header = header;
    this.helpMessage = helpMessage;
    this.manual = manual;
  }

  @NonNull
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated view is attached to root is decided by attachToRoot, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and returns its binding, typed here as this class.
    return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, null, false, component);
  }

  public static SetAutomanualLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetAutomanualLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from set_automanual_layout; the layout id is passed so
    // the binding for that layout is chosen.
    return (SetAutomanualLayoutBinding)bind(component, view, R.layout.set_automanual_layout);
  }
}
