/*
 * Shows one MowerBindingModel in a list row: the program id chooses the image, the Bluetooth
 * address fills title, and the name fills subtitle. setDevice, or a property change on the device,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then reads only the device
 * values behind the set bits and pushes them to the matching views. Bit 0x10 is set only by
 * invalidateAll, appears in every mask and refreshes all three views. mDirtyFlags is read and
 * written under the object's lock.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BtlistItemBindingImpl extends BtlistItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BtlistItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the image, 2 the title
        // and 3 the subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BtlistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, used by the device in setDevice.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each mask executeBindings checks (0x1f, 0x13, 0x15, 0x19), so this
                // single bit refreshes every view.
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
        // 81 is also the id setDevice notifies; any other id returns false.
        if (81 == variableId) {
            setDevice((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Device) {
            // Registers the device in slot 0 first, so its later property changes reach
            // onFieldChange.
            updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 is in all three view masks, so a new device refreshes image, title and
            // subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Device, int fieldId) {
        // Each id sets a bit that only one view's mask contains: 259 sets 0x2 for the image (mask
        // 0x13), 50 sets 0x4 for the title (0x15), and 224 sets 0x8 for the subtitle (0x19); 0
        // sets 0x1 for all of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 224) {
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
        // Copies and clears the flags under the lock, so a change made during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null device the image gets program id 0 and both texts get null.
        int deviceProgramId = 0;
        java.lang.String deviceBtAddress = null;
        java.lang.String deviceName = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel device = mDevice;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                if (device != null) {
                    // read device.program_id
                    deviceProgramId = device.getProgramId();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (device != null) {
                    // read device.bt_address
                    deviceBtAddress = device.getBtAddress();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                }
            }
        }
        // For example, flags 0x2 pass this 0x13 check but fail both text masks, so only the image
        // is redrawn.
        if ((dirtyFlags & 0x13L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.imageView2, deviceProgramId, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The subtitle shows the device name, not the address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, deviceName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The title shows the Bluetooth address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deviceBtAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
