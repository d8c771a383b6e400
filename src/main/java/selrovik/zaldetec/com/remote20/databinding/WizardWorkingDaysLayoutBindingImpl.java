/*
 * Concrete binding for the working-days wizard layout, which has no variables and mainly
 * coordinates with the included bottom button binding. The constructor maps eight slots, with the
 * included layout in slot 1, marks stepButton as contained and schedules a rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to stepButton, so the
 * inner binding is refreshed together with this one. A whole-state change of stepButton sets flag
 * 0x1, but executeBindings only clears the flags and runs the inner binding's pending work.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WizardWorkingDaysLayoutBindingImpl extends WizardWorkingDaysLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the table records that the root, index 0, contains a bottom_wizard_button_
        // layout whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {1},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.bottom_wizard_button_});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are the plain views found by id.
        sViewsWithIds.put(R.id.help_icon, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.titleWeek, 4);
        sViewsWithIds.put(R.id.weekView2, 5);
        sViewsWithIds.put(R.id.titleBorder, 6);
        sViewsWithIds.put(R.id.weekClean, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWorkingDaysLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root, the included binding and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WizardWorkingDaysLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[7]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks stepButton as contained in this binding, so its rebind requests are routed through
        // this one and both are bound in the same pass.
        setContainedBinding(this.stepButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit; it replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full invalidation would leave the included button's views showing stale
        // values.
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
        // Pending work in the included binding counts as pending for this one.
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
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
    private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton, int fieldId) {
        // fieldId 0 means the whole inner binding changed; no finer field is tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression here depends on the flags, so they are cleared without being read.
            mDirtyFlags = 0;
        }
        // Runs stepButton's pending bindings inside this pass.
        executeBindingsOn(stepButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepButton
        flag 1 (0x2L): null
    flag mapping end*/
}
