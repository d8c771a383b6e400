/*
 * Keeps the dialog's title, hint and entered text in step with an observable
 * EditTextDialogViewModel in both directions. In the forward direction, setModel registers the
 * model in local slot 0. The model's property notifications reach onFieldChange, which turns each
 * property id into a dirty bit. executeBindings then rereads only the getters whose bits are set
 * and pushes the results into the views. In the reverse direction, a text watcher installed on a
 * full invalidation calls valueTextandroidTextAttrChanged on each edit, and that listener writes
 * the text back through model.setValue. setMower and setViewmodel only store their values.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class DetectEditTextDialogBindingImpl extends DetectEditTextDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the title text and the edit text, have no entry here; mapBindings fills
        // them, and the constructor casts slots 1 to 5 by these numbers.
        sViewsWithIds.put(R.id.name_input_txt, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.abort_button, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener valueTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.value
            //         is model.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueText);
            // localize variables for thread safety
            // model
            selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public DetectEditTextDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetectEditTextDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slot 0 for the model and slot 1 for the mower, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView28.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask that executeBindings tests (0x49, 0x51, 0x61, and
                // 0x40 itself). A full invalidation therefore rereads all three values and
                // reinstalls the text watcher.
                mDirtyFlags = 0x40L;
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
        // 212, 222 and 354 are the property ids of model, mower and viewmodel. Any other id
        // returns false.
        if (212 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel) variable);
        }
        else if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel Model) {
        // updateRegistration moves the slot 0 observer from the previous model to this one. The
        // 0x1 bit then forces all three getters to be reread on the next pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // This setter only stores the value: it sets no dirty bit and schedules no rebind, because
        // no view here reads the mower.
        this.mMower = Mower;
    }

    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that fired. Returning true tells the base class that a
        // dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel) object, fieldId);
            case 1 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel Model, int fieldId) {
        // Field id 0 signals a change to the whole object. It sets the same bit as a new model, so
        // the title, the value and the hint are all reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 333) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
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
        // The values are read into locals first and the views are written afterwards, so each
        // getter is called at most once per pass.
        long dirtyFlags = 0;
        int modelTitleRes = 0;
        int modelHint = 0;
        java.lang.String modelValue = null;

        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel model = mModel;

        // 0x79 is the union of every bit any getter depends on: 0x1, 0x8, 0x10, 0x20 and 0x40.
        if ((dirtyFlags & 0x79L) != 0) {



                if (model != null) {
                    // Each getter has its own mask, its property bit together with 0x1 and 0x40,
                    // so an unrelated property change does not reread it.
                    if ((dirtyFlags & 0x49L) != 0) {
                        // read model.titleRes
                        modelTitleRes = model.getTitleRes();
                    }
                    if ((dirtyFlags & 0x51L) != 0) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        // read model.hint
                        modelHint = model.getHint();
                    }
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // This overload of setText treats the int as a string resource id, not as text to
            // display.
            this.textView28.setText(modelTitleRes);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The hint is likewise a string resource id from the model.
            this.valueText.setHint(modelHint);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the inverse listener is supplied, and the three plain text callbacks are null.
            // It is reinstalled only on a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): mower
        flag 3 (0x8L): model.titleRes
        flag 4 (0x10L): model.value
        flag 5 (0x20L): model.hint
        flag 6 (0x40L): null
    flag mapping end*/
}
