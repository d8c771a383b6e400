/*
 * Binds the garden wizard layout: a root LinearLayout that includes the step button, and inside it
 * a ConstraintLayout that includes a single-area card and a multi-area card, plus title and info
 * text views. The constructor maps the seven bound views, registers the three includes as children
 * and marks the binding dirty. It holds no variables; its dirty flags only record child changes
 * and a pending full rebind. Invalidation, lifecycle owner and binding execution are all passed
 * down to the three child bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WizardGardenLayoutBindingImpl extends WizardGardenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root LinearLayout, includes bottom_wizard_button_ as slot 4; slot 1, the
        // inner ConstraintLayout, includes single_area_card_layout as slot 2 and
        // multi_area_card_layout as slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.bottom_wizard_button_});
        sIncludes.setIncludes(1, 
            new String[] {"single_area_card_layout", "multi_area_card_layout"},
            new int[] {2, 3},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.single_area_card_layout, 
                selrovik.zaldetec.com.remote20.R.layout.multi_area_card_layout});
        // title and info carry only ids and take slots 5 and 6, giving seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public WizardGardenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WizardGardenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers singleArea, multiArea and stepButton, ids 0 to 2 in
        // onFieldChange; the argument order follows the base constructor, so multiArea from slot 3
        // comes before singleArea from slot 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding) bindings[3]
            , (selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two containers are kept only so their layout tags can be cleared; they have no
        // public fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include becomes a contained child, which lets executeBindings run its pending work
        // through executeBindingsOn.
        setContainedBinding(this.multiArea);
        setContainedBinding(this.singleArea);
        setContainedBinding(this.stepButton);
        setRootTag(root);
        // Runs last, after every field is set, because it reaches into the child bindings and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets 0x8 alone and drops any child bits, since the coming full pass rebinds every child
        // anyway; children are invalidated before requestRebind so their work is pending when the
        // rebind runs.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        singleArea.invalidateAll();
        multiArea.invalidateAll();
        stepButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the children are then checked in order, and the
            // first with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleArea.hasPendingBindings()) {
            return true;
        }
        if (multiArea.hasPendingBindings()) {
            return true;
        }
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true, since this layout has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included card and the step button get the same owner as this binding.
        singleArea.setLifecycleOwner(lifecycleOwner);
        multiArea.setLifecycleOwner(lifecycleOwner);
        stepButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping below: 0 is singleArea, 1 is multiArea and 2 is
        // stepButton; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleArea((selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMultiArea((selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleArea(selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBinding SingleArea, int fieldId) {
        // fieldId 0 stands for every property of the child; only that case sets a bit, and any
        // other field id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiArea(selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBinding MultiArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepButton(selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding StepButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported mid-pass sets a new bit;
        // the children's pending bindings are the only work, as no view here has expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(singleArea);
        executeBindingsOn(multiArea);
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleArea
        flag 1 (0x2L): multiArea
        flag 2 (0x4L): stepButton
        flag 3 (0x8L): null
    flag mapping end*/
}
