/*
 * Abstract binding for the team_home_fragment resource. It holds final references to the map
 * FragmentContainerView and two image buttons, showGardenBtn and showMowersBtn, plus one bindable
 * TeamHomeViewModel variable. The static inflate overloads build a new tree from
 * R.layout.team_home_fragment, and the bind overloads wrap an existing one. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass
 * decides how setting the viewmodel updates the views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel;

public abstract class TeamHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final AppCompatImageButton showGardenBtn;

  @NonNull
  public final AppCompatImageButton showMowersBtn;

  /**
   * Written by the subclass's setViewModel. The getter returns null until a viewmodel is set.
   */
  @Bindable
  protected TeamHomeViewModel mViewModel;

  /**
   * The three view references are assigned once. _localFieldCount goes to the base class as the
   * number of observable slots.
   */
  protected TeamHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView map, AppCompatImageButton showGardenBtn,
      AppCompatImageButton showMowersBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.showGardenBtn = showGardenBtn;
    this.showMowersBtn = showMowersBtn;
  }

  public abstract void setViewModel(@Nullable TeamHomeViewModel viewModel);

  @Nullable
  public TeamHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TeamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamHomeFragmentBinding>inflateInternal(inflater, R.layout.team_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and the tree is not attached.
    return ViewDataBinding.<TeamHomeFragmentBinding>inflateInternal(inflater, R.layout.team_home_fragment, null, false, component);
  }

  public static TeamHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to team_home_fragment, so the base returns this
    // binding type.
    return (TeamHomeFragmentBinding)bind(component, view, R.layout.team_home_fragment);
  }
}
