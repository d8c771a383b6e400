/*
 * Two-way binds a PasswordModel to the change-password screen: model values flow into the two text
 * fields, and edits flow back through inverse binding listeners into the model's setters. One
 * dirty-flag word is shared by every path: 0x1 model replaced, 0x2 header changed, 0x4 newPassword
 * changed, 0x8 repeatNewPassword changed, 0x10 full bind. setPassword and onFieldChange only set
 * bits and request a rebind. executeBindings snapshots and clears the word, calls only the getters
 * whose bits are set, applies the header text and text watchers on a full bind, and then pushes
 * text into the fields. The included header's bindings run last.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 the two bound text fields (found by mapBindings
        // without entries in sViewsWithIds), 3 the header, and 4–7 the views with ids; the
        // constructor's casts depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.new_password_input, 5);
        sViewsWithIds.put(R.id.repeat_new_password_input, 6);
        sViewsWithIds.put(R.id.save_btn, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs on each text change in newField and copies the text into the current model; reading
     * mPassword into a local once keeps the null check and the setter call on the same object.
     */
    private androidx.databinding.InverseBindingListener newFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.newPassword
            //         is password.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newField);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel password = mPassword;

            passwordJavaLangObjectNull = (password) != (null);
            // With no model set, the edit is dropped instead of throwing.
            if (passwordJavaLangObjectNull) {

                password.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the listener above for repeatNewField and repeatNewPassword.
     */
    private androidx.databinding.InverseBindingListener repeatNewFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.repeatNewPassword
            //         is password.setRepeatNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatNewField);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel password = mPassword;

            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {

                password.setRepeatNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ChangePasswordLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the PasswordModel and slot 1 the header binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Links header to this binding as its container so their rebinds are coordinated.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root and the two bound fields; setRootTag then associates
        // this binding with root.
        this.mboundView0.setTag(null);
        this.newField.setTag(null);
        this.repeatNewField.setTag(null);
        setRootTag(root);
        // Starts with 0x10 so the first pass installs the text watchers and the header values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because both text-push masks, 0x15
                // and 0x19, contain it.
                mDirtyFlags = 0x10L;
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.password is accepted; any other id returns false so callers can tell the
        // variable is unknown, and a wrong type for this id fails the cast.
        if (BR.password == variableId) {
            setPassword((com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel Password) {
        // Registers the new model as observed field 0 in place of the previous one before storing
        // it, so its later property changes reach onChangePassword.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            // 0x1 is part of both 0x15 and 0x19, so replacing the model rereads both getters and
            // resets both fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel Password, int fieldId) {
        // A specific property change sets only its own bit: a newPassword change (0x4) resets
        // newField and leaves repeatNewField alone. An unknown field id returns false and sets
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.newPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.repeatNewPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so bits set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordNewPassword = null;
        java.lang.String passwordRepeatNewPassword = null;
        // Read once so every step of this pass works on the same model.
        com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel password = mPassword;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, every reason to call a getter. Example: dirtyFlags 0x8
        // matches 0x19 but not 0x15, so only getRepeatNewPassword is called.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (password != null) {
                    // read password.newPassword
                    passwordNewPassword = password.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (password != null) {
                    // read password.repeatNewPassword
                    passwordRepeatNewPassword = password.getRepeatNewPassword();
                }
            }
        }
        // Full bind only: the header text is set and the inverse listeners are attached as text
        // watchers here, not on every property change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.mower_change_password));
            this.header.setHideButtons(true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatNewField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatNewFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null model this pushes null; the adapter skips unchanged text, so the inverse
            // listener does not write the same value back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newField, passwordNewPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatNewField, passwordRepeatNewPassword);
        }
        // Runs the header's pending bindings after its setters above.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): header
        flag 2 (0x4L): newPassword
        flag 3 (0x8L): repeatNewPassword
        flag 4 (0x10L): null
    flag mapping end*/
}
