/*
 * Binds the registration form two ways to a LoginViewModel. executeBindings copies userNickname,
 * userEmail and userPassword into the three edit fields whenever the view model changes or all
 * bindings are invalidated, while three inverse listeners, attached only on a full invalidate,
 * copy each field's text back into the matching setter as the user types. A click listener routes
 * register button clicks to _internalCallbackOnClick, which calls
 * registerUserWithEmailAndPassword. Shared state is mViewmodel and the dirty mask mDirtyFlags,
 * guarded by the object's lock, and every path skips the view model when it is null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class RegistrationLoginFormLayoutBindingImpl extends RegistrationLoginFormLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 of the bindings array are filled by id from this table; slots 0 to 4 are
        // the root, nickname, email, password and register button, whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.nickname_input, 6);
        sViewsWithIds.put(R.id.email_input, 7);
        sViewsWithIds.put(R.id.password_input, 8);
        sViewsWithIds.put(R.id.password_help, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the email field as a String and hands it to setUserEmail; with no view model
        // attached the typed text is kept only on screen.
        @Override
        public void onChange() {
            // Inverse of viewmodel.userEmail
            //         is viewmodel.setUserEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setUserEmail((java.lang.String)(callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener nicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the email listener, for the nickname field and setUserNickname.
        @Override
        public void onChange() {
            // Inverse of viewmodel.userNickname
            //         is viewmodel.setUserNickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setUserNickname((java.lang.String)(callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern again, for the password field and setUserPassword.
        @Override
        public void onChange() {
            // Inverse of viewmodel.userPassword
            //         is viewmodel.setUserPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setUserPassword((java.lang.String)(callbackArg_0));
            }
        }
    };
    // General Listeners
    private final android.view.View.OnClickListener mRegisterBtnClickListener;

    public RegistrationLoginFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array to indices 0 through 9, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegistrationLoginFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.password.setTag(null);
        this.registerBtn.setTag(null);
        setRootTag(root);
        // listeners
        mRegisterBtnClickListener = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        // The click listener is created just before this, because the first binding pass attaches
        // it; the call replaces the all-ones starting mask with 0x2, so that pass loads the fields
        // and attaches the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 354 is the only id accepted; any other id leaves the binding unchanged and returns
        // false.
        if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Setting only bit 0 makes the next pass reload the three fields but leave the
            // watchers and click listener in place; those read mViewmodel at call time, so they
            // follow the new view model without being attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to react to, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a setViewmodel landing during this
            // pass set a new bit and schedule another pass rather than be lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUserNickname = null;
        java.lang.String viewmodelUserPassword = null;
        java.lang.String viewmodelUserEmail = null;
        // Read once into a local, so the whole pass uses one view model reference even if
        // setViewmodel runs meanwhile.
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;

        // Either bit triggers the reads; with a null view model all three values stay null.
        // Example: after setViewmodel(null) the mask is 0x1, 0x1 & 0x3 is nonzero, and setText
        // receives null for each field.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.userNickname
                    viewmodelUserNickname = viewmodel.getUserNickname();
                    // read viewmodel.userPassword
                    viewmodelUserPassword = viewmodel.getUserPassword();
                    // read viewmodel.userEmail
                    viewmodelUserEmail = viewmodel.getUserEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewmodelUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelUserPassword);
        }
        // Only the full-invalidate bit attaches the watchers and click listener, so this runs on
        // the first pass and after invalidateAll, not on each view model change; a mask of 0x1
        // gives 0x1 & 0x2 = 0 and skips the block.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.registerBtn.setOnClickListener(mRegisterBtnClickListener);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;

        // sourceId is not checked because the only click listener made here uses id 1; a click
        // while no view model is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.registerUserWithEmailAndPassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
