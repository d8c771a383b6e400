package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class SplashScreenBindingImpl extends SplashScreenBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.google_btn, 1);
        sViewsWithIds.put(R.id.facebook_btn, 2);
        sViewsWithIds.put(R.id.apple_btn, 3);
        sViewsWithIds.put(R.id.email_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SplashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 4);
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
        if (BR.viewmodel == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.googleBtn.setOnClickListener(mCallback1);
            this.facebookBtn.setOnClickListener(mCallback2);
            this.appleBtn.setOnClickListener(mCallback3);
            this.emailBtn.setOnClickListener(mCallback4);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.loginWithGoogle();
                }
                break;
            }
            case 2: {
                selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.loginWithFacebook();
                }
                break;
            }
            case 3: {
                selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.loginWithApple();
                }
                break;
            }
            case 4: {
                selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.showLoginWithEmailAndPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
