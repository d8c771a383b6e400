/*
 * Gives typed access to the single-area setup step of the wizard: up and down ImageButtons, a
 * gardenSize TextView and the included bottom step-button binding. The constructor only stores
 * these as final fields. The inflate and bind overloads go to the base class with
 * R.layout.wizard_single_area_setup, and the shorter ones add the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardSingleAreaSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton down;

  @NonNull
  public final TextView gardenSize;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final ImageButton up;

  /**
   * The step button is a nested binding, not a view, so its own views are reached through
   * stepButton.
   */
  protected WizardSingleAreaSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton down, TextView gardenSize, BottomWizardButtonBinding stepButton,
      ImageButton up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.gardenSize = gardenSize;
    this.stepButton = stepButton;
    this.up = up;
  }

  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller supply a specific binding component instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardSingleAreaSetupBinding>inflateInternal(inflater, R.layout.wizard_single_area_setup, root, attachToRoot, component);
  }

  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardSingleAreaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above, but it never attaches the inflated view to a parent.
    return ViewDataBinding.<WizardSingleAreaSetupBinding>inflateInternal(inflater, R.layout.wizard_single_area_setup, null, false, component);
  }

  public static WizardSingleAreaSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardSingleAreaSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from wizard_single_area_setup and casts the result to this type.
    return (WizardSingleAreaSetupBinding)bind(component, view, R.layout.wizard_single_area_setup);
  }
}
