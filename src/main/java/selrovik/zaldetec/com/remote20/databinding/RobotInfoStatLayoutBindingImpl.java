/*
 * Binds a nullable robot-info object to a statistics block made of three value text views and
 * their container. setInfo or setVariable stores the object, raises dirty bit 0x1 and schedules a
 * rebind. The framework then calls executeBindings, which takes and clears the dirty bits under
 * the lock and reads three formatted strings from the object. It writes them to the text views,
 * using the not_available string resource for any null string, and shows or hides the container
 * depending on whether an object is set. Bit 0x2 stands for a full rebind; invalidateAll sets it,
 * once from the constructor and again whenever it is called later.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class RobotInfoStatLayoutBindingImpl extends RobotInfoStatLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings places each one at the
        // given slot of the bindings array, here the three label views at slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.last_working_time_label, 4);
        sViewsWithIds.put(R.id.total_working_time_label, 5);
        sViewsWithIds.put(R.id.total_working_cycle_label, 6);
    }

    public RobotInfoStatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a seven-slot array of views; slots
        // 0 to 3 hold the views that carry expressions, and slots 4 to 6 hold the labels listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RobotInfoStatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings found these four views through their binding tags, so the tags are cleared
        // once the views are held in fields.
        this.lastWorkingTime.setTag(null);
        this.statsLl.setTag(null);
        this.totalWorkingCycle.setTag(null);
        this.totalWorkingTime.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the text views show not_available and the container state is
        // applied even before any info is set; it also replaces the all-ones initial value of the
        // dirty bits with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full rebind recomputes everything and any
                // pending 0x1 bit is covered by it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it holds no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 166 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable belongs elsewhere, and a value of the wrong type throws
        // ClassCastException.
        if (166 == variableId) {
            setInfo((com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo Info) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that info changed, and then executeBindings is scheduled;
        // several calls before that pass only OR the same bit, so they end in a single bind with
        // the last object.
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is registered for observation and no
        // field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setInfo that arrives during the pass
            // raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mInfoWorkingTimeToString = null;
        com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo mInfo = this.mInfo;
        java.lang.String mInfoTotalWorkingCyclesToString = null;
        boolean mInfoJavaLangObjectNull = false;
        java.lang.String mInfoTotalWorkingTimeToString = null;
        boolean mInfoTotalWorkingTimeToStringJavaLangObjectNull = false;
        boolean mInfoTotalWorkingCyclesToStringJavaLangObjectNull = false;
        boolean mInfoWorkingTimeToStringJavaLangObjectNull = false;
        java.lang.String lastWorkingTimeText = null;
        java.lang.String totalWorkingCycleText = null;
        java.lang.String totalWorkingTimeText = null;

        // Bit 0x1 (info set) and bit 0x2 (full rebind) both lead to the same recomputation of all
        // three strings.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no info object all three strings stay null, so each text view falls back to
                // not_available below.
                if (mInfo != null) {
                    // read info.workingTimeToString()
                    mInfoWorkingTimeToString = mInfo.workingTimeToString();
                    // read info.totalWorkingCyclesToString()
                    mInfoTotalWorkingCyclesToString = mInfo.totalWorkingCyclesToString();
                    // read info.totalWorkingTimeToString()
                    mInfoTotalWorkingTimeToString = mInfo.totalWorkingTimeToString();
                }


                // read info != null
                mInfoJavaLangObjectNull = (mInfo) != (null);
                // read info.workingTimeToString() == null
                mInfoWorkingTimeToStringJavaLangObjectNull = (mInfoWorkingTimeToString) == (null);
                // read info.totalWorkingCyclesToString() == null
                mInfoTotalWorkingCyclesToStringJavaLangObjectNull = (mInfoTotalWorkingCyclesToString) == (null);
                // read info.totalWorkingTimeToString() == null
                mInfoTotalWorkingTimeToStringJavaLangObjectNull = (mInfoTotalWorkingTimeToString) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(mInfoWorkingTimeToStringJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mInfoTotalWorkingCyclesToStringJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mInfoTotalWorkingTimeToStringJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // a missing value is shown as "not available"
                lastWorkingTimeText = mInfoWorkingTimeToStringJavaLangObjectNull ? this.lastWorkingTime.getResources().getString(R.string.not_available) : mInfoWorkingTimeToString;
                // Example: if info is present but totalWorkingCyclesToString returns null, the
                // cycle view shows not_available while the two time views show their strings; each
                // fallback is read through its own view's Resources.
                totalWorkingCycleText = mInfoTotalWorkingCyclesToStringJavaLangObjectNull ? this.totalWorkingCycle.getResources().getString(R.string.not_available) : mInfoTotalWorkingCyclesToString;
                totalWorkingTimeText = mInfoTotalWorkingTimeToStringJavaLangObjectNull ? this.totalWorkingTime.getResources().getString(R.string.not_available) : mInfoTotalWorkingTimeToString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastWorkingTime, lastWorkingTimeText);
                // updateVisibility receives true only when an info object is set, regardless of
                // whether any of its strings are null.
                com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.statsLl, mInfoJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWorkingCycle, totalWorkingCycleText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWorkingTime, totalWorkingTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
