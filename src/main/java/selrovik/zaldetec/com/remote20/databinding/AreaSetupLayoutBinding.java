/*
 * Declares the typed handle for the area setup layout: seventeen view references, five of them
 * MaterialCardView containers, plus static factories that inflate or attach that layout. It
 * declares no bindable variables, so callers work with the exposed views directly, and nothing
 * here refreshes them.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;

public abstract class AreaSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ccw;

  @NonNull
  public final ImageView cw;

  @NonNull
  public final TextView dimensionLabel;

  @NonNull
  public final MaterialCardView dimensionSetup;

  @NonNull
  public final TextView dimensionText;

  @NonNull
  public final MaterialCardView directionSetup;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final MaterialCardView distanceSetup;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView distanceWire;

  @NonNull
  public final MaterialCardView distanceWireSetup;

  @NonNull
  public final TextView ecomode;

  @NonNull
  public final MaterialCardView ecomodeSetup;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  /**
   * Parameter order must match the argument order in the concrete subclass, because each view is
   * passed by position and stored once in a final field.
   */
  protected AreaSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ccw, ImageView cw, TextView dimensionLabel, MaterialCardView dimensionSetup,
      TextView dimensionText, MaterialCardView directionSetup, TextView distanceLabel,
      MaterialCardView distanceSetup, TextView distanceText, TextView distanceWire,
      MaterialCardView distanceWireSetup, TextView ecomode, MaterialCardView ecomodeSetup,
      LinearLayout linearLayout2, TextView textView40, TextView textView41, TextView textView42) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccw = ccw;
    this.cw = cw;
    this.dimensionLabel = dimensionLabel;
    this.dimensionSetup = dimensionSetup;
    this.dimensionText = dimensionText;
    this.directionSetup = directionSetup;
    this.distanceLabel = distanceLabel;
    this.distanceSetup = distanceSetup;
    this.distanceText = distanceText;
    this.distanceWire = distanceWire;
    this.distanceWireSetup = distanceWireSetup;
    this.ecomode = ecomode;
    this.ecomodeSetup = ecomodeSetup;
    this.linearLayout2 = linearLayout2;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  /**
   * Supplies the default component. When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaSetupLayoutBinding>inflateInternal(inflater, R.layout.area_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the layout's root are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaSetupLayoutBinding>inflateInternal(inflater, R.layout.area_setup_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view was built from
   * area_setup_layout.
   */
  public static AreaSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaSetupLayoutBinding)bind(component, view, R.layout.area_setup_layout);
  }
}
