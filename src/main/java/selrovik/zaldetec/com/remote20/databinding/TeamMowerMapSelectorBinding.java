/*
 * Declares the typed binding for the team_mower_map_selector layout, holding one image view and
 * two bindable variables: a selected flag and a mower model. A subclass implements the two
 * setters, while the getters return the stored fields. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.team_mower_map_selector. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class TeamMowerMapSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mowerImage;

  /**
   * This is a primitive, so it reads false until setSelected runs and can never be null, unlike
   * mMower.
   */
  @Bindable
  protected boolean mSelected;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * The image view is final and assigned only here. _localFieldCount is the number of observable
   * slots the subclass registers.
   */
  protected TeamMowerMapSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mowerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mowerImage = mowerImage;
  }

  public abstract void setSelected(boolean selected);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @NonNull
  public static TeamMowerMapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerMapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<TeamMowerMapSelectorBinding>inflateInternal(inflater, R.layout.team_mower_map_selector, root, attachToRoot, component);
  }

  @NonNull
  public static TeamMowerMapSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerMapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<TeamMowerMapSelectorBinding>inflateInternal(inflater, R.layout.team_mower_map_selector, null, false, component);
  }

  @NonNull
  public static TeamMowerMapSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerMapSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast expects that view to come from
    // team_mower_map_selector.
    return (TeamMowerMapSelectorBinding)bind(component, view, R.layout.team_mower_map_selector);
  }
}
