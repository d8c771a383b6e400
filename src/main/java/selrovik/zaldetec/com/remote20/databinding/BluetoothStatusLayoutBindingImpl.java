/*
 * Binds a status card to seven variables: a robot status, a mower model, a device status, drive
 * and online flags, a profile index and a click handler. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. The two observable variables, status and mower, also
 * register for change callbacks, which set bits through onFieldChange. executeBindings later takes
 * and clears the bits, computes derived values only for the groups whose bits are set, and pushes
 * them into the views. Three button listeners route clicks through _internalCallbackOnClick to the
 * handler, passing the values current at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class BluetoothStatusLayoutBindingImpl extends BluetoothStatusLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the ids of views that carry no binding expression to slots 18 to 24 of the bindings
        // array, so mapBindings can still find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_label, 18);
        sViewsWithIds.put(R.id.status_separator, 19);
        sViewsWithIds.put(R.id.atomizer_state_label, 20);
        sViewsWithIds.put(R.id.atomizer_state_separator, 21);
        sViewsWithIds.put(R.id.device_status_ll, 22);
        sViewsWithIds.put(R.id.shortcut_rll, 23);
        sViewsWithIds.put(R.id.shortcut, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    /**
     * Click listeners for profileBtn (source id 1), commandsBtn (id 2) and driveBtn (id 3); each
     * forwards to _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public BluetoothStatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 25 slots, one per tagged or id-mapped view, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BluetoothStatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 for status and slot 1 for mower,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[19]
            );
        // Tags are cleared once lookup has used them; setRootTag then links the root view back to
        // this binding.
        this.atomizerState.setTag(null);
        this.commandsBtn.setTag(null);
        this.driveBtn.setTag(null);
        this.error.setTag(null);
        this.errorSeparator.setTag(null);
        this.gps.setTag(null);
        this.gsm.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.profileBtn.setTag(null);
        this.shortcutLl.setTag(null);
        this.status.setTag(null);
        this.statusDetail.setTag(null);
        this.statusDetailSeparator.setTag(null);
        this.statusLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit, so
        // the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so setting only it
                // makes every group recompute; assigning instead of OR-ing loses nothing because
                // all other bits are covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter, a field change or invalidateAll has run since
            // executeBindings last reset the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated variable id; an unknown id returns false so the caller can tell
        // the variable does not belong to this layout. For id 257 the Integer is unboxed into the
        // int setter, so a null value throws NullPointerException.
        boolean variableSet = true;
        if (317 == variableId) {
            setStatus((BaseRobotStatus) variable);
        }
        else if (94 == variableId) {
            setDriveMode((java.lang.Boolean) variable);
        }
        else if (222 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else if (82 == variableId) {
            setDeviceStatus((DeviceStatus) variable);
        }
        else if (257 == variableId) {
            setProfileIndex((java.lang.Integer) variable);
        }
        else if (130 == variableId) {
            setHandler((ShortcutHandler) variable);
        }
        else if (239 == variableId) {
            setOnLine((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable BaseRobotStatus Status) {
        // updateRegistration ties the observable status to local field 0 and moves the listener
        // off the previous value, so later property changes arrive in onFieldChange.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 feeds the status group (mask 0x201) and the online-visibility group (mask
            // 0x241).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    @Override
    public void setDriveMode(@Nullable java.lang.Boolean DriveMode) {
        // Not observed: only this setter marks bit 0x4, which controls shortcutLl visibility.
        this.mDriveMode = DriveMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            // Bit 0x2 recomputes both mower-derived values: profile support (mask 0x28a) and drive
            // support (mask 0x302).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setDeviceStatus(@Nullable DeviceStatus DeviceStatus) {
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            // Bit 0x8 refreshes all device readings (mask 0x208) and also profile-button
            // visibility (mask 0x28a), since that depends on hasBaseStation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setProfileIndex(int ProfileIndex) {
        this.mProfileIndex = ProfileIndex;
        synchronized(this) {
            // Bit 0x10 affects only the profile image (mask 0x250), which also needs the online
            // flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ShortcutHandler Handler) {
        // No mask in executeBindings includes bit 0x20: the handler is read only when a button is
        // clicked.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setOnLine(@Nullable java.lang.Boolean OnLine) {
        this.mOnLine = OnLine;
        synchronized(this) {
            // Bit 0x40 drives the online branch (mask 0x241) and the profile image (mask 0x250).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((BaseRobotStatus) object, fieldId);
            case 1 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(BaseRobotStatus Status, int fieldId) {
        // Field id 0 is the whole-object change notice, handled like a fresh setStatus.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running during this pass sets
        // fresh bits that schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so every group in this pass sees the same values.
        BaseRobotStatus status = mStatus;
        java.lang.Boolean driveMode = mDriveMode;
        MowerBindingModel mower = mMower;
        DeviceStatus deviceStatus = mDeviceStatus;
        int profileIndex = mProfileIndex;
        ShortcutHandler handler = mHandler;
        java.lang.Boolean onLine = mOnLine;

        boolean statusHasCommands = false;
        UiMowerStatus statusRidingMowerStatus = null;
        boolean statusIsError = false;
        boolean statusHasDetail = false;
        boolean driveModeSafeUnboxDriveMode = false;
        boolean mowerIsProfileSupported = false;
        boolean mowerHasDrive = false;
        java.lang.String atomizerStateText = null;
        boolean deviceStatusHasGps = false;
        int deviceStatusGspSignal = 0;
        boolean deviceStatusHasGsm = false;
        boolean deviceStatusHasAtomizer = false;
        int deviceStatusSignal = 0;
        java.lang.String batteryText = null;
        int deviceStatusBattery = 0;
        int deviceStatusAtomizerStatus = 0;
        boolean onLineSafeUnboxOnLine = false;
        boolean statusNotNull = false;
        boolean deviceStatusHasBaseStation = false;
        boolean onLineAndStatusNotNull = false;
        boolean profileBtnVisible = false;

        if ((dirtyFlags & 0x201L) != 0) {

                // A null status leaves all four status values at their false or null defaults.
                if (status != null) {
                    // read status.hasCommands
                    statusHasCommands = status.hasCommands();
                    // read status.status
                    statusRidingMowerStatus = status.getStatus();
                    // read status.isError
                    statusIsError = status.isError();
                    // read status.hasDetail
                    statusHasDetail = status.getHasDetail();
                }
        }
        // safeUnbox turns a null Boolean into false, so a null driveMode yields true here and
        // shows shortcutLl.
        if ((dirtyFlags & 0x204L) != 0) {

                    // read !driveMode.safeUnbox()
                    driveModeSafeUnboxDriveMode = !ViewDataBinding.safeUnbox(driveMode);
        }
        // 0x38a is the union of the two inner masks 0x28a and 0x302.
        if ((dirtyFlags & 0x38aL) != 0) {
            // Bits 0x1000 and 0x2000 live only in this local copy; 0x2000 later enables the
            // hasBaseStation read. Example: a mower change sets 0x2, isProfileSupported is true,
            // 0x2000 is added, and profileBtn shows only if the device reports a base station. A
            // null mower counts as unsupported and hides the button.
            if ((dirtyFlags & 0x28aL) != 0) {

                    if (mower != null) {
                        // read mower.isProfileSupported
                        mowerIsProfileSupported = mower.isProfileSupported();
                    }
                    // 0x2000: profile supported, 0x1000: not supported
                    if (mowerIsProfileSupported) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                        if (mower != null) {
                            // read mower.hasDrive
                            mowerHasDrive = mower.getHasDrive();
                        }
            }
        }
        // A null deviceStatus leaves every reading at 0 or false, so the atomizer text is array
        // entry 0 and the battery text is "0%"; a battery of 57 gives "57%".
        if ((dirtyFlags & 0x208L) != 0) {

                if (deviceStatus != null) {
                    deviceStatusAtomizerStatus = deviceStatus.getAtomizerStatus();
                    deviceStatusHasGsm = deviceStatus.getHasGsm();
                    deviceStatusHasAtomizer = deviceStatus.getHasAtomizer();
                    deviceStatusSignal = deviceStatus.getSignal();
                    deviceStatusHasGps = deviceStatus.getHasGps();
                    deviceStatusGspSignal = deviceStatus.getGspSignal();
                    deviceStatusBattery = deviceStatus.getBattery();
                }

                // read R.array.atomizer_status
                atomizerStateText = getFromArray(atomizerState.getResources().getStringArray(R.array.atomizer_status), deviceStatusAtomizerStatus);
                // read (String.valueOf(deviceStatus.Battery)) + (%)
                batteryText = java.lang.String.valueOf(deviceStatusBattery) + "%";
        }
        // 0x251 includes the profileIndex bit 0x10 because the profile image also needs the
        // unboxed online flag, even when only the index changed.
        if ((dirtyFlags & 0x251L) != 0) {

                // read onLine.safeUnbox()
                onLineSafeUnboxOnLine = ViewDataBinding.safeUnbox(onLine);
            // Only bit 0x800 leads to the status null check below, so an offline card skips it.
            if ((dirtyFlags & 0x241L) != 0) {
                // 0x800: online, 0x400: offline
                if(onLineSafeUnboxOnLine) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                    // read status != null
                    statusNotNull = (status) != (null);
        }
        // hasBaseStation is read only when profile support was found, since the profile button
        // stays hidden otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (deviceStatus != null) {
                    // read deviceStatus.hasBaseStation
                    deviceStatusHasBaseStation = deviceStatus.getHasBaseStation();
                }
        }
        // Example: onLine true with a status set gives true; onLine null unboxes to false and
        // hides mboundView1 whatever the status is.
        if ((dirtyFlags & 0x241L) != 0) {

                    // read onLine.safeUnbox() ? (status != null) : false
                    onLineAndStatusNotNull = ((onLineSafeUnboxOnLine) ? (statusNotNull) : (false));
        }
        if ((dirtyFlags & 0x28aL) != 0) {

                    // read mower.isProfileSupported ? deviceStatus.hasBaseStation : false
                    profileBtnVisible = ((mowerIsProfileSupported) ? (deviceStatusHasBaseStation) : (false));
        }
        // gps and gsm both go through setGsmSignalSrc, fed getGspSignal and getSignal
        // respectively.
        if ((dirtyFlags & 0x208L) != 0) {

            TextViewBindingAdapter.setText(this.atomizerState, atomizerStateText);
            BindingUtilsKt.updateVisibility(this.gps, deviceStatusHasGps);
            ImageBindingAdapterKt.setGsmSignalSrc(this.gps, deviceStatusGspSignal);
            BindingUtilsKt.updateVisibility(this.gsm, deviceStatusHasGsm);
            ImageBindingAdapterKt.setGsmSignalSrc(this.gsm, deviceStatusSignal);
            TextViewBindingAdapter.setText(this.mboundView11, batteryText);
            ImageBindingAdapterKt.setBatterySrc(this.mboundView12, deviceStatusBattery);
            BindingUtilsKt.updateVisibility(this.mboundView8, deviceStatusHasAtomizer);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            BindingUtilsKt.updateVisibility(this.commandsBtn, statusHasCommands);
            ImageBindingAdapterKt.setMowerStatusError(this.error, statusRidingMowerStatus);
            BindingUtilsKt.updateVisibility(this.error, statusIsError);
            BindingUtilsKt.updateVisibility(this.errorSeparator, statusIsError);
            ImageBindingAdapterKt.setMowerStatus(this.status, statusRidingMowerStatus);
            ImageBindingAdapterKt.setMowerStatusDetail(this.statusDetail, statusRidingMowerStatus);
            BindingUtilsKt.updateVisibility(this.statusDetail, statusHasDetail);
            BindingUtilsKt.updateVisibility(this.statusDetailSeparator, statusHasDetail);
        }
        // Listeners are attached only on a full rebind; they read variables at click time, so
        // later setter calls need not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.commandsBtn.setOnClickListener(mCallback15);
            this.driveBtn.setOnClickListener(mCallback16);
            this.profileBtn.setOnClickListener(mCallback14);
        }
        // Runs on mower changes, field 136 changes or a full rebind; a null mower leaves hasDrive
        // false and hides driveBtn.
        if ((dirtyFlags & 0x302L) != 0) {

            BindingUtilsKt.updateVisibility(this.driveBtn, mowerHasDrive);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView1, onLineAndStatusNotNull);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // Gets the raw online flag, so the image can differ between online and offline even
            // for the same profile index.
            BindAdapterKt.setProfileImage(this.mboundView15, profileIndex, onLineSafeUnboxOnLine);
        }
        if ((dirtyFlags & 0x28aL) != 0) {

            BindingUtilsKt.updateVisibility(this.profileBtn, profileBtnVisible);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            BindingUtilsKt.updateVisibility(this.shortcutLl, driveModeSafeUnboxDriveMode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies fields to locals before the null check, so the handler checked is the
        // one called even if setHandler runs meanwhile; a null handler makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ShortcutHandler handler = mHandler;
                // mower
                MowerBindingModel mower = mMower;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onDriveClicked(callbackArg_0, mower);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                ShortcutHandler handler = mHandler;
                // status
                BaseRobotStatus status = mStatus;
                // mower
                MowerBindingModel mower = mMower;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // The command click always passes a fixed 0 as its last argument.
                    handler.onCommandClicked(callbackArg_0, mower, status, 0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // mower
                MowerBindingModel mower = mMower;
                // handler
                ShortcutHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onProfileSetup(callbackArg_0, mower);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
