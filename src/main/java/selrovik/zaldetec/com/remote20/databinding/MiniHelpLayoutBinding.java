/*
 * Declares the binding surface for the small help layout: a help text view, its enclosing
 * LinearLayout and a bindable GardenEyeViewModel applied by a subclass. The inflate and bind
 * overloads hand the mini_help_layout id to ViewDataBinding and use DataBindingUtil's default
 * component when none is given.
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
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel;

public abstract class MiniHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout helpLl;

  /**
   * Assigned only by a subclass's setViewModel; getViewModel returns it and may return null.
   */
  @Bindable
  protected GardenEyeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected MiniHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView help, LinearLayout helpLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.helpLl = helpLl;
  }

  /**
   * MiniHelpLayoutBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable GardenEyeViewModel viewModel);

  @Nullable
  public GardenEyeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MiniHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is detached.
    return ViewDataBinding.<MiniHelpLayoutBinding>inflateInternal(inflater, R.layout.mini_help_layout, null, false, component);
  }

  @NonNull
  public static MiniHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniHelpLayoutBinding>inflateInternal(inflater, R.layout.mini_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MiniHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the existing view, and the
    // result is cast to this type.
    return (MiniHelpLayoutBinding)bind(component, view, R.layout.mini_help_layout);
  }
}
