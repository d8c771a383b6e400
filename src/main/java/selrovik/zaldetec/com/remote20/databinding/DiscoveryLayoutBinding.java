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
 * The views of discovery_layout: the scanning header and label, the found devices and the rescan button.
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
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DiscoveryLayoutBinding>inflateInternal(inflater, R.layout.discovery_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiscoveryLayoutBinding bind(@NonNull View view) {
    return (DiscoveryLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.discovery_layout);
  }
}
