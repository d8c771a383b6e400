/*
 * Binds the wizard area layout: a root ConstraintLayout that includes the step button, and a
 * settings ConstraintLayout that includes two copies of the secondary area layout, plus six views
 * found by id. The static tables tell mapBindings where each of the eleven bound views sits. The
 * private constructor hands those views to the base class, links the three included bindings as
 * children and marks everything dirty. The binding has no variables of its own, so its dirty flags
 * only record that work is pending. Invalidation, lifecycle owner and binding execution are all
 * passed on to the three child bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WizardAreaLayoutBindingImpl extends WizardAreaLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the parent view: slot 0, the root, includes
        // bottom_wizard_button_ as slot 4, and slot 1, settings, includes
        // secondary_area_wizard_layout twice as slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.bottom_wizard_button_});
        sIncludes.setIncludes(1, 
            new String[] {"secondary_area_wizard_layout", "secondary_area_wizard_layout"},
            new int[] {2, 3},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.secondary_area_wizard_layout, 
                selrovik.zaldetec.com.remote20.R.layout.secondary_area_wizard_layout});
        // Views that carry only an id take slots 5 to 10, which the constructor casts into the
        // base class's public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.scroll, 5);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.info, 6);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.main_garden_label, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.main_garden_size, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.more, 9);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.area2_cb, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardAreaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 11 entries, indices 0 to
        // 10, which the private constructor then reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WizardAreaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one slot per child binding, matching ids 0 to 2 in
        // onFieldChange; the casts follow the base constructor's parameter order, so slot 10 is
        // the area2_cb CheckBox and slot 5 the NestedScrollView.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once a view is in the bindings array, the tag the layout used to locate it is no longer
        // needed, so it is cleared; settings gets the same treatment.
        this.mboundView0.setTag(null);
        // Marking each include as contained ties it to this parent, so the parent can run its
        // rebinds through executeBindingsOn.
        setContainedBinding(this.secondaryArea1);
        setContainedBinding(this.secondaryArea2);
        this.settings.setTag(null);
        setContainedBinding(this.stepButton);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // again.
        setRootTag(root);
        // Runs last, once every field is set, because it touches the child bindings and schedules
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8 instead of or-ing into them; that is the bit the mapping
        // names null, and it only signals that a full rebind is due.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        secondaryArea1.invalidateAll();
        secondaryArea2.invalidateAll();
        stepButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the change handlers use; the children are
            // checked outside it, in order, and the first child with pending work ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondaryArea1.hasPendingBindings()) {
            return true;
        }
        if (secondaryArea2.hasPendingBindings()) {
            return true;
        }
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true; this layout has no variable
        // fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets each included layout observe the same lifecycle as this one.
        secondaryArea1.setLifecycleOwner(lifecycleOwner);
        secondaryArea2.setLifecycleOwner(lifecycleOwner);
        stepButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping below: 0 is secondaryArea2, 1 is secondaryArea1
        // and 2 is stepButton; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryArea2((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryArea1((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStepButton((selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondaryArea2(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding SecondaryArea2, int fieldId) {
        // Only fieldId 0, which stands for every property of the child, sets the dirty bit; any
        // other field id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryArea1(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBinding SecondaryArea1, int fieldId) {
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
        // Flags are cleared before the children run, so a change reported during this pass sets a
        // fresh bit for a later pass. No view here has expressions, so the children's pending
        // bindings are the only work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(secondaryArea1);
        executeBindingsOn(secondaryArea2);
        executeBindingsOn(stepButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryArea2
        flag 1 (0x2L): secondaryArea1
        flag 2 (0x4L): stepButton
        flag 3 (0x8L): null
    flag mapping end*/
}
