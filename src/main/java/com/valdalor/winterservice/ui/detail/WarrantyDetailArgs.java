/*
 * Holds the single required WarrantyDoc argument of the warranty detail screen and converts it to
 * and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle each throw
 * IllegalArgumentException when "doc" is missing or null, so an instance they return has a
 * non-null doc. toBundle and toSavedStateHandle write the doc back under the same key: as a
 * Parcelable when WarrantyDoc implements Parcelable, otherwise as a Serializable. Builder is a
 * second way to create an instance or copy one, and it applies the same null check.
 */
package com.valdalor.winterservice.ui.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.valdalor.winterservice.model.WarrantyDoc;

import java.io.Serializable;
import java.util.HashMap;

public class WarrantyDetailArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private WarrantyDetailArgs() {
  }

  private WarrantyDetailArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WarrantyDetailArgs fromBundle(@NonNull Bundle bundle) {
    WarrantyDetailArgs __result = new WarrantyDetailArgs();
    // Lets the Bundle rebuild a WarrantyDoc from parcelled data using the app's classes; without
    // this, reading "doc" could fail to find the class.
    bundle.setClassLoader(WarrantyDetailArgs.class.getClassLoader());
    if (bundle.containsKey("doc")) {
      // WarrantyDoc's type is fixed, so this check gives the same outcome on every call. The else
      // branch fires only if WarrantyDoc is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(WarrantyDoc.class) || Serializable.class.isAssignableFrom(WarrantyDoc.class)) {
        // Bundle.get returns whichever form was stored, so one cast covers both the Parcelable and
        // the Serializable case. A value of any other type throws ClassCastException here.
        WarrantyDoc doc = (WarrantyDoc) bundle.get("doc");
        if (doc == null) {
          throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("doc", doc);
      } else {
        throw new UnsupportedOperationException(WarrantyDoc.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default is declared, so an absent key is an error rather than an empty argument set.
      throw new IllegalArgumentException("Required argument \"doc\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WarrantyDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WarrantyDetailArgs __result = new WarrantyDetailArgs();
    if (savedStateHandle.contains("doc")) {
      // SavedStateHandle keeps the object as given, so no class loader or interface check is
      // needed before the cast.
      WarrantyDoc doc = (WarrantyDoc) savedStateHandle.get("doc");
      if (doc == null) {
        throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doc", doc);
    } else {
      throw new IllegalArgumentException("Required argument \"doc\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WarrantyDoc getDoc() {
    return (WarrantyDoc) arguments.get("doc");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc")) {
      WarrantyDoc doc = (WarrantyDoc) arguments.get("doc");
      // Parcelable wins when WarrantyDoc implements both interfaces. A null doc is also routed
      // here, where Parcelable.class.cast(null) simply yields null.
      if (Parcelable.class.isAssignableFrom(WarrantyDoc.class) || doc == null) {
        __result.putParcelable("doc", (Parcelable) Parcelable.class.cast(doc));
      } else if (Serializable.class.isAssignableFrom(WarrantyDoc.class)) {
        __result.putSerializable("doc", (Serializable) Serializable.class.cast(doc));
      } else {
        throw new UnsupportedOperationException(WarrantyDoc.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("doc")) {
      WarrantyDoc doc = (WarrantyDoc) arguments.get("doc");
      if (Parcelable.class.isAssignableFrom(WarrantyDoc.class) || doc == null) {
        // Uses the same choice as toBundle, so a doc written here and one written there take the
        // same form under "doc".
        __result.set("doc", (Parcelable) Parcelable.class.cast(doc));
      } else if (Serializable.class.isAssignableFrom(WarrantyDoc.class)) {
        __result.set("doc", (Serializable) Serializable.class.cast(doc));
      } else {
        throw new UnsupportedOperationException(WarrantyDoc.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    WarrantyDetailArgs that = (WarrantyDetailArgs) object;
    // Instances differ if only one of them holds the "doc" key. Otherwise they are equal when
    // their docs match by WarrantyDoc.equals, or when both docs are null.
    if (arguments.containsKey("doc") != that.arguments.containsKey("doc")) {
      return false;
    }
    if (getDoc() != null ? !getDoc().equals(that.getDoc()) : that.getDoc() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the doc contributes to the hash. For example, a doc hash of 5 gives 31*1+5 = 36, and an
    // absent doc gives 31.
    result = 31 * result + (getDoc() != null ? getDoc().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WarrantyDetailArgs{"
        + "doc=" + getDoc()
        + "}";
  }

  /**
   * Mutable helper that creates an instance from a doc, or copies an existing instance and changes
   * it. build copies the map, so setDoc calls made later do not affect instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull WarrantyDoc doc) {
      if (doc == null) {
        throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc", doc);
    }

    /**
     * Copies the entries of original, so the new builder refers to the same WarrantyDoc object but
     * owns a separate map.
     */
    public Builder(@NonNull WarrantyDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public WarrantyDetailArgs build() {
      WarrantyDetailArgs result = new WarrantyDetailArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setDoc(@NonNull WarrantyDoc doc) {
      if (doc == null) {
        throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc", doc);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public WarrantyDoc getDoc() {
      return (WarrantyDoc) arguments.get("doc");
    }
  }
}
