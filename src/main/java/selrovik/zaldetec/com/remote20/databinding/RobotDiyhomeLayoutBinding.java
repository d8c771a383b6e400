/*
 * Declares the data-binding view holder for the robot_diyhome_layout layout. It keeps fourteen
 * view references and five @Bindable variables: a view model, an online flag, a string array and
 * two ints. Each variable has a getter that returns the field directly and an abstract setter, so
 * the subclass the runtime creates decides how assigned values reach the views. The inflate and
 * bind overloads all route to ViewDataBinding with this layout's ID, substituting
 * DataBindingUtil's default component when none is passed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

/**
 * Abstract: objects come only from the static inflate and bind calls, which return the runtime's
 * concrete subclass.
 */
public abstract class RobotDiyhomeLayoutBinding extends ViewDataBinding {
  /**
   * A Guideline draws nothing; it is a fixed line inside the ConstraintLayout that other children
   * can be anchored to.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final MaterialButton connectBtn;

  @NonNull
  public final ImageView gps;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final ImageView mowerImage;

  @NonNull
  public final TextView mowerName;

  @NonNull
  public final TextView revision;

  @NonNull
  public final TextView revisionLabel;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView signal;

  /**
   * A plain View, so only generic View properties are available through this field.
   */
  @NonNull
  public final View view19;

  @Bindable
  protected MowerViewModel mViewModel;

  /**
   * Boxed, so it can hold null as well as true or false. Unboxing it while null throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mOnLine;

  /**
   * getStates returns this same array reference, so changes a caller makes to its elements are
   * visible through the binding.
   */
  @Bindable
  protected String[] mStates;

  /**
   * A primitive int: it starts at 0, cannot be null, and its getter carries no nullability
   * annotation.
   */
  @Bindable
  protected int mImages;

  @Bindable
  protected int mSignalImages;

  /**
   * The first three arguments go to ViewDataBinding; the rest fill the final view fields in
   * declaration order.
   */
  protected RobotDiyhomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline center, MaterialButton connectBtn, ImageView gps, ConstraintLayout layoutMain,
      ImageView lock, TextView model, TextView modelLabel, ImageView mowerImage, TextView mowerName,
      TextView revision, TextView revisionLabel, NestedScrollView scroll, ImageView signal,
      View view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.connectBtn = connectBtn;
    this.gps = gps;
    this.layoutMain = layoutMain;
    this.lock = lock;
    this.model = model;
    this.modelLabel = modelLabel;
    this.mowerImage = mowerImage;
    this.mowerName = mowerName;
    this.revision = revision;
    this.revisionLabel = revisionLabel;
    this.scroll = scroll;
    this.signal = signal;
    this.view19 = view19;
  }

  /**
   * Gets the view model.
   */
  @Nullable
  public MowerViewModel getViewModel() {
    // Returns mViewModel as stored; null until the subclass assigns it.
    return mViewModel;
  }

  /**
   * Gets on line.
   */
  @Nullable
  public Boolean getOnLine() {
    // May return null, distinct from false, when no value has been assigned.
    return mOnLine;
  }

  /**
   * Gets the states.
   */
  @Nullable
  public String[] getStates() {
    return mStates;
  }

  /**
   * Gets the images.
   */
  public int getImages() {
    // Returns 0 before any assignment.
    return mImages;
  }

  /**
   * Gets the signal images.
   */
  public int getSignalImages() {
    // Likewise 0 until assigned.
    return mSignalImages;
  }

  /**
   * Sets the view model.
   */
  public abstract void setViewModel(@Nullable MowerViewModel viewModel);

  /**
   * Sets on line.
   */
  public abstract void setOnLine(@Nullable Boolean onLine);

  /**
   * Sets the states.
   */
  public abstract void setStates(@Nullable String[] states);

  /**
   * Sets the images.
   */
  public abstract void setImages(int images);

  /**
   * Sets the signal images.
   */
  public abstract void setSignalImages(int signalImages);

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step; component may be null.
    return ViewDataBinding.<RobotDiyhomeLayoutBinding>inflateInternal(inflater, R.layout.robot_diyhome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotDiyhomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root receives no layout params from a container.
    return ViewDataBinding.<RobotDiyhomeLayoutBinding>inflateInternal(inflater, R.layout.robot_diyhome_layout, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotDiyhomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout ID; the cast narrows the ViewDataBinding that the
    // static helper returns.
    return (RobotDiyhomeLayoutBinding)bind(component, view, R.layout.robot_diyhome_layout);
  }

  @NonNull
  public static RobotDiyhomeLayoutBinding bind(@NonNull View view) {
    // Same as the deprecated overload, called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
