package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for l60_advanced_layout: the folding advanced options of an L60 work command.
 */
public abstract class L60AdvancedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout header;

  @NonNull
  public final android.widget.ImageView headerIcon;

  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox noGrass;

  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox noPit;

  protected L60AdvancedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout header, android.widget.ImageView headerIcon, com.google.android.material.checkbox.MaterialCheckBox noGrass, com.google.android.material.checkbox.MaterialCheckBox noPit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerIcon = headerIcon;
    this.noGrass = noGrass;
    this.noPit = noPit;
  }

  @NonNull
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60AdvancedLayoutBinding>inflateInternal(inflater, R.layout.l60_advanced_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<L60AdvancedLayoutBinding>inflateInternal(inflater, R.layout.l60_advanced_layout, null, false, component);
  }

  public static L60AdvancedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static L60AdvancedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (L60AdvancedLayoutBinding)bind(component, view, R.layout.l60_advanced_layout);
  }
}
