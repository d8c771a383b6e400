/*
 * Declares the abstract binding for the team_mower_list layout. It exposes the ViewPager2 garage,
 * the mowers row, the tab layout and the tab row as final fields, along with a bindable list of
 * MowerBindingModel. Every inflate and bind overload resolves to this layout id, using the default
 * component when none is given, and a subclass supplies setGarage.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class TeamMowerListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 garage;

  @NonNull
  public final LinearLayout mowersLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabLl;

  /**
   * Written by the subclass's setGarage and returned by getGarage; it stays null until a list is
   * set.
   */
  @Bindable
  protected List<MowerBindingModel> mGarage;

  protected TeamMowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 garage, LinearLayout mowersLl, TabLayout tabLayout, RelativeLayout tabLl) {
    // _localFieldCount tells the base class how many observed-field slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.garage = garage;
    this.mowersLl = mowersLl;
    this.tabLayout = tabLayout;
    this.tabLl = tabLl;
  }

  /**
   * Implementations store the list and schedule a rebind; a null list is allowed.
   */
  public abstract void setGarage(@Nullable List<MowerBindingModel> garage);

  @Nullable
  public List<MowerBindingModel> getGarage() {
    return mGarage;
  }

  @NonNull
  public static TeamMowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree from team_mower_list and returns it typed as this binding.
    return ViewDataBinding.<TeamMowerListBinding>inflateInternal(inflater, R.layout.team_mower_list, root, attachToRoot, component);
  }

  @NonNull
  public static TeamMowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<TeamMowerListBinding>inflateInternal(inflater, R.layout.team_mower_list, null, false, component);
  }

  public static TeamMowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a team_mower_list layout, because the result is cast to this
    // binding type.
    return (TeamMowerListBinding)bind(component, view, R.layout.team_mower_list);
  }
}
