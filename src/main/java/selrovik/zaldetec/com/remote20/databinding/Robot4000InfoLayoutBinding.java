/*
 * Wraps a view tree whose root is a LinearLayout and exposes thirteen of its children as final
 * fields, so callers can reach them without repeated lookups: twelve TextViews and one ImageView.
 * Both inflate overloads end in bind. bind searches the tree for each child by resource ID and
 * calls the private constructor only when every lookup succeeds. Once built, the binding holds
 * only these references and never changes them.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class Robot4000InfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autocheck;

  @NonNull
  public final TextView autocheckLabel;

  @NonNull
  public final TextView bluetoothAddress;

  @NonNull
  public final TextView btLabel;

  @NonNull
  public final TextView firstRecharge;

  @NonNull
  public final TextView firstRechargeLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView serialLabel;

  @NonNull
  public final TextView softwareVersion;

  @NonNull
  public final TextView swLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private Robot4000InfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView autocheck,
      @NonNull TextView autocheckLabel, @NonNull TextView bluetoothAddress,
      @NonNull TextView btLabel, @NonNull TextView firstRecharge,
      @NonNull TextView firstRechargeLabel, @NonNull ImageView icon, @NonNull TextView model,
      @NonNull TextView modelLabel, @NonNull TextView serial, @NonNull TextView serialLabel,
      @NonNull TextView softwareVersion, @NonNull TextView swLabel) {
    this.rootView = rootView;
    this.autocheck = autocheck;
    this.autocheckLabel = autocheckLabel;
    this.bluetoothAddress = bluetoothAddress;
    this.btLabel = btLabel;
    this.firstRecharge = firstRecharge;
    this.firstRechargeLabel = firstRechargeLabel;
    this.icon = icon;
    this.model = model;
    this.modelLabel = modelLabel;
    this.serial = serial;
    this.serialLabel = serialLabel;
    this.softwareVersion = softwareVersion;
    this.swLabel = swLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Robot4000InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Robot4000InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is done by hand below because inflating with attach set to true would return the
    // parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.robot4000_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Robot4000InfoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, and id
    // still holds the ID that was being searched for.
    missingId: {
      // The order of checks decides which ID is reported. For example, if autocheck and
      // autocheck_label are found but bluetooth_address is not, id is left as
      // R.id.bluetooth_address and only that name appears in the message, even if later views are
      // also absent.
      id = R.id.autocheck;
      TextView autocheck = ViewBindings.findChildViewById(rootView, id);
      if (autocheck == null) {
        break missingId;
      }

      id = R.id.autocheck_label;
      TextView autocheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (autocheckLabel == null) {
        break missingId;
      }

      id = R.id.bluetooth_address;
      TextView bluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothAddress == null) {
        break missingId;
      }

      id = R.id.bt_label;
      TextView btLabel = ViewBindings.findChildViewById(rootView, id);
      if (btLabel == null) {
        break missingId;
      }

      id = R.id.first_recharge;
      TextView firstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (firstRecharge == null) {
        break missingId;
      }

      id = R.id.first_recharge_label;
      TextView firstRechargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model_label;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.serial_label;
      TextView serialLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialLabel == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      id = R.id.sw_label;
      TextView swLabel = ViewBindings.findChildViewById(rootView, id);
      if (swLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new Robot4000InfoLayoutBinding((LinearLayout) rootView, autocheck, autocheckLabel,
          bluetoothAddress, btLabel, firstRecharge, firstRechargeLabel, icon, model, modelLabel,
          serial, serialLabel, softwareVersion, swLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every binding that exists has all its @NonNull
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
