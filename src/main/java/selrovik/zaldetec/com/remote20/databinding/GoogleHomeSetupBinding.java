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
 * Binding for google_home_setup: the Google Home link page.
 */
public abstract class GoogleHomeSetupBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton enableBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton howToBtn;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView mainAnimation;

  protected GoogleHomeSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton enableBtn, com.google.android.material.button.MaterialButton howToBtn, com.airbnb.lottie.LottieAnimationView mainAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableBtn = enableBtn;
    this.howToBtn = howToBtn;
    this.mainAnimation = mainAnimation;
  }

  @NonNull
  public static GoogleHomeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleHomeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoogleHomeSetupBinding>inflateInternal(inflater, R.layout.google_home_setup, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleHomeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleHomeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoogleHomeSetupBinding>inflateInternal(inflater, R.layout.google_home_setup, null, false, component);
  }

  public static GoogleHomeSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleHomeSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoogleHomeSetupBinding)bind(component, view, R.layout.google_home_setup);
  }
}
