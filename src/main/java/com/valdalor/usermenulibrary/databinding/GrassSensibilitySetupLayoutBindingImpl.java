/*
 * Keeps the grass sensibility sheet in step with a GrassSensibilityModel. setModel, or a change
 * reported by the model, sets bits in mDirtyFlags and requestRebind schedules a pass.
 * executeBindings then consumes those bits to push the model's step, min, max and current value
 * into the slider and value text. Each bit selects a subset of views, so a change in only
 * grassSesibility rewrites just the value text. The included header binding is linked as a
 * contained binding, gets the same lifecycle owner, and has its own pending work flushed at the
 * end of every pass.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class GrassSensibilitySetupLayoutBindingImpl extends GrassSensibilitySetupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; the root at slot 0 includes sheet_header_layout, whose binding
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {4},
            new int[] {com.valdalor.usermenulibrary.R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        // instruction_label has no bound values and is found by its id, landing in slot 5.
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.instruction_label, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrassSensibilitySetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GrassSensibilitySetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout from mapBindings: 0 root, 1 seekbar, 2 valueText, 3 instructions, 4 header,
        // 5 instructionLabel. The 2 is the count of observable slots: 0 for the model and 1 for
        // the header.
        super(bindingComponent, root, 2
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the header to this binding as its container before invalidateAll below touches it.
        setContainedBinding(this.header);
        this.instructions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs: 0x8 alone is enough, because every mask tested in
            // executeBindings (0xd, 0x9, 0x8) contains it, so the first pass reads all model
            // values.
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the header counts as pending even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.model, leaving the variable unset.
        if (com.valdalor.usermenulibrary.BR.model == variableId) {
            setModel((com.valdalor.usermenulibrary.definitions.GrassSensibilityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.valdalor.usermenulibrary.definitions.GrassSensibilityModel Model) {
        // Moves the slot-0 change listener onto the new model so its later property changes reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.valdalor.usermenulibrary.definitions.GrassSensibilityModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.valdalor.usermenulibrary.definitions.GrassSensibilityModel Model, int fieldId) {
        // A whole-object change sets 0x1, which also redoes the slider range. A change in only
        // grassSesibility sets 0x4, which falls inside mask 0xd but not 0x9, so only the value
        // text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.grassSesibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float modelGetStep = 0f;
        float modelGetMin = 0f;
        java.lang.String modelGetGrassSesibilityJavaLangObjectNull = null;
        float modelGetMax = 0f;
        float modelGetGrassSesibility = 0f;
        com.valdalor.usermenulibrary.definitions.GrassSensibilityModel model = mModel;

        if ((dirtyFlags & 0xdL) != 0) {



                // With a null model the float stays 0f, so the label shows String.valueOf(0f),
                // which is "0.0".
                if (model != null) {
                    // read model.grassSesibility
                    modelGetGrassSesibility = model.getGrassSesibility();
                }


                // read String.valueOf(model.grassSesibility)
                modelGetGrassSesibilityJavaLangObjectNull = java.lang.String.valueOf(modelGetGrassSesibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // A null model leaves step, min and max at 0f, and they are still applied to the
                // slider below.
                if (model != null) {
                    // read model.step
                    modelGetStep = model.getStep();
                    // read model.getMin()
                    modelGetMin = model.getMin();
                    // read model.max
                    modelGetMax = model.getMax();
                }
        }
        // The header label and the HTML help text come from resources and are set only on the
        // initial pass (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.grass_sensibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructions, android.text.Html.fromHtml(this.instructions.getResources().getString(R.string.l60_grass_sensor_help)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.seekbar.setStepSize(modelGetStep);
            this.seekbar.setValueFrom(modelGetMin);
            this.seekbar.setValueTo(modelGetMax);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelGetGrassSesibilityJavaLangObjectNull);
        }
        // Runs the header's own pending bindings after this pass, so the label set above takes
        // effect in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: header
        0x4L: model.grassSesibility
        0x8L: initial bindings
    */
}
