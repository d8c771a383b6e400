/*
 * Binds the account settings screen to a LoginViewModel. It shows the email, username and photo
 * from three LiveData values, passes the same viewmodel to two included layouts, and applies an
 * insets-padding adapter to the root. Setting the viewmodel, or a change in one of the LiveData
 * values, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, reads only the values whose bits are set, updates the matching
 * views and then runs both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both included bindings, so they stay in step with this one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccountSettingsFragmentBindingV23Impl extends AccountSettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root at 0, the three bound views at 1 to 3, the LinearLayout at
        // 4, its two included bindings at 5 and 6, and the id-only views at 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both layouts are included inside the view in slot 4, and their bindings land in slots 5
        // and 6, which the constructor casts to NotificationsSetupLayoutBinding and
        // VoiceLayoutBinding.
        sIncludes.setIncludes(4, 
            new String[] {"notifications_setup_layout", "voice_layout"},
            new int[] {5, 6},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.notifications_setup_layout,
                selrovik.zaldetec.com.remote20.R.layout.voice_layout});
        // These views are found only by id and are not bound to data; slots 7 to 9 feed the title,
        // main account label and frame fields of the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 7);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.main_account_label, 8);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.frame, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.NotificationsSetupLayoutBinding mboundView41;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.VoiceLayoutBinding mboundView42;
    // previous value of the constant true; false until the first full bind has run
    private boolean mOldBooleanTrue;

    public AccountSettingsFragmentBindingV23Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountSettingsFragmentBindingV23Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots, one per observed LiveData: photoUrl 0, email 1 and
        // username 2. They match the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , null
            );
        // Clears the lookup tag on each bound view once mapBindings has found it.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (selrovik.zaldetec.com.remote20.databinding.NotificationsSetupLayoutBinding) bindings[5];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (selrovik.zaldetec.com.remote20.databinding.VoiceLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView42);
        this.userImage.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Starts with a full-bind request so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit 0x10 is set. Every mask tested in executeBindings
                // includes it, so all branches run.
                mDirtyFlags = 0x10L;
        }
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and it is the same id passed to notifyPropertyChanged in
        // setViewmodel. Any other id returns false and changes nothing.
        if (335 == variableId) {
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
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18. A new viewmodel therefore causes
            // all three LiveData values to be re-read and is handed on to both included layouts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts observe their LiveData with the same
        // lifecycle.
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case sets one dirty
        // bit and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhotoUrl((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewmodelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhotoUrl(androidx.lifecycle.LiveData<android.net.Uri> ViewmodelPhotoUrl, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewmodelUsername, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelUsername = null;
        java.lang.String viewmodelEmailGetValue = null;
        java.lang.String viewmodelUsernameGetValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewmodelPhotoUrl = null;
        android.net.Uri viewmodelPhotoUrlGetValue = null;

        // 0x1f is the union of all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a photoUrl change sets only 0x1, which passes 0x19 but not 0x1a or 0x1c.
            // Only the photo is read, and only userImage is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.photoUrl
                    viewmodelPhotoUrl = viewmodel.getPhotoUrl();
                }
                // Points slot 0 at the photoUrl LiveData now in use, so a swapped viewmodel is
                // observed instead of the old one; null is passed when there is no viewmodel.
                updateLiveDataRegistration(0, viewmodelPhotoUrl);


                if (viewmodelPhotoUrl != null) {
                    // read viewmodel.photoUrl.getValue()
                    viewmodelPhotoUrlGetValue = viewmodelPhotoUrl.getValue();
                }
            }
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
        // With no viewmodel, or an empty LiveData, the text is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full bind. mOldBooleanTrue is still false on the first pass, so
            // the adapter gets false there and true on every later full bind.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the viewmodel field to both included layouts when the viewmodel changes or on
            // a full bind.
            this.mboundView41.setViewmodel(mViewmodel);
            this.mboundView42.setViewmodel(mViewmodel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.photoUrl(this.userImage, viewmodelPhotoUrlGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewmodelUsernameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set after the adapter call so that the call saw the earlier value.
            mOldBooleanTrue = true;
        }
        // The included bindings run last, after this binding's own views, and on every pass, even
        // when none of this binding's bits were set.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.photoUrl
        flag 1 (0x2L): viewmodel.email
        flag 2 (0x4L): viewmodel.username
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
