/*
 * Builds the navigation action from the warranty serial dialog to the warranty list, carrying the
 * mower serial as a required string argument. The static factory creates the action, and
 * setMowerSerial may replace the serial afterwards. The navigation library then reads getActionId
 * to pick the move and getArguments to pass the serial as the "mower_serial" Bundle entry, which
 * WarrantyListFragmentArgs.fromBundle reads back.
 */
package com.valdalor.winterservice.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdalor.winterservice.R;

import java.util.HashMap;

public class WarrantySettingsDialogFragmentDirections {
  private WarrantySettingsDialogFragmentDirections() {
  }

  @NonNull
  public static ActionWarrantySerialDialogToWarrantyListFragment actionWarrantySerialDialogToWarrantyListFragment(
      @NonNull String mowerSerial) {
    return new ActionWarrantySerialDialogToWarrantyListFragment(mowerSerial);
  }

  public static class ActionWarrantySerialDialogToWarrantyListFragment implements NavDirections {
    /**
     * Argument values keyed by their Bundle names. The constructor always puts "mower_serial" and
     * nothing removes it, so the key is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWarrantySerialDialogToWarrantyListFragment(@NonNull String mowerSerial) {
      // Rejects null at runtime, because the @NonNull annotation alone does not stop a caller from
      // passing it.
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mower_serial", mowerSerial);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWarrantySerialDialogToWarrantyListFragment setMowerSerial(
        @NonNull String mowerSerial) {
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mower_serial", mowerSerial);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present, so the returned Bundle always holds the serial string.
      if (arguments.containsKey("mower_serial")) {
        String mowerSerial = (String) arguments.get("mower_serial");
        __outBundle.putString("mower_serial", mowerSerial);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_warrantySerialDialog_to_warrantyListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMowerSerial() {
      return (String) arguments.get("mower_serial");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWarrantySerialDialogToWarrantyListFragment that = (ActionWarrantySerialDialogToWarrantyListFragment) object;
      if (arguments.containsKey("mower_serial") != that.arguments.containsKey("mower_serial")) {
        return false;
      }
      // Compares the serials null-safely. Together with the key check above and the action id
      // check below, two actions are equal only when both their serials and their ids match.
      if (getMowerSerial() != null ? !getMowerSerial().equals(that.getMowerSerial()) : that.getMowerSerial() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the serial hash and the action id with the usual 31 multiplier, so actions that
      // are equal get equal hash codes. For example, serial hash h and id a give 31*(31+h)+a.
      result = 31 * result + (getMowerSerial() != null ? getMowerSerial().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWarrantySerialDialogToWarrantyListFragment(actionId=" + getActionId() + "){"
          + "mowerSerial=" + getMowerSerial()
          + "}";
    }
  }
}
