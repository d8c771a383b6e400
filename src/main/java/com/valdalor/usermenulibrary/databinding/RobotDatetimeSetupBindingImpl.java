/*
 * Concrete binding for the date/time sheet. The constructor maps the layout's six views into an
 * array, passes them to the superclass and creates two click callbacks. A new model via setModel,
 * or an observable dateString or timeString change reported through onFieldChange, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, calls only the model getters the bits select, and writes the strings into the buttons.
 * Date and time clicks return through _internalCallbackOnClick to the model's setDate or setTime,
 * and the header binding is invalidated and executed along with this one.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class RobotDatetimeSetupBindingImpl extends RobotDatetimeSetupBinding implements OnClickListener.Listener {

    /**
     * Slot 0, the root LinearLayout, includes sheet_header_layout; its binding lands at index 3 of
     * the six-entry bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        // The labels have ids but no expressions; indices 4 and 5 hand them to the superclass as
        // dateLabel and timeLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_label, 4);
        sViewsWithIds.put(R.id.time_label, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Source id 2, attached to timeField.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Source id 1, attached to dateField.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public RobotDatetimeSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RobotDatetimeSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slot 0 is the model and slot 1 the header, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.dateField.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeField.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        // Sets the 0x10 bit, so the first executeBindings attaches both listeners, sets the header
        // label and reads both strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask in executeBindings
                // and so selects every block.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included header counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model, telling the caller the variable was not
        // used.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel Model) {
        // Moves observation slot 0 to the new model, so its later property changes arrive through
        // onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in both the 0x15 and 0x19 masks, so a new model rereads both strings but
            // does not reattach listeners, which only 0x10 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header observes with the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The returned flag tells the base class whether a rebind is needed.
                return onChangeModel((com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel Model, int fieldId) {
        // BR._all marks the whole model (0x1), so both strings are reread; dateString sets only
        // 0x4 and timeString only 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dateString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.timeString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Any header change is recorded as 0x2 and reported as needing a rebind.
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
            // Taking and clearing the flags under the lock means changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel model = mModel;
        java.lang.String modelDateString = null;
        java.lang.String modelTimeString = null;

        // 0x1d is 0x1|0x4|0x8|0x10. Example: a timeString change sets 0x8, which passes 0x19 but
        // not 0x15, so only getTimeString is called and only timeField is updated.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    // With no model the strings stay null, and the buttons are given null text.
                    if (model != null) {
                        // read model.timeString
                        modelTimeString = model.getTimeString();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.dateString
                        modelDateString = model.getDateString();
                    }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateField, modelDateString);
        }
        // Runs only after invalidateAll, so listeners and the header label from string resources
        // are set once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dateField.setOnClickListener(mCallback31);
            this.header.setLabel(getRoot().getResources().getString(R.string.datetime_settings));
            this.timeField.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeField, modelTimeString);
        }
        // Runs the header's pending bindings, including the label set above, in the same pass.
        executeBindingsOn(header);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Each branch checks the model captured above once, so a click with no model set does
        // nothing, and the clicked view is passed through to the model.
        if (sourceId == 1) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setDate(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTime(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
