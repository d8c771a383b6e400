/*
 * Implements the edit-text dialog binding by tracking what changed in a bit set and redrawing only
 * the affected views in one pass. Setters and observed property changes set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits and copies the
 * model's title, value and hint into the views. Data also flows back in two ways: text typed into
 * valueText is written to model.value, and a click on confirmButton calls the garage view model
 * with the model's value and the mower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class EditTextDialogBindingImpl extends EditTextDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only name_input_txt is located by id, landing in slot 4 of the bindings array, which is
        // why bindings[4] becomes nameInputTxt.
        sViewsWithIds.put(R.id.name_input_txt, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    // Inverse Binding Event Handlers
    private InverseBindingListener valueTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when valueText's text changes and pushes the text into model.value. The text is
        // dropped when no model is set. This listener is attached only once executeBindings has
        // seen the 0x40 flag.
        @Override
        public void onChange() {
            // Inverse of model.value
            //         is model.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText);
            // localize variables for thread safety
            // model
            EditTextDialogViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a five-slot array: 0 is the root RelativeLayout, 1 is textView28, 2 is
     * valueText, 3 is confirmButton and 4 is nameInputTxt.
     */
    public EditTextDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditTextDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable variables: model is local field 0 and mower is 1,
        // matching the updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView28.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 1);
        // invalidateAll sets the initial-binding flag, so the first executeBindings fills every
        // view and attaches the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, but 0x40 falls inside every mask
                // executeBindings tests, so no view update that an earlier bit asked for is lost.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the mower and viewmodel bits, which drive
            // no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 212, 222 and 354 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell the variable is not part of this layout.
        if (212 == variableId) {
            setModel((EditTextDialogViewModel) variable);
        }
        else if (222 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else if (354 == variableId) {
            setViewmodel((GarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EditTextDialogViewModel Model) {
        // Registers model as observable slot 0, replacing any earlier registration, so its
        // property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable GarageViewModel Viewmodel) {
        // Unlike model and mower, viewmodel is not registered, so changes inside it are not
        // observed. It is only read when the button is clicked.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers are the ones given to updateRegistration in setModel and setMower.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EditTextDialogViewModel) object, fieldId);
            case 1 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EditTextDialogViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and sets flag 0x1, which all three view masks
        // include. fieldIds 333, 352 and 153 set the narrower titleRes, value and hint flags.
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
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // Only whole-object changes of mower are tracked. Any other fieldId returns false and
        // causes no rebind.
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValue = null;
        int modelHint = 0;
        int modelTitleRes = 0;
        EditTextDialogViewModel model = mModel;
        MowerBindingModel mower = mMower;
        GarageViewModel viewmodel = mViewmodel;

        // 0x79 combines the initial, model, titleRes, value and hint bits. Mower (0x2) and
        // viewmodel (0x4) are left out because no view shows them.
        if ((dirtyFlags & 0x79L) != 0) {
            // Each mask is one property's bit plus model (0x1) and initial (0x40). For example, a
            // change with fieldId 352 sets 0x10, which matches only 0x51, so just the text is
            // rebound and the title and hint are left alone.
            if ((dirtyFlags & 0x49L) != 0) {
                // With no model the defaults stay: 0 for titleRes and hint, null for value.
                if (model != null) {
                    // read model.titleRes
                    modelTitleRes = model.getTitleRes();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    // read model.hint
                    modelHint = model.getHint();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only in the initial pass that follows invalidateAll.
            this.confirmButton.setOnClickListener(mCallback116);
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, valueTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.textView28.setText(modelTitleRes);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // watcher installed above does not echo each keystroke back into the model.
            TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.valueText.setHint(modelHint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        GarageViewModel viewmodel = mViewmodel;
        // mower
        MowerBindingModel mower = mMower;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // model
        EditTextDialogViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // Handles confirmButton clicks from mCallback116 (sourceId 1, not checked here). The name
        // is saved only when both viewmodel and model are set, using the model's current value.
        // mower is passed on even when it is null.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                viewmodel.updateMowerName(model.getValue(), mower);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): mower
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): model.titleRes
        flag 4 (0x10L): model.value
        flag 5 (0x20L): model.hint
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
