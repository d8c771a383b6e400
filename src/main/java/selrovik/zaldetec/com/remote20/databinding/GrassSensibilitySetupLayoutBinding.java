/*
 * Declares the typed view fields and the bindable model of the grass sensibility sheet, which
 * holds an included header, instruction texts, a slider and a value label. Subclasses find the
 * views and pass them to the constructor, and they implement setModel. The static inflate and bind
 * methods all resolve to the same layout resource, and the overloads without a component argument
 * fill in the default component from DataBindingUtil.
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

import com.google.android.material.slider.Slider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel;

public abstract class GrassSensibilitySetupLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding of the included sheet header layout, not a plain view, so its label is set
   * through that binding.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected GrassSensibilityModel mModel;

  /**
   * The view arguments are already resolved by the subclass. _localFieldCount tells the base class
   * how many observables this binding can track.
   */
  protected GrassSensibilitySetupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SheetHeaderLayoutBinding header, TextView instructionLabel,
      TextView instructions, Slider seekbar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.instructionLabel = instructionLabel;
    this.instructions = instructions;
    this.seekbar = seekbar;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable GrassSensibilityModel Model);

  @Nullable
  public GrassSensibilityModel getModel() {
    return mModel;
  }

  @NonNull
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding. When attachToRoot is
    // true, the view is added to root.
    return ViewDataBinding.<GrassSensibilitySetupLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilitySetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<GrassSensibilitySetupLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_setup_layout, null, false, component);
  }

  public static GrassSensibilitySetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrassSensibilitySetupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated. The cast holds only if the view came from this
    // layout resource.
    return (GrassSensibilitySetupLayoutBinding)bind(component, view, R.layout.grass_sensibility_setup_layout);
  }
}
