/*
 * Declares the view fields and bindable variables of the garage list item layout, along with
 * static factories that create or attach a binding for it. A concrete subclass implements the five
 * abstract setters; each stores its value in a protected m-field that the matching getter returns.
 * inflate builds the view tree from R.layout.garage_list_item_layout, and bind attaches to an
 * existing view of that layout. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.connect.RobotEntities;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Each public view field is final and set once by the constructor, so callers can use the views
 * directly without looking them up.
 */
public abstract class GarageListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView connect;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final LinearLayout functionsLl;

  @NonNull
  public final AppCompatImageView infinity;

  @NonNull
  public final TextView model;

  @NonNull
  public final AppCompatImageView mowerImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView revision;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final AppCompatImageView update;

  /**
   * These fields hold the values last stored by the implementing setters. They are protected so
   * the subclass can write them and read them during binding.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected RobotEntities.Status mStatus;

  @Bindable
  protected GarageViewModel mViewmodel;

  /**
   * Boxed Boolean, so getIsInfinity returns null until a value has been stored.
   */
  @Bindable
  protected Boolean mIsInfinity;

  /**
   * A primitive int, so getAvatar returns 0 until setAvatar stores a value.
   */
  @Bindable
  protected int mAvatar;

  protected GarageListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView connect, TextView connectStatus, AppCompatImageView editBtn,
      LinearLayout functionsLl, AppCompatImageView infinity, TextView model,
      AppCompatImageView mowerImage, TextView name, TextView revision, Group statusGroup,
      TextView timestamp, AppCompatImageView update) {
    // _localFieldCount tells the superclass how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.connect = connect;
    this.connectStatus = connectStatus;
    this.editBtn = editBtn;
    this.functionsLl = functionsLl;
    this.infinity = infinity;
    this.model = model;
    this.mowerImage = mowerImage;
    this.name = name;
    this.revision = revision;
    this.statusGroup = statusGroup;
    this.timestamp = timestamp;
    this.update = update;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setStatus(@Nullable RobotEntities.Status status);

  @Nullable
  public RobotEntities.Status getStatus() {
    return mStatus;
  }

  public abstract void setViewmodel(@Nullable GarageViewModel viewmodel);

  @Nullable
  public GarageViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsInfinity(@Nullable Boolean isInfinity);

  @Nullable
  public Boolean getIsInfinity() {
    return mIsInfinity;
  }

  public abstract void setAvatar(int avatar);

  public int getAvatar() {
    return mAvatar;
  }

  @NonNull
  public static GarageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed to this binding class.
    return ViewDataBinding.<GarageListItemLayoutBinding>inflateInternal(inflater, R.layout.garage_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GarageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated item comes back detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<GarageListItemLayoutBinding>inflateInternal(inflater, R.layout.garage_list_item_layout, null, false, component);
  }

  public static GarageListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarageListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to bind so the binding produced matches this layout; the result is
    // then cast to this type.
    return (GarageListItemLayoutBinding)bind(component, view, R.layout.garage_list_item_layout);
  }
}
