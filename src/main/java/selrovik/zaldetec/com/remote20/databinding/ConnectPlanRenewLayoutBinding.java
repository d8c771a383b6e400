/*
 * Declares the binding for connect_plan_renew_layout. It exposes guideText, payWithCard and redeem
 * as final fields and holds three bindable variables: a MowerBindingModel, a MainViewModel and an
 * ApplicationFunctionalityDescriptor. Setters are left to subclasses, and the getters return
 * whatever the protected fields hold, which is null until set. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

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

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class ConnectPlanRenewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideText;

  @NonNull
  public final MaterialButton payWithCard;

  @NonNull
  public final MaterialButton redeem;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * Keeps only the three views with fields; _localFieldCount goes straight to ViewDataBinding for
   * the fields the subclass observes.
   */
  protected ConnectPlanRenewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideText, MaterialButton payWithCard, MaterialButton redeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideText = guideText;
    this.payWithCard = payWithCard;
    this.redeem = redeem;
  }

  /**
   * Subclasses decide how storing a new mower schedules a rebind; the same holds for setViewModel
   * and setApp.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static ConnectPlanRenewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.connect_plan_renew_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ConnectPlanRenewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.connect_plan_renew_layout and returns the binding created
    // for it.
    return ViewDataBinding.<ConnectPlanRenewLayoutBinding>inflateInternal(inflater, R.layout.connect_plan_renew_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectPlanRenewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.connect_plan_renew_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConnectPlanRenewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ConnectPlanRenewLayoutBinding>inflateInternal(inflater, R.layout.connect_plan_renew_layout, null, false, component);
  }

  public static ConnectPlanRenewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ConnectPlanRenewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a connect_plan_renew_layout inflation, since
    // the lookup is keyed by that layout id.
    return (ConnectPlanRenewLayoutBinding)bind(component, view, R.layout.connect_plan_renew_layout);
  }
}
