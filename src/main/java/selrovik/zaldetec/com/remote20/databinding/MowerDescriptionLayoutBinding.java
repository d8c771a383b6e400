/*
 * Abstract binding for the mower description layout: it exposes the mower image, the name, model
 * and revision texts, an info button and a text named infinity. It also holds three bindable
 * variables: a MowerBindingModel, a MowerViewModel and an ApplicationFunctionalityDescriptor.
 * Callers get an instance from inflate, which inflates R.layout.mower_description_layout, or from
 * bind on an existing view; the overloads without a component use DataBindingUtil's default
 * component. Each variable has a getter that returns the stored field and an abstract setter left
 * to a concrete subclass, so assigning a protected field directly bypasses whatever that setter
 * does.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class MowerDescriptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView infinity;

  @NonNull
  public final AppCompatImageButton infoBtn;

  @NonNull
  public final TextView model;

  @NonNull
  public final AppCompatImageView mowerImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView revision;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected MowerViewModel mViewModel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * Views come in already located in the inflated tree; this constructor only stores them and
   * passes the observed-field count to the base.
   */
  protected MowerDescriptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infinity, AppCompatImageButton infoBtn, TextView model,
      AppCompatImageView mowerImage, TextView name, TextView revision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infinity = infinity;
    this.infoBtn = infoBtn;
    this.model = model;
    this.mowerImage = mowerImage;
    this.name = name;
    this.revision = revision;
  }

  /**
   * Abstract: the concrete subclass decides how a new mower value reaches the views.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  /**
   * Abstract for the same reason; getViewModel below returns only the last stored value, possibly
   * null.
   */
  public abstract void setViewModel(@Nullable MowerViewModel viewModel);

  @Nullable
  public MowerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The app descriptor is a separate variable, so it can change without the mower or view model
   * being set again.
   */
  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static MowerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MowerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MowerDescriptionLayoutBinding>inflateInternal(inflater, R.layout.mower_description_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MowerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MowerDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller must add the root view to a container.
    return ViewDataBinding.<MowerDescriptionLayoutBinding>inflateInternal(inflater, R.layout.mower_description_layout, null, false, component);
  }

  public static MowerDescriptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MowerDescriptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from mower_description_layout.
    return (MowerDescriptionLayoutBinding)bind(component, view, R.layout.mower_description_layout);
  }
}
