/*
 * Data binding class for the account settings layout: it exposes that layout's views as final
 * fields and holds the LoginViewModel and ApplicationFunctionalityDescriptor that the layout
 * reads. The setters are abstract, so a subclass must record each change and request a rebind,
 * while the getters only return the stored values. The static inflate and bind methods create or
 * attach a binding for account_settings_fragment, and the shorter forms pass DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public abstract class AccountSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView mainAccountLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout voice;

  /**
   * Stored by the subclass's setter and read when bindings run; it stays null until set.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * The subclass supplies the views after mapping the inflated layout; _localFieldCount is the
   * number of observable values it tracks.
   */
  protected AccountSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView email, FrameLayout frame, TextView mainAccountLabel,
      TextView title, ShapeableImageView userImage, TextView username, LinearLayout voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.frame = frame;
    this.mainAccountLabel = mainAccountLabel;
    this.title = title;
    this.userImage = userImage;
    this.username = username;
    this.voice = voice;
  }

  /**
   * An implementation must store the value in mViewmodel and schedule a rebind, or the layout will
   * not update.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor App);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only ever inflates account_settings_fragment. When
    // attachToRoot is true, the new layout is added to root.
    return ViewDataBinding.<AccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.account_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<AccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.account_settings_fragment, null, false, component);
  }

  public static AccountSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static AccountSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast expects that
    // layout.
    return (AccountSettingsFragmentBinding)bind(component, view, R.layout.account_settings_fragment);
  }
}
