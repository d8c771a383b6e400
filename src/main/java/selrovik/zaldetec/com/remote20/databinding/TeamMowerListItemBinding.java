/*
 * Declares the typed binding for the team_mower_list_item layout: three view references fixed at
 * construction and three bindable variables (IoT controller, mower model, shortcut handler) whose
 * setters a subclass implements. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.team_mower_list_item. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class TeamMowerListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mowerData;

  @NonNull
  public final AppCompatImageView mowerImage;

  @NonNull
  public final ConstraintLayout topLl;

  /**
   * These are set through the abstract setters and returned unchanged by the getters. A getter
   * therefore shows a value only after its setter has run, and null before that.
   */
  @Bindable
  protected FirebaseIoTController mIotController;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected ShortcutHandler mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The three view
   * fields are final and assigned only here.
   */
  protected TeamMowerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mowerData, AppCompatImageView mowerImage, ConstraintLayout topLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mowerData = mowerData;
    this.mowerImage = mowerImage;
    this.topLl = topLl;
  }

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @Nullable
  public FirebaseIoTController getIotController() {
    return mIotController;
  }

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  /**
   * TeamMowerListItemBindingImpl stores the value, sets a dirty bit and requests a rebind. The
   * views change only when the bindings next execute.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  public abstract void setIotController(@Nullable FirebaseIoTController iotController);

  public abstract void setHandler(@Nullable ShortcutHandler handler);

  @NonNull
  public static TeamMowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamMowerListItemBinding>inflateInternal(inflater, R.layout.team_mower_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeamMowerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the view is inflated without parent layout
    // parameters and left detached.
    return ViewDataBinding.<TeamMowerListItemBinding>inflateInternal(inflater, R.layout.team_mower_list_item, null, false, component);
  }

  @NonNull
  public static TeamMowerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMowerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast expects that view to come from
    // team_mower_list_item.
    return (TeamMowerListItemBinding)bind(component, view, R.layout.team_mower_list_item);
  }
}
