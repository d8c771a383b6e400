/*
 * Declares the typed views of app_info_layout (two buttons, a logo and six text views) and one
 * bindable AppInfoViewModel on top of ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.app_info_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind narrows the base result
 * for an existing view. The view model is set through the abstract setViewModel, and getViewModel
 * returns the stored field.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel;

public abstract class AppInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton appInfoBtn;

  @NonNull
  public final MaterialButton fwUpdateBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView profileDbVersion;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileRevision;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final TextView profileVersion;

  @NonNull
  public final TextView versionText;

  /**
   * Stays null until setViewModel runs; AppInfoLayoutBindingImpl reads it both when binding the
   * texts and when a button is clicked.
   */
  @Bindable
  protected AppInfoViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observed-field slots; every view argument is stored
   * unchanged in the field of the same name.
   */
  protected AppInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton appInfoBtn, MaterialButton fwUpdateBtn, ImageView logo,
      TextView profileDbVersion, TextView profileName, TextView profileRevision,
      TextView profileTitle, TextView profileVersion, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoBtn = appInfoBtn;
    this.fwUpdateBtn = fwUpdateBtn;
    this.logo = logo;
    this.profileDbVersion = profileDbVersion;
    this.profileName = profileName;
    this.profileRevision = profileRevision;
    this.profileTitle = profileTitle;
    this.profileVersion = profileVersion;
    this.versionText = versionText;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to the subclass, and this class
   * only reads the field back.
   */
  public abstract void setViewModel(@Nullable AppInfoViewModel viewModel);

  @Nullable
  public AppInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, null, false, component);
  }

  public static AppInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID to the base bind and casts the result to this type.
    return (AppInfoLayoutBinding)bind(component, view, R.layout.app_info_layout);
  }
}
