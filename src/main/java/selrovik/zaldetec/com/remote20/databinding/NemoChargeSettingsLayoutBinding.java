/*
 * Gives typed access to the nemo_charge_settings_layout resource: six views as final fields,
 * including a ViewPager2 with its PagerIndicator and a ProgressBar, plus the RobotChargeViewModel
 * that subclasses store through setViewModel. Callers obtain an instance from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view already inflated from it. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to its
 * deprecated counterpart.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.PagerIndicator;
import selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel;

public abstract class NemoChargeSettingsLayoutBinding extends ViewDataBinding {
  public final MaterialButton closeBtn;

  public final TextView message;

  public final ViewPager2 pager;

  public final PagerIndicator pagerIndicator;

  public final ProgressBar progress;

  public final TextView title;

  /**
   * Marked Bindable so change notifications for the viewModel property reach listeners;
   * getViewModel returns it as is, and it is null until a subclass stores one.
   */
  @Bindable
  protected RobotChargeViewModel mViewModel;

  /**
   * Views are assigned in this parameter order, which subclasses must follow when passing views
   * mapped from the layout.
   */
  protected NemoChargeSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeBtn, TextView message, ViewPager2 pager,
      PagerIndicator pagerIndicator, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.message = message;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.progress = progress;
    this.title = title;
  }

  /**
   * Each subclass decides how the model is applied to the views; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable RobotChargeViewModel viewModel);

  @Nullable
  public RobotChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NemoChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nemo_charge_settings_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NemoChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to inflateInternal and casts the result, so the layout inflated here
    // is always nemo_charge_settings_layout.
    return ViewDataBinding.<NemoChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.nemo_charge_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NemoChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nemo_charge_settings_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NemoChargeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and no parent
    // LayoutParams are applied, so the caller must attach it.
    return ViewDataBinding.<NemoChargeSettingsLayoutBinding>inflateInternal(inflater, R.layout.nemo_charge_settings_layout, null, false, component);
  }

  public static NemoChargeSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NemoChargeSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a nemo_charge_settings_layout layout.
    return (NemoChargeSettingsLayoutBinding)bind(component, view, R.layout.nemo_charge_settings_layout);
  }
}
