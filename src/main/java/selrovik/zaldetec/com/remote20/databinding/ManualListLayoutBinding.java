/*
 * Declares the image and langRecycler views and the bindable model of the manual_list_layout
 * layout, plus static inflate and bind entry points that return this type. The shown subclass
 * fills in setMower and the view updates. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

public abstract class ManualListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView langRecycler;

  /**
   * Typed as ManualViewModel; set through setMower in the subclass and read back by getMower.
   */
  @Bindable
  protected ManualViewModel mMower;

  protected ManualListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView langRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.langRecycler = langRecycler;
  }

  @Nullable
  public ManualViewModel getMower() {
    return mMower;
  }

  public abstract void setMower(@Nullable ManualViewModel mower);

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualListLayoutBinding>inflateInternal(inflater, R.layout.manual_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the view itself.
   */
  @NonNull
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManualListLayoutBinding>inflateInternal(inflater, R.layout.manual_list_layout, null, false, component);
  }

  /**
   * The base bind result is cast to this type, so the view must be the root of a
   * manual_list_layout layout.
   */
  public static ManualListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManualListLayoutBinding)bind(component, view, R.layout.manual_list_layout);
  }
}
