/*
 * Drives a device card from a BaseBoard and from background and text colors, recomputing only what
 * changed through a bitmask. The device is registered as observable slot 0, so its property change
 * events reach onFieldChange and each event sets a bit for one property. The setters set one bit
 * for each whole variable. executeBindings reads device getters under the matching masks, derives
 * combined visibility flags, and pushes the results to the card, icon, progress bar and text
 * views. invalidateAll sets bit 0x100, which every mask includes, so the first pass refreshes
 * everything.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleHwdeviceItemBindingImpl extends SimpleHwdeviceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces the mask
     * with 0x100.
     */
    private long mDirtyFlags = -1L;

    public SimpleHwdeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: index 0 is the card root, and indices 1 to 5 are the named views, in the
        // order handed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimpleHwdeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed variable, the device, which setDevice registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView23.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.optionalTv.setTag(null);
        this.progressbar.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, for example 0x101, 0x102 and
                // 0x1c1, so all views refresh.
                mDirtyFlags = 0x100L;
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
        // The color ids need non-null Integers because the values are unboxed.
        if (27 == variableId) {
            setBackcolor((int) variable);
        }
        else if (81 == variableId) {
            setDevice((it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard) variable);
        }
        else if (326 == variableId) {
            setTextcolor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackcolor(int Backcolor) {
        this.mBackcolor = Backcolor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setDevice(@Nullable it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard Device) {
        // Registration stops listening to the previous device and starts on the new one. From then
        // on its changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setTextcolor(int Textcolor) {
        this.mTextcolor = Textcolor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard Device, int fieldId) {
        // fieldId 0 means all properties changed, so it reuses the whole-device bit 0x1. Each
        // other id sets one bit that executeBindings tests: 0x8 for the name, 0x10 for optional,
        // 0x20 for progress, 0x40 for the updating group and 0x80 for detecting. Unknown ids
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backcolor = mBackcolor;
        it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard device = mDevice;
        int textcolor = mTextcolor;
        java.lang.String progressDevicePercentage = null;
        int deviceProgress = 0;
        int deviceResultDrawable = 0;
        boolean deviceDetecting = false;
        java.lang.String deviceName = null;
        boolean deviceOptional = false;
        boolean deviceUpdating = false;
        boolean deviceNotUpdating = false;
        boolean deviceNotDetecting = false;

        // 0x1f9 is the union of every device mask (0x1c1, 0x109, 0x121, 0x101, 0x181, 0x111), so a
        // change to the colors alone skips all device reads.
        if ((dirtyFlags & 0x1f9L) != 0) {
            if ((dirtyFlags & 0x1c1L) != 0) {
                if (device != null) {
                    // read Device.updating
                    deviceUpdating = device.getUpdating();
                }
                // Bits 0x200 to 0x1000 are set only on the local copy, to decide which reads come
                // later, and they never reach mDirtyFlags. When updating is false, 0x800 and 0x400
                // are set, so the block below reads detecting and negates it. When updating is
                // true, 0x1000 and 0x200 are set and that block is skipped.
                if (deviceUpdating) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                deviceNotUpdating = !deviceUpdating;
                if (deviceNotUpdating) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (device != null) {
                    // read Device.name
                    deviceName = device.getName();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (device != null) {
                    // read Device.progress
                    deviceProgress = device.getProgress();
                }
                // read (Device.progress) + ('%')
                progressDevicePercentage = (java.lang.String.valueOf(deviceProgress) + ('%'));
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (device != null) {
                    // read Device.resultDrawable
                    deviceResultDrawable = device.getResultDrawable();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (device != null) {
                    // read Device.detecting
                    deviceDetecting = device.getDetecting();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (device != null) {
                    // read Device.optional
                    deviceOptional = device.getOptional();
                }
            }
        }
        // Detecting is read again here because a change that only touches updating (bit 0x40) is
        // in 0x1c1 but not in 0x181, so the earlier read did not run.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (device != null) {
                deviceDetecting = device.getDetecting();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                deviceNotDetecting = !deviceDetecting;
            }
        }
        boolean deviceUpdatingOrDetecting = false;
        boolean deviceIdle = false;
        // The two flags are always opposite. For example, updating false and detecting true give
        // updatingOrDetecting true and idle false.
        if ((dirtyFlags & 0x1c1L) != 0) {
            deviceUpdatingOrDetecting = deviceUpdating ? true : deviceDetecting;
            deviceIdle = deviceNotUpdating ? deviceNotDetecting : false;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImage(this.imageView23, deviceResultDrawable);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.setTint(this.imageView23, textcolor);
            this.optionalTv.setTextColor(textcolor);
            this.textView2.setTextColor(textcolor);
            this.textView3.setTextColor(textcolor);
            // Tint lists need API 21, so older platforms keep the default progress tint.
            if(getBuildSdkInt() >= 21) {
                        this.progressbar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textcolor));
            }
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.imageView23, deviceIdle);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.progressbar, deviceUpdatingOrDetecting);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.textView2, deviceUpdatingOrDetecting);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView0.setCardBackgroundColor(backcolor);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.optionalTv, deviceOptional);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.progressbar.setProgress(deviceProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, progressDevicePercentage);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Detecting makes the bar indeterminate. Otherwise it shows the determinate value set
            // above.
            this.progressbar.setIndeterminate(deviceDetecting);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, deviceName);
        }
    }
}
