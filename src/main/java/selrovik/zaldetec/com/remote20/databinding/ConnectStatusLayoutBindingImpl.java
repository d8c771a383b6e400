/*
 * Keeps a status card's views in step with an IoT controller, a main view model, working
 * statistics and a shortcut handler. Setters and observed changes only OR bits into mDirtyFlags
 * under the object's lock and request a rebind. executeBindings then takes and clears those bits,
 * reads just the values the bits call for, and writes text and visibility to the views whose masks
 * match. Some bits are derived during that pass, such as online versus offline and valid connect,
 * so later reads happen only on the chosen branch. Four buttons share one click entry point that
 * routes by source id to the shortcut handler, reading the current variables at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;
import com.zaldetec.valdalor.commons.connect.RobotEntities;
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ConnectStatusLayoutBindingImpl extends  ConnectStatusLayoutBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array; slots 14 to 20 are found by id, the rest
     * by the layout tags that mapBindings reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_label, 14);
        sViewsWithIds.put(R.id.status_separator, 15);
        sViewsWithIds.put(R.id.last_update_label, 16);
        sViewsWithIds.put(R.id.last_update_separator, 17);
        sViewsWithIds.put(R.id.last_work_hour_label, 18);
        sViewsWithIds.put(R.id.last_work_hour_separator, 19);
        sViewsWithIds.put(R.id.atomizer_state_label, 20);
    }
    // views
    @NonNull
    private final AppCompatImageButton mboundView1;
    /**
     * Held here rather than in the base class; its visibility follows whether the atomizer is
     * detected.
     */
    @NonNull
    private final Group mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Public entry point: mapBindings collects the 21 views, slots 0 to 20, into an array that the
     * private constructor casts and hands to the base class.
     */
    public ConnectStatusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the cast array entries must match the base constructor's parameter order, or
     * views would be cast to the wrong types or bound to the wrong fields.
     */
    private ConnectStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, matching cases 0 to 10 in onFieldChange
        // and the slot numbers passed to the registration calls in executeBindings.
        super(bindingComponent, root, 11
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[11]
            , (MaterialCardView) bindings[0]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (View) bindings[19]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (View) bindings[15]
            );
        // Clears the layout tags that mapBindings used to find each view, now that the views are
        // stored in fields.
        this.atomizerState.setTag(null);
        this.commandsBtn.setTag(null);
        this.connectStatus.setTag(null);
        this.driveBtn.setTag(null);
        this.error.setTag(null);
        this.errorSeparator.setTag(null);
        this.lastUpdate.setTag(null);
        this.lastWorkHour.setTag(null);
        // The two views with no base-class field are kept privately: the image button raises the
        // stolen-mower click, and the group is shown or hidden as a unit.
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (Group) bindings[8];
        this.mboundView8.setTag(null);
        this.profileBtn.setTag(null);
        this.shortcut.setTag(null);
        this.shortcutLl.setTag(null);
        this.status.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // Each listener carries a source id that selects a case in _internalCallbackOnClick: id 3
        // is the commands button, id 4 drive, id 1 the stolen-mower image button and id 2 profile
        // setup, so the field names don't follow the ids.
        mCallback2 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        // Schedules the first full bind; the listeners must already exist because that pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with flag 22 alone, the invalidate-all bit. Every mask that
     * writes a view includes it, so the next pass recomputes all values and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which also clears the all-ones value the field starts with.
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit, of the 29 in the flag mapping, is still set;
     * executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout doesn't
     * declare, so callers can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (168 == variableId) {
            setIotController((FirebaseIoTController) variable);
        }
        else if (368 == variableId) {
            setWorkingStats((WorkingStatistics) variable);
        }
        else if (22 == variableId) {
            // The Integer is auto-unboxed for the int setter, so a null value under this id throws
            // a NullPointerException.
            setAvailableFunctions((Integer) variable);
        }
        else if (130 == variableId) {
            setHandler((ShortcutHandler) variable);
        }
        else if (353 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit under the lock (flag 11 here), notifies
     * observers of the property id and requests a rebind; no view changes until executeBindings
     * runs.
     */
    @Override
    public void setIotController(@Nullable FirebaseIoTController IotController) {
        this.mIotController = IotController;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * Sets flag 12, which only the working-time text depends on.
     */
    @Override
    public void setWorkingStats(@Nullable WorkingStatistics workingStats) {
        this.mWorkingStats = workingStats;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    /**
     * Sets flag 13; the stored value is passed to onCommandClicked when the commands button is
     * pressed.
     */
    @Override
    public void setAvailableFunctions(int AvailableFunctions) {
        this.mAvailableFunctions = AvailableFunctions;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets flag 14, which drives the shortcut row's visibility and is needed by every click case.
     */
    @Override
    public void setHandler(@Nullable ShortcutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    /**
     * Sets flag 15; the view model feeds the stolen, selected mower, robot status and enabled
     * reads.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to the
     * registration calls in executeBindings, and the return value tells the caller whether a
     * rebind is needed. Slots outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIotControllerIsOnline((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIotControllerStatus((LiveData<RobotEntities.Status>) object, fieldId);
            case 2 :
                return onChangeViewModelStolen((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRobotStatusGetValue((RobotEntities.Status) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedMowerGetValue((MowerBindingModel) object, fieldId);
            case 5 :
                return onChangeViewModelRobotStatus((LiveData<RobotEntities.Status>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedMower((LiveData<MowerBindingModel>) object, fieldId);
            case 7 :
                return onChangeIotControllerAtomizerStatus((LiveData<RobotEntities.AtomizerStatus>) object, fieldId);
            case 8 :
                return onChangeIotControllerStatusGetValue((RobotEntities.Status) object, fieldId);
            case 9 :
                return onChangeIotControllerAtomizerStatusGetValue((RobotEntities.AtomizerStatus) object, fieldId);
            case 10 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change to the observed object itself; here it sets flag 0 so the online
     * state and last-update text are recomputed.
     */
    private boolean onChangeIotControllerIsOnline(LiveData<Boolean> IotControllerIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides flag 1 for the LiveData itself, property id 102 sets flag 16, listed in the mapping
     * as the paused state, which feeds the commands, error and shortcut visibility.
     */
    private boolean onChangeIotControllerStatus(LiveData<RobotEntities.Status> IotControllerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2, which only the stolen-mower button's visibility depends on.
     */
    private boolean onChangeViewModelStolen(MutableLiveData<Boolean> ViewModelStolen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 330 sets flag 17, the timestamp, which is in the last-update mask, so a new
     * timestamp rewrites that text.
     */
    private boolean onChangeViewModelRobotStatusGetValue(RobotEntities.Status ViewModelRobotStatusGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 330) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observes the selected mower object itself: property 350 sets flag 18 (valid connect) and 258
     * sets flag 19 (profile supported), so each redraws only its own views.
     */
    private boolean onChangeViewModelSelectedMowerGetValue(MowerBindingModel ViewModelSelectedMowerGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 5; a new robot status value matters only while the controller is offline, since
     * only then is the timestamp shown.
     */
    private boolean onChangeViewModelRobotStatus(LiveData<RobotEntities.Status> ViewModelRobotStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 6, which re-reads the selected mower and so the connect, profile and valid-connect
     * dependent views.
     */
    private boolean onChangeViewModelSelectedMower(LiveData<MowerBindingModel> ViewModelSelectedMower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 7, which re-reads the atomizer value, its status text and its detected state.
     */
    private boolean onChangeIotControllerAtomizerStatus(LiveData<RobotEntities.AtomizerStatus> IotControllerAtomizerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The status object's own properties map to separate flags: 317 sets flag 20 for the status
     * text and 102 sets flag 16 for the paused state, so the status and commands blocks can update
     * apart.
     */
    private boolean onChangeIotControllerStatusGetValue(RobotEntities.Status IotControllerStatusGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 317 sets flag 21, which reaches only the atomizer status text mask, not the
     * detected-state mask.
     */
    private boolean onChangeIotControllerAtomizerStatusGetValue(RobotEntities.AtomizerStatus IotControllerAtomizerStatusGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 10; enabled is in the valid-connect mask, so a change re-evaluates the connect
     * status visibility.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a bind pass. It takes a snapshot of the dirty bits and clears them under the lock, so
     * changes arriving during the pass set bits for the next pass instead of being lost. It then
     * reads values in dependency order, ORs derived branch bits into the local copy, and finally
     * writes only the views whose masks intersect those bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables once so every read in this pass sees the same objects even if a
        // setter runs meanwhile.
        FirebaseIoTController iotController = mIotController;
        WorkingStatistics workingStats = mWorkingStats;
        ShortcutHandler handler = mHandler;
        MainViewModel viewModel = mViewModel;
        String stringTimeAsStringWorkingTime = null;
        long workingStatsGetWorkingTime = 0;
        boolean iotControllerIsOnline = false;
        boolean iotControllerStatusNotPaused = false;
        boolean iotControllerStatusGetValueError = false;
        String iotControllerStatusGetValueErrorMessage = null;
        String statusStringIotControllerStatusGetValueGetStatus = null;
        boolean iotControllerAtomizerStatusDetected = false;
        String atomizerStateValueIotControllerAtomizerStatusGetValueGetStatus = null;
        boolean viewModelStolenGetValue = false;
        boolean viewModelSelectedMowerGetValueValidConnect = false;
        boolean viewModelSelectedMowerGetValueProfileSupported = false;
        String viewModelRobotStatusGetValueTimestamp = null;
        boolean viewModelEnabledGetValue = false;
        String lastUpdateValueNowTimestamp = null;
        boolean commandsVisible = false;

        // Union of the three controller masks (online, status, atomizer), so none of the
        // controller reads run when no controller-related bit is set.
        if ((dirtyFlags & 0x738babL) != 0) {

                // Mask 0x428829 is flags 0, 3, 5, 11, 15, 17 and 22. It includes the robot status
                // bits, so a new offline timestamp also re-reads the online state and re-sets the
                // branch bit that gates the timestamp read.
                if ((dirtyFlags & 0x428829L) != 0) {

                        // read iotController.isOnline
                        LiveData<Boolean> iotControllerIsOnline1 = null;
                        if (iotController != null) {
                            iotControllerIsOnline1 = iotController.isOnline();
                        }
                        // Ties slot 0 to the current LiveData, so swapping controllers moves
                        // observation to the new controller's LiveData; a missing controller or
                        // value counts as offline through safeUnbox.
                        updateLiveDataRegistration(0, iotControllerIsOnline1);

                        // read safeUnbox(iotController.isOnline.getValue())
                        iotControllerIsOnline = safeUnbox(iotControllerIsOnline1 != null ? iotControllerIsOnline1.getValue() : null);

                    // Adds derived flag 24 when online or flag 23 when offline to the local copy;
                    // the view-model section reads the robot status only under flag 23, so this
                    // must run first.
                    if((dirtyFlags & 0x428829L) != 0) {
                        if(iotControllerIsOnline) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
                // Mask 0x510902 covers the status LiveData, its value, the controller, the paused
                // and status-code properties and invalidate-all; narrower masks below split off
                // the text, paused and error parts.
                if ((dirtyFlags & 0x510902L) != 0) {

                        // read iotController.status
                        LiveData<RobotEntities.Status> iotControllerStatus = null;
                        if (iotController != null) {
                            iotControllerStatus = iotController.getStatus();
                        }
                        updateLiveDataRegistration(1, iotControllerStatus);

                        // read iotController.status.getValue()
                        RobotEntities.Status iotControllerStatusGetValue = null;
                        if (iotControllerStatus != null) {
                            iotControllerStatusGetValue = iotControllerStatus.getValue();
                        }
                        // Also observes the Status object itself in slot 8, so property changes
                        // inside an unchanged value still reach onFieldChange.
                        updateRegistration(8, iotControllerStatusGetValue);

                        // The status text is the robot_status array entry at the status code; with
                        // no status the code stays 0, and getFromArray yields null for an index
                        // outside the array.
                        if ((dirtyFlags & 0x500902L) != 0) {
                                int iotControllerStatusGetValueGetStatus = 0;
                                if (iotControllerStatusGetValue != null) {
                                    iotControllerStatusGetValueGetStatus = iotControllerStatusGetValue.getStatus();
                                }

                                // read robot_status[iotController.status.getValue().getStatus()]
                                statusStringIotControllerStatusGetValueGetStatus = getFromArray(this.status.getResources().getStringArray(R.array.robot_status), iotControllerStatusGetValueGetStatus);
                        }
                        // With no status value, paused and error both stay false, so commands and
                        // shortcut are shown and the error views hidden. Derived flags 28 and 27
                        // record not-paused and paused in the local copy.
                        if ((dirtyFlags & 0x410902L) != 0) {
                                boolean iotControllerStatusIsPaused = false;
                                if (iotControllerStatusGetValue != null) {
                                    iotControllerStatusIsPaused = iotControllerStatusGetValue.isPaused();
                                    iotControllerStatusGetValueError = iotControllerStatusGetValue.getError();
                                }

                                // read !iotController.status.getValue().isPaused()
                                iotControllerStatusNotPaused = !iotControllerStatusIsPaused;
                            if((dirtyFlags & 0x410902L) != 0) {
                                if(iotControllerStatusNotPaused) {
                                        dirtyFlags |= 0x10000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000L;
                                }
                            }
                        }
                        // The error message is left null when there is no status value, which
                        // clears the error text.
                        if ((dirtyFlags & 0x400902L) != 0 && iotControllerStatusGetValue != null) {
                                // read iotController.status.getValue().getErrorMessage()
                                iotControllerStatusGetValueErrorMessage = iotControllerStatusGetValue.getErrorMessage();
                        }
                }
                // Mask 0x600a80 is flags 7, 9, 11, 21 and 22; the status text below is recomputed
                // for any of them, but the detected state skips flag 21.
                if ((dirtyFlags & 0x600a80L) != 0) {

                        // read iotController.atomizerStatus
                        LiveData<RobotEntities.AtomizerStatus> iotControllerAtomizerStatus = null;
                        if (iotController != null) {
                            iotControllerAtomizerStatus = iotController.getAtomizerStatus();
                        }
                        updateLiveDataRegistration(7, iotControllerAtomizerStatus);

                        // read iotController.atomizerStatus.getValue()
                        RobotEntities.AtomizerStatus iotControllerAtomizerStatusGetValue = null;
                        if (iotControllerAtomizerStatus != null) {
                            iotControllerAtomizerStatusGetValue = iotControllerAtomizerStatus.getValue();
                        }
                        // Observes the AtomizerStatus object in slot 9 so its status property
                        // change, flag 21, triggers a redraw.
                        updateRegistration(9, iotControllerAtomizerStatusGetValue);

                        // Detected is the negation of isUndetected, so a missing atomizer value
                        // counts as detected and shows the atomizer group.
                        if ((dirtyFlags & 0x400a80L) != 0) {
                                boolean iotControllerAtomizerStatusGetValueUndetected = false;
                                if (iotControllerAtomizerStatusGetValue != null) {
                                    iotControllerAtomizerStatusGetValueUndetected = iotControllerAtomizerStatusGetValue.isUndetected();
                                }

                                // read !iotController.atomizerStatus.getValue().isUndetected()
                                iotControllerAtomizerStatusDetected = !iotControllerAtomizerStatusGetValueUndetected;
                        }

                        // A missing atomizer value gives index 0 into atomizer_status, the same
                        // default the robot status uses.
                        int iotControllerAtomizerStatusGetValueGetStatus = 0;
                        if (iotControllerAtomizerStatusGetValue != null) {
                            iotControllerAtomizerStatusGetValueGetStatus = iotControllerAtomizerStatusGetValue.getStatus();
                        }

                        // read atomizer_status[iotController.atomizerStatus.getValue().getStatus()]
                        atomizerStateValueIotControllerAtomizerStatusGetValueGetStatus = getFromArray(atomizerState.getResources().getStringArray(R.array.atomizer_status), iotControllerAtomizerStatusGetValueGetStatus);
                }
        }
        // Working time is read once and formatted by the same statistics object; with no
        // statistics the text stays null and the label is cleared.
        if ((dirtyFlags & 0x401000L) != 0) {

                if (workingStats != null) {
                    // read workingStats.getWorkingTime()
                    workingStatsGetWorkingTime = workingStats.getWorkingTime();
                }
                if (workingStats != null) {
                    // read workingStats.timeAsString(workingStats.getWorkingTime())
                    stringTimeAsStringWorkingTime = workingStats.timeAsString(workingStatsGetWorkingTime);
                }
        }
        // Union of the view-model masks: stolen, selected mower and its derived properties,
        // enabled, the view model itself and invalidate-all.
        if ((dirtyFlags & 0x4c8454L) != 0) {

                // Only the stolen flag, view model and invalidate-all reach this read; a missing
                // value unboxes to false and hides the stolen button.
                if ((dirtyFlags & 0x408004L) != 0) {

                        // read viewModel.stolen
                        MutableLiveData<Boolean> viewModelStolen = null;
                        if (viewModel != null) {
                            viewModelStolen = viewModel.getStolen();
                        }
                        updateLiveDataRegistration(2, viewModelStolen);

                        // read safeUnbox(viewModel.stolen.getValue())
                        viewModelStolenGetValue = safeUnbox(viewModelStolen != null ? viewModelStolen.getValue() : null);
                }
                if ((dirtyFlags & 0x4c8450L) != 0) {

                        // read viewModel.selectedMower
                        LiveData<MowerBindingModel> viewModelSelectedMower = null;
                        if (viewModel != null) {
                            viewModelSelectedMower = viewModel.getSelectedMower();
                        }
                        // Slot 6 observes the LiveData and slot 4 observes the mower value itself,
                        // so both a new mower and a property change on the current one trigger
                        // rebinds.
                        updateLiveDataRegistration(6, viewModelSelectedMower);

                        // read viewModel.selectedMower.getValue()
                        MowerBindingModel viewModelSelectedMowerGetValue = null;
                        if (viewModelSelectedMower != null) {
                            viewModelSelectedMowerGetValue = viewModelSelectedMower.getValue();
                        }
                        updateRegistration(4, viewModelSelectedMowerGetValue);

                        // Mask 0x448450 includes flag 10 (enabled), so an enabled change re-reads
                        // valid connect and re-sets the branch bits. Flag 26 means valid and flag
                        // 25 not valid.
                        if ((dirtyFlags & 0x448450L) != 0) {

                                if (viewModelSelectedMowerGetValue != null) {
                                    // read viewModel.selectedMower.getValue().getValidConnect()
                                    viewModelSelectedMowerGetValueValidConnect = viewModelSelectedMowerGetValue.getValidConnect();
                                }
                            if((dirtyFlags & 0x448450L) != 0) {
                                if(viewModelSelectedMowerGetValueValidConnect) {
                                        dirtyFlags |= 0x4000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000L;
                                }
                            }
                        }
                        // Profile support defaults to false when no mower is selected, hiding the
                        // profile button.
                        if ((dirtyFlags & 0x488050L) != 0) {

                                if (viewModelSelectedMowerGetValue != null) {
                                    // read viewModel.selectedMower.getValue().isProfileSupported()
                                    viewModelSelectedMowerGetValueProfileSupported = viewModelSelectedMowerGetValue.isProfileSupported();
                                }
                        }
                }
        }
        // Runs only if a branch bit set above chose a read here: flag 23 (offline) needs the robot
        // status timestamp and flag 26 (valid connect) needs enabled. For example, an offline
        // controller and an invalid mower give 0x800000 | 0x2000000, so only the timestamp read
        // runs.
        if ((dirtyFlags & 0x4800000L) != 0) {

                if ((dirtyFlags & 0x800000L) != 0) {

                        // read viewModel.robotStatus
                        LiveData<RobotEntities.Status> viewModelRobotStatus = null;
                        if (viewModel != null) {
                            viewModelRobotStatus = viewModel.getRobotStatus();
                        }
                        // This registration is refreshed only on the offline branch; while online
                        // it is left as it was.
                        updateLiveDataRegistration(5, viewModelRobotStatus);

                        // read viewModel.robotStatus.getValue()
                        RobotEntities.Status viewModelRobotStatusGetValue = null;
                        if (viewModelRobotStatus != null) {
                            viewModelRobotStatusGetValue = viewModelRobotStatus.getValue();
                        }
                        updateRegistration(3, viewModelRobotStatusGetValue);
                        if (viewModelRobotStatusGetValue != null) {
                            // read viewModel.robotStatus.getValue().getTimestamp()
                            viewModelRobotStatusGetValueTimestamp = viewModelRobotStatusGetValue.getTimestamp();
                        }
                }
                // Enabled is read only for a valid-connect mower; otherwise it keeps its false
                // default.
                if ((dirtyFlags & 0x4000000L) != 0) {

                        // read viewModel.enabled
                        MutableLiveData<Boolean> viewModelEnabled = null;
                        if (viewModel != null) {
                            viewModelEnabled = viewModel.getEnabled();
                        }
                        updateLiveDataRegistration(10, viewModelEnabled);

                        // read safeUnbox(viewModel.enabled.getValue())
                        viewModelEnabledGetValue = safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                }
        }
        // Online shows the now string; offline shows the robot status timestamp, which is null if
        // no status was read, so the label is cleared.
        if ((dirtyFlags & 0x428829L) != 0) {

                // read iotController.isOnline ? now : viewModel.robotStatus.getValue().getTimestamp()
                lastUpdateValueNowTimestamp = (iotControllerIsOnline) ? (lastUpdate.getResources().getString(R.string.now)) : (viewModelRobotStatusGetValueTimestamp);
        }
        // This block runs after the enabled read. If the valid-connect mask isn't dirty, the
        // connectStatus write below is skipped, so forcing false then changes nothing on screen.
        if ((dirtyFlags & 0x448450L) == 0 || !viewModelSelectedMowerGetValueValidConnect) {
                // connect status is only shown for a valid connect mower
                viewModelEnabledGetValue = false;
        }
        // Commands are shown only when the status is not paused and has no error, for example
        // paused false and error true gives false.
        if ((dirtyFlags & 0x410902L) != 0) {

                // read !iotController.status.getValue().isPaused() && !iotController.status.getValue().getError()
                commandsVisible = iotControllerStatusNotPaused && !iotControllerStatusGetValueError;
        }
        // Writes the atomizer status text whenever any atomizer mask bit is set, including a
        // status-code change alone.
        if ((dirtyFlags & 0x600a80L) != 0) {

                TextViewBindingAdapter.setText(this.atomizerState, atomizerStateValueIotControllerAtomizerStatusGetValueGetStatus);
        }
        // One mask drives four views: commands button and shortcut share commandsVisible, while
        // both error views follow the error flag.
        if ((dirtyFlags & 0x410902L) != 0) {

                BindingUtilsKt.updateVisibility(this.commandsBtn, commandsVisible);
                BindingUtilsKt.updateVisibility(this.error, iotControllerStatusGetValueError);
                BindingUtilsKt.updateVisibility(this.errorSeparator, iotControllerStatusGetValueError);
                BindingUtilsKt.updateVisibility(this.shortcut, commandsVisible);
        }
        // Listeners are attached only under invalidate-all, so once after construction and again
        // after any later invalidateAll; they read the variables when clicked.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.commandsBtn.setOnClickListener(mCallback4);
            this.driveBtn.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback3);
            this.profileBtn.setOnClickListener(mCallback1);
        }
        // Shows connectStatus only when the mower has a valid connect and the view model's enabled
        // value is true.
        if ((dirtyFlags & 0x448450L) != 0) {

                BindingUtilsKt.updateVisibility(this.connectStatus, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x400902L) != 0) {

                TextViewBindingAdapter.setText(this.error, iotControllerStatusGetValueErrorMessage);
        }
        // Rewrites last-update text for online, controller, view model or robot status timestamp
        // changes.
        if ((dirtyFlags & 0x428829L) != 0) {

                TextViewBindingAdapter.setText(this.lastUpdate, lastUpdateValueNowTimestamp);
        }
        if ((dirtyFlags & 0x401000L) != 0) {

            TextViewBindingAdapter.setText(this.lastWorkHour, stringTimeAsStringWorkingTime);
        }
        // The image button appears only while the view model reports the mower as stolen.
        if ((dirtyFlags & 0x408004L) != 0) {

                BindingUtilsKt.updateVisibility(this.mboundView1, viewModelStolenGetValue);
        }
        // Hides the whole atomizer group when the atomizer value says undetected.
        if ((dirtyFlags & 0x400a80L) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView8, iotControllerAtomizerStatusDetected);
        }
        if ((dirtyFlags & 0x488050L) != 0) {

                BindingUtilsKt.updateVisibility(this.profileBtn, viewModelSelectedMowerGetValueProfileSupported);
        }
        // The shortcut row is visible exactly when a handler is set, since every click path needs
        // one.
        if ((dirtyFlags & 0x404000L) != 0) {

                BindingUtilsKt.updateVisibility(this.shortcutLl, (handler) != (null));
        }
        // Uses mask 0x500902, so a paused-state change alone does not rewrite the status text.
        if ((dirtyFlags & 0x500902L) != 0) {

                TextViewBindingAdapter.setText(this.status, statusStringIotControllerStatusGetValueGetStatus);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Routes a click by the source id given to its listener in the constructor; unknown ids do
        // nothing.
        switch(sourceId) {
            // Drive button: needs a handler, a view model and its selected mower LiveData,
            // otherwise the click is dropped; the mower value passed on may be null.
            case 4: {
                // localize variables for thread safety
                ShortcutHandler handler = mHandler;
                MainViewModel viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    // read viewModel.selectedMower
                    LiveData<MowerBindingModel> viewModelSelectedMower = viewModel.getSelectedMower();
                    if (viewModelSelectedMower != null) {

                        handler.onDriveClicked(callbackArg_0, viewModelSelectedMower.getValue());
                    }
                }
                break;
            }
            // Commands button: needs the controller and its status LiveData too, and passes the
            // current status value and availableFunctions; either value may be null or left at its
            // default.
            case 3: {
                // localize variables for thread safety
                FirebaseIoTController iotController = mIotController;
                ShortcutHandler handler = mHandler;
                int availableFunctions = mAvailableFunctions;
                MainViewModel viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    // read viewModel.selectedMower
                    LiveData<MowerBindingModel> viewModelSelectedMower = viewModel.getSelectedMower();
                    if (viewModelSelectedMower != null) {

                        // read viewModel.selectedMower.getValue()
                        MowerBindingModel viewModelSelectedMowerGetValue = viewModelSelectedMower.getValue();
                        if (iotController != null) {
                            // read iotController.status
                            LiveData<RobotEntities.Status> iotControllerStatus = iotController.getStatus();
                            if (iotControllerStatus != null) {

                                handler.onCommandClicked(callbackArg_0, viewModelSelectedMowerGetValue, iotControllerStatus.getValue(), availableFunctions);
                            }
                        }
                    }
                }
                break;
            }
            // Stolen-mower image button: same checks as drive, passing the current mower value to
            // onMowerStolen.
            case 1: {
                // localize variables for thread safety
                ShortcutHandler handler = mHandler;
                MainViewModel viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    // read viewModel.selectedMower
                    LiveData<MowerBindingModel> viewModelSelectedMower = viewModel.getSelectedMower();
                    if (viewModelSelectedMower != null) {

                        handler.onMowerStolen(callbackArg_0, viewModelSelectedMower.getValue());
                    }
                }
                break;
            }
            // Profile button: same checks, handing the current mower value to onProfileSetup.
            case 2: {
                // localize variables for thread safety
                ShortcutHandler handler = mHandler;
                MainViewModel viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    // read viewModel.selectedMower
                    LiveData<MowerBindingModel> viewModelSelectedMower = viewModel.getSelectedMower();
                    if (viewModelSelectedMower != null) {

                        handler.onProfileSetup(callbackArg_0, viewModelSelectedMower.getValue());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iotController.isOnline
        flag 1 (0x2L): iotController.status
        flag 2 (0x4L): viewModel.stolen
        flag 3 (0x8L): viewModel.robotStatus.getValue()
        flag 4 (0x10L): viewModel.selectedMower.getValue()
        flag 5 (0x20L): viewModel.robotStatus
        flag 6 (0x40L): viewModel.selectedMower
        flag 7 (0x80L): iotController.atomizerStatus
        flag 8 (0x100L): iotController.status.getValue()
        flag 9 (0x200L): iotController.atomizerStatus.getValue()
        flag 10 (0x400L): viewModel.enabled
        flag 11 (0x800L): iotController
        flag 12 (0x1000L): workingStats
        flag 13 (0x2000L): availableFunctions
        flag 14 (0x4000L): handler
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): iotController.status.getValue().isPaused()
        flag 17 (0x20000L): viewModel.robotStatus.getValue().getTimestamp()
        flag 18 (0x40000L): viewModel.selectedMower.getValue().getValidConnect()
        flag 19 (0x80000L): viewModel.selectedMower.getValue().isProfileSupported()
        flag 20 (0x100000L): iotController.status.getValue().getStatus()
        flag 21 (0x200000L): iotController.atomizerStatus.getValue().getStatus()
        flag 22 (0x400000L): invalidate all
        flag 23 (0x800000L): iotController.isOnline is false
        flag 24 (0x1000000L): iotController.isOnline is true
        flag 25 (0x2000000L): viewModel.selectedMower.getValue().getValidConnect() is false
        flag 26 (0x4000000L): viewModel.selectedMower.getValue().getValidConnect() is true
        flag 27 (0x8000000L): iotController.status.getValue().isPaused() is true
        flag 28 (0x10000000L): iotController.status.getValue().isPaused() is false
    flag mapping end*/
}
