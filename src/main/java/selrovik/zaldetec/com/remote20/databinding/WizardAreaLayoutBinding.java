/*
 * Binds the wizard area layout and exposes its views as final fields, from the area checkbox
 * through the scroll container to the settings layout. Three of the fields are themselves bindings
 * of included layouts, so callers reach those views and variables through the nested objects. The
 * static inflate and bind overloads all resolve to R.layout.wizard_area_layout and pass the
 * default binding component when none is given. No bindable variables are declared, so updating
 * any view is left to the caller.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardAreaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox area2Cb;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final TextView mainGardenLabel;

  @NonNull
  public final TextView mainGardenSize;

  @NonNull
  public final TextView more;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * secondaryArea1 and secondaryArea2 share one binding type, so the same included layout appears
   * twice, each with its own state.
   */
  @NonNull
  public final SecondaryAreaWizardLayoutBinding secondaryArea1;

  @NonNull
  public final SecondaryAreaWizardLayoutBinding secondaryArea2;

  @NonNull
  public final ConstraintLayout settings;

  /**
   * Nested binding of the bottom wizard button layout, reached through this field.
   */
  @NonNull
  public final BottomWizardButtonBinding stepButton;

  /**
   * Every view arrives already resolved, and each field is assigned exactly once here.
   */
  protected WizardAreaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox area2Cb, ImageButton info, TextView mainGardenLabel, TextView mainGardenSize,
      TextView more, NestedScrollView scroll, SecondaryAreaWizardLayoutBinding secondaryArea1,
      SecondaryAreaWizardLayoutBinding secondaryArea2, ConstraintLayout settings,
      BottomWizardButtonBinding stepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area2Cb = area2Cb;
    this.info = info;
    this.mainGardenLabel = mainGardenLabel;
    this.mainGardenSize = mainGardenSize;
    this.more = more;
    this.scroll = scroll;
    this.secondaryArea1 = secondaryArea1;
    this.secondaryArea2 = secondaryArea2;
    this.settings = settings;
    this.stepButton = stepButton;
  }

  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardAreaLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_layout, null, false, component);
  }

  @NonNull
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the layout is inflated against parent, but the root is left
    // detached.
    return ViewDataBinding.<WizardAreaLayoutBinding>inflateInternal(inflater, R.layout.wizard_area_layout, parent, attachToParent, component);
  }

  @NonNull
  public static WizardAreaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardAreaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, so the view must come from this layout.
    return (WizardAreaLayoutBinding)bind(component, view, R.layout.wizard_area_layout);
  }
}
