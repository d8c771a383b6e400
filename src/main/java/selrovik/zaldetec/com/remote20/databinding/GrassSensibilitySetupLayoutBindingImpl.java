/*
 * Keeps the grass sensibility sheet in step with a GrassSensibilityModel, and drives the included
 * header binding as a child. setModel registers a listener on the model as local field 0, and
 * changes that the model reports arrive through onFieldChange and set dirty bits. executeBindings
 * refreshes the value label, the slider range and the static texts, each depending on those bits,
 * and then runs the header's pending bindings. Bits: 0x1 model replaced, 0x2 header changed, 0x4
 * sensibility value changed, 0x8 full refresh.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel;

public class GrassSensibilitySetupLayoutBindingImpl extends GrassSensibilitySetupLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root (index 0) includes one sheet_header_layout, whose binding lands
        // in slot 4 of the 6 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {4},
            new int[] { selrovik.zaldetec.com.remote20.R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instruction_label, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrassSensibilitySetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GrassSensibilitySetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 is the model and 1 is the header binding, which matches
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Ties the included header binding to this binding, so the header's rebinds are driven
        // from executeBindingsOn below.
        setContainedBinding(this.header);
        this.instructions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the header as well, so a full refresh redraws both bindings.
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
        // Pending work in the header also counts, even when this binding's own bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (199 == variableId) {
            setModel((GrassSensibilityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GrassSensibilityModel Model) {
        // Moves the change listener from the previous model to the new one, so property
        // notifications from the new model reach onChangeModel. Passing null just detaches it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the header, so any lifecycle-aware bindings inside it follow
        // the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel) object, fieldId);
            case 1 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(GrassSensibilityModel Model, int fieldId) {
        // Field id 0 means that all properties changed and sets the model bit. Id 118 sets only
        // 0x4, which refreshes the value label. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(SheetHeaderLayoutBinding Header, int fieldId) {
        // The header bit 0x2 is not part of any view mask, so a header change only leads to
        // executeBindingsOn(header).
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel Model = mModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelGrassSesibility = null;
        // These defaults are used when the model is null. The label then shows "0.0" and the
        // slider gets a step of 0 and a range of 0 to 0.
        float ModelGrassSesibility = 0f;
        float ModelStep = 0f;
        float ModelMin = 0f;
        float ModelMax = 0f;

        // Example: a change with id 118 sets 0x4. Since 0x4 & 0xd is non-zero, the sensibility
        // value is read again, say 3.0f, and becomes "3.0". Since 0x4 & 0x9 is zero, step, min and
        // max are not read and the slider stays as it is.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Model != null) {
                    // read Model.grassSesibility
                    ModelGrassSesibility = Model.getGrassSesibility();
                }


                // read String.valueOf(Model.grassSesibility)
                androidXDatabindingViewDataBindingSafeUnboxModelGrassSesibility = java.lang.String.valueOf(ModelGrassSesibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {



                if (Model != null) {
                    // read Model.step
                    ModelStep = Model.getStep();
                    // read Model.min
                    ModelMin = Model.getMin();
                    // read Model.max
                    ModelMax = Model.getMax();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh (0x8) writes these texts. Html.fromHtml renders the markup in
            // the help string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructions, android.text.Html.fromHtml(instructions.getResources().getString(R.string.l60_grass_sensor_help)));
            this.header.setLabel(getRoot().getResources().getString(R.string.grass_sensibility));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.seekbar.setStepSize(ModelStep);
            this.seekbar.setValueFrom(ModelMin);
            this.seekbar.setValueTo(ModelMax);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, androidXDatabindingViewDataBindingSafeUnboxModelGrassSesibility);
        }
        // Runs the header's pending bindings after its label is set above, in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
