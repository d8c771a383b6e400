/*
 * Gives typed access to the wizard main layout: a ViewPager, a PageIndicator and the included
 * bottom step-button binding, which the constructor stores as final fields. Every static inflate
 * and bind overload ends in the base class with R.layout.wizard_main_layout. The shorter overloads
 * pass the default binding component, and the overloads that take a component are deprecated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicator pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  /**
   * _localFieldCount tells the base class how many observed fields a subclass tracks. The views
   * arrive already resolved from the inflated tree.
   */
  protected WizardMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicator pageIndicatorView, ViewPager pager, BottomWizardButtonBinding stepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.stepButton = stepButton;
  }

  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardMainLayoutBinding>inflateInternal(inflater, R.layout.wizard_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated view is returned unattached.
    return ViewDataBinding.<WizardMainLayoutBinding>inflateInternal(inflater, R.layout.wizard_main_layout, null, false, component);
  }

  public static WizardMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view against wizard_main_layout and casts the result to this
    // type.
    return (WizardMainLayoutBinding)bind(component, view, R.layout.wizard_main_layout);
  }
}
