/*
 * Declares the thirteen views and the Defs.SecondaryAreaModel variable of the
 * secondary_area_dialog_layout2 screen, with static factories that inflate the layout or wrap an
 * already inflated one. A subclass receives the mapped views through the protected constructor and
 * implements setArea. Factories without a component argument forward to their deprecated
 * counterparts with DataBindingUtil's default component. Those counterparts call the base class
 * with R.layout.secondary_area_dialog_layout2.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * Holds only view references and the model; reacting to model changes is left to the subclass.
 */
public abstract class SecondaryAreaDialogLayout2Binding extends ViewDataBinding {
  // variables
  @Bindable
  protected Defs.SecondaryAreaModel mArea;
  /**
   * All view fields are final and assigned once in the constructor, so a binding keeps the same
   * views for its whole lifetime.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton back;
  @NonNull
  public final com.google.android.material.button.MaterialButton distanceMinus;
  @NonNull
  public final com.google.android.material.button.MaterialButton distancePlus;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout distanceSettings;
  @NonNull
  public final TextView distanceTitle;
  @NonNull
  public final TextView distanceValue;
  @NonNull
  public final android.widget.LinearLayout linearLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton percentageMinus;
  @NonNull
  public final com.google.android.material.button.MaterialButton percentagePlus;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout percentageSettings;
  @NonNull
  public final TextView percentageTitle;
  @NonNull
  public final com.google.android.material.button.MaterialButton save;
  @NonNull
  public final android.widget.LinearLayout saveSettings;
  // methods
  protected SecondaryAreaDialogLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton back
      , com.google.android.material.button.MaterialButton distanceMinus
      , com.google.android.material.button.MaterialButton distancePlus
      , androidx.constraintlayout.widget.ConstraintLayout distanceSettings
      , TextView distanceTitle
      , TextView distanceValue
      , android.widget.LinearLayout linearLayout
      , com.google.android.material.button.MaterialButton percentageMinus
      , com.google.android.material.button.MaterialButton percentagePlus
      , androidx.constraintlayout.widget.ConstraintLayout percentageSettings
      , TextView percentageTitle
      , com.google.android.material.button.MaterialButton save
      , android.widget.LinearLayout saveSettings
      ) {
    // The local field count comes from the subclass and sets how many observable objects it can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.distanceMinus = distanceMinus;
    this.distancePlus = distancePlus;
    this.distanceSettings = distanceSettings;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.linearLayout = linearLayout;
    this.percentageMinus = percentageMinus;
    this.percentagePlus = percentagePlus;
    this.percentageSettings = percentageSettings;
    this.percentageTitle = percentageTitle;
    this.save = save;
    this.saveSettings = saveSettings;
  }
  /**
   * Implemented by the subclass; getArea returns whatever was last stored in mArea, or null before
   * any model is set.
   */
  public abstract void setArea(@Nullable Defs.SecondaryAreaModel Area);
  @Nullable
  public Defs.SecondaryAreaModel getArea() {
    return mArea;
  }
  @NonNull
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, so callers need not supply one; attachToRoot decides whether
      // the inflated root is added to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (SecondaryAreaDialogLayout2Binding)inflateInternal(inflater, R.layout.secondary_area_dialog_layout2, root, attachToRoot, component);
  }
  @NonNull
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Passes a null parent and false, so the caller attaches the dialog root itself and no
      // parent layout params are applied.
      return (SecondaryAreaDialogLayout2Binding)inflateInternal(inflater, R.layout.secondary_area_dialog_layout2, null, false, component);
  }
  public static SecondaryAreaDialogLayout2Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SecondaryAreaDialogLayout2Binding bind(@NonNull View view, @Nullable Object component) {
      // Wraps an existing view tree instead of inflating; the cast expects that tree to come from
      // secondary_area_dialog_layout2.
      return (SecondaryAreaDialogLayout2Binding)bind(component, view, R.layout.secondary_area_dialog_layout2);
  }
}
