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
 * Binding for discovery_layout: the Bluetooth discovery screen (animated header, state label, found robots, rescan).
 */
public abstract class DiscoveryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView header;

  @NonNull
  public final android.widget.TextView label1;

  @NonNull
  public final com.google.android.material.button.MaterialButton rescan;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rview;

  protected DiscoveryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView header, android.widget.TextView label1, com.google.android.material.button.MaterialButton rescan, androidx.recyclerview.widget.RecyclerView rview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.label1 = label1;
    this.rescan = rescan;
    this.rview = rview;
  }

  @NonNull
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryLayoutBinding>inflateInternal(inflater, R.layout.discovery_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoveryLayoutBinding>inflateInternal(inflater, R.layout.discovery_layout, null, false, component);
  }

  public static DiscoveryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoveryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscoveryLayoutBinding)bind(component, view, R.layout.discovery_layout);
  }
}
