/*
 * Declares the abstract binding for the team_map_control_fragment layout. It exposes the range
 * slider, help text, help row, map control root, map selector list and slider row as final fields,
 * along with the bindable mViewModel. Every static inflate and bind overload ends in
 * inflateInternal or bind with this layout id, using the default component when none is given; a
 * subclass supplies setViewModel.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel;

public abstract class TeamMapControlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RangeSlider cloudMapSlider;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final ConstraintLayout mapControlLl;

  @NonNull
  public final RecyclerView mapSelectorRv;

  @NonNull
  public final RelativeLayout sliderLl;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected TeamHomeViewModel mViewModel;

  protected TeamMapControlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSlider cloudMapSlider, TextView help, LinearLayout helpLl,
      ConstraintLayout mapControlLl, RecyclerView mapSelectorRv, RelativeLayout sliderLl) {
    // _localFieldCount tells the base class how many observed-field slots to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudMapSlider = cloudMapSlider;
    this.help = help;
    this.helpLl = helpLl;
    this.mapControlLl = mapControlLl;
    this.mapSelectorRv = mapSelectorRv;
    this.sliderLl = sliderLl;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable TeamHomeViewModel viewModel);

  @Nullable
  public TeamHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TeamMapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; with attachToRoot false the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as given, and the result is typed to this binding
    // class.
    return ViewDataBinding.<TeamMapControlFragmentBinding>inflateInternal(inflater, R.layout.team_map_control_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeamMapControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<TeamMapControlFragmentBinding>inflateInternal(inflater, R.layout.team_map_control_fragment, null, false, component);
  }

  public static TeamMapControlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMapControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a team_map_control_fragment layout, because the result is cast
    // to this binding type.
    return (TeamMapControlFragmentBinding)bind(component, view, R.layout.team_map_control_fragment);
  }
}
