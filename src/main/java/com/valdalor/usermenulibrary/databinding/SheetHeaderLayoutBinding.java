/*
 * Declares the views of sheet_header_layout: close and save image buttons and a title text,
 * together with the two bindable variables label and hideButtons. The setters are abstract and
 * implemented by the concrete binding, which records the value and schedules a rebind, while the
 * getters return the last value stored. The static inflate and bind methods resolve to the
 * ViewDataBinding helpers with this layout id. Other bindings include this header and set its
 * label.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;

public abstract class SheetHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageButton saveBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value given to setLabel; it is null until a caller sets it.
   */
  @Bindable
  protected String mLabel;

  /**
   * Null until set; the concrete binding treats null the same as false.
   */
  @Bindable
  protected Boolean mHideButtons;

  protected SheetHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeBtn, AppCompatImageButton saveBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.saveBtn = saveBtn;
    this.titleText = titleText;
  }

  /**
   * Implementations store the value and schedule a rebind; the title text updates when that pass
   * runs.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setHideButtons(@Nullable Boolean hideButtons);

  @Nullable
  public Boolean getHideButtons() {
    return mHideButtons;
  }

  @NonNull
  public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sheet_header_layout and returns its binding, typed here as this
    // class.
    return ViewDataBinding.<SheetHeaderLayoutBinding>inflateInternal(inflater, R.layout.sheet_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetHeaderLayoutBinding>inflateInternal(inflater, R.layout.sheet_header_layout, null, false, component);
  }

  public static SheetHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from sheet_header_layout.
    return (SheetHeaderLayoutBinding)bind(component, view, R.layout.sheet_header_layout);
  }
}
