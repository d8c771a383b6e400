/*
 * Declares the binding for day_copy_layout with three bindable values: a label, a click handler
 * and a disabled flag. Unlike the cycle bindings, it exposes no view fields. A subclass implements
 * the three setters, the getters return the last stored values, and static factories inflate or
 * bind the layout through ViewDataBinding with the default component.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DayCopyLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;
  @Bindable
  protected View.OnClickListener mClickHandler;
  /**
   * A primitive, so it reads false until setDisabled is called, while the label and handler start
   * as null.
   */
  @Bindable
  protected boolean mDisabled;

  /**
   * Takes no view references and only passes the component, root and observable field count to
   * ViewDataBinding.
   */
  protected DayCopyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount

  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDisabled(boolean Disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates day_copy_layout under the given parent and casts the result to this binding type.
    return (DayCopyLayoutBinding)androidx.databinding.ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, com.valdalor.usermenulibrary.R.layout.day_copy_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return (DayCopyLayoutBinding)androidx.databinding.ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, com.valdalor.usermenulibrary.R.layout.day_copy_layout, null, false, bindingComponent);
  }
  @NonNull
  public static DayCopyLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // Binds an existing view inflated from day_copy_layout instead of inflating a new one.
    return (DayCopyLayoutBinding)bind(bindingComponent, view, com.valdalor.usermenulibrary.R.layout.day_copy_layout);
  }
}
