package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for splash_screen: the start screen with the sign-in choices (Google, Facebook, Apple, e-mail).
 */
public abstract class SplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton appleBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton emailBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton facebookBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton googleBtn;

  @Bindable
  protected selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel mViewmodel;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton appleBtn, com.google.android.material.button.MaterialButton emailBtn, com.google.android.material.button.MaterialButton facebookBtn, com.google.android.material.button.MaterialButton googleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleBtn = appleBtn;
    this.emailBtn = emailBtn;
    this.facebookBtn = facebookBtn;
    this.googleBtn = googleBtn;
  }

  public abstract void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel);

  @Nullable
  public selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, component);
  }

  public static SplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashScreenBinding)bind(component, view, R.layout.splash_screen);
  }
}
