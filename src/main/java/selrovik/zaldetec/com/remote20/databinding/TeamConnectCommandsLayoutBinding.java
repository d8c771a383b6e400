/*
 * Declares typed references to four LinearLayouts of the team connect commands layout and four
 * bindable variables: a shortcut handler, an IoT controller, a mower model and an int of available
 * functions. Subclasses implement the setters; each getter returns the protected field that the
 * setter is expected to fill. Every static factory ends in inflateInternal or bind with
 * R.layout.team_connect_commands_layout, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class TeamConnectCommandsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commandsBtn;

  @NonNull
  public final LinearLayout driveBtn;

  @NonNull
  public final LinearLayout profileBtn;

  @NonNull
  public final LinearLayout shortcutLl;

  @Bindable
  protected ShortcutHandler mHandler;

  @Bindable
  protected FirebaseIoTController mIotController;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * A primitive int, so it reads as 0 until setAvailableFunctions is called and can never be null,
   * unlike the other three variables.
   */
  @Bindable
  protected int mAvailableFunctions;

  /**
   * The view arguments are stored as the public final fields; _localFieldCount tells the base
   * class how many observed fields the subclass uses.
   */
  protected TeamConnectCommandsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commandsBtn, LinearLayout driveBtn, LinearLayout profileBtn,
      LinearLayout shortcutLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandsBtn = commandsBtn;
    this.driveBtn = driveBtn;
    this.profileBtn = profileBtn;
    this.shortcutLl = shortcutLl;
  }

  public abstract void setHandler(@Nullable ShortcutHandler handler);

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  public abstract void setIotController(@Nullable FirebaseIoTController iotController);

  @Nullable
  public FirebaseIoTController getIotController() {
    return mIotController;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setAvailableFunctions(int availableFunctions);

  public int getAvailableFunctions() {
    return mAvailableFunctions;
  }

  @NonNull
  public static TeamConnectCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamConnectCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TeamConnectCommandsLayoutBinding>inflateInternal(inflater, R.layout.team_connect_commands_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamConnectCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamConnectCommandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<TeamConnectCommandsLayoutBinding>inflateInternal(inflater, R.layout.team_connect_commands_layout, null, false, component);
  }

  public static TeamConnectCommandsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamConnectCommandsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from team_connect_commands_layout.
    return (TeamConnectCommandsLayoutBinding)bind(component, view, R.layout.team_connect_commands_layout);
  }
}
