/*
 * Declares the view handles and the bindable robot-info variable for the warranty block, the
 * layout that the pager binding includes and feeds through setInfo. Three value views are paired
 * with three label views inside a container, and a concrete subclass decides how the info object
 * fills them. The static inflate and bind methods go through ViewDataBinding with
 * robot_info_warranty_layout, using DataBindingUtil's default component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotInfoWarrantyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView activation;

  @NonNull
  public final TextView activationLabel;

  @NonNull
  public final TextView autocheck;

  @NonNull
  public final TextView autocheckLabel;

  @NonNull
  public final TextView firstcharge;

  @NonNull
  public final TextView firstchargeLabel;

  @NonNull
  public final LinearLayout warrantyLl;

  /**
   * getInfo returns this field as is; it is null until a value is assigned.
   */
  @Bindable
  protected Pd4RobotInfo mInfo;

  /**
   * The views arrive already resolved; final fields keep them tied to this inflated tree, and
   * _localFieldCount sizes the observation slots.
   */
  protected RobotInfoWarrantyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activation, TextView activationLabel, TextView autocheck,
      TextView autocheckLabel, TextView firstcharge, TextView firstchargeLabel,
      LinearLayout warrantyLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activation = activation;
    this.activationLabel = activationLabel;
    this.autocheck = autocheck;
    this.autocheckLabel = autocheckLabel;
    this.firstcharge = firstcharge;
    this.firstchargeLabel = firstchargeLabel;
    this.warrantyLl = warrantyLl;
  }

  /**
   * The only way in from the pager binding, which calls it with the current info or null.
   */
  public abstract void setInfo(@Nullable Pd4RobotInfo info);

  @Nullable
  public Pd4RobotInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static RobotInfoWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated detached.
    return ViewDataBinding.<RobotInfoWarrantyLayoutBinding>inflateInternal(inflater, R.layout.robot_info_warranty_layout, null, false, component);
  }

  @NonNull
  public static RobotInfoWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RobotInfoWarrantyLayoutBinding>inflateInternal(inflater, R.layout.robot_info_warranty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotInfoWarrantyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoWarrantyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated hierarchy of this layout instead of inflating a new one.
    return (RobotInfoWarrantyLayoutBinding)bind(component, view, R.layout.robot_info_warranty_layout);
  }
}
