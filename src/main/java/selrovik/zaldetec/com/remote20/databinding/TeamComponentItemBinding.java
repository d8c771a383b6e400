/*
 * Exposes the delete button, mower image and mower name views of the team_component_item layout
 * and holds two bindable values: a MowerBindingModel and a TeamListViewModel. Getters return the
 * stored fields. The setters are abstract, so a concrete binding defines what setting them
 * updates. The inflate overloads create the views from the layout id and the bind overloads wrap
 * an existing view; each short form passes the default binding component to its deprecated long
 * form.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel;

public abstract class TeamComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton deleteBtn;

  @NonNull
  public final AppCompatImageView mowerImage;

  @NonNull
  public final TextView mowerName;

  /**
   * Both variables start null and hold whatever the last setter call stored; nothing in this class
   * checks them for null.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected TeamListViewModel mViewModel;

  /**
   * The three view references are final and assigned only here, so a subclass must find them
   * before calling this constructor.
   */
  protected TeamComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton deleteBtn, AppCompatImageView mowerImage, TextView mowerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.mowerImage = mowerImage;
    this.mowerName = mowerName;
  }

  /**
   * The setters are abstract; the getters just return the protected fields as they were last set.
   */
  public abstract void setMower(MowerBindingModel Mower);

  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setViewModel(TeamListViewModel ViewModel);

  public TeamListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TeamComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters for the inflated views.
    return ViewDataBinding.<TeamComponentItemBinding>inflateInternal(inflater, R.layout.team_component_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeamComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching gives a detached row, which the caller must add to a
    // container itself.
    return ViewDataBinding.<TeamComponentItemBinding>inflateInternal(inflater, R.layout.team_component_item, null, false, component);
  }

  @NonNull
  public static TeamComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for R.layout.team_component_item is cast to this class.
    return (TeamComponentItemBinding)bind(component, view, R.layout.team_component_item);
  }
}
