/*
 * Declares the views and five bindable variables of connect_status_layout, plus static inflate and
 * bind helpers. The setters are abstract and left to a concrete subclass, while each getter
 * returns the protected field that subclass writes. The views are handed in once through the
 * constructor and never reassigned. The inflate overloads without a component use the default one
 * and delegate to those that take it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;

public abstract class ConnectStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView atomizerState;

  @NonNull
  public final TextView atomizerStateLabel;

  @NonNull
  public final LinearLayout commandsBtn;

  @NonNull
  public final MaterialCardView connectStatus;

  @NonNull
  public final LinearLayout driveBtn;

  @NonNull
  public final TextView error;

  @NonNull
  public final View errorSeparator;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView lastUpdateLabel;

  @NonNull
  public final View lastUpdateSeparator;

  @NonNull
  public final TextView lastWorkHour;

  @NonNull
  public final TextView lastWorkHourLabel;

  @NonNull
  public final View lastWorkHourSeparator;

  @NonNull
  public final LinearLayout profileBtn;

  @NonNull
  public final RecyclerView shortcut;

  @NonNull
  public final LinearLayout shortcutLl;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final View statusSeparator;

  /**
   * View model for this layout; null until a subclass stores one.
   */
  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected ShortcutHandler mHandler;

  @Bindable
  protected WorkingStatistics mWorkingStats;

  /**
   * Stays null until set, like the other object variables.
   */
  @Bindable
  protected FirebaseIoTController mIotController;

  /**
   * A plain int, so getAvailableFunctions returns 0 until a value is stored, and an unset state
   * cannot be told apart from 0.
   */
  @Bindable
  protected int mAvailableFunctions;

  /**
   * The subclass must pass the views in exactly this order. Many share the type TextView,
   * LinearLayout or View, so a swapped argument would compile and hold the wrong widget.
   */
  protected ConnectStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atomizerState, TextView atomizerStateLabel, LinearLayout commandsBtn,
      MaterialCardView connectStatus, LinearLayout driveBtn, TextView error, View errorSeparator,
      TextView lastUpdate, TextView lastUpdateLabel, View lastUpdateSeparator, TextView lastWorkHour,
      TextView lastWorkHourLabel, View lastWorkHourSeparator, LinearLayout profileBtn,
      RecyclerView shortcut, LinearLayout shortcutLl, TextView status, TextView statusLabel,
      View statusSeparator) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.atomizerState = atomizerState;
    this.atomizerStateLabel = atomizerStateLabel;
    this.commandsBtn = commandsBtn;
    this.connectStatus = connectStatus;
    this.driveBtn = driveBtn;
    this.error = error;
    this.errorSeparator = errorSeparator;
    this.lastUpdate = lastUpdate;
    this.lastUpdateLabel = lastUpdateLabel;
    this.lastUpdateSeparator = lastUpdateSeparator;
    this.lastWorkHour = lastWorkHour;
    this.lastWorkHourLabel = lastWorkHourLabel;
    this.lastWorkHourSeparator = lastWorkHourSeparator;
    this.profileBtn = profileBtn;
    this.shortcut = shortcut;
    this.shortcutLl = shortcutLl;
    this.status = status;
    this.statusLabel = statusLabel;
    this.statusSeparator = statusSeparator;
  }

  /**
   * Abstract, so the subclass decides whether storing the view model also marks flags and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable ShortcutHandler handler);

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  public abstract void setWorkingStats(@Nullable WorkingStatistics workingStats);

  @Nullable
  public WorkingStatistics getWorkingStats() {
    return mWorkingStats;
  }

  public abstract void setIotController(@Nullable FirebaseIoTController iotController);

  @Nullable
  public FirebaseIoTController getIotController() {
    return mIotController;
  }

  public abstract void setAvailableFunctions(int availableFunctions);

  public int getAvailableFunctions() {
    return mAvailableFunctions;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates connect_status_layout through inflateInternal, which returns the binding for that
    // layout.
    return ViewDataBinding.<ConnectStatusLayoutBinding>inflateInternal(inflater, R.layout.connect_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<ConnectStatusLayoutBinding>inflateInternal(inflater, R.layout.connect_status_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from connect_status_layout, using the default component.
   */
  public static ConnectStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type.
    return (ConnectStatusLayoutBinding)bind(component, view, R.layout.connect_status_layout);
  }
}
