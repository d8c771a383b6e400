/*
 * Binds the nav_user_header_main layout to a LoginViewModel: it fills the header's image, username
 * and email from three LiveData on the model and routes clicks on three buttons back to it. A long
 * of dirty bits, guarded by synchronizing on this, records what changed. setViewmodel, the
 * LiveData change callbacks and invalidateAll set bits and request a rebind; executeBindings later
 * takes and clears the bits, re-reading only the affected LiveData and updating only the matching
 * views. Click listeners are created once in the constructor and look up the model when clicked.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three listener objects can call back into
 * _internalCallbackOnClick with their source id.
 */
public class NavUserHeaderMainBindingImpl extends NavUserHeaderMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator, which has no bound expression, is located by its id, and it lands in
        // slot 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Listeners with source ids 1, 2 and 3; executeBindings attaches them to privacyTerms,
     * logoutBtn and accountBtn respectively.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;

    /**
     * Read and written only inside synchronized(this); starts at -1 and becomes 0x10 through the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NavUserHeaderMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 holds the root RelativeLayout, slots 1 to 6 hold userImage,
        // username, email, privacyTerms, logoutBtn and accountBtn, and slot 7 holds the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NavUserHeaderMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching ids 0 to 2 in onFieldChange; the
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[6]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the mapping tags on every bound view before setRootTag links this binding to the
        // root.
        this.accountBtn.setTag(null);
        this.email.setTag(null);
        this.logoutBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyTerms.setTag(null);
        this.userImage.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 3);
        // Sets only 0x10. Every LiveData mask below includes 0x10, so the first pass reads all
        // three values and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 354: id of the "viewmodel" variable
        if (354 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            // Any id other than the viewmodel id leaves this binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising 0x8 so the next pass reads the LiveData of the new model;
     * requestRebind then schedules that pass.
     */
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under local id 0, 1 or 2 changes; a true result marks the
     * change as relevant, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhotoUrl((LiveData<Uri>) object, fieldId);
            case 1 :
                return onChangeViewmodelEmail((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelUsername((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhotoUrl(LiveData<Uri> ViewmodelPhotoUrl, int fieldId) {
        // Any fieldId other than 0 is ignored; 0 sets bit 0x1 so the next pass refreshes the
        // photo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(LiveData<String> ViewmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(LiveData<String> ViewmodelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes that arrive while views are
        // being updated set fresh bits and get their own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Uri> viewmodelPhotoUrl = null;
        LoginViewModel viewmodel = mViewmodel;
        Uri viewmodelPhotoUrlGetValue = null;
        LiveData<String> viewmodelEmail = null;
        String viewmodelEmailGetValue = null;
        LiveData<String> viewmodelUsername = null;
        String viewmodelUsernameGetValue = null;

        // 0x1f is the union of all five bits; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is photoUrl, viewmodel and full refresh. Example: after setViewmodel the flags
            // are 0x8, 0x8 & 0x19 is nonzero, so photoUrl is fetched from the new model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.photoUrl
                        viewmodelPhotoUrl = viewmodel.getPhotoUrl();
                    }
                    // Moves the observer under id 0 to the current LiveData; with a null model it
                    // passes null, so no photo LiveData stays observed.
                    updateLiveDataRegistration(0, viewmodelPhotoUrl);


                    if (viewmodelPhotoUrl != null) {
                        // read viewmodel.photoUrl.getValue()
                        viewmodelPhotoUrlGetValue = viewmodelPhotoUrl.getValue();
                    }
            }
            // 0x1a is email's bit 0x2 plus 0x8 and 0x10. A photo-only change of 0x1 gives 0x1 &
            // 0x1a = 0, so email is not re-read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.email.getValue()
                        viewmodelEmailGetValue = viewmodelEmail.getValue();
                    }
            }
            // 0x1c is username's bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.username
                        viewmodelUsername = viewmodel.getUsername();
                    }
                    updateLiveDataRegistration(2, viewmodelUsername);


                    if (viewmodelUsername != null) {
                        // read viewmodel.username.getValue()
                        viewmodelUsernameGetValue = viewmodelUsername.getValue();
                    }
            }
        }
        // Listeners are attached only on a full refresh. Each one reads mViewmodel when clicked,
        // so replacing the model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.accountBtn.setOnClickListener(mCallback29);
            this.logoutBtn.setOnClickListener(mCallback28);
            this.privacyTerms.setOnClickListener(mCallback27);
        }
        // A missing model or a LiveData with no value yields null, which is passed to setText as
        // is.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.email, viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This uses the same mask as the photoUrl read above, so the image gets exactly the
            // value just fetched, which may be null.
            UiBindingAdapterKt.photoUrl(this.userImage, viewmodelPhotoUrlGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.username, viewmodelUsernameGetValue);
        }
    }
    /**
     * Dispatches on the listener's source id: 1 (privacyTerms) calls showTerms with the clicked
     * view, 2 (logoutBtn) calls showUserLogoutMessage, and 3 (accountBtn) calls showUserDetail.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                // A click while no model is set does nothing; the same check guards cases 2 and 3.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.showTerms(callbackArg_0);
                }
                break;
            }
            case 2: {
                LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.showUserLogoutMessage();
                }
                break;
            }
            case 3: {
                LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.showUserDetail();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.photoUrl
        flag 1 (0x2L): viewmodel.email
        flag 2 (0x4L): viewmodel.username
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
