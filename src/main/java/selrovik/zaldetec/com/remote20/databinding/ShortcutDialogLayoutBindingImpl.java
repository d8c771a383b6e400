/*
 * Shows the shortcut list only while the controller's current status is neither paused nor in
 * error. Two objects are observed: the status LiveData at local field 0 and the status value at
 * local field 1. Their change callbacks, like setIotController, only set bits in mDirtyFlags under
 * the instance lock. executeBindings then clears those bits and re-reads the controller, the
 * LiveData and the value. It re-registers both observers on the current objects and sets the
 * list's visibility.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;
import com.zaldetec.valdalor.commons.connect.RobotEntities;
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;

public class ShortcutDialogLayoutBindingImpl extends ShortcutDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title is found by id, at slot 2. Slot 0 is the root and slot 1 the shortcut list,
        // giving the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ShortcutDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShortcutDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the status LiveData and its current value.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shortcut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 LiveData changed, 0x2 value changed as a whole, 0x4 new
                // controller, 0x8 paused changed and 0x10 full invalidation. All of these lie
                // inside the 0x1f mask every step checks, so any one of them recomputes
                // everything.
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
        // 168: iotController
        if (168 == variableId) {
            setIotController((FirebaseIoTController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIotController(@Nullable FirebaseIoTController IotController) {
        this.mIotController = IotController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIotControllerStatus((LiveData<RobotEntities.Status>) object, fieldId);
            case 1 :
                return onChangeIotControllerStatusGetValue((RobotEntities.Status) object, fieldId);
        }
        return false;
    }
    /**
     * Any notification from the LiveData arrives as field 0 and sets bit 0x1. Returning true asks
     * the base class for a rebind.
     */
    private boolean onChangeIotControllerStatus(LiveData<RobotEntities.Status> IotControllerStatus, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the status value, only a whole-object notification or the paused property marks the
     * binding dirty. Other property ids return false and trigger no rebind.
     */
    private boolean onChangeIotControllerStatusGetValue(RobotEntities.Status IotControllerStatusGetValue, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 102: paused
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirebaseIoTController iotController = mIotController;
        LiveData<RobotEntities.Status> iotControllerStatus = null;
        boolean shortcutVisibleAndNotIotControllerStatusGetValuePaused = false;
        RobotEntities.Status iotControllerStatusGetValue = null;
        boolean iotControllerStatusGetValuePaused = false;
        boolean notIotControllerStatusGetValueError = false;
        boolean shortcutVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (iotController != null) {
                    // read iotController.status
                    iotControllerStatus = iotController.getStatus();
                }
                // Re-registering on each pass moves the observer to the controller's current
                // LiveData, or drops it when there is none. The value is then registered the same
                // way, so paused changes on a newly emitted status object are seen.
                updateLiveDataRegistration(0, iotControllerStatus);

                if (iotControllerStatus != null) {
                    // read iotController.status.getValue()
                    iotControllerStatusGetValue = iotControllerStatus.getValue();
                }
                updateRegistration(1, iotControllerStatusGetValue);
            if(iotControllerStatusGetValue != null) {
                // read iotController.status.getValue().paused
                iotControllerStatusGetValuePaused = iotControllerStatusGetValue.isPaused();
            }

                // read !iotController.status.getValue().paused
                shortcutVisibleAndNotIotControllerStatusGetValuePaused = !iotControllerStatusGetValuePaused;
            if((dirtyFlags & 0x1fL) != 0) {
                if(shortcutVisibleAndNotIotControllerStatusGetValuePaused) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // error is read only when the status is not paused (bit 0x40), because a paused status
        // hides the list whatever error holds.
        if ((dirtyFlags & 0x40L) != 0) {
            // read !iotController.status.getValue().error
            notIotControllerStatusGetValueError = !(iotControllerStatusGetValue != null ? iotControllerStatusGetValue.getError() : false);
        }
        // Example: paused false and error true gives false, so the list is hidden. With no
        // controller, LiveData or value, paused and error both stay false and the list is shown.
        if ((dirtyFlags & 0x1fL) != 0) {
            // visible only while neither paused nor in error
            shortcutVisible = shortcutVisibleAndNotIotControllerStatusGetValuePaused ? notIotControllerStatusGetValueError : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            BindingUtilsKt.updateVisibility(this.shortcut, shortcutVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
