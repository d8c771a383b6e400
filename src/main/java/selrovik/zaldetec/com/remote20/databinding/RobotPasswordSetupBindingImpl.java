/*
 * Binds a ChangePasswordModel to the password setup layout: the two EditText fields have two-way
 * text binding, and the SwitchCompat gets its visibility and checked state from the model.
 * setPassword registers the model as observed slot 0 and sets a dirty bit. onFieldChange turns
 * each property id into its own bit. executeBindings copies and clears the bits under the lock,
 * calls only the getters whose bits are set, and writes those values to the views. When the user
 * types, the two inverse listeners write the text back into the model, and those listeners are
 * attached only on the initial-binding pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;

public class RobotPasswordSetupBindingImpl extends RobotPasswordSetupBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions, mapped to their slots in the bindings
        // array; the constructor takes slots 0 to 3 (root, both fields, switch) from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.new_label, 6);
        sViewsWithIds.put(R.id.repeat_label, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener newFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of newField and stores it in the model; when no model is set, the
        // typed text is dropped.
        @Override
        public void onChange() {
            // push the typed text back into Password.newPassword
            java.lang.String newPasswordText = TextViewBindingAdapter.getTextString(newField);
            ChangePasswordModel password = mPassword;
            if (password != null) {
                password.setNewPassword(newPasswordText);
            }
        }
    };
    /**
     * Same as the newField listener, but it writes the repeated entry into newPasswordRepeated.
     */
    private InverseBindingListener repeatFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the typed text back into Password.newPasswordRepeated
            java.lang.String repeatedPasswordText = TextViewBindingAdapter.getTextString(repeatField);
            ChangePasswordModel password = mPassword;
            if (password != null) {
                password.setNewPasswordRepeated(repeatedPasswordText);
            }
        }
    };

    public RobotPasswordSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots, indices 0 to 8, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RobotPasswordSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only Password, at slot 0. Array indices
        // follow sViewsWithIds, so title is slot 4 and save is slot 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newField.setTag(null);
        this.repeatField.setTag(null);
        this.securityLock.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x20; every mask in
                // executeBindings (0x23, 0x25, 0x29, 0x31) contains 0x20, so all views are
                // refreshed and the text watchers are attached.
                mDirtyFlags = 0x20L;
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
        // 243: binding id of the Password variable
        if (243 == variableId) {
            setPassword((ChangePasswordModel) variable);
        }
        else {
            // Other ids are left unhandled and reported as such by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable ChangePasswordModel Password) {
        // Moves the observed object at local slot 0 to the new model, so its property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model makes all four values be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((ChangePasswordModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(ChangePasswordModel Password, int fieldId) {
        // Field id 0 means every property changed, so it is treated like a new model (bit 0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // newPassword
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // newPasswordRepeated
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hasSecurityLock
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // securityLock
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when Password is null: both texts null, both booleans false.
        java.lang.String NewPassword = null;
        boolean HasSecurityLock = false;
        java.lang.String NewPasswordRepeated = null;
        ChangePasswordModel Password = mPassword;
        boolean SecurityLock = false;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is model 0x1, hasSecurityLock 0x8 and initial 0x20. A change to newPassword
            // alone sets 0x2, which matches only 0x23 and 0x3f, so only newField's text is
            // written.
            if ((dirtyFlags & 0x29L) != 0) {
                if (Password != null) {
                    // read Password.hasSecurityLock
                    HasSecurityLock = Password.getHasSecurityLock();
                }
            }
            // 0x31 is model 0x1, securityLock 0x10 and initial 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Password != null) {
                    // read Password.SecurityLock
                    SecurityLock = Password.getSecurityLock();
                }
            }
            // 0x23 is model 0x1, newPassword 0x2 and initial 0x20.
            if ((dirtyFlags & 0x23L) != 0) {
                if (Password != null) {
                    // read Password.newPassword
                    NewPassword = Password.getNewPassword();
                }
            }
            // 0x25 is model 0x1, newPasswordRepeated 0x4 and initial 0x20.
            if ((dirtyFlags & 0x25L) != 0) {
                if (Password != null) {
                    // read Password.newPasswordRepeated
                    NewPasswordRepeated = Password.getNewPasswordRepeated();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newField, NewPassword);
        }
        // The watchers are attached only when the initial bit is set, so later passes don't attach
        // them again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatField, NewPasswordRepeated);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // When there is no model, hasSecurityLock stays false.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.securityLock, HasSecurityLock);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When there is no model, the switch is set to unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.securityLock, SecurityLock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Password
        flag 1 (0x2L): Password.newPassword
        flag 2 (0x4L): Password.newPasswordRepeated
        flag 3 (0x8L): Password.hasSecurityLock
        flag 4 (0x10L): Password.securityLock
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
