/*
 * Declares the bindable avatar-id and view-model variables for the amico_avatar_list_item layout,
 * plus the static entry points that inflate or bind that layout. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that does the work.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel;

public abstract class AmicoAvatarListItemBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected String mAvatarId;
  @Bindable
  protected AmicoFormViewModel mViewmodel;
  /**
   * This constructor is used by the generated implementations
   * and should not be called directly.
   */
  protected AmicoAvatarListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  //variable getters
  public String getAvatarId() {
    return mAvatarId;
  }

  public AmicoFormViewModel getViewmodel() {
    return mViewmodel;
  }

  // variable setters
  public abstract void setAvatarId(@Nullable String Id);
  public abstract void setViewmodel(@Nullable AmicoFormViewModel Viewmodel);
  @NonNull
  public static AmicoAvatarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AmicoAvatarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AmicoAvatarListItemBinding)androidx.databinding.ViewDataBinding.<AmicoAvatarListItemBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.amico_avatar_list_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AmicoAvatarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AmicoAvatarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false are passed, so the caller must add the returned root
    // view to a hierarchy itself.
    return (AmicoAvatarListItemBinding)androidx.databinding.ViewDataBinding.<AmicoAvatarListItemBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.amico_avatar_list_item, null, false, bindingComponent);
  }
  public static AmicoAvatarListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AmicoAvatarListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from the amico_avatar_list_item layout for the cast to this type to hold.
    return (AmicoAvatarListItemBinding)bind(bindingComponent, view, selrovik.zaldetec.com.remote20.R.layout.amico_avatar_list_item);
  }
}
