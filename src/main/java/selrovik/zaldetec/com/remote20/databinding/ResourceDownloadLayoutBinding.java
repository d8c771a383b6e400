/*
 * Declares the typed view fields and the view model slot for resource_download_layout. Its inflate
 * and bind factories go through ViewDataBinding, which creates the concrete binding for that
 * layout. Subclasses implement setViewmodel to store the view model and schedule a rebind.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.CircularProgressBar;
import selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel;

/**
 * This class holds all the Views that compose this Layout
 */
public abstract class ResourceDownloadLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView longTime;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Returned by getViewmodel; only setViewmodel in the subclass writes it, and it may be null.
   */
  @Bindable
  protected ResourceDownloadViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable slots the subclass uses; the implementation passes 2.
   */
  protected ResourceDownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firmwareUpdate, ImageView logo, TextView longTime, CircularProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareUpdate = firmwareUpdate;
    this.logo = logo;
    this.longTime = longTime;
    this.progress = progress;
  }

  public abstract void setViewmodel(@Nullable ResourceDownloadViewModel viewmodel);

  @Nullable
  public ResourceDownloadViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ResourceDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResourceDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResourceDownloadLayoutBinding>inflateInternal(inflater, R.layout.resource_download_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResourceDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResourceDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResourceDownloadLayoutBinding>inflateInternal(inflater, R.layout.resource_download_layout, null, false, component);
  }

  public static ResourceDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResourceDownloadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated resource_download_layout. The base bind picks the
    // binding class by that layout id, and its result is cast here.
    return (ResourceDownloadLayoutBinding)bind(component, view, R.layout.resource_download_layout);
  }
}
