package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class DeviceInfoItemLayoutBindingImpl extends DeviceInfoItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 1);
        sViewsWithIds.put(R.id.device_serial, 2);
        sViewsWithIds.put(R.id.device_revision, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceInfoItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeviceInfoItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        if (BR.device == variableId) {
            setDevice((it.valsavik.ambrogiolibrary.robots.DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable it.valsavik.ambrogiolibrary.robots.DeviceInfo Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.valsavik.ambrogiolibrary.robots.DeviceInfo device = mDevice;
        int deviceCanId = 0;
        java.lang.String deviceDeviceSN = null;
        java.lang.String deviceSwVersion = null;
        java.lang.String name = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (device != null) {
                deviceCanId = device.getCanId();
                deviceDeviceSN = device.getDeviceSN();
                deviceSwVersion = device.getSwVersion();
            }
            name = com.zaldetec.valdalor.commons.definitions.AmbrogioHelperKt.getDeviceName(this.deviceName, deviceCanId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceSerial, deviceDeviceSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceRevision, deviceSwVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
