/*
 * Declares the typed view fields and the bindable InstallationModel of the installation settings
 * layout. The layout groups a marker setup section, a step-beyond-wire section with three toggle
 * buttons, a wire shift section with a slider and value text, and an included sheet header. A
 * subclass finds the views, passes them all to the protected constructor and implements
 * setInstallation. The static inflate and bind overloads all resolve to the same layout resource,
 * and the ones without a component use the default component from DataBindingUtil.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel;

public abstract class InstallationSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bleIcon;

  @NonNull
  public final ConstraintLayout bleMarkerSetup;

  @NonNull
  public final AppCompatImageView dashline;

  /**
   * Binding of the included sheet header layout, not a view, so its content goes through that
   * binding's own setters.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final MaterialButton max;

  @NonNull
  public final MaterialButton med;

  @NonNull
  public final MaterialButton min;

  @NonNull
  public final AppCompatImageView mower;

  /**
   * One of two sliders in this layout. The other is wireShiftSlider, which has its own value text.
   */
  @NonNull
  public final Slider seekbar;

  /**
   * The toggle group for the step-beyond-wire section, kept apart from the three buttons max, med
   * and min declared above.
   */
  @NonNull
  public final MaterialButtonToggleGroup stepBeyondWireGrp;

  @NonNull
  public final TextView stepBeyondWireHelp;

  @NonNull
  public final AppCompatImageView stepBeyondWireIcon;

  @NonNull
  public final TextView stepBeyondWireLabel;

  @NonNull
  public final ConstraintLayout stepBeyondWireSetup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final AppCompatImageView wireDashline;

  @NonNull
  public final AppCompatImageView wireShiftIcon;

  @NonNull
  public final TextView wireShiftLabel;

  @NonNull
  public final Slider wireShiftSlider;

  @NonNull
  public final TextView wireShiftValue;

  /**
   * The container of the wire shift section, with its name used as it stands.
   */
  @NonNull
  public final ConstraintLayout wireShifySetup;

  @Bindable
  protected InstallationModel mInstallation;

  /**
   * Each view argument must already be the concrete type of the field it fills. _localFieldCount
   * is the number of observables the subclass will register.
   */
  protected InstallationSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bleIcon, ConstraintLayout bleMarkerSetup,
      AppCompatImageView dashline, SheetHeaderLayoutBinding header, MaterialButton max,
      MaterialButton med, MaterialButton min, AppCompatImageView mower, Slider seekbar,
      MaterialButtonToggleGroup stepBeyondWireGrp, TextView stepBeyondWireHelp,
      AppCompatImageView stepBeyondWireIcon, TextView stepBeyondWireLabel,
      ConstraintLayout stepBeyondWireSetup, TextView title, TextView value,
      AppCompatImageView wireDashline, AppCompatImageView wireShiftIcon, TextView wireShiftLabel,
      Slider wireShiftSlider, TextView wireShiftValue, ConstraintLayout wireShifySetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleIcon = bleIcon;
    this.bleMarkerSetup = bleMarkerSetup;
    this.dashline = dashline;
    this.header = header;
    this.max = max;
    this.med = med;
    this.min = min;
    this.mower = mower;
    this.seekbar = seekbar;
    this.stepBeyondWireGrp = stepBeyondWireGrp;
    this.stepBeyondWireHelp = stepBeyondWireHelp;
    this.stepBeyondWireIcon = stepBeyondWireIcon;
    this.stepBeyondWireLabel = stepBeyondWireLabel;
    this.stepBeyondWireSetup = stepBeyondWireSetup;
    this.title = title;
    this.value = value;
    this.wireDashline = wireDashline;
    this.wireShiftIcon = wireShiftIcon;
    this.wireShiftLabel = wireShiftLabel;
    this.wireShiftSlider = wireShiftSlider;
    this.wireShiftValue = wireShiftValue;
    this.wireShifySetup = wireShifySetup;
  }

  /**
   * The subclass stores the model, marks itself dirty and schedules a rebind.
   */
  public abstract void setInstallation(@Nullable InstallationModel Installation);

  @Nullable
  public InstallationModel getInstallation() {
    return mInstallation;
  }

  @NonNull
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the view is added to
    // root.
    return ViewDataBinding.<InstallationSettingsLayoutBinding>inflateInternal(inflater, R.layout.installation_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<InstallationSettingsLayoutBinding>inflateInternal(inflater, R.layout.installation_settings_layout, null, false, component);
  }

  public static InstallationSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallationSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast succeeds only for views inflated from this
    // layout resource.
    return (InstallationSettingsLayoutBinding)bind(component, view, R.layout.installation_settings_layout);
  }
}
