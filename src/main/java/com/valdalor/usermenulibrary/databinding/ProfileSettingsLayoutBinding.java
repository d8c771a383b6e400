package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.valdalor.usermenulibrary.R;

/**
 * Exposes the header include, the message text, three profile buttons and their toggle group. No
 * bindable variables are declared here.
 */
public abstract class ProfileSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton p1;

  @NonNull
  public final MaterialButton p2;

  @NonNull
  public final MaterialButton p3;

  @NonNull
  public final MaterialButtonToggleGroup profileGrp;

  /**
   * _localFieldCount is the number of observed slots the subclass uses.
   */
  protected ProfileSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SheetHeaderLayoutBinding header, TextView message, MaterialButton p1,
      MaterialButton p2, MaterialButton p3, MaterialButtonToggleGroup profileGrp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.message = message;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.profileGrp = profileGrp;
  }

  @NonNull
  public static ProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates profile_settings_layout. The view is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ProfileSettingsLayoutBinding>inflateInternal(inflater, R.layout.profile_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSettingsLayoutBinding>inflateInternal(inflater, R.layout.profile_settings_layout, null, false, component);
  }

  public static ProfileSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is bound to profile_settings_layout.
    return (ProfileSettingsLayoutBinding)bind(component, view, R.layout.profile_settings_layout);
  }
}
