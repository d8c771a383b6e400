/*
 * Binds the working-time wizard layout, whose only computed values are the two cycle titles, and
 * drives the included bottom button binding with it. The constructor maps fourteen slots, marks
 * stepButton as contained, clears the tags on the root and the two title views, and requests a
 * full rebind. The full-invalidation flag 0x2 makes executeBindings load the working_cycle string
 * and append "#1" and "#2". A stepButton change sets only 0x1, which skips the titles but still
 * runs the inner binding. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to
 * stepButton.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WizardWorkingtimeLayoutBindingImpl extends WizardWorkingtimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; the root, index 0, contains a bottom_wizard_button_ layout whose binding
        // goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_wizard_button_"},
            new int[] {3},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.bottom_wizard_button_});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 13 are views found by id; slots 1 and 2, the two title text views, are
        // located through their binding tags.
        sViewsWithIds.put(R.id.help_icon, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.cycleTimeBar1, 6);
        sViewsWithIds.put(R.id.cycleTimeBar2, 7);
        sViewsWithIds.put(R.id.info_label, 8);
        sViewsWithIds.put(R.id.garden_size, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.workmode_label, 11);
        sViewsWithIds.put(R.id.workmode, 12);
        sViewsWithIds.put(R.id.workmode_desc, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWorkingtimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the root, two title views, the included binding and ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WizardWorkingtimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[6]
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes stepButton's rebind requests through this binding, so both are bound in the same
        // pass.
        setContainedBinding(this.stepButton);
        // These tags existed only so the views could be located while mapping.
        this.textView2.setTag(null);
        this.titleCycle2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit and replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        // Keeps the included button from showing stale values after a full invalidation.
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
        // Pending work in the included binding counts as pending here.
        if (stepButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same owner as this one.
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
        // fieldId 0 means the whole inner binding changed.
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
        long dirtyFlags = 0;
        // Copying and resetting under the lock keeps changes that arrive during the bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources textView2Res = null;
        java.lang.String textView2ResGetStringCon = null;
        android.content.res.Resources titleCycle2Res = null;
        java.lang.String titleCycle2ResGetStringCon = null;
        java.lang.String cycleNumberText = null;

        // The titles depend only on resources, so only a full invalidation rebuilds them; after
        // the constructor the flags are 0x2 and the titles are set, while a later stepButton
        // change leaves 0x1, and 0x1 & 0x2 = 0 skips them.
        if ((dirtyFlags & 0x2L) != 0) {

                // title of the first working cycle: "<working_cycle>#1"
                textView2Res = textView2.getResources();
                textView2ResGetStringCon = textView2Res.getString(R.string.working_cycle);
                cycleNumberText = java.lang.String.format("#%d", Integer.valueOf(1));
                // The number is appended directly, with no space between the string and "#1".
                textView2ResGetStringCon = (textView2ResGetStringCon) + (cycleNumberText);

                // title of the second working cycle: "<working_cycle>#2"
                titleCycle2Res = titleCycle2.getResources();
                titleCycle2ResGetStringCon = titleCycle2Res.getString(R.string.working_cycle);
                // cycleNumberText is reused for the second title after the first has been built.
                cycleNumberText = java.lang.String.format("#%d", Integer.valueOf(2));
                titleCycle2ResGetStringCon = (titleCycle2ResGetStringCon) + (cycleNumberText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This adapter skips setting the text when it has not changed, so repeated passes do
            // not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, textView2ResGetStringCon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCycle2, titleCycle2ResGetStringCon);
        }
        // Runs regardless of which flags were set, so the included binding is bound on every pass.
        executeBindingsOn(stepButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; nothing is stored and every id returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepButton
        flag 1 (0x2L): null
    flag mapping end*/
}
