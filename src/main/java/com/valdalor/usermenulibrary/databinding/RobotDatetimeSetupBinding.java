/*
 * Declares the typed binding for the robot_datetime_setup layout. It holds final references to the
 * date and time buttons, their labels and the included sheet header binding, plus the bindable
 * SetDatetimeModel. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or the inherited bind with R.layout.robot_datetime_setup, using DataBindingUtil's default
 * component when the caller gives none. The abstract setModel is left to the concrete subclass,
 * which fills these fields and drives the rebinding.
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

import com.google.android.material.button.MaterialButton;
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel;
import com.valdalor.usermenulibrary.R;

public abstract class RobotDatetimeSetupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton dateField;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final MaterialButton timeField;

  @NonNull
  public final TextView timeLabel;

  /**
   * Backing value for getModel, written only through the subclass's setModel, which also
   * subscribes to the model's property changes.
   */
  @Bindable
  protected SetDatetimeModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the shown subclass
   * passes 2, one for the model and one for the header.
   */
  protected RobotDatetimeSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dateField, TextView dateLabel, SheetHeaderLayoutBinding header,
      MaterialButton timeField, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateField = dateField;
    this.dateLabel = dateLabel;
    this.header = header;
    this.timeField = timeField;
    this.timeLabel = timeLabel;
  }

  public abstract void setModel(@Nullable SetDatetimeModel model);

  @Nullable
  public SetDatetimeModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false and a non-null root, the parent only supplies layout params to the
   * inflated root view.
   */
  @NonNull
  public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotDatetimeSetupBinding>inflateInternal(inflater, R.layout.robot_datetime_setup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotDatetimeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotDatetimeSetupBinding>inflateInternal(inflater, R.layout.robot_datetime_setup, null, false, component);
  }

  /**
   * The view must be the root of an inflated robot_datetime_setup layout, because the inherited
   * bind is called with that layout id.
   */
  @NonNull
  public static RobotDatetimeSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotDatetimeSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobotDatetimeSetupBinding)bind(component, view, R.layout.robot_datetime_setup);
  }
}
