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
 * The views of l60_advanced_layout: its header and the no-grass and no-pit options.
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
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<L60AdvancedLayoutBinding>inflateInternal(inflater, R.layout.l60_advanced_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static L60AdvancedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static L60AdvancedLayoutBinding bind(@NonNull View view) {
    return (L60AdvancedLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.l60_advanced_layout);
  }
}
