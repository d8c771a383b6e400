/*
 * Builds the change password binding and keeps two-way text binding between the two text fields
 * and the newPassword and repeatNewPassword properties of the current PasswordModel. Model to
 * view: setPassword and property-change callbacks set bits in mDirtyFlags under a lock, and
 * executeBindings takes those bits and rewrites only the affected fields. View to model: text
 * watchers, installed on a full rebind, read each field's text and pass it to the model's setter.
 * A full rebind also labels the header with the mower_change_password string and hides its
 * buttons, and the header is invalidated, rebound and given the lifecycle owner along with this
 * binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;

public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 8 slots, and the header included under the root (slot 0) goes to
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        // Ids map to slots 4 through 7. The two text fields occupy slots 1 and 2 and have no entry
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.new_password_input, 5);
        sViewsWithIds.put(R.id.repeat_new_password_input, 6);
        sViewsWithIds.put(R.id.save_btn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.newPassword
            //         is password.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newField);
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel password = mPassword;



            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {




                password.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same for repeatNewField, storing its text through setRepeatNewPassword, and also
     * drops the edit when the model is null.
     */
    private androidx.databinding.InverseBindingListener repeatNewFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.repeatNewPassword
            //         is password.setRepeatNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatNewField);
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel password = mPassword;



            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {




                password.setRepeatNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 is the password model and slot 1 is the header,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Registers the header as a contained binding, so its changes arrive in onFieldChange as
        // slot 1.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newField.setTag(null);
        this.repeatNewField.setTag(null);
        setRootTag(root);
        // Sets the 0x10 flag so the first pass installs the watchers and fills the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the other bits, yet 0x10 is part of both text masks (0x15
                // and 0x19), so a full rebind still rewrites both fields.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 230 is the password variable, the same id notified in setPassword. Any other id
        // returns false and changes nothing.
        if (230 == variableId) {
            setPassword((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel Password) {
        // Observes the new model in local slot 0, replacing any earlier model's registration, so
        // its property changes reach onChangePassword.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 is in both masks, 0x15 and 0x19, so a new model refreshes both text fields.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its password property (id 230) changed.
        notifyPropertyChanged(230);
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
                return onChangePassword((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel) object, fieldId);
            case 1 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel Password, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property of the model changed, and it is treated the same as a
            // new model.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 218 and 267 set only the newPassword (0x4) or repeatNewPassword (0x8) bit, as in
            // the flag mapping below, so only that one field is rewritten.
            case 218: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 267: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            // Any header change sets 0x2, which no mask below tests, so it only leads to
            // executeBindingsOn(header).
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String password1 = null;
        java.lang.String password = null;
        // The model is read once, so both getters in this pass use the same object.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel password2 = mPassword;

        // 0x1d combines the model, newPassword, repeatNewPassword and full-rebind bits. A
        // header-only pass (0x2) skips the reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            // For example, a repeatNewPassword change gives dirtyFlags 0x8, and 0x8 & 0x15 = 0, so
            // newPassword is neither read nor rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                // A null model leaves password1 null, and that null is what the field is then
                // given.
                if (password2 != null) {
                    // read password.newPassword
                    password1 = password2.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (password2 != null) {
                    // read password.repeatNewPassword
                    password = password2.getRepeatNewPassword();
                }
            }
        }
        // The watchers are attached only on a full rebind, not after each edit.
        if ((dirtyFlags & 0x10L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.mower_change_password));
            this.header.setHideButtons(true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatNewField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, repeatNewFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter's setText leaves the view alone when its text already matches. An edit
            // that comes back through the model therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newField, password1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatNewField, password);
        }
        // The header's own bindings run on every pass.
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
