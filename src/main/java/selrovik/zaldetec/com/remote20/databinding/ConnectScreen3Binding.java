/*
 * Declares the views and the two bindable variables of the connect_screen3 layout, plus static
 * ways to inflate or bind it. The setters are abstract, so a concrete subclass decides how each
 * new value leads to a rebind, and the getters return the protected fields that subclass writes.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.UiState;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

/**
 * The views are final and fixed at construction. A subclass passes them in from its mapped view
 * slots.
 */
public abstract class ConnectScreen3Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Guideline center;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Holds the current UI state. It is null until set, and getStatus returns it as stored.
   */
  @Bindable
  protected UiState mStatus;

  @Bindable
  protected MowerViewModel mMowerViewModel;

  protected ConnectScreen3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, Guideline center, MaterialButton closeBtn, TextView message,
      TextView title) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.center = center;
    this.closeBtn = closeBtn;
    this.message = message;
    this.title = title;
  }

  public abstract void setStatus(@Nullable UiState status);

  @Nullable
  public UiState getStatus() {
    return mStatus;
  }

  public abstract void setMowerViewModel(@Nullable MowerViewModel mowerViewModel);

  @Nullable
  public MowerViewModel getMowerViewModel() {
    return mMowerViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the given component and this screen's layout id.
    return ViewDataBinding.<ConnectScreen3Binding>inflateInternal(inflater, R.layout.connect_screen3, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned unattached.
    return ViewDataBinding.<ConnectScreen3Binding>inflateInternal(inflater, R.layout.connect_screen3, null, false, component);
  }

  /**
   * Wraps a view already inflated from connect_screen3, using the default component.
   */
  public static ConnectScreen3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectScreen3Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type.
    return (ConnectScreen3Binding)bind(component, view, R.layout.connect_screen3);
  }
}
