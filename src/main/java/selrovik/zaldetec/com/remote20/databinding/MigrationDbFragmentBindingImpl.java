/*
 * Implements the migration screen binding. It shows the user's photo and a welcome line built from
 * the username, and wires the sync button to start the garage migration. Two LiveData slots are
 * observed: slot 0 for the photo Uri and slot 1 for the username. Their change callbacks only set
 * bits in mDirtyFlags, and executeBindings later reads those bits to refresh just the affected
 * views. Clicks on the sync button pass through mCallback26 into _internalCallbackOnClick, which
 * reads the view model at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class MigrationDbFragmentBindingImpl extends MigrationDbFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id: the slogan at 4, the sync animation at 5 and the progress text
     * at 6. They fill the slots the constructor passes as sloganTxt, syncImage and progressText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slogan_txt, 4);
        sViewsWithIds.put(R.id.sync_image, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback26;

    public MigrationDbFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0, the user image at 1, the welcome text at 2, the
        // sync button at 3, and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MigrationDbFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.syncBtn.setTag(null);
        this.userImage.setTag(null);
        this.welcomeTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops pending bits. 0x8 lies in both view masks, 0xd and 0xe, and
                // is the only bit that attaches the click listener, so this forces a full rebind.
                mDirtyFlags = 0x8L;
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
        // Only id 354 is accepted; returning false for other ids tells the caller the variable is
        // not part of this layout.
        if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model rebinds the photo and the welcome
            // text and moves both LiveData observers onto the new model's holders.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhotoUrl((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewmodelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData emitted; this marks only the photo as dirty.
     */
    private boolean onChangeViewmodelPhotoUrl(androidx.lifecycle.LiveData<android.net.Uri> ViewmodelPhotoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * When the username LiveData emits, only the welcome text is marked dirty.
     */
    private boolean onChangeViewmodelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewmodelUsername, int fieldId) {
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
        // Taking and zeroing the bits under the lock lets a change that arrives during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewmodelUsername = null;
        android.net.Uri viewmodelPhotoUrlGetValue = null;
        java.lang.String viewmodelUsernameGetValueWelcomeTxtResourcesGetStringRString = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewmodelPhotoUrl = null;
        selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelUsernameGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd combines the photo, view model and full-rebind bits. Example: after only the
                // username emits, dirtyFlags is 0x2. Because 0x2 & 0xd is zero, the photo block
                // and its registration are skipped, while 0x2 & 0xe is non-zero, so the welcome
                // text is rebuilt.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.photoUrl
                            viewmodelPhotoUrl = viewmodel.getPhotoUrl();
                        }
                        // Registering null when the model or its holder is missing clears the
                        // previous observer on slot 0.
                        updateLiveDataRegistration(0, viewmodelPhotoUrl);


                        if (viewmodelPhotoUrl != null) {
                            // read viewmodel.photoUrl.getValue()
                            viewmodelPhotoUrlGetValue = viewmodelPhotoUrl.getValue();
                        }
                }
                // The username value, which is null when unavailable, is passed unchanged as the
                // format argument of the welcome_user string, and the formatted text is what the
                // TextView receives.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.username
                            viewmodelUsername = viewmodel.getUsername();
                        }
                        updateLiveDataRegistration(1, viewmodelUsername);


                        if (viewmodelUsername != null) {
                            // read viewmodel.username.getValue()
                            viewmodelUsernameGetValue = viewmodelUsername.getValue();
                        }


                        // read @string/welcome_user
                        viewmodelUsernameGetValueWelcomeTxtResourcesGetStringRString = welcomeTxt.getResources().getString(R.string.welcome_user, viewmodelUsernameGetValue);
                }
        }
        // The listener is attached only on a full rebind. It needs no view model at bind time
        // because the callback reads mViewmodel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.syncBtn.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null Uri reaches the adapter when there is no photo value.
            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.photoUrl(this.userImage, viewmodelPhotoUrlGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeTxt, viewmodelUsernameGetValueWelcomeTxtResourcesGetStringRString);
        }
    }
    /**
     * sourceId is not consulted because only one listener exists. A click with no view model set
     * does nothing; otherwise migrateGarage runs on the model current at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.migrateGarage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.photoUrl
        flag 1 (0x2L): viewmodel.username
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): android.databinding.multiFieldVarying
    flag mapping end*/
}
