/*
 * Binds the numeric input layout: a title, a description, the model's value shown as text, and up
 * and down buttons that step the model. Each setter stores a value, sets one dirty bit, notifies
 * listeners and requests a rebind. executeBindings later copies and clears the bits under a lock
 * and updates only the views whose masks match. The model is also observed, so a change it reports
 * sets its own bit and refreshes the value text. The two click listeners route through
 * _internalCallbackOnClick, which maps source id 1 to inc and 2 to dec.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WizardInputLayoutBindingImpl extends WizardInputLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only save_btn is found by id, in slot 6, while slots 1 to 5 hold
        // the views with expressions and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.save_btn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public WizardInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WizardInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the model, the only observed object, registered as local id 0 in
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // The layout tag used to locate each bound view is no longer needed once it is mapped, so
        // it is cleared.
        this.down.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView7.setTag(null);
        this.toolbar2.setTag(null);
        this.up.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Together with mCallback12 above, these listeners carry the source ids that
        // _internalCallbackOnClick switches on: 2 for down and 1 for up. Both exist before
        // invalidateAll, so the first rebind can attach them.
        mCallback11 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit the mapping names null; every mask in executeBindings includes
                // it, so a full pass updates all views and attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as 212 to model, 332 to title and 79 to description; other ids return false.
        // Title and description arrive boxed, so a null or non-Integer value throws when it is
        // cast or unboxed.
        if (212 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel) variable);
        }
        else if (332 == variableId) {
            setTitle((java.lang.Integer) variable);
        }
        else if (79 == variableId) {
            setDescription((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel Model) {
        // Moves observation from the previous model to this one under local id 0, so later changes
        // on the new model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread model.value; it leaves the title and description
            // views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            // For example, setTitle(5) sets 0x2, and in executeBindings only the 0x12 mask then
            // matches, so only toolbar2 is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    @Override
    public void setDescription(int Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and 352 is the field the mapping labels
        // model.value; both lead to the value text being refreshed through mask 0x19, and any
        // other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits that the next rebind picks up, rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel model = mModel;
        java.lang.String modelValueString = null;
        int title = mTitle;
        int modelValue = 0;
        int description = mDescription;

        // 0x19 is model, model.value or a full rebind; with a null model the value stays 0, so
        // textView7 shows "0".
        if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }

                modelValueString = java.lang.String.valueOf(modelValue);
        }
        // 0x14 is description or a full rebind; setText(int) looks the value up as a string
        // resource.
        if ((dirtyFlags & 0x14L) != 0) {
            this.textView.setText(description);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, modelValueString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar2.setText(title);
        }
        // Only a full rebind sets 0x10, so the listeners are attached on the first pass and after
        // invalidateAll, not on each value change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.down.setOnClickListener(mCallback12);
            this.up.setOnClickListener(mCallback11);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so after setModel(null) a click does nothing.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog.InputValueModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch(sourceId) {
            // Source id 1 belongs to mCallback11 on up and increments; 2 belongs to mCallback12 on
            // down and decrements. Any other id falls through with no effect.
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.inc();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dec();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): title
        flag 2 (0x4L): description
        flag 3 (0x8L): model.value
        flag 4 (0x10L): null
    flag mapping end*/
}
