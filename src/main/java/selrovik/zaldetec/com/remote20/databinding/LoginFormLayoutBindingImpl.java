/*
 * Keeps the login form's email and password fields in sync with the view model in both directions
 * and routes two clicks to model actions. Setting the model or invalidating sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings later consumes those bits to push model
 * values into the views. Text edits flow back through two inverse listeners into the model's
 * setters. Clicks arrive in _internalCallbackOnClick with source id 1 or 2. Every path reads
 * mViewmodel into a local first and does nothing when it is null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class LoginFormLayoutBindingImpl extends LoginFormLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions get slots after the bound ones: title 5, the two input layouts
        // 6 and 7, and the help text 8. Slots 0 to 4 hold the root, email, password, login button
        // and forgot-password text, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.email_input, 6);
        sViewsWithIds.put(R.id.password_input, 7);
        sViewsWithIds.put(R.id.password_help, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs from the text watcher installed on the email field and copies the field's current text
     * into the model, so the model follows each edit. With no model set, the edit stays only in
     * the view.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userEmail
            //         is viewmodel.setUserEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            LoginViewModel viewmodel = mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setUserEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userPassword
            //         is viewmodel.setUserPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            LoginViewModel viewmodel = mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setUserPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit 0x1 marks a newly set model and bit 0x2 a full invalidation. The initial all-ones value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoginFormLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on the bound views once they are found; setRootTag then tags the
        // root with this binding.
        this.email.setTag(null);
        this.forgotPassword.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        mCallback107 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but 0x2 alone passes both tests in
                // executeBindings, so texts, watchers and listeners are all refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 354 is handled; any other id returns false.
        if (354 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets only the model bit, so the next pass rewrites the two fields but leaves
            // watchers and listeners alone. For example, flags 0x1 pass the 0x3 test but fail the
            // 0x2 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so no observable is registered and no field
        // change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes arriving during this pass
            // set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUserPassword = null;
        java.lang.String viewmodelUserEmail = null;

        // localize variables for thread safety
        LoginViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;

        // A new model or a full invalidation both need fresh values. With a null model both
        // strings stay null and the fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // read viewmodel.userPassword
                viewmodelUserPassword = viewmodel.getUserPassword();
                // read viewmodel.userEmail
                viewmodelUserEmail = viewmodel.getUserEmail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelUserPassword);
        }
        // Watchers and click listeners read mViewmodel at event time, so they are installed only
        // on a full invalidation and need no refresh when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.forgotPassword.setOnClickListener(mCallback107);
            this.loginBtn.setOnClickListener(mCallback106);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
    }

    // callback impls
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewmodelJavaLangObjectNull = false;
                LoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.loginWithUserPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewmodelJavaLangObjectNull = false;
                LoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.resetPassword();
                }
                break;
            }
        }
    }
}
