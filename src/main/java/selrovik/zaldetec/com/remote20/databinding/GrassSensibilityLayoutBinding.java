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
 * Binding for grass_sensibility_layout: the L60 configuration sheet (grass sensitivity, auto setup, security lock).
 */
public abstract class GrassSensibilityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial autosetup;

  @NonNull
  public final android.widget.TextView autosetupDesc;

  @NonNull
  public final android.widget.LinearLayout autosetupLl;

  @NonNull
  public final android.widget.TextView grassTitle;

  @NonNull
  public final android.widget.TextView instructionLabel;

  @NonNull
  public final android.widget.TextView instructions;

  @NonNull
  public final com.google.android.material.button.MaterialButton save;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton scrollDown;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial securityLock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekbar;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView valueText;

  @Bindable
  protected com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration mConfig;

  protected GrassSensibilityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial autosetup, android.widget.TextView autosetupDesc, android.widget.LinearLayout autosetupLl, android.widget.TextView grassTitle, android.widget.TextView instructionLabel, android.widget.TextView instructions, com.google.android.material.button.MaterialButton save, androidx.core.widget.NestedScrollView scroll, com.google.android.material.floatingactionbutton.FloatingActionButton scrollDown, com.google.android.material.switchmaterial.SwitchMaterial securityLock, androidx.appcompat.widget.AppCompatSeekBar seekbar, android.widget.TextView title, android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autosetup = autosetup;
    this.autosetupDesc = autosetupDesc;
    this.autosetupLl = autosetupLl;
    this.grassTitle = grassTitle;
    this.instructionLabel = instructionLabel;
    this.instructions = instructions;
    this.save = save;
    this.scroll = scroll;
    this.scrollDown = scrollDown;
    this.securityLock = securityLock;
    this.seekbar = seekbar;
    this.title = title;
    this.valueText = valueText;
  }

  public abstract void setConfig(@Nullable com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration config);

  @Nullable
  public com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration getConfig() {
    return mConfig;
  }

  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrassSensibilityLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrassSensibilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GrassSensibilityLayoutBinding>inflateInternal(inflater, R.layout.grass_sensibility_layout, null, false, component);
  }

  public static GrassSensibilityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrassSensibilityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrassSensibilityLayoutBinding)bind(component, view, R.layout.grass_sensibility_layout);
  }
}
