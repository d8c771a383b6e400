/*
 * Gives typed access to the nav_user_header_main layout: seven header views as final fields, plus
 * the LoginViewModel that drives them, which subclasses store through setViewmodel. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Each overload without a component supplies DataBindingUtil's default component
 * and forwards to its deprecated counterpart. That counterpart calls ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public abstract class NavUserHeaderMainBinding extends ViewDataBinding {
  public final MaterialButton accountBtn;

  public final TextView email;

  public final MaterialButton logoutBtn;

  public final MaterialButton privacyTerms;

  public final View separator;

  public final AppCompatImageView userImage;

  public final TextView username;

  /**
   * Marked Bindable so change notifications for the viewmodel property reach registered listeners;
   * written only by the subclass's setViewmodel and null until then.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Views are assigned in this fixed parameter order, which a subclass must follow when it passes
   * the views it mapped from the layout.
   */
  protected NavUserHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accountBtn, TextView email, MaterialButton logoutBtn,
      MaterialButton privacyTerms, View separator, AppCompatImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBtn = accountBtn;
    this.email = email;
    this.logoutBtn = logoutBtn;
    this.privacyTerms = privacyTerms;
    this.separator = separator;
    this.userImage = userImage;
    this.username = username;
  }

  /**
   * A null model is accepted; the shown implementation then unregisters its observers and clears
   * the bound text and image on the next pass.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NavUserHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_user_header_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NavUserHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<NavUserHeaderMainBinding>inflateInternal(inflater, R.layout.nav_user_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavUserHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_user_header_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NavUserHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached and no
    // parent LayoutParams are applied.
    return ViewDataBinding.<NavUserHeaderMainBinding>inflateInternal(inflater, R.layout.nav_user_header_main, null, false, component);
  }

  public static NavUserHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NavUserHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a nav_user_header_main layout.
    return (NavUserHeaderMainBinding)bind(component, view, R.layout.nav_user_header_main);
  }
}
