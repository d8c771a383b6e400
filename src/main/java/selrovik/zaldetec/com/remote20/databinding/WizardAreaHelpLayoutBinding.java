/*
 * Binds the wizard area help layout and exposes its close ImageButton and its ImageView as final
 * fields, each set once in the constructor. The static inflate and bind overloads all resolve to
 * R.layout.wizard_area_help_layout, and the shorter forms pass the default binding component. No
 * bindable variables are declared, so this binding only gives typed access to the views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardAreaHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView image;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size its observed-field
   * registrations.
   */
  protected WizardAreaHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
  }

  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives views that are not attached to any container.
    return ViewDataBinding.<WizardAreaHelpLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_help_layout, null, false, component);
  }

  @NonNull
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is declared non-null in these overloads; the root is added to parent only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WizardAreaHelpLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_help_layout, parent, attachToParent, component);
  }

  @NonNull
  public static WizardAreaHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the base bind result is cast to this type.
    return (WizardAreaHelpLayoutBinding)bind(component, view, R.layout.wizard_area_help_layout);
  }
}
