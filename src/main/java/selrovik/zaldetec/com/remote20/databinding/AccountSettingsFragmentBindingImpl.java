/*
 * Concrete binding for the account settings layout: it maps the inflated views into numbered
 * slots, writes the view model's email, username and photo URL into the views, and forwards the
 * view model and app descriptor to two included layouts. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The three LiveData values are registered as local
 * fields 0 to 2, so their changes come back through onFieldChange.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public class AccountSettingsFragmentBindingImpl extends AccountSettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the view in slot 4 holds two included layouts, bound into slots 5 and
        // 6, and the views found by id fill slots 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"notifications_setup_layout", "voice_layout"},
            new int[] {5, 6},
            new int[] {R.layout.notifications_setup_layout,
                R.layout.voice_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.main_account_label, 8);
        sViewsWithIds.put(R.id.frame, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.NotificationsSetupLayoutBinding mboundView4;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.VoiceLayoutBinding mboundView41;

    public AccountSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields. Slot order here: 3 email, 9 frame, 8 label,
        // 7 title, 1 image, 2 username, 4 voice container.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags are cleared once mapping is done; setRootTag then marks the root as belonging to
        // this binding.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (selrovik.zaldetec.com.remote20.databinding.NotificationsSetupLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (selrovik.zaldetec.com.remote20.databinding.VoiceLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView41);
        this.userImage.setTag(null);
        this.username.setTag(null);
        this.voice.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 5 instead of OR-ing it. Every mask in executeBindings includes
                // 0x20, so the next pass refreshes all views whatever bits were set before.
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or either included binding does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setApp and id 354 to setViewmodel; any other id returns false so the caller
        // knows it was not handled.
        if (9 == variableId) {
            setApp((ApplicationFunctionalityDescriptor) variable);
        }
        else if (354 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        synchronized(this) {
            // Only flag 3 is set, so the next pass passes the app only to the included voice
            // binding (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 4 is in masks 0x31, 0x32, 0x34 and 0x30, so a new view model rereads and
            // re-registers all three LiveData and is handed to both included bindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 photo URL, 1 email, 2
        // username. Returning true means the change needs a rebind.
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
        // LiveData reports its whole-value change as field id 0; other ids are ignored.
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
        // The flags are copied and cleared under the lock, so bits set while this pass runs cause
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.net.Uri> viewmodelPhotoUrl = null;
        java.lang.String viewmodelUsernameGetValue = null;
        java.lang.String viewmodelEmailGetValue = null;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app = mApp;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelUsername = null;
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
        android.net.Uri viewmodelPhotoUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelEmail = null;

        // 0x37 covers every flag except app, since an app change alone needs no LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {

                // Example: setViewmodel sets 0x10, and 0x10 & 0x31 is nonzero, so the photo URL is
                // read again. A photo URL change sets 0x1 and reaches here too, but email and
                // username are not read.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.photoUrl
                            viewmodelPhotoUrl = viewmodel.getPhotoUrl();
                        }
                        // Registering slot 0 observes the current LiveData and drops the one
                        // observed before; with a null view model, null is passed and the slot is
                        // left unobserved.
                        updateLiveDataRegistration(0, viewmodelPhotoUrl);

                        if (viewmodelPhotoUrl != null) {
                            // read viewmodel.photoUrl.getValue()
                            viewmodelPhotoUrlGetValue = viewmodelPhotoUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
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
                if ((dirtyFlags & 0x34L) != 0) {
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
        // Sets the text to the value read above, which is null when the view model or its LiveData
        // is null.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailGetValue);
        }
        // The included bindings get the view model only when it changes or on a full refresh, not
        // when its LiveData values change.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView4.setViewmodel(viewmodel);
            this.mboundView41.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView41.setApp(app);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.photoUrl(this.userImage, viewmodelPhotoUrlGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewmodelUsernameGetValue);
        }
        // Runs the included layouts' pending bindings now, within this pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.photoUrl
        flag 1 (0x2L): viewmodel.email
        flag 2 (0x4L): viewmodel.username
        flag 3 (0x8L): app
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
