/*
 * Concrete binding for the single-area setup step. It resolves up, down and gardenSize from the
 * inflated tree and wires in the included step button. Construction maps five slots, registers the
 * step button as observed field 0, records the root tag and marks everything dirty. All state is
 * the dirty-flag long guarded by synchronized(this). Invalidation, pending checks, the lifecycle
 * owner and binding passes are forwarded to the step button, so a caller only drives this object.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class WizardSingleAreaSetupBindingImpl extends WizardSingleAreaSetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 5 covers the root (0), the included step button (1) and three views with ids (2 to 4).
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"bottom_wizard_button_"},
      new int[] {1},
      new int[] { R.layout.bottom_wizard_button_});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.up, 2);
    sViewsWithIds.put(R.id.down, 3);
    sViewsWithIds.put(R.id.garden_size, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WizardSingleAreaSetupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WizardSingleAreaSetupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the base constructor's parameters: down (3), gardenSize (4),
    // stepButton (1), up (2).
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.stepButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    stepButton.invalidateAll();
    // requestRebind schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (stepButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stepButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast to the included binding type holds because field 0 was registered in the
        // constructor with setContainedBinding.
        return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // The OR keeps bit 0x2 set if a full refresh is already pending.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work, which is where any step-button change takes
    // effect.
    executeBindingsOn(stepButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
