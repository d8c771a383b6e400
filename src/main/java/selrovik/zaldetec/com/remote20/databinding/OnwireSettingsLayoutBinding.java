/*
 * Declares the typed views of the onwire_settings_layout layout together with a bindable
 * OnWireModel variable called wire. Creation goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. setWire is abstract and left to a concrete subclass,
 * while getWire reads mWire directly. Overloads without a component use DataBindingUtil's default
 * one, and the deprecated overloads accept one explicitly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel;

public abstract class OnwireSettingsLayoutBinding extends ViewDataBinding {
  @Bindable
  protected OnWireModel mWire;

  @NonNull
  public final View border0;

  @NonNull
  public final ImageView border0fake;

  @NonNull
  public final Guideline border100;

  @NonNull
  public final Guideline border25;

  @NonNull
  public final Guideline border50;

  @NonNull
  public final Guideline border75;

  @NonNull
  public final Guideline guide90h;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView max;

  @NonNull
  public final ImageView min;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final ImageView view5;

  /**
   * Views must arrive in this parameter order. _localFieldCount is how many observable objects the
   * subclass listens to.
   */
  protected OnwireSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border0, ImageView border0fake, Guideline border100, Guideline border25,
      Guideline border50, Guideline border75, Guideline guide90h, Guideline guideline9,
      ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView max,
      ImageView min, View view3, ImageView view4, ImageView view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border0 = border0;
    this.border0fake = border0fake;
    this.border100 = border100;
    this.border25 = border25;
    this.border50 = border50;
    this.border75 = border75;
    this.guide90h = guide90h;
    this.guideline9 = guideline9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.max = max;
    this.min = min;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Left to the concrete subclass. The parameter may be null.
   */
  public abstract void setWire(@Nullable OnWireModel wire);

  @Nullable
  public OnWireModel getWire() {
    return mWire;
  }

  @NonNull
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the view to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnwireSettingsLayoutBinding>inflateInternal(inflater, R.layout.onwire_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnwireSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the returned root has no parent layout
    // params.
    return ViewDataBinding.<OnwireSettingsLayoutBinding>inflateInternal(inflater, R.layout.onwire_settings_layout, null, false, component);
  }

  public static OnwireSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnwireSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from onwire_settings_layout.
    return (OnwireSettingsLayoutBinding)bind(component, view, R.layout.onwire_settings_layout);
  }
}
