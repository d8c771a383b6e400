/*
 * Base for a notifications setup layout binding. It exposes the layout's SwitchMaterial toggles
 * and their ConstraintLayout section as fields and holds a LoginViewModel variable. Subclasses
 * supply setViewmodel. The static inflate and bind methods pass the notifications_setup_layout
 * resource on to ViewDataBinding, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public abstract class NotificationsSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial allNotifications;

  @NonNull
  public final SwitchMaterial dataplanNotifications;

  @NonNull
  public final SwitchMaterial errorNotifications;

  @NonNull
  public final SwitchMaterial geofenceNotifications;

  @NonNull
  public final SwitchMaterial news;

  @NonNull
  public final ConstraintLayout notificationSection;

  @NonNull
  public final SwitchMaterial promotions;

  @NonNull
  public final SwitchMaterial robotStatusNotifications;

  @Bindable
  protected LoginViewModel mViewmodel;

  protected NotificationsSetupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial allNotifications, SwitchMaterial dataplanNotifications,
      SwitchMaterial errorNotifications, SwitchMaterial geofenceNotifications, SwitchMaterial news,
      ConstraintLayout notificationSection, SwitchMaterial promotions,
      SwitchMaterial robotStatusNotifications) {
    // _localFieldCount is handed to the base class, which sizes its observed-field slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.allNotifications = allNotifications;
    this.dataplanNotifications = dataplanNotifications;
    this.errorNotifications = errorNotifications;
    this.geofenceNotifications = geofenceNotifications;
    this.news = news;
    this.notificationSection = notificationSection;
    this.promotions = promotions;
    this.robotStatusNotifications = robotStatusNotifications;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NotificationsSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, relying on DataBindingUtil's default component, which
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. root serves as the parent, and
    // the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<NotificationsSetupLayoutBinding>inflateInternal(inflater, R.layout.notifications_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationsSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsSetupLayoutBinding>inflateInternal(inflater, R.layout.notifications_setup_layout, null, false, component);
  }

  @NonNull
  public static NotificationsSetupLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsSetupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the binding produced for this layout id to be of this type. The component
    // argument lets a caller supply its own DataBindingComponent.
    return (NotificationsSetupLayoutBinding)bind(component, view, R.layout.notifications_setup_layout);
  }
}
