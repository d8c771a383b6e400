/*
 * Fills one mower row from three variables: the mower model, an IoT controller and a shortcut
 * handler. The setters and the observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then copies and clears the bits, reads the mower and the controller's
 * LiveData, and updates only the views whose masks match. The included commands layout gets the
 * same mower, handler, controller and available-functions value. Its invalidation, pending state,
 * lifecycle owner and binding pass are all driven from here, so the two stay in step.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class TeamMowerListItemBindingImpl extends TeamMowerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. setIncludes(0, ...) records that the root at index 0 contains an
        // include of team_connect_commands_layout, whose binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"team_connect_commands_layout"},
            new int[] {5},
            new int[] {R.layout.team_connect_commands_layout});
        // Ids 6 and 7 hold views found by id. Indexes 1 to 4 are the tagged image view and the
        // three text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_ll, 6);
        sViewsWithIds.put(R.id.mower_data, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is the child binding of the included layout. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamConnectCommandsLayoutBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public TeamMowerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeamMowerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are used, matching cases 0 to 4 in onFieldChange: mower, isOnline,
        // status value, status LiveData and availableFunctions.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (selrovik.zaldetec.com.remote20.databinding.TeamConnectCommandsLayoutBinding) bindings[5];
        // Registers the include as a child of this binding, so it is bound together with the row
        // rather than separately.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mowerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, but every mask tested in executeBindings contains 0x400, so a
                // full invalidation refreshes every view in the row.
                mDirtyFlags = 0x400L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included layout has unbound changes, even when
        // this binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 168, 222 and 130 are the same ids the matching setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (168 == variableId) {
            setIotController((com.zaldetec.valdalor.commons.firebase.FirebaseIoTController) variable);
        }
        else if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (130 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIotController(@Nullable com.zaldetec.valdalor.commons.firebase.FirebaseIoTController IotController) {
        this.mIotController = IotController;
        synchronized(this) {
            // Bit 0x20 is part of the isOnline, status and availableFunctions masks, so a new
            // controller re-reads all three LiveData values and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // This registers the new mower in observable slot 0 and drops the previous one. Later
        // property changes on the model then arrive through onChangeMower instead of needing a new
        // setMower call.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so LiveData bound inside the included layout follows the
        // row's lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler. Returning true reports that a dirty bit was set, so
        // the library requests a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeIotControllerIsOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIotControllerStatusGetValue((com.zaldetec.valdalor.commons.connect.RobotEntities.Status) object, fieldId);
            case 3 :
                return onChangeIotControllerStatus((androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.connect.RobotEntities.Status>) object, fieldId);
            case 4 :
                return onChangeIotControllerAvailableFunctions((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // A fieldId of 0 means the whole object changed and marks the mower as dirty. Id 259 sets
        // 0x80, which only the image mask 0x481 reads. Id 224 sets 0x100, which only the name mask
        // 0x501 reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIotControllerIsOnline(androidx.lifecycle.LiveData<java.lang.Boolean> IotControllerIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Status object is observed as well as the LiveData that holds it. A property change
     * reported with id 317 sets 0x200, which is inside the status text mask 0x62c.
     */
    private boolean onChangeIotControllerStatusGetValue(com.zaldetec.valdalor.commons.connect.RobotEntities.Status IotControllerStatusGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIotControllerStatus(androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.connect.RobotEntities.Status> IotControllerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIotControllerAvailableFunctions(androidx.lifecycle.LiveData<java.lang.Integer> IotControllerAvailableFunctions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while the views are
        // being bound set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the controller, the mower or a LiveData
        // value is null: 0, false or a null string.
        int androidxDatabindingViewDataBindingSafeUnboxIotControllerAvailableFunctionsGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIotControllerIsOnlineGetValue = false;
        java.lang.String javaLangStringMowerName = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        java.lang.String currentStatusText = null;
        com.zaldetec.valdalor.commons.firebase.FirebaseIoTController iotController = mIotController;
        androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.connect.RobotEntities.Status> iotControllerStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> iotControllerIsOnline = null;
        selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler handler = mHandler;
        androidx.lifecycle.LiveData<java.lang.Integer> iotControllerAvailableFunctions = null;
        java.lang.Integer iotControllerAvailableFunctionsGetValue = null;
        com.zaldetec.valdalor.commons.connect.RobotEntities.Status iotControllerStatusGetValue = null;
        int iotControllerStatusGetValueStatus = 0;
        java.lang.String robotStatusName = null;
        int mowerProgramId = 0;
        java.lang.String javaLangStringStateIotControllerIsOnlineOnLineJavaLangStringOffLine = null;
        java.lang.Boolean iotControllerIsOnlineGetValue = null;

        // 0x63e covers the controller, its three LiveData values, the status object and its status
        // property, and invalidateAll. None of the controller reads run for a mower-only change
        // such as 0x1.
        if ((dirtyFlags & 0x63eL) != 0) {


            // 0x422 covers isOnline (0x2), the controller (0x20) and invalidateAll (0x400).
            if ((dirtyFlags & 0x422L) != 0) {

                    if (iotController != null) {
                        // read iotController.isOnline
                        iotControllerIsOnline = iotController.isOnline();
                    }
                    // Runs on each such pass, so a replaced controller's LiveData takes over slot
                    // 1. A null LiveData leaves slot 1 with nothing registered.
                    updateLiveDataRegistration(1, iotControllerIsOnline);


                    // If the controller, its LiveData or the value is null, safeUnbox yields false
                    // and the text becomes "OffLine".
                    if (iotControllerIsOnline != null) {
                        // read iotController.isOnline.getValue()
                        iotControllerIsOnlineGetValue = iotControllerIsOnline.getValue();
                    }


                    // read safeUnbox(iotController.isOnline.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIotControllerIsOnlineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iotControllerIsOnlineGetValue);
                if((dirtyFlags & 0x422L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIotControllerIsOnlineGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(iotController.isOnline.getValue()) ? "OnLine" : "OffLine"
                    javaLangStringStateIotControllerIsOnlineOnLineJavaLangStringOffLine = androidxDatabindingViewDataBindingSafeUnboxIotControllerIsOnlineGetValue ? "OnLine" : "OffLine";
            }
        // 0x62c covers the status value (0x4), the status LiveData (0x8), the controller (0x20),
        // the status property (0x200) and invalidateAll.
        if ((dirtyFlags & 0x62cL) != 0) {



                if (iotController != null) {
                    // read iotController.status
                    iotControllerStatus = iotController.getStatus();
                }
                updateLiveDataRegistration(3, iotControllerStatus);


                if (iotControllerStatus != null) {
                    // read iotController.status.getValue()
                    iotControllerStatusGetValue = iotControllerStatus.getValue();
                }
                // The current Status is registered in slot 2, so a change to its properties
                // triggers a refresh. A new value posted to the LiveData in slot 3 also triggers
                // one.
                updateRegistration(2, iotControllerStatusGetValue);


                // With no status the index stays 0. The index is looked up in the robot_status
                // string array, and the result is joined after current_status with one space.
                if (iotControllerStatusGetValue != null) {
                    // read iotController.status.getValue().getStatus()
                    iotControllerStatusGetValueStatus = iotControllerStatusGetValue.getStatus();
                }


                // read @array/robot_status[iotController.status.getValue().getStatus()]
                robotStatusName = getFromArray(mboundView4.getResources().getStringArray(R.array.robot_status), iotControllerStatusGetValueStatus);


                // read @string/current_status + " " + @array/robot_status[...]
                currentStatusText = mboundView4.getResources().getString(R.string.current_status) + " " + robotStatusName;
            }
        // 0x430 covers availableFunctions (0x10), the controller and invalidateAll. A null
        // LiveData or value unboxes to 0.
        if ((dirtyFlags & 0x430L) != 0) {



                if (iotController != null) {
                    // read iotController.availableFunctions
                    iotControllerAvailableFunctions = iotController.getAvailableFunctions();
                }
                updateLiveDataRegistration(4, iotControllerAvailableFunctions);


                if (iotControllerAvailableFunctions != null) {
                    // read iotController.availableFunctions.getValue()
                    iotControllerAvailableFunctionsGetValue = iotControllerAvailableFunctions.getValue();
                }


                // read safeUnbox(iotController.availableFunctions.getValue())
                androidxDatabindingViewDataBindingSafeUnboxIotControllerAvailableFunctionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iotControllerAvailableFunctionsGetValue);
        }
        }
        // 0x581 covers the mower (0x1), programId (0x80), name (0x100) and invalidateAll. Example:
        // a name notification sets 0x100, so 0x100 & 0x501 is non-zero and the name is re-read,
        // while 0x100 & 0x481 is zero and the image is left alone.
        if ((dirtyFlags & 0x581L) != 0) {

                if ((dirtyFlags & 0x481L) != 0) {

                        // A null mower leaves programId at 0, which is then passed to the image
                        // adapter.
                        if (mower != null) {
                            // read mower.programId
                            mowerProgramId = mower.getProgramId();
                        }
                }
                if ((dirtyFlags & 0x501L) != 0) {

                        if (mower != null) {
                            // read mower.name
                            javaLangStringMowerName = mower.getName();
                        }
                }
        }
        // The included layout gets the variables only when their own bits are dirty. Its setters
        // request their own rebind, and executeBindingsOn below runs that rebind.
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView01.setMower(mower);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.mboundView01.setHandler(handler);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.mboundView01.setIotController(iotController);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            // The child receives the unboxed int, never the LiveData, so it sees 0 while no value
            // is available.
            this.mboundView01.setAvailableFunctions(androidxDatabindingViewDataBindingSafeUnboxIotControllerAvailableFunctionsGetValue);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringStateIotControllerIsOnlineOnLineJavaLangStringOffLine);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringMowerName);
        }
        if ((dirtyFlags & 0x62cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, currentStatusText);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The image adapter gets the view, the program id and a literal 0.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, mowerProgramId, 0);
        }
        // This runs last so the child binds with the values set just above, in the same frame as
        // the row.
        executeBindingsOn(mboundView01);
    }
    /**
     * The all-ones initializer is replaced by 0x400 in the constructor's invalidateAll call before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): iotController.isOnline
        flag 2 (0x4L): iotController.status.getValue()
        flag 3 (0x8L): iotController.status
        flag 4 (0x10L): iotController.availableFunctions
        flag 5 (0x20L): iotController
        flag 6 (0x40L): handler
        flag 7 (0x80L): mower.programId
        flag 8 (0x100L): mower.name
        flag 9 (0x200L): iotController.status.getValue().getStatus()
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): iotController offline
        flag 12 (0x1000L): iotController online
    flag mapping end*/
}
