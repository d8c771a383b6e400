/*
 * Declares the binding for the sound settings layout. It holds public final references to the
 * enable and disable buttons, the included sheet header binding, a message text and two on/off
 * images, plus the bindable sounds model that a subclass sets. The static inflate and bind methods
 * create or attach an instance for that layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel;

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

  @Bindable
  protected SoundModel mSounds;

  /**
   * The view references are fixed once here. _localFieldCount tells the base class how many
   * observable fields the subclass may register.
   */
  protected SoundSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton disable, MaterialButton enable, SheetHeaderLayoutBinding header,
      TextView message, ImageView off, ImageView on) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disable = disable;
    this.enable = enable;
    this.header = header;
    this.message = message;
    this.off = off;
    this.on = on;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mSounds and schedules a rebind;
   * getSounds reads that field back.
   */
  public abstract void setSounds(@Nullable SoundModel sounds);

  @Nullable
  public SoundModel getSounds() {
    return mSounds;
  }

  @NonNull
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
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
    return ViewDataBinding.<SoundSettingsLayoutBinding>inflateInternal(inflater, R.layout.sound_settings_layout, null, false, component);
  }

  public static SoundSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from sound_settings_layout, and casts the base result to this type.
    return (SoundSettingsLayoutBinding)bind(component, view, R.layout.sound_settings_layout);
  }
}
