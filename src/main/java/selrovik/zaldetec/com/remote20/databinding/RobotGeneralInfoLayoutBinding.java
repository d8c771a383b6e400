/*
 * Binds the robot_general_info_layout resource to typed references for its LinearLayout and two
 * TextViews, plus one bindable MowerBindingModel. The static inflate and bind factories supply
 * that layout id and delegate construction to ViewDataBinding. A concrete subclass implements
 * setMower and the view updates, so callers only hold this type.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class RobotGeneralInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout generalInformations;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView serialLabel;

  /**
   * Read back by getMower; it stays null until a subclass setMower stores a value, and getMower
   * never changes it.
   */
  @Bindable
  protected MowerBindingModel mMower;

  /**
   * View references arrive already resolved by the subclass. _localFieldCount sizes the base
   * class's table of observed sources.
   */
  protected RobotGeneralInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout generalInformations, TextView serial, TextView serialLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalInformations = generalInformations;
    this.serial = serial;
    this.serialLabel = serialLabel;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static RobotGeneralInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so callers that have no custom
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotGeneralInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotGeneralInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_general_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotGeneralInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotGeneralInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is unattached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<RobotGeneralInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_general_info_layout, null, false, component);
  }

  public static RobotGeneralInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotGeneralInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from robot_general_info_layout, because the base bind
    // resolves the binding by that layout id.
    return (RobotGeneralInfoLayoutBinding)bind(component, view, R.layout.robot_general_info_layout);
  }
}
