/*
 * Drives the drive-with-status screen: it observes the mower view model's LiveData sources, a
 * robot status object and the shortcut menu, and pushes their values into an included Bluetooth
 * status binding, the shortcut list and the visibility of the play and work buttons. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears the bits and refreshes just the blocks whose mask overlaps them. Clicks on
 * the work button return through _internalCallbackOnClick, which forwards the current mower model
 * and status to the shortcut handler.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout;
import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialogKt;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

/**
 * Implementing the listener interface lets the click listener built in the constructor call back
 * _internalCallbackOnClick with source id 1.
 */
public class DriveWithStatusLayoutBindingImpl extends DriveWithStatusLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots for the root's bindings; the included bluetooth_status_layout occupies slot
        // 4 as a nested binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"bluetooth_status_layout"},
            new int[] {4},
            new int[] {R.layout.bluetooth_status_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by view id; slots 1 to 3 (shortcut list, play, work) are found
        // through layout tags and cleared below.
        sViewsWithIds.put(R.id.joystick, 5);
        sViewsWithIds.put(R.id.command_barrier, 6);
        sViewsWithIds.put(R.id.shortcut_ll, 7);
        sViewsWithIds.put(R.id.commands_ll, 8);
        sViewsWithIds.put(R.id.charge_now, 9);
        sViewsWithIds.put(R.id.spiral, 10);
        sViewsWithIds.put(R.id.change_direction, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Binding of the included status layout; invalidation, lifecycle owner and pending checks are
     * all forwarded to it.
     */
    @NonNull
    private final BluetoothStatusLayoutBinding mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback87;

    public DriveWithStatusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DriveWithStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 8 matches observed slots 0 to 7 dispatched in onFieldChange.
        super(bindingComponent, root, 8
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (Barrier) bindings[6]
            , (MaterialCardView) bindings[8]
            , (StickLayout) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (BluetoothStatusLayoutBinding) bindings[4];
        // Links the included binding to this one so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.play.setTag(null);
        this.shortcutRv.setTag(null);
        this.work.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 1);
        // Runs after the listener exists, because the first pass attaches it to the work button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2000 is set, yet every mask in executeBindings contains it, so the
                // next pass refreshes every view and registers every observer.
                mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too so its views refresh in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty bits in the included binding count as well, since this binding's executeBindings
        // flushes them.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id stores nothing and returns false; a known id casts the value, so one of
        // the wrong type throws ClassCastException.
        if (54 == variableId) {
            setBtStatus((ObservableBoolean) variable);
        }
        else if (317 == variableId) {
            setStatus((BaseRobotStatus) variable);
        }
        else if (82 == variableId) {
            setDeviceStatus((DeviceStatus) variable);
        }
        else if (301 == variableId) {
            setShortcutViewModel((ShortcutViewModel) variable);
        }
        else if (130 == variableId) {
            setHandler((ShortcutHandler) variable);
        }
        else if (239 == variableId) {
            setOnLine((Boolean) variable);
        }
        else if (353 == variableId) {
            setViewModel((MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBtStatus(@Nullable ObservableBoolean BtStatus) {
        this.mBtStatus = BtStatus;
    }
    public void setStatus(@Nullable BaseRobotStatus Status) {
        // Observes the new status as slot 2, dropping the previous one, so later whole-object
        // changes set bit 0x4 through onChangeStatus.
        updateRegistration(2, Status);
        this.mStatus = Status;
        synchronized(this) {
            // 0x4 lies only in mask 0x2004, the block that reads status for play and work
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    public void setDeviceStatus(@Nullable DeviceStatus DeviceStatus) {
        this.mDeviceStatus = DeviceStatus;
    }
    public void setShortcutViewModel(@Nullable ShortcutViewModel ShortcutViewModel) {
        this.mShortcutViewModel = ShortcutViewModel;
        synchronized(this) {
            // 0x200 lies in mask 0x2240, so a new shortcut view model re-reads mainMenu and
            // rebuilds the shortcut list.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    public void setHandler(@Nullable ShortcutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x400 reaches only mask 0x2400, which passes the handler to the included layout; the
            // work click reads mHandler directly when tapped.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setOnLine(@Nullable Boolean OnLine) {
        this.mOnLine = OnLine;
        synchronized(this) {
            // 0x800 feeds only mask 0x2800, forwarding onLine to the included layout.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 lies in masks 0x3088, 0x3010 and 0x3022, so swapping the view model re-reads
            // and re-registers all three of its LiveData sources.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included layout follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a slot number used with updateRegistration or updateLiveDataRegistration,
        // and its handler sets bit 1 shifted left by that number; returning true makes the caller
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBtStatus((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRobotStatusGetValue((BaseRobotStatus) object, fieldId);
            case 2 :
                return onChangeStatus((BaseRobotStatus) object, fieldId);
            case 3 :
                return onChangeViewModelMowerBindingModel((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceStatus((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelRobotStatus((LiveData) object, fieldId);
            case 6 :
                return onChangeShortcutViewModelMainMenu((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelMowerBindingModelGetValue((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtStatus(ObservableBoolean BtStatus, int fieldId) {
        // Only field id 0, a change of the whole object, counts here and in every handler below; a
        // change reported for a single property leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRobotStatusGetValue(BaseRobotStatus ViewModelRobotStatusGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in mask 0x3022, so a changed robot status value is pushed to the
                    // included layout again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(BaseRobotStatus Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModel(LiveData<MowerBindingModel> ViewModelMowerBindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in mask 0x3088: a new LiveData value is re-read and registered as
                    // slot 7.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceStatus(LiveData<DeviceStatus> ViewModelDeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 feeds mask 0x3010, re-reading the device status value.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRobotStatus(LiveData<BaseRobotStatus> ViewModelRobotStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is in mask 0x3022 alongside the value bit 0x2.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortcutViewModelMainMenu(LiveData ShortcutViewModelMainMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is in mask 0x2240, rebuilding the shortcut list from the new menu
                    // value.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModelGetValue(MowerBindingModel ViewModelMowerBindingModelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 is in mask 0x3088, so a change inside the mower model re-sends it to
                    // the included layout.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false, so a missing view model or source pushes null or false
        // to the views instead of leaving old values.
        DeviceStatus deviceStatusGetValue = null;
        BaseRobotStatus status = this.mStatus;
        boolean viewModelRobotStatusHasCommands = false;
        ShortcutViewModel shortcutViewModel = this.mShortcutViewModel;
        ShortcutHandler handler = this.mHandler;
        Boolean onLine = this.mOnLine;
        LiveData shortcutViewModelMainMenu = null;
        List shortcutViewModelMainMenuGetValue = null;
        MowerViewModel viewModel = this.mViewModel;
        LiveData<BaseRobotStatus> viewModelRobotStatus = null;
        BaseRobotStatus viewModelRobotStatusGetValue = null;
        MowerBindingModel viewModelMowerBindingModelGetValue = null;
        boolean viewModelRobotStatusIsNotChargeOnly = false;
        LiveData<DeviceStatus> viewModelDeviceStatus = null;
        LiveData<MowerBindingModel> viewModelMowerBindingModel = null;

        // Runs when the shortcut view model (0x200), its menu LiveData (0x40) or a full
        // invalidation changed; after setShortcutViewModel, 0x200 & 0x2240 = 0x200, so the block
        // runs.
        if ((dirtyFlags & 0x2240L) != 0) {

                if (shortcutViewModel != null) {
                    // read shortcutViewModel.mainMenu
                    shortcutViewModelMainMenu = shortcutViewModel.getMainMenu();
                }
            // Registering even a null drops the observer on the previous menu LiveData.
            updateLiveDataRegistration(6, shortcutViewModelMainMenu);


            if (shortcutViewModelMainMenu != null) {
                // read shortcutViewModel.mainMenu.getValue()
                shortcutViewModelMainMenuGetValue = (List) shortcutViewModelMainMenu.getValue();
            }
        }
        // Mask 0x3088 joins the view model, full invalidation, the LiveData (0x8) and the model
        // object (0x80).
        if ((dirtyFlags & 0x3088L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMowerBindingModel()
                    viewModelMowerBindingModel = viewModel.getMowerBindingModel();
                }
                updateLiveDataRegistration(3, viewModelMowerBindingModel);


                if (viewModelMowerBindingModel != null) {
                    // read viewModel.getMowerBindingModel().getValue()
                    viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
                }
            // The unwrapped model is observed separately as slot 7, so changes inside it trigger a
            // rebind too, not just new LiveData values.
            updateRegistration(7, viewModelMowerBindingModelGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDeviceStatus()
                    viewModelDeviceStatus = viewModel.getDeviceStatus();
                }
                updateLiveDataRegistration(4, viewModelDeviceStatus);


                if (viewModelDeviceStatus != null) {
                    // read viewModel.getDeviceStatus().getValue()
                    deviceStatusGetValue = viewModelDeviceStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x3022L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRobotStatus()
                    viewModelRobotStatus = viewModel.getRobotStatus();
                }
                // Registered as slot 5; its unwrapped value is observed as slot 1 just below.
                updateLiveDataRegistration(5, viewModelRobotStatus);


                if (viewModelRobotStatus != null) {
                    // read viewModel.getRobotStatus().getValue()
                    viewModelRobotStatusGetValue = viewModelRobotStatus.getValue();
                }
            updateRegistration(1, viewModelRobotStatusGetValue);
        }

        // Reads the status variable, not the view model's robot status; with status null both
        // flags stay false and updateVisibility receives false.
        if ((dirtyFlags & 0x2004L) != 0) {

                if (status != null) {
                    // read status.isNotChargeOnly()
                    viewModelRobotStatusIsNotChargeOnly = status.isNotChargeOnly();
                    // read status.hasCommands()
                    viewModelRobotStatusHasCommands = status.hasCommands();
                }
        }

        // Writes come after all reads and repeat the mask of the block that produced each value,
        // so unchanged values are not pushed again.
        if ((dirtyFlags & 0x3088L) != 0) {

                this.mboundView0.setMower(viewModelMowerBindingModelGetValue);
        }
        if ((dirtyFlags & 0x3022L) != 0) {

                this.mboundView0.setStatus(viewModelRobotStatusGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                this.mboundView0.setDeviceStatus(deviceStatusGetValue);
        }
        // Runs only after a full invalidation: drive mode is fixed to true and the click listener
        // is attached.
        if ((dirtyFlags & 0x2000L) != 0) {

                this.mboundView0.setDriveMode(true);
                this.work.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

                this.mboundView0.setOnLine(onLine);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

                this.mboundView0.setHandler(handler);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

                BindingUtilsKt.updateVisibility(this.play, viewModelRobotStatusIsNotChargeOnly);
                BindingUtilsKt.updateVisibility(this.work, viewModelRobotStatusHasCommands);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

                // The menu list is null when the shortcut view model or its LiveData is null, and
                // is passed as is.
                BtCommandDialogKt.setShortcutsMenu(this.shortcutRv, shortcutViewModelMainMenuGetValue, shortcutViewModel, 5);
        }
        // Flushes the included binding now so its views match the values just set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ShortcutHandler handler = mHandler;
        // status
        BaseRobotStatus status = mStatus;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getMowerBindingModel()
        LiveData<MowerBindingModel> viewModelMowerBindingModel = null;
        // viewModel.getMowerBindingModel() != null
        boolean viewModelMowerBindingModelJavaLangObjectNull = false;
        // viewModel
        MowerViewModel viewModel = mViewModel;


        // sourceId is ignored because only one listener, id 1, exists; values are read at click
        // time, not from the last binding pass.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        handlerJavaLangObjectNull = (handler) != (null);
        // Nothing happens unless the handler, the view model and its mower LiveData all exist; the
        // LiveData value itself may still be null and is passed on.
        if (handlerJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {


                viewModelMowerBindingModel = viewModel.getMowerBindingModel();


                viewModelMowerBindingModelJavaLangObjectNull = (viewModelMowerBindingModel) != (null);
                if (viewModelMowerBindingModelJavaLangObjectNull) {


                    // Passes the status variable, not the view model's robot status.
                    handler.onCommandClicked(callbackArg_0, viewModelMowerBindingModel.getValue(), status, 0);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btStatus
        flag 1 (0x2L): viewModel.robotStatus.getValue()
        flag 2 (0x4L): status
        flag 3 (0x8L): viewModel.mowerBindingModel
        flag 4 (0x10L): viewModel.deviceStatus
        flag 5 (0x20L): viewModel.robotStatus
        flag 6 (0x40L): shortcutViewModel.mainMenu
        flag 7 (0x80L): viewModel.mowerBindingModel.getValue()
        flag 9 (0x200L): shortcutViewModel
        flag 10 (0x400L): handler
        flag 11 (0x800L): onLine
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
