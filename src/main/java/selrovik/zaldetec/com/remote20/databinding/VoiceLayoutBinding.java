/*
 * Declares the typed view fields and the two bindable variables, app and viewmodel, for the voice
 * layout, plus static helpers that inflate or bind that layout. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the voice layout ID, and the shorter ones
 * fill in DataBindingUtil's default component. The setters are abstract, so a subclass such as
 * VoiceLayoutBindingImpl stores each variable and schedules the rebind that pushes it into the
 * views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public abstract class VoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alexa;

  @NonNull
  public final AppCompatImageView amazonReady;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView enableNow;

  @NonNull
  public final AppCompatImageButton ghome;

  @NonNull
  public final AppCompatImageView ghomeReady;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView voiceAssistantSectionLabel;

  /**
   * Read by the layout's expressions and written only through the subclass setter. getApp returns
   * it as last set, or null until then.
   */
  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * Supplies the LiveData flags and the click actions the layout reacts to. Null is allowed, and
   * getViewmodel returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already located in the inflated hierarchy and are stored as given.
   */
  protected VoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alexa, AppCompatImageView amazonReady, TextView comingSoon, TextView enableNow,
      AppCompatImageButton ghome, AppCompatImageView ghomeReady, LottieAnimationView mainAnimation,
      TextView messageTxt, TextView textView19, TextView titleTxt,
      TextView voiceAssistantSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alexa = alexa;
    this.amazonReady = amazonReady;
    this.comingSoon = comingSoon;
    this.enableNow = enableNow;
    this.ghome = ghome;
    this.ghomeReady = ghomeReady;
    this.mainAnimation = mainAnimation;
    this.messageTxt = messageTxt;
    this.textView19 = textView19;
    this.titleTxt = titleTxt;
    this.voiceAssistantSectionLabel = voiceAssistantSectionLabel;
  }

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload ends here. The one-argument overload ends in the variant below,
    // which passes a null root and false.
    return ViewDataBinding.<VoiceLayoutBinding>inflateInternal(inflater, R.layout.voice_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceLayoutBinding>inflateInternal(inflater, R.layout.voice_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, using the default component.
   */
  public static VoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the voice layout ID is a VoiceLayoutBinding.
    return (VoiceLayoutBinding)bind(component, view, R.layout.voice_layout);
  }
}
