/*
 * Binds the robot status layout to a BaseRobotStatus and an onLine flag. setStatus and setOnLine
 * record bits 0x1 and 0x2 in mDirtyFlags and ask for a pass, and a whole-object change on the
 * registered status also sets 0x1. executeBindings clears the flags and redraws only the views
 * those bits feed.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class RobotDiystatusLayoutBindingImpl extends RobotDiystatusLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested layouts: the two id-only views take slots 5 and 6 of the 7, leaving slots 0 to
        // 4 for the views this class writes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.detail_section, 6);
    }

    public RobotDiystatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RobotDiystatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the status object as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.battery.setTag(null);
        this.datetime.setTag(null);
        this.error.setTag(null);
        this.robotStatus.setTag(null);
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks of executeBindings, so the next pass redraws every view;
                // it also replaces the all-ones start value of mDirtyFlags.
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
        // Returns false for ids other than 239, 317, 158 and 315; id 158 needs a non-null Integer,
        // since it is unboxed for setImages.
        boolean variableSet = true;
        if (239 == variableId) {
            setOnLine((java.lang.Boolean) variable);
        }
        else if (317 == variableId) {
            setStatus((it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus) variable);
        }
        else if (158 == variableId) {
            setImages((java.lang.Integer) variable);
        }
        else if (315 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnLine(@Nullable java.lang.Boolean OnLine) {
        this.mOnLine = OnLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    public void setStatus(@Nullable it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus Status) {
        // Registering before storing moves observation from the previous status to this one, or
        // clears it for null, so later whole-object changes reach onChangeStatus.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    /**
     * This setter and setStates only store the value: no dirty bit, notification or rebind
     * follows.
     */
    public void setImages(int Images) {
        this.mImages = Images;
    }
    public void setStates(@Nullable java.lang.String[] States) {
        this.mStates = States;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus Status, int fieldId) {
        // Only BR._all marks 0x1; a change to a single property of the status returns false and
        // leaves the views as they are.
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.Boolean onLine = mOnLine;
        it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus status = mStatus;
        boolean isError = false;
        it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus statusGetStatus = null;

        boolean onLineBoolean0onLine = false;

        // Example: setOnLine(true) sets 0x2, so only the 0x12 blocks run and statusLayout
        // visibility gets true, while the status views are not touched. A null onLine unboxes to
        // false.
        if ((dirtyFlags & 0x12L) != 0) {
            // read onLine
            onLineBoolean0onLine = androidx.databinding.ViewDataBinding.safeUnbox(onLine);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // With a null status, isError stays false and statusGetStatus null, so error
                // visibility gets false while battery and date still receive the null status.
                if (status != null) {
                    // read status.isError
                    isError = status.isError();
                    // read status.status
                    statusGetStatus = status.getStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The battery and date adapters take the whole status object; the error text and robot
            // status take only its UiMowerStatus.
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt.setMowerBattery(this.battery, status);
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt.setDiyDateTime(this.datetime, status);
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt.setMowerStatusError(this.error, statusGetStatus);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.error, isError);
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt.setMowerStatus(this.robotStatus, statusGetStatus);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.statusLayout, onLineBoolean0onLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
