/*
 * Declares the view references and bindable variables of the Bluetooth status layout, plus factory
 * methods that inflate or bind that layout. Its setters are abstract, so a subclass stores each
 * value, marks it dirty and rebinds, while the getters here only return the stored fields.
 * BluetoothHomeFragmentBindingImpl feeds these variables through the setters and then flushes this
 * binding with executeBindingsOn.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Each view field is final, declared non-null and assigned once by the constructor from the views
 * the subclass maps.
 */
public abstract class BluetoothStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView atomizerState;

  @NonNull
  public final TextView atomizerStateLabel;

  @NonNull
  public final View atomizerStateSeparator;

  @NonNull
  public final LinearLayout commandsBtn;

  @NonNull
  public final LinearLayout deviceStatusLl;

  @NonNull
  public final LinearLayout driveBtn;

  @NonNull
  public final TextView error;

  @NonNull
  public final View errorSeparator;

  @NonNull
  public final AppCompatImageView gps;

  @NonNull
  public final AppCompatImageView gsm;

  @NonNull
  public final LinearLayout profileBtn;

  @NonNull
  public final RecyclerView shortcut;

  @NonNull
  public final LinearLayout shortcutLl;

  @NonNull
  public final LinearLayout shortcutRll;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDetail;

  @NonNull
  public final View statusDetailSeparator;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final MaterialCardView statusLayout;

  @NonNull
  public final View statusSeparator;

  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected BaseRobotStatus mStatus;

  @Bindable
  protected ShortcutHandler mHandler;

  @Bindable
  protected Boolean mOnLine;

  @Bindable
  protected Boolean mDriveMode;

  @Bindable
  protected DeviceStatus mDeviceStatus;

  @Bindable
  protected int mProfileIndex;

  protected BluetoothStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atomizerState, TextView atomizerStateLabel, View atomizerStateSeparator,
      LinearLayout commandsBtn, LinearLayout deviceStatusLl, LinearLayout driveBtn, TextView error,
      View errorSeparator, AppCompatImageView gps, AppCompatImageView gsm, LinearLayout profileBtn,
      RecyclerView shortcut, LinearLayout shortcutLl, LinearLayout shortcutRll, TextView status,
      TextView statusDetail, View statusDetailSeparator, TextView statusLabel,
      MaterialCardView statusLayout, View statusSeparator) {
    // _localFieldCount tells the base class how many observed objects the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.atomizerState = atomizerState;
    this.atomizerStateLabel = atomizerStateLabel;
    this.atomizerStateSeparator = atomizerStateSeparator;
    this.commandsBtn = commandsBtn;
    this.deviceStatusLl = deviceStatusLl;
    this.driveBtn = driveBtn;
    this.error = error;
    this.errorSeparator = errorSeparator;
    this.gps = gps;
    this.gsm = gsm;
    this.profileBtn = profileBtn;
    this.shortcut = shortcut;
    this.shortcutLl = shortcutLl;
    this.shortcutRll = shortcutRll;
    this.status = status;
    this.statusDetail = statusDetail;
    this.statusDetailSeparator = statusDetailSeparator;
    this.statusLabel = statusLabel;
    this.statusLayout = statusLayout;
    this.statusSeparator = statusSeparator;
  }

  /**
   * Each implementation decides which dirty bit to set and when to request a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel Mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setStatus(@Nullable BaseRobotStatus Status);

  @Nullable
  public BaseRobotStatus getStatus() {
    return mStatus;
  }

  public abstract void setHandler(@Nullable ShortcutHandler Handler);

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  public abstract void setOnLine(@Nullable Boolean OnLine);

  @Nullable
  public Boolean getOnLine() {
    return mOnLine;
  }

  public abstract void setDriveMode(@Nullable Boolean DriveMode);

  @Nullable
  public Boolean getDriveMode() {
    return mDriveMode;
  }

  public abstract void setDeviceStatus(@Nullable DeviceStatus DeviceStatus);

  @Nullable
  public DeviceStatus getDeviceStatus() {
    return mDeviceStatus;
  }

  public abstract void setProfileIndex(int ProfileIndex);

  /**
   * Returns 0 until setProfileIndex is called.
   */
  public int getProfileIndex() {
    return mProfileIndex;
  }

  @NonNull
  public static BluetoothStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil and defers to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bluetooth_status_layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<BluetoothStatusLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BluetoothStatusLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_status_layout, null, false, component);
  }

  public static BluetoothStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout; the cast assumes the
    // view came from bluetooth_status_layout.
    return (BluetoothStatusLayoutBinding)bind(component, view, R.layout.bluetooth_status_layout);
  }
}
