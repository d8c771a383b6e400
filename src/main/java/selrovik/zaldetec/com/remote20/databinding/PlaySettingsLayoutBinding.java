package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for play_settings_layout: the options of a play command (no grass, no pit) with ok and cancel.
 */
public abstract class PlaySettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial noGrass;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial noPit;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  @Bindable
  protected selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment.PlaySettingsModel mSettings;

  @Bindable
  protected java.lang.String mTitle;

  protected PlaySettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton cancelBtn, com.google.android.material.switchmaterial.SwitchMaterial noGrass, com.google.android.material.switchmaterial.SwitchMaterial noPit, com.google.android.material.button.MaterialButton okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.noGrass = noGrass;
    this.noPit = noPit;
    this.okBtn = okBtn;
  }

  public abstract void setSettings(@Nullable selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment.PlaySettingsModel settings);

  @Nullable
  public selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment.PlaySettingsModel getSettings() {
    return mSettings;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaySettingsLayoutBinding>inflateInternal(inflater, R.layout.play_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaySettingsLayoutBinding>inflateInternal(inflater, R.layout.play_settings_layout, null, false, component);
  }

  public static PlaySettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaySettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlaySettingsLayoutBinding)bind(component, view, R.layout.play_settings_layout);
  }
}
