/*
 * Declares the binding type for the avatar list item layout. It holds the avatar id and team form
 * view model that the implementation binds, and offers static inflate and bind factories. The
 * overloads without a component use DataBindingUtil's default component. The deprecated overloads
 * take the component explicitly and create or resolve the binding for R.layout.avatar_list_item.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel;

public abstract class AvatarListItemBinding extends ViewDataBinding {
  @Bindable
  protected int mAvatarId;

  @Bindable
  protected TeamFormViewModel mViewmodel;

  protected AvatarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvatarId(int avatarId);

  public int getAvatarId() {
    return mAvatarId;
  }

  public abstract void setViewmodel(TeamFormViewModel viewmodel);

  public TeamFormViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the item is inflated against root but not added to it.
    return ViewDataBinding.<AvatarListItemBinding>inflateInternal(inflater, R.layout.avatar_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays detached.
    return ViewDataBinding.<AvatarListItemBinding>inflateInternal(inflater, R.layout.avatar_list_item, null, false, component);
  }

  public static AvatarListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that has already been inflated from this layout.
    return (AvatarListItemBinding)bind(component, view, R.layout.avatar_list_item);
  }
}
