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
 * Binding for alexa_login_fragment: the Alexa account link page.
 */
public abstract class AlexaLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton loginBtn;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView mainAnimation;

  @NonNull
  public final android.widget.TextView messageText;

  @Bindable
  protected selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel mViewmodel;

  protected AlexaLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton loginBtn, com.airbnb.lottie.LottieAnimationView mainAnimation, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
    this.mainAnimation = mainAnimation;
    this.messageText = messageText;
  }

  public abstract void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel viewmodel);

  @Nullable
  public selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AlexaLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlexaLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlexaLoginFragmentBinding>inflateInternal(inflater, R.layout.alexa_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlexaLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlexaLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlexaLoginFragmentBinding>inflateInternal(inflater, R.layout.alexa_login_fragment, null, false, component);
  }

  public static AlexaLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlexaLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlexaLoginFragmentBinding)bind(component, view, R.layout.alexa_login_fragment);
  }
}
