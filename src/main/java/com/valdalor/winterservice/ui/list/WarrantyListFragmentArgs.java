/*
 * Reads and writes the required "mower_serial" string argument of the warranty list screen.
 * fromBundle and fromSavedStateHandle reject a missing or null serial with
 * IllegalArgumentException, so an instance they return holds a non-null string. toBundle and
 * toSavedStateHandle store the serial back under the same key, so the value round-trips through
 * either form unchanged. Builder creates an instance from a serial or copies an existing one, and
 * can replace the serial before build.
 */
package com.valdalor.winterservice.ui.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WarrantyListFragmentArgs implements NavArgs {
  /**
   * Values keyed by argument name; only "mower_serial" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private WarrantyListFragmentArgs() {
  }

  private WarrantyListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WarrantyListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WarrantyListFragmentArgs __result = new WarrantyListFragmentArgs();
    bundle.setClassLoader(WarrantyListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mower_serial")) {
      String mowerSerial;
      // getString returns null both for a stored null and for a value under the key that is not a
      // String, so either case fails the check below.
      mowerSerial = bundle.getString("mower_serial");
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mower_serial", mowerSerial);
    } else {
      throw new IllegalArgumentException("Required argument \"mower_serial\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WarrantyListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WarrantyListFragmentArgs __result = new WarrantyListFragmentArgs();
    if (savedStateHandle.contains("mower_serial")) {
      String mowerSerial;
      // The assignment from the generic get is unchecked. A value of another type throws
      // ClassCastException here rather than being treated as null.
      mowerSerial = savedStateHandle.get("mower_serial");
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mower_serial", mowerSerial);
    } else {
      throw new IllegalArgumentException("Required argument \"mower_serial\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMowerSerial() {
    return (String) arguments.get("mower_serial");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance from fromBundle, fromSavedStateHandle or Builder always has the key, so the
    // result always holds the serial.
    if (arguments.containsKey("mower_serial")) {
      String mowerSerial;
      mowerSerial = (String) arguments.get("mower_serial");
      __result.putString("mower_serial", mowerSerial);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mower_serial")) {
      String mowerSerial;
      mowerSerial = (String) arguments.get("mower_serial");
      __result.set("mower_serial", mowerSerial);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WarrantyListFragmentArgs that = (WarrantyListFragmentArgs) object;
    // Instances differ if only one has the key; otherwise they are compared by serial,
    // null-safely.
    if (arguments.containsKey("mower_serial") != that.arguments.containsKey("mower_serial")) {
      return false;
    }
    if (getMowerSerial() != null ? !getMowerSerial().equals(that.getMowerSerial()) : that.getMowerSerial() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a serial whose String hash is 100 gives 31*1+100 = 131, and a null serial gives
    // 31.
    result = 31 * result + (getMowerSerial() != null ? getMowerSerial().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WarrantyListFragmentArgs{"
        + "mowerSerial=" + getMowerSerial()
        + "}";
  }

  /**
   * Mutable helper whose map is copied on build, so an instance that has been built never changes
   * when the builder does.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of original's entries, so a caller can change one value without touching
     * original.
     */
    public Builder(@NonNull WarrantyListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String mowerSerial) {
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mower_serial", mowerSerial);
    }

    @NonNull
    public WarrantyListFragmentArgs build() {
      // The constructor copies this map into the new instance's own map.
      WarrantyListFragmentArgs result = new WarrantyListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMowerSerial(@NonNull String mowerSerial) {
      if (mowerSerial == null) {
        throw new IllegalArgumentException("Argument \"mower_serial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mower_serial", mowerSerial);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getMowerSerial() {
      return (String) arguments.get("mower_serial");
    }
  }
}
