/*
 * Binds app_info_layout to an AppInfoViewModel: its appInfo LiveData fills five text views, and
 * two buttons forward clicks to the model. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the flags, clears
 * them, re-registers the LiveData observer and pushes the current values into the views. The click
 * listeners are created once in the constructor and attached on the first bind. Each click is
 * routed through _internalCallbackOnClick by a source ID.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class AppInfoLayoutBindingImpl extends AppInfoLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Logo and profile title have no binding expressions and are found by ID at slots 8 and 9;
        // mapBindings fills slots 0 to 7 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.profile_title, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;

    public AppInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root scroll view, 1 to 7 hold the bound views, and 8 and 9 hold the
        // views looked up by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example the app-info button is slot 1 and
        // the update button slot 7, and versionText is slot 2 although it is the last argument.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the bound views; logo and profileTitle keep theirs.
        this.appInfoBtn.setTag(null);
        this.fwUpdateBtn.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.profileDbVersion.setTag(null);
        this.profileName.setTag(null);
        this.profileRevision.setTag(null);
        this.profileVersion.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new OnClickListener(this, 2);
        mCallback132 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Because executeBindings tests 0x7 for the texts, this one bit
                // also makes every text field refresh.
                mDirtyFlags = 0x4L;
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
        // 353 is the ID setViewModel also notifies with. Any other ID leaves state unchanged and
        // returns false.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings fetch appInfo from the new model and move the
            // LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the appInfo LiveData registered in executeBindings.
                return onChangeViewModelAppInfo((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.AppInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets bit 0x1 and returns true so the base class schedules a rebind; other field
     * IDs are ignored.
     */
    private boolean onChangeViewModelAppInfo(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.AppInfo> ViewModelAppInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a change arriving during the bind sets new
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppInfoAppVersion = null;
        java.lang.String viewModelAppInfoProfileVersion = null;
        java.lang.String viewModelAppInfoProfileName = null;
        selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.AppInfo> viewModelAppInfo = null;
        java.lang.String viewModelAppInfoDbVersion = null;
        selrovik.zaldetec.com.remote20.bindingmodels.AppInfo viewModelAppInfoGetValue = null;
        java.lang.String viewModelAppInfoFirmwareDbVersion = null;

        // Any of the three bits triggers the same full read: a new model, a new appInfo value or
        // invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appInfo
                    viewModelAppInfo = viewModel.getAppInfo();
                }
                // Called even when viewModelAppInfo is null, which unregisters the observer on any
                // earlier LiveData. With a non-null LiveData, later value changes come back
                // through onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelAppInfo);

                if (viewModelAppInfo != null) {
                    // read viewModel.appInfo.getValue()
                    viewModelAppInfoGetValue = viewModelAppInfo.getValue();
                }

                // If the model, its LiveData or the current value is null, all five strings stay
                // null and the text views receive null below.
                if (viewModelAppInfoGetValue != null) {
                    // read viewModel.appInfo.getValue().getAppVersion()
                    viewModelAppInfoAppVersion = viewModelAppInfoGetValue.getAppVersion();
                    // read viewModel.appInfo.getValue().getProfileVersion()
                    viewModelAppInfoProfileVersion = viewModelAppInfoGetValue.getProfileVersion();
                    // read viewModel.appInfo.getValue().getProfileName()
                    viewModelAppInfoProfileName = viewModelAppInfoGetValue.getProfileName();
                    // read viewModel.appInfo.getValue().getDbVersion()
                    viewModelAppInfoDbVersion = viewModelAppInfoGetValue.getDbVersion();
                    // read viewModel.appInfo.getValue().getFirmwareDbVersion()
                    viewModelAppInfoFirmwareDbVersion = viewModelAppInfoGetValue.getFirmwareDbVersion();
                }
        }
        // Listeners are attached only when 0x4 is set, which the constructor's invalidateAll
        // ensures on the first bind. Replacing the model does not reattach them, since the
        // callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appInfoBtn.setOnClickListener(mCallback132);
            this.fwUpdateBtn.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileDbVersion, viewModelAppInfoDbVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelAppInfoProfileName);
            // profileRevision is filled from getFirmwareDbVersion, and profileDbVersion from
            // getDbVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRevision, viewModelAppInfoFirmwareDbVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileVersion, viewModelAppInfoProfileVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelAppInfoAppVersion);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case reads mViewModel when the click happens, so a click before any model is set
        // does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 2, the firmware-update button, passes the clicked view on to
                    // updateFw.
                    viewModel.updateFw(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 1, the app-info button, calls showAppSettings with no arguments.
                    viewModel.showAppSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
