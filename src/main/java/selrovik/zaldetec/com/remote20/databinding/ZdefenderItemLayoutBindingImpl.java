/*
 * Shows one AtomizerInfo in three text views: a status view filled by setAtomizerStatus, the
 * current followed by " mA", and the frequency followed by "Hz". setInfo observes the given object
 * and marks it dirty. Property notifications from it arrive in onChangeInfo and set the bit for
 * the matching property. executeBindings then takes the bits and rebuilds only the strings and
 * views they touch.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ZdefenderItemLayoutBindingImpl extends ZdefenderItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings finds just the four tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ZdefenderItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ZdefenderItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the observed AtomizerInfo.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // 166 is the only variable id accepted, the one for info; other ids return false.
        if (166 == variableId) {
            setInfo((com.zaldetec.valdalor.commons.definitions.AtomizerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.zaldetec.valdalor.commons.definitions.AtomizerInfo Info) {
        // Registering before storing moves the observer from the old AtomizerInfo to this one;
        // null just drops the old registration.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.zaldetec.valdalor.commons.definitions.AtomizerInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 means the whole object changed and sets 0x1, which every mask contains. Ids 69 and 120
     * set 0x2 and 0x4, which the flag map names current and frequency, so only that one text is
     * rebuilt; other ids return false.
     */
    private boolean onChangeInfo(com.zaldetec.valdalor.commons.definitions.AtomizerInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoFrequencyJavaLangString = null;
        java.lang.String infoCurrentJavaLangString = null;
        com.zaldetec.valdalor.commons.definitions.AtomizerInfo info = mInfo;
        int infoCurrent = 0;
        int infoFrequency = 0;
        java.lang.String infoCurrentJavaLangIntegerToString = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is info, frequency and full rebind. For example, a frequency-only change
                // sets 0x4: 0x4 & 0xd runs this block, while 0x4 & 0xb is 0, so the current text
                // is kept.
                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null info the frequency stays 0 and the text reads "0Hz"; a
                        // frequency of 50 gives "50Hz", with no space, unlike the current text.
                        if (info != null) {
                            // read info.frequency
                            infoFrequency = info.getFrequency();
                        }


                        // read (info.frequency) + ("Hz")
                        infoFrequencyJavaLangString = (infoFrequency) + ("Hz");
                }
                // Same for current: 120 becomes "120 mA", and a null info gives "0 mA".
                if ((dirtyFlags & 0xbL) != 0) {

                        if (info != null) {
                            // read info.current
                            infoCurrent = info.getCurrent();
                        }


                        // read String.valueOf(info.current)
                        infoCurrentJavaLangString = java.lang.String.valueOf(infoCurrent);


                        // read (String.valueOf(info.current)) + (" mA")
                        infoCurrentJavaLangIntegerToString = (infoCurrentJavaLangString) + (" mA");
                }
        }
        // The status view depends only on the whole object (0x1) or a full rebind, so a current or
        // frequency change alone does not call setAtomizerStatus.
        if ((dirtyFlags & 0x9L) != 0) {

            selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderFragmentKt.setAtomizerStatus(this.mboundView1, info);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoCurrentJavaLangIntegerToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoFrequencyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.current
        flag 2 (0x4L): info.frequency
        flag 3 (0x8L): null
    flag mapping end*/
}
