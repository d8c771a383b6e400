/*
 * Declares the typed view fields and the model slot for the rain sensor row, and offers static
 * factories that inflate or bind that layout. The concrete subclass fills the fields from the
 * mapped views and implements setModel. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the default binding component is used when none is given.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class Line200RainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton disabled;

  @NonNull
  public final MaterialButton pause;

  @NonNull
  public final MaterialButton restart;

  @NonNull
  public final TextView textView2;

  /**
   * Written by setModel in the subclass; getModel returns whatever was set last, possibly null.
   */
  @Bindable
  protected Defs.RainSensorModel mModel;

  /**
   * Stores the five views passed up from the subclass; _localFieldCount tells the base class how
   * many observed objects can be registered.
   */
  protected Line200RainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, MaterialButton disabled, MaterialButton pause,
      MaterialButton restart, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.disabled = disabled;
    this.pause = pause;
    this.restart = restart;
    this.textView2 = textView2;
  }

  public abstract void setModel(@Nullable Defs.RainSensorModel model);

  @Nullable
  public Defs.RainSensorModel getModel() {
    return mModel;
  }

  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<Line200RainLayoutBinding>inflateInternal(inflater, R.layout.line200_rain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Line200RainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Line200RainLayoutBinding>inflateInternal(inflater, R.layout.line200_rain_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static Line200RainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Line200RainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Line200RainLayoutBinding)bind(component, view, R.layout.line200_rain_layout);
  }
}
