/*
 * Abstract binding for schedule_copy_layout. It holds seven included DayCopyLayoutBinding children
 * and two bindable variables, clickHandler and disabledDay, whose setters a concrete subclass must
 * implement. The static inflate and bind methods build or attach the binding, using the default
 * binding component unless one is given.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;

public abstract class ScheduleCopyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DayCopyLayoutBinding fry;

  @NonNull
  public final DayCopyLayoutBinding mon;

  @NonNull
  public final DayCopyLayoutBinding sat;

  @NonNull
  public final DayCopyLayoutBinding sun;

  @NonNull
  public final DayCopyLayoutBinding thu;

  @NonNull
  public final DayCopyLayoutBinding tue;

  @NonNull
  public final DayCopyLayoutBinding wed;

  /**
   * Read through getClickHandler. It changes only through the subclass's setClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected int mDisabledDay;

  /**
   * The child bindings are supplied by the subclass once its views are mapped, and they are final
   * after that.
   */
  protected ScheduleCopyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DayCopyLayoutBinding fry, DayCopyLayoutBinding mon, DayCopyLayoutBinding sat,
      DayCopyLayoutBinding sun, DayCopyLayoutBinding thu, DayCopyLayoutBinding tue,
      DayCopyLayoutBinding wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fry = fry;
    this.mon = mon;
    this.sat = sat;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDisabledDay(int disabledDay);

  public int getDisabledDay() {
    return mDisabledDay;
  }

  @NonNull
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the root supply layout parameters without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleCopyLayoutBinding>inflateInternal(inflater, R.layout.schedule_copy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ScheduleCopyLayoutBinding>inflateInternal(inflater, R.layout.schedule_copy_layout, null, false, component);
  }

  public static ScheduleCopyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCopyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from schedule_copy_layout; the cast assumes that layout.
    return (ScheduleCopyLayoutBinding)bind(component, view, R.layout.schedule_copy_layout);
  }
}
