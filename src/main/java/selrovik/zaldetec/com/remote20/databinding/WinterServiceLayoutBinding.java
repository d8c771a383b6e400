/*
 * Binds the winter_service_layout to three variables: a MainViewModel, a WinterServiceBindingModel
 * and a MowerBindingModel. It holds final references to the layout's views, including a nested
 * binding for an included title layout. Each variable has an abstract setter for the subclass to
 * implement, plus a getter that returns the protected field. The inflate and bind methods follow
 * the same pattern as the item detail binding: they inflate by this layout id or wrap an existing
 * tree, and fall back to the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel;

public abstract class WinterServiceLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a view; its own views are reached through its fields.
   */
  @NonNull
  public final F1styleTitleLayoutBinding include;

  @NonNull
  public final TextView lastServiceDate;

  @NonNull
  public final TextView lastServiceDateTitle;

  @NonNull
  public final CircularProgressIndicator loadingLl;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final TextView winterService1;

  @NonNull
  public final ConstraintLayout winterserviceInformations;

  /**
   * The three bindable fields are written only by the subclass setters. Each reads as null until
   * its setter is called.
   */
  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected WinterServiceBindingModel mService;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * As in the item detail binding, the views and the nested binding are located by the subclass
   * before this runs.
   */
  protected WinterServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      F1styleTitleLayoutBinding include, TextView lastServiceDate, TextView lastServiceDateTitle,
      CircularProgressIndicator loadingLl, MaterialCardView materialCardView,
      MaterialButton more, TextView winterService1, ConstraintLayout winterserviceInformations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.lastServiceDate = lastServiceDate;
    this.lastServiceDateTitle = lastServiceDateTitle;
    this.loadingLl = loadingLl;
    this.materialCardView = materialCardView;
    this.more = more;
    this.winterService1 = winterService1;
    this.winterserviceInformations = winterserviceInformations;
  }

  /**
   * Implementations store the view model and schedule a rebind of whatever depends on it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the service model for the subclass to read during binding.
   */
  public abstract void setService(@Nullable WinterServiceBindingModel service);

  @Nullable
  public WinterServiceBindingModel getService() {
    return mService;
  }

  /**
   * Stores the mower model for the subclass to read during binding.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    // Returns the last mower set, or null.
    return mMower;
  }

  @NonNull
  public static WinterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates winter_service_layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<WinterServiceLayoutBinding>inflateInternal(inflater, R.layout.winter_service_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WinterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent; the caller must add the root view to a container.
    return ViewDataBinding.<WinterServiceLayoutBinding>inflateInternal(inflater, R.layout.winter_service_layout, null, false, component);
  }

  public static WinterServiceLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated winter_service_layout tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WinterServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic base result to this type.
    return (WinterServiceLayoutBinding)bind(component, view, R.layout.winter_service_layout);
  }
}
