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

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel;

/**
 * View holder for lock_keyboard_layout, with an on and off button pair, a message and the shared
 * header. Subclasses supply setModel.
 */
public abstract class LockKeyboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton off;

  @NonNull
  public final MaterialButton on;

  /**
   * Last SecurityModel passed to setModel. getModel returns it and may return null.
   */
  @Bindable
  protected SecurityModel mModel;

  /**
   * header is an included binding, not a plain view. The arguments are assigned in the order
   * given.
   */
  protected LockKeyboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, TextView message, MaterialButton off, MaterialButton on) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.message = message;
    this.off = off;
    this.on = on;
  }

  public abstract void setModel(@Nullable SecurityModel model);

  @Nullable
  public SecurityModel getModel() {
    return mModel;
  }

  @NonNull
  public static LockKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to lock_keyboard_layout. The non-deprecated overloads delegate here
    // with the default component.
    return ViewDataBinding.<LockKeyboardLayoutBinding>inflateInternal(inflater, R.layout.lock_keyboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LockKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller places the root view.
    return ViewDataBinding.<LockKeyboardLayoutBinding>inflateInternal(inflater, R.layout.lock_keyboard_layout, null, false, component);
  }

  @NonNull
  public static LockKeyboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockKeyboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of a lock_keyboard_layout.
    return (LockKeyboardLayoutBinding)bind(component, view, R.layout.lock_keyboard_layout);
  }
}
