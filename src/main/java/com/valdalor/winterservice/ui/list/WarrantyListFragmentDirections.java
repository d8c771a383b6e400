/*
 * Builds the navigation action from the warranty list to the warranty detail screen, carrying one
 * required WarrantyDoc. The static factory checks the doc for null, and setDoc may swap it
 * afterwards. getArguments packs the doc under "doc" as a Parcelable or a Serializable, the same
 * key and rules that WarrantyDetailArgs.fromBundle reads. getActionId names the action the
 * navigation library follows.
 */
package com.valdalor.winterservice.ui.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdalor.winterservice.R;
import com.valdalor.winterservice.model.WarrantyDoc;

import java.io.Serializable;
import java.util.HashMap;

public class WarrantyListFragmentDirections {
  private WarrantyListFragmentDirections() {
  }

  @NonNull
  public static ActionWarrantyListFragmentToWarrantyDetail actionWarrantyListFragmentToWarrantyDetail(
      @NonNull WarrantyDoc doc) {
    return new ActionWarrantyListFragmentToWarrantyDetail(doc);
  }

  public static class ActionWarrantyListFragmentToWarrantyDetail implements NavDirections {
    /**
     * Argument values keyed by name; the constructor always puts "doc", and setDoc only replaces
     * it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWarrantyListFragmentToWarrantyDetail(@NonNull WarrantyDoc doc) {
      if (doc == null) {
        throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc", doc);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWarrantyListFragmentToWarrantyDetail setDoc(@NonNull WarrantyDoc doc) {
      if (doc == null) {
        throw new IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc", doc);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc")) {
        WarrantyDoc doc = (WarrantyDoc) arguments.get("doc");
        // Parcelable is preferred when WarrantyDoc implements it. A null doc would also go here,
        // where Class.cast(null) returns null, but the constructor and setDoc never let one in.
        if (Parcelable.class.isAssignableFrom(WarrantyDoc.class) || doc == null) {
          __outBundle.putParcelable("doc", (Parcelable) Parcelable.class.cast(doc));
        } else if (Serializable.class.isAssignableFrom(WarrantyDoc.class)) {
          __outBundle.putSerializable("doc", (Serializable) Serializable.class.cast(doc));
        } else {
          // Reached only if WarrantyDoc implements neither interface, which is the same on every
          // call.
          throw new UnsupportedOperationException(WarrantyDoc.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_warrantyListFragment_to_warrantyDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarrantyDoc getDoc() {
      return (WarrantyDoc) arguments.get("doc");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWarrantyListFragmentToWarrantyDetail that = (ActionWarrantyListFragmentToWarrantyDetail) object;
      if (arguments.containsKey("doc") != that.arguments.containsKey("doc")) {
        return false;
      }
      if (getDoc() != null ? !getDoc().equals(that.getDoc()) : that.getDoc() != null) {
        return false;
      }
      // The action id is part of equality. Within this class it is a fixed resource id, so
      // same-class objects differ here only if getActionId is overridden.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDoc() != null ? getDoc().hashCode() : 0);
      // Mixes in the action id after the doc hash. For example, doc hash 7 and id a give
      // 31*(31+7)+a = 1178+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWarrantyListFragmentToWarrantyDetail(actionId=" + getActionId() + "){"
          + "doc=" + getDoc()
          + "}";
    }
  }
}
