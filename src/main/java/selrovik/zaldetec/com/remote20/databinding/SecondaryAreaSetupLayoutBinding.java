/*
 * Declares the abstract binding for the secondary_area_setup_layout layout. It holds one final
 * reference to each named view and three bindable variables: an area model, a wire model and a
 * wire-options count. Its static factories either inflate the layout or bind an existing view. The
 * concrete subclass, reached through inflateInternal or bind, locates the views, passes them to
 * the protected constructor and implements the three setters; this class only stores the views and
 * returns the variables' current values.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public abstract class SecondaryAreaSetupLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton anticlockwise;

  @NonNull
  public final MaterialButton clockwise;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final TextView dimensionLabel;

  /**
   * The dimension, direction, distance, distance-wire and ecomode settings each have a
   * ConstraintLayout container plus two TextViews. Dimension and distance also have a Slider, and
   * the other three have a MaterialButtonToggleGroup.
   */
  @NonNull
  public final ConstraintLayout dimensionSetup;

  @NonNull
  public final Slider dimensionSlider;

  @NonNull
  public final TextView dimensionText;

  @NonNull
  public final MaterialButtonToggleGroup directionGrp;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final ConstraintLayout directionSetup;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final MaterialButton disabled;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout distanceSetup;

  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final MaterialButtonToggleGroup distanceWireGrp;

  @NonNull
  public final TextView distanceWireLabel;

  @NonNull
  public final ConstraintLayout distanceWireSetup;

  @NonNull
  public final TextView distanceWireText;

  @NonNull
  public final MaterialButtonToggleGroup ecomodeGrp;

  @NonNull
  public final TextView ecomodeLabel;

  @NonNull
  public final ConstraintLayout ecomodeSetup;

  @NonNull
  public final TextView ecomodeText;

  @NonNull
  public final MaterialButton enabled;

  @NonNull
  public final AppCompatImageButton saveBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton wireDisabled;

  @NonNull
  public final HorizontalScrollView wireDistanceScroll;

  @NonNull
  public final MaterialButton wireMax;

  @NonNull
  public final MaterialButton wireMed;

  @NonNull
  public final MaterialButton wireMin;

  /**
   * The bindable variables are written only by the subclass's setters; the getters return whatever
   * was last stored, null for the two objects before any setter runs.
   */
  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected OnWireModel mWire;

  /**
   * Being an int, it reads 0 until setWireOptionsCount is called.
   */
  @Bindable
  protected int mWireOptionsCount;

  /**
   * Parameters arrive in the same alphabetical order as the fields. _localFieldCount goes to the
   * base class and sizes its table of observed fields.
   */
  protected SecondaryAreaSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton anticlockwise, MaterialButton clockwise, AppCompatImageButton closeBtn,
      TextView dimensionLabel, ConstraintLayout dimensionSetup, Slider dimensionSlider,
      TextView dimensionText, MaterialButtonToggleGroup directionGrp, TextView directionLabel,
      ConstraintLayout directionSetup, TextView directionText, MaterialButton disabled,
      TextView distanceLabel, ConstraintLayout distanceSetup, Slider distanceSlider,
      TextView distanceText, MaterialButtonToggleGroup distanceWireGrp, TextView distanceWireLabel,
      ConstraintLayout distanceWireSetup, TextView distanceWireText,
      MaterialButtonToggleGroup ecomodeGrp, TextView ecomodeLabel, ConstraintLayout ecomodeSetup,
      TextView ecomodeText, MaterialButton enabled, AppCompatImageButton saveBtn, TextView titleText,
      MaterialButton wireDisabled, HorizontalScrollView wireDistanceScroll, MaterialButton wireMax,
      MaterialButton wireMed, MaterialButton wireMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anticlockwise = anticlockwise;
    this.clockwise = clockwise;
    this.closeBtn = closeBtn;
    this.dimensionLabel = dimensionLabel;
    this.dimensionSetup = dimensionSetup;
    this.dimensionSlider = dimensionSlider;
    this.dimensionText = dimensionText;
    this.directionGrp = directionGrp;
    this.directionLabel = directionLabel;
    this.directionSetup = directionSetup;
    this.directionText = directionText;
    this.disabled = disabled;
    this.distanceLabel = distanceLabel;
    this.distanceSetup = distanceSetup;
    this.distanceSlider = distanceSlider;
    this.distanceText = distanceText;
    this.distanceWireGrp = distanceWireGrp;
    this.distanceWireLabel = distanceWireLabel;
    this.distanceWireSetup = distanceWireSetup;
    this.distanceWireText = distanceWireText;
    this.ecomodeGrp = ecomodeGrp;
    this.ecomodeLabel = ecomodeLabel;
    this.ecomodeSetup = ecomodeSetup;
    this.ecomodeText = ecomodeText;
    this.enabled = enabled;
    this.saveBtn = saveBtn;
    this.titleText = titleText;
    this.wireDisabled = wireDisabled;
    this.wireDistanceScroll = wireDistanceScroll;
    this.wireMax = wireMax;
    this.wireMed = wireMed;
    this.wireMin = wireMin;
  }

  /**
   * Implemented by the subclass; getArea just reads mArea back with no side effects.
   */
  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  public abstract void setWireOptionsCount(int wireOptionsCount);

  public int getWireOptionsCount() {
    return mWireOptionsCount;
  }

  /**
   * Passes DataBindingUtil's default component to the overload below.
   */
  @NonNull
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<SecondaryAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_setup_layout, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout's root layout parameters are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondaryAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondaryAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.secondary_area_setup_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static SecondaryAreaSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondaryAreaSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (SecondaryAreaSetupLayoutBinding)bind(component, view, R.layout.secondary_area_setup_layout);
  }
}
