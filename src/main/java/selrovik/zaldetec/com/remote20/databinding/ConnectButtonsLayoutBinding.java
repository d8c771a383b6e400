/*
 * Declares the typed view fields and bindable variables of connect_buttons_layout, plus the static
 * ways to inflate or bind it. The variable setters are left to the implementation, which writes
 * the protected fields that the getters return. The inflate overloads without a component pass the
 * default component, and every inflate or bind path resolves through
 * R.layout.connect_buttons_layout.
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

public abstract class ConnectButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideText;

  @NonNull
  public final MaterialButton payWithCard;

  @NonNull
  public final MaterialButton redeem;

  @NonNull
  public final TextView title;

  /**
   * Boxed so it may be null; the implementation unboxes null as false when choosing the title.
   */
  @Bindable
  protected Boolean mInfinity;

  /**
   * A primitive, so it reads 0 until setPlanOption is called.
   */
  @Bindable
  protected int mPlanOption;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * _localFieldCount is how many observed fields the implementation tracks; the four views are
   * fixed here and never reassigned.
   */
  protected ConnectButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideText, MaterialButton payWithCard, MaterialButton redeem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideText = guideText;
    this.payWithCard = payWithCard;
    this.redeem = redeem;
    this.title = title;
  }

  public abstract void setInfinity(@Nullable Boolean Infinity);

  @Nullable
  public Boolean getInfinity() {
    return mInfinity;
  }

  public abstract void setPlanOption(int PlanOption);

  public int getPlanOption() {
    return mPlanOption;
  }

  public abstract void setMower(@Nullable MowerBindingModel Mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setViewModel(@Nullable MainViewModel ViewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor App);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static ConnectButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ConnectButtonsLayoutBinding>inflateInternal(inflater, R.layout.connect_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ConnectButtonsLayoutBinding>inflateInternal(inflater, R.layout.connect_buttons_layout, null, false, component);
  }

  public static ConnectButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectButtonsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from connect_buttons_layout.
    return (ConnectButtonsLayoutBinding)bind(component, view, R.layout.connect_buttons_layout);
  }
}
