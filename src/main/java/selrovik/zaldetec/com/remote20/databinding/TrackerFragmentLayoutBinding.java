/*
 * Abstract binding for tracker_fragment_layout: it keeps seven views as final fields plus the
 * bound TrackerViewModel, and leaves setTrackerViewModel and the actual view updates to a
 * subclass. Every inflate and bind overload ends in the library's inflateInternal or bind call
 * with this layout id, and the overloads without a component fill in DataBindingUtil's default
 * component. The overloads that take an explicit component are marked deprecated.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.maps.TrackerViewModel;

public abstract class TrackerFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MaterialButton commandDoneBtn;

  @NonNull
  public final LinearLayout commands;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout mowersLl;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final TextView resultMessage;

  /**
   * Holds the model last given to setTrackerViewModel; getTrackerViewModel returns null until one
   * is set.
   */
  @Bindable
  protected TrackerViewModel mTrackerViewModel;

  protected TrackerFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, MaterialButton commandDoneBtn, LinearLayout commands,
      FrameLayout loading, LinearLayout mowersLl, LottieAnimationView resultAnimation,
      TextView resultMessage) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the
    // views arrive already cast by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.commandDoneBtn = commandDoneBtn;
    this.commands = commands;
    this.loading = loading;
    this.mowersLl = mowersLl;
    this.resultAnimation = resultAnimation;
    this.resultMessage = resultMessage;
  }

  public abstract void setTrackerViewModel(@Nullable TrackerViewModel trackerViewModel);

  @Nullable
  public TrackerViewModel getTrackerViewModel() {
    return mTrackerViewModel;
  }

  @NonNull
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackerFragmentLayoutBinding>inflateInternal(inflater, R.layout.tracker_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackerFragmentLayoutBinding>inflateInternal(inflater, R.layout.tracker_fragment_layout, null, false, component);
  }

  public static TrackerFragmentLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackerFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up or creates the binding for this layout id; the result is cast to
    // this type.
    return (TrackerFragmentLayoutBinding)bind(component, view, R.layout.tracker_fragment_layout);
  }
}
