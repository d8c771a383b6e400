package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment;

/**
 * The views of play_settings_layout, bound to the play settings (no grass, no pit) and a title.
 */
public abstract class PlaySettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final SwitchMaterial noGrass;

  @NonNull
  public final SwitchMaterial noPit;

  @NonNull
  public final MaterialButton okBtn;

  @Bindable
  protected PlaySettingsFragment.PlaySettingsModel mSettings;

  @Bindable
  protected String mTitle;

  protected PlaySettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, SwitchMaterial noGrass, SwitchMaterial noPit, MaterialButton okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.noGrass = noGrass;
    this.noPit = noPit;
    this.okBtn = okBtn;
  }

  public abstract void setSettings(@Nullable PlaySettingsFragment.PlaySettingsModel settings);

  @Nullable
  public PlaySettingsFragment.PlaySettingsModel getSettings() {
    return mSettings;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PlaySettingsLayoutBinding>inflateInternal(inflater, R.layout.play_settings_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaySettingsLayoutBinding bind(@NonNull View view) {
    return (PlaySettingsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.play_settings_layout);
  }
}
