/*
 * Gives typed access to the wizard welcome layout: mainIcon and robotImage images, a title, two
 * MaterialButtons named next and viewManual, and one bindable variable, mMower, of type
 * MowerBindingModel. The views are fixed at construction. The mower is set only through the
 * abstract setMower, which a concrete subclass implements, and is read back through getMower.
 * Every inflate and bind overload goes to the base class with R.layout.wizard_welcome_layout, and
 * the shorter ones use the default binding component.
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
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class WizardWelcomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final ImageView robotImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton viewManual;

  @Bindable
  protected MowerBindingModel mMower;

  protected WizardWelcomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainIcon, MaterialButton next, ImageView robotImage, TextView title,
      MaterialButton viewManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIcon = mainIcon;
    this.next = next;
    this.robotImage = robotImage;
    this.title = title;
    this.viewManual = viewManual;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    // Returns whatever a subclass last stored in mMower, or null before that.
    return mMower;
  }

  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardWelcomeLayoutBinding>inflateInternal(inflater, R.layout.wizard_welcome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardWelcomeLayoutBinding>inflateInternal(inflater, R.layout.wizard_welcome_layout, null, false, component);
  }

  public static WizardWelcomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardWelcomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from wizard_welcome_layout.
    return (WizardWelcomeLayoutBinding)bind(component, view, R.layout.wizard_welcome_layout);
  }
}
