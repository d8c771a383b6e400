package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class TeamConnectCommandsLayoutBindingImpl extends TeamConnectCommandsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commands_btn, 1);
        sViewsWithIds.put(R.id.drive_btn, 2);
        sViewsWithIds.put(R.id.profile_btn, 3);
        sViewsWithIds.put(R.id.shortcut_ll, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeamConnectCommandsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamConnectCommandsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.handler == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler) variable);
        }
        else if (BR.iotController == variableId) {
            setIotController((com.zaldetec.valdalor.commons.firebase.FirebaseIoTController) variable);
        }
        else if (BR.mower == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (BR.availableFunctions == variableId) {
            setAvailableFunctions((int) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIotController(@Nullable com.zaldetec.valdalor.commons.firebase.FirebaseIoTController IotController) {
        this.mIotController = IotController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iotController);
        super.requestRebind();
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mower);
        super.requestRebind();
    }

    @Override
    public void setAvailableFunctions(int AvailableFunctions) {
        this.mAvailableFunctions = AvailableFunctions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.availableFunctions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler handler = mHandler;
        com.zaldetec.valdalor.commons.firebase.FirebaseIoTController iotController = mIotController;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        int availableFunctions = mAvailableFunctions;
        if ((dirtyFlags & 0x10L) != 0) {
            // read at the tap: the row's handler, mower, controller status and functions
            this.commandsBtn.setOnClickListener(v -> { if (mHandler != null && mIotController != null) mHandler.onCommandClicked(v, mMower, mIotController.getStatus().getValue(), mAvailableFunctions); });
            this.driveBtn.setOnClickListener(v -> { if (mHandler != null) mHandler.onDriveClicked(v, mMower); });
            this.profileBtn.setOnClickListener(v -> { if (mHandler != null) mHandler.onProfileSetup(v, mMower); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): iotController
        flag 2 (0x4L): mower
        flag 3 (0x8L): availableFunctions
        flag 4 (0x10L): null
    flag mapping end*/
}
