/*
 * Concrete binding for the wizard main layout, wiring the pager, the page indicator and the
 * included step button into the fields of WizardMainLayoutBinding. Construction maps the view tree
 * into four slots, registers the step button as observed field 0 and marks everything dirty. State
 * is a single dirty-flag long guarded by synchronized(this). invalidateAll, hasPendingBindings and
 * executeBindings each cover both this binding and the step button, so callers only deal with the
 * parent.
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

public class WizardMainLayoutBindingImpl extends WizardMainLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"bottom_wizard_button_"},
      new int[] {1},
      new int[] { R.layout.bottom_wizard_button_});
    sViewsWithIds = new SparseIntArray();
    // pager goes to slot 2 and pageIndicatorView to slot 3. The constructor passes bindings[3]
    // first because the base constructor lists the indicator before the pager.
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.pageIndicatorView, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WizardMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WizardMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.chahinem.pageindicator.PageIndicator) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1] 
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
        // Sets bit 0x2, the self-refresh bit, replacing any earlier bits. The child is then
        // invalidated so that both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    stepButton.invalidateAll();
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
    // This layout declares no variables, so every id is reported as handled and nothing is stored.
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
        return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x1 records that the step button changed.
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
      // Cleared before the child is bound, so a change raised during this pass is kept for the
      // next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(stepButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
