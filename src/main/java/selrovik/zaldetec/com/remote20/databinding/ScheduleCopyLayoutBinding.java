/*
 * Declares the abstract binding for R.layout.schedule_copy_layout. It holds seven nested
 * DayCopyLayoutBinding fields and two bindable variables, a disabled-day int and a shared click
 * listener. The subclass implements the setters and pushes their values to the views. Instances
 * come from the static inflate and bind methods through ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * The seven nested bindings are each a DayCopyLayoutBinding, set once in the constructor and never
 * reassigned.
 */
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
   * Bound integer, changed only through setDisabledDay. It is returned unchanged by
   * getDisabledDay.
   */
  @Bindable
  protected int mDisabledDay;

  /**
   * One nullable listener shared by the layout. It is changed only through setClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The nested bindings must already exist when this runs, because they are stored directly into
   * final fields.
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
   * The subclass must store the value, mark it dirty and request a rebind.
   */
  public abstract void setDisabledDay(int disabledDay);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public int getDisabledDay() {
    return mDisabledDay;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for schedule_copy_layout and casts it to this
    // type.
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
    return ViewDataBinding.<ScheduleCopyLayoutBinding>inflateInternal(inflater, R.layout.schedule_copy_layout, null, false, component);
  }

  public static ScheduleCopyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleCopyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view did not come from schedule_copy_layout.
    return (ScheduleCopyLayoutBinding)bind(component, view, R.layout.schedule_copy_layout);
  }
}
