/*
 * Declares the view fields of the joystick overlay layout: two bump buttons, two arrow buttons and
 * the ConstraintLayout named joystick. It also provides the static ways to obtain an instance.
 * Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.overlay_joystick_layout. Each passes either a caller-supplied component or
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies the views through the protected
 * constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class OverlayJoystickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bumpLeft;

  @NonNull
  public final AppCompatImageButton bumpRight;

  @NonNull
  public final ConstraintLayout joystick;

  @NonNull
  public final AppCompatImageButton leftArrow;

  @NonNull
  public final AppCompatImageButton rightArrow;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it is handed straight
   * to ViewDataBinding.
   */
  protected OverlayJoystickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton bumpLeft, AppCompatImageButton bumpRight, ConstraintLayout joystick,
      AppCompatImageButton leftArrow, AppCompatImageButton rightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bumpLeft = bumpLeft;
    this.bumpRight = bumpRight;
    this.joystick = joystick;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @NonNull
  public static OverlayJoystickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers of the non-deprecated overloads never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayJoystickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayJoystickLayoutBinding>inflateInternal(inflater, R.layout.overlay_joystick_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayJoystickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayJoystickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<OverlayJoystickLayoutBinding>inflateInternal(inflater, R.layout.overlay_joystick_layout, null, false, component);
  }

  @NonNull
  public static OverlayJoystickLayoutBinding bind(@NonNull View view) {
    // Binds to an already inflated view, which must come from overlay_joystick_layout, again with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayJoystickLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlayJoystickLayoutBinding)bind(component, view, R.layout.overlay_joystick_layout);
  }
}
