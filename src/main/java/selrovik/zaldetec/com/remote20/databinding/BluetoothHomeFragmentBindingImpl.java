/*
 * Binds the Bluetooth home screen. It holds seven bindable variables, records which ones changed
 * in the bit set mDirtyFlags, and on executeBindings pushes them into two included layouts (a
 * mower description and a Bluetooth status layout) and shows or hides a remote-display panel. Each
 * setter stores its value, sets one dirty bit, notifies its property id and requests a rebind;
 * observed objects report their own changes through onFieldChange, which also sets bits.
 * executeBindings takes and clears the bits under the lock, derives the panel's visibility from
 * onLine and the view model's MowerBindingModel, then flushes both included bindings. A click on
 * connectBtn goes through mCallback86 to _internalCallbackOnClick, which asks the view model for a
 * Bluetooth connection.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

/**
 * Implements OnClickListener.Listener so the click wrapper mCallback86 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class BluetoothHomeFragmentBindingImpl extends BluetoothHomeFragmentBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are mapped, matching the casts in the private constructor: 0 the scroll
        // root, 1 the LinearLayout, 2 the RelativeLayout, 3 connectBtn, and 4 and 5 the two
        // included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Registers both included layouts as children of slot 1, so mapBindings places their
        // bindings in slots 4 and 5 in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"mower_description_layout", "bluetooth_status_layout"},
            new int[] {4, 5},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.mower_description_layout,
                selrovik.zaldetec.com.remote20.R.layout.bluetooth_status_layout});
        // Null means mapBindings has no extra id-to-slot table to apply beyond the tagged views
        // and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.MowerDescriptionLayoutBinding mboundView11;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.BluetoothStatusLayoutBinding mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public BluetoothHomeFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BluetoothHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are ids 0 to 2 as dispatched in
        // onFieldChange; the two casts fill connectBtn and scroll in the base class.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so they do
        // not stay on the views afterwards.
        this.connectBtn.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.MowerDescriptionLayoutBinding) bindings[4];
        // Ties the included binding to this one as its container.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (selrovik.zaldetec.com.remote20.databinding.BluetoothStatusLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scroll.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback86 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        // Must run after every field is assigned, because invalidateAll touches mboundView11 and
        // mboundView12 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so the next pass refreshes every target; plain assignment replaces
                // the initial all-ones value and any pending bits, since they are all covered.
                mDirtyFlags = 0x200L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has dirty bits or either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (130 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler) variable);
        }
        else if (239 == variableId) {
            setOnLine((java.lang.Boolean) variable);
        }
        else if (317 == variableId) {
            setStatus((it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus) variable);
        }
        else if (82 == variableId) {
            setDeviceStatus((com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (257 == variableId) {
            // The Integer is unboxed to int for setProfileIndex.
            setProfileIndex((java.lang.Integer) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Every setter follows the same order: store the value, set its own bit under the
            // lock, notify the property id, then schedule a rebind; 0x8 is handler's bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setOnLine(@Nullable java.lang.Boolean OnLine) {
        this.mOnLine = OnLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus Status) {
        // Only status is observed among the setters' values (local field 0), so later changes
        // inside the status object arrive through onFieldChange and set 0x1 again without this
        // setter being called.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    @Override
    public void setDeviceStatus(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus DeviceStatus) {
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setProfileIndex(int ProfileIndex) {
        this.mProfileIndex = ProfileIndex;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so LiveData read by the included layouts is observed with the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // status, 1 the LiveData, 2 its current value; returning true tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus) object, fieldId);
            case 1 :
                return onChangeViewModelMowerBindingModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
            case 2 :
                return onChangeViewModelMowerBindingModelGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus Status, int fieldId) {
        // Only fieldId 0 sets the bit; notifications for any other field id return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelMowerBindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModelGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelMowerBindingModelGetValue, int fieldId) {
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
            // Copying and then clearing under the lock keeps bits that setters raise during this
            // pass for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler handler = mHandler;
        java.lang.Boolean onLine = mOnLine;
        it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus status = mStatus;
        com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus deviceStatus = mDeviceStatus;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app = mApp;
        int profileIndex = mProfileIndex;
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel viewModelMowerBindingModelGetValue = null;
        boolean visibleRemoteDisplay = false;
        boolean visibleRemoteDisplayOnLineViewModelMowerBindingModelBooleanFalse = false;
        boolean getNotOnLine = false;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = null;

        // 0x316 covers onLine, viewModel, the LiveData, its value and invalidate-all, which are
        // every input the panel's visibility depends on.
        if ((dirtyFlags & 0x316L) != 0) {



                // A null onLine skips the unbox, leaves getNotOnLine false, and the negation then
                // makes it true, so null is treated as offline.
                if (onLine != null) {
                    // read onLine.getValue()
                    getNotOnLine = androidx.databinding.ViewDataBinding.safeUnbox(onLine);
                }
                // read !onLine.getValue()
                getNotOnLine = !getNotOnLine;
            // Records the branch as 0x800 (offline) or 0x400 (online); only 0x800 leads to reading
            // supportRemoteDisplay.
            if((dirtyFlags & 0x316L) != 0) {
                if(getNotOnLine) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x306L) != 0) {

                // Runs when the view model, its LiveData or its value changed; re-registering
                // slots 1 and 2 moves observation to the current LiveData and value, or clears it
                // when they are null.
                if (viewModel != null) {
                    // read viewModel.getMowerBindingModel()
                    viewModelMowerBindingModel = viewModel.getMowerBindingModel();
                }
                updateLiveDataRegistration(1, viewModelMowerBindingModel);


                if (viewModelMowerBindingModel != null) {
                    // read viewModel.mowerBindingModel.getValue()
                    viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
                }
                updateRegistration(2, viewModelMowerBindingModelGetValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {



                // Repeats the reads because the 0x306 block may not have run: setOnLine(false)
                // sets only 0x10, 0x10 & 0x316 is nonzero, getNotOnLine becomes true and 0x800 is
                // set, so this block alone fetches the model for supportRemoteDisplay.
                if (viewModel != null) {
                    // read viewModel.getMowerBindingModel()
                    viewModelMowerBindingModel = viewModel.getMowerBindingModel();
                }
                updateLiveDataRegistration(1, viewModelMowerBindingModel);


                if (viewModelMowerBindingModel != null) {
                    // read viewModel.mowerBindingModel.getValue()
                    viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
                }
                updateRegistration(2, viewModelMowerBindingModelGetValue);


                if (viewModelMowerBindingModelGetValue != null) {
                    // read viewModel.mowerBindingModel.getValue().supportRemoteDisplay()
                    visibleRemoteDisplay = viewModelMowerBindingModelGetValue.supportRemoteDisplay();
                }
        }

        if ((dirtyFlags & 0x316L) != 0) {

                // read viewModel.mowerBindingModel.getValue().supportRemoteDisplay() && !onLine.getValue()
                visibleRemoteDisplayOnLineViewModelMowerBindingModelBooleanFalse = visibleRemoteDisplay && getNotOnLine;
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // These run only on invalidate-all: the click listener is set once and the status
            // layout is always kept out of drive mode here.
            this.connectBtn.setOnClickListener(mCallback86);
            this.mboundView12.setDriveMode(false);
        }
        if ((dirtyFlags & 0x306L) != 0) {

            // Both includes get the same MowerBindingModel value, null when there is no view
            // model, no LiveData or no value.
            this.mboundView11.setMower(viewModelMowerBindingModelGetValue);
            this.mboundView12.setMower(viewModelMowerBindingModelGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.mboundView11.setApp(app);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView12.setOnLine(onLine);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.mboundView12.setDeviceStatus(deviceStatus);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView12.setStatus(status);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView12.setHandler(handler);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView12.setProfileIndex(profileIndex);
        }
        if ((dirtyFlags & 0x316L) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView2, visibleRemoteDisplayOnLineViewModelMowerBindingModelBooleanFalse);
        }
        // Flushes the includes after their variables were set above, so they show the new values
        // in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reads the field once into a local; a null view model or null LiveData makes the click do
        // nothing, while a LiveData holding null still passes null to requestBtConnection.
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = null;
        boolean mowerBindingModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelMowerBindingModel = viewModel.getMowerBindingModel();

            mowerBindingModelJavaLangObjectNull = (viewModelMowerBindingModel) != (null);
            if (mowerBindingModelJavaLangObjectNull) {

                viewModel.requestBtConnection(viewModelMowerBindingModel.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): viewModel.mowerBindingModel
        flag 2 (0x4L): viewModel.mowerBindingModel.getValue()
        flag 3 (0x8L): handler
        flag 4 (0x10L): onLine
        flag 5 (0x20L): deviceStatus
        flag 6 (0x40L): app
        flag 7 (0x80L): profileIndex
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): !onLine.getValue() is false
        flag 11 (0x800L): !onLine.getValue() is true, reads supportRemoteDisplay()
    flag mapping end*/
}
