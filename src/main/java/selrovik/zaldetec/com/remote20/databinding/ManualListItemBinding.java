/*
 * Declares the views and the bindable ManualItemViewModel of the manual_list_item layout, plus
 * static entry points that inflate or bind that layout to this type. The shown subclass supplies
 * setManual and the view updates. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;

public abstract class ManualListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final MaterialButton openOrDownload;

  @NonNull
  public final ProgressBar progress;

  /**
   * Kept here so getManual can return it; the shown subclass assigns it in setManual.
   */
  @Bindable
  protected ManualItemViewModel mManual;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, 1 in the shown subclass.
   */
  protected ManualListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton delete, ImageView imageView17, MaterialButton openOrDownload,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageView17 = imageView17;
    this.openOrDownload = openOrDownload;
    this.progress = progress;
  }

  @Nullable
  public ManualItemViewModel getManual() {
    return mManual;
  }

  public abstract void setManual(@Nullable ManualItemViewModel manual);

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualListItemBinding>inflateInternal(inflater, R.layout.manual_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller has to add the view itself.
   */
  @NonNull
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManualListItemBinding>inflateInternal(inflater, R.layout.manual_list_item, null, false, component);
  }

  /**
   * The result of the base bind is cast to this type, so the view passed in must be the root of a
   * manual_list_item layout.
   */
  public static ManualListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManualListItemBinding)bind(component, view, R.layout.manual_list_item);
  }
}
