/*
 * Declares the typed view handles and the bindable sounds variable for the sound settings sheet,
 * plus static factories that inflate or bind R.layout.sound_settings_layout. The constructor
 * stores the views a subclass has already found. setSounds is left abstract, so the subclass
 * decides how a new SoundModel reaches the views. Each overload without a component argument
 * passes DataBindingUtil's default component on to a deprecated overload, which does the real work
 * through ViewDataBinding.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel;

public abstract class SoundSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton disable;

  @NonNull
  public final MaterialButton enable;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView off;

  @NonNull
  public final ImageView on;

  /**
   * Null until setSounds stores a model, so getSounds can return null.
   */
  @Bindable
  protected SoundModel mSounds;

  protected SoundSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton disable, MaterialButton enable, SheetHeaderLayoutBinding header,
      TextView message, ImageView off, ImageView on) {
    // _localFieldCount is the number of observed slots the subclass registers objects into.
    super(_bindingComponent, _root, _localFieldCount);
    this.disable = disable;
    this.enable = enable;
    this.header = header;
    this.message = message;
    this.off = off;
    this.on = on;
  }

  public abstract void setSounds(@Nullable SoundModel sounds);

  @Nullable
  public SoundModel getSounds() {
    return mSounds;
  }

  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoundSettingsLayoutBinding>inflateInternal(inflater, R.layout.sound_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<SoundSettingsLayoutBinding>inflateInternal(inflater, R.layout.sound_settings_layout, null, false, component);
  }

  public static SoundSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sound_settings_layout tree for the cast to this type to hold.
    return (SoundSettingsLayoutBinding)bind(component, view, R.layout.sound_settings_layout);
  }
}
