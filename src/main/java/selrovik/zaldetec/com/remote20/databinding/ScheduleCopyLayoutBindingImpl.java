/*
 * Binds a screen of seven day entries, each an included day_copy_layout, and pushes two shared
 * values into all of them: a disabled day index and one click listener. Setters store the value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then picks which of the label, disabled and click-handler passes to run
 * before rebinding every child. Invalidation, pending-binding checks and the lifecycle owner are
 * passed on to the seven children. A change reported by a child marks that child's own bit through
 * onFieldChange.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;

public class ScheduleCopyLayoutBindingImpl extends ScheduleCopyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root ConstraintLayout and slots 1 to 7 receive the
        // seven included day layouts named in setIncludes; the 8 must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.day_copy_layout, R.layout.day_copy_layout, R.layout.day_copy_layout,
                R.layout.day_copy_layout, R.layout.day_copy_layout, R.layout.day_copy_layout, 
                R.layout.day_copy_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScheduleCopyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-element array from the include
        // table above; the private constructor then casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleCopyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, one per included day, which is why
        // onFieldChange accepts local ids 0 to 6. The array indexes below must follow the
        // superclass constructor's parameter order, so swapping two would attach the wrong day
        // layout to a field.
        super(bindingComponent, root, 7
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[1]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[2]
            , (selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) bindings[3]
            );
        // Each included binding is linked to this one as its container, so a rebind it requests is
        // forwarded to this binding.
        setContainedBinding(this.fry);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.mon);
        setContainedBinding(this.sat);
        setContainedBinding(this.sun);
        setContainedBinding(this.thu);
        setContainedBinding(this.tue);
        setContainedBinding(this.wed);
        // Stores this binding on the root view so it can be found again from that view, for
        // example by DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the single full-refresh bit, so the first
        // executeBindings runs every pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: both the 0x280 and 0x300 masks in executeBindings include
                // 0x200, so a full invalidate reapplies labels, disabled states and the click
                // handler. Bits set earlier are overwritten, not kept.
                mDirtyFlags = 0x200L;
        }
        // Children keep their own dirty flags, so each must be invalidated separately for its
        // views to refresh too.
        mon.invalidateAll();
        tue.invalidateAll();
        wed.invalidateAll();
        thu.invalidateAll();
        fry.invalidateAll();
        sat.invalidateAll();
        sun.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the children are then asked in day
            // order, and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mon.hasPendingBindings()) {
            return true;
        }
        if (tue.hasPendingBindings()) {
            return true;
        }
        if (wed.hasPendingBindings()) {
            return true;
        }
        if (thu.hasPendingBindings()) {
            return true;
        }
        if (fry.hasPendingBindings()) {
            return true;
        }
        if (sat.hasPendingBindings()) {
            return true;
        }
        if (sun.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 86 and 58 are the ids that setDisabledDay and setClickHandler raise. A null value for 86
        // throws NullPointerException when unboxed to int, and a value of the wrong type throws
        // ClassCastException.
        if (86 == variableId) {
            setDisabledDay((Integer) variable);
        }
        else if (58 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            // false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisabledDay(int DisabledDay) {
        // Example: setDisabledDay(3) sets 0x80; in executeBindings 0x80 & 0x280 is non-zero, so
        // only thu is disabled, while 0x80 & 0x200 and 0x80 & 0x300 are zero, so labels and click
        // handlers are left alone. An index outside 0 to 6, such as -1, enables all seven days.
        this.mDisabledDay = DisabledDay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // One listener is shared by all seven days; null is accepted and handed to each child on
        // the next pass, and 0x100 selects only the click-handler pass.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mon.setLifecycleOwner(lifecycleOwner);
        tue.setLifecycleOwner(lifecycleOwner);
        wed.setLifecycleOwner(lifecycleOwner);
        thu.setLifecycleOwner(lifecycleOwner);
        fry.setLifecycleOwner(lifecycleOwner);
        sat.setLifecycleOwner(lifecycleOwner);
        sun.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the child's index among the seven local fields set up by the
        // constructor; ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSat((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTue((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFry((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSun((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMon((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 5 :
                return onChangeWed((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
            case 6 :
                return onChangeThu((selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSat(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Sat, int fieldId) {
        // Only field id 0 from a child counts as a change: it sets the day's bit and returns true
        // so a rebind follows, while any other field id returns false and leaves the flags alone.
        // The six handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTue(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Tue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFry(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Fry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSun(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Sun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMon(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Mon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWed(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Wed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThu(selrovik.zaldetec.com.remote20.databinding.DayCopyLayoutBinding Thu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so every child in this pass gets the same index
        // and listener.
        int disabledDay = mDisabledDay;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean disabledMon = false;
        boolean disabledTue = false;
        boolean disabledWed = false;
        boolean disabledThu = false;
        boolean disabledFry = false;
        boolean disabledSat = false;
        boolean disabledSun = false;

        // day indexes run from 0 (monday) to 6 (sunday)
        if ((dirtyFlags & 0x280L) != 0) {
                // For a given index, at most one of the seven flags becomes true.
                disabledSat = disabledDay == 5;
                disabledTue = disabledDay == 1;
                disabledMon = disabledDay == 0;
                disabledThu = disabledDay == 3;
                disabledSun = disabledDay == 6;
                disabledFry = disabledDay == 4;
                disabledWed = disabledDay == 2;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Labels come from the weekdays_short array in day-index order; getFromArray gives
            // null instead of throwing when the array is shorter than the index. Only bit 0x200
            // enables this block, so labels are set after construction or invalidateAll, not after
            // the setters.
            fry.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 4));
            mon.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 0));
            sat.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 5));
            sun.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 6));
            thu.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 3));
            tue.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 1));
            wed.setLabel(getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 2));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Every day is written, not just the disabled one, so a day disabled earlier is
            // enabled again when the index changes.
            fry.setDisabled(disabledFry);
            mon.setDisabled(disabledMon);
            sat.setDisabled(disabledSat);
            sun.setDisabled(disabledSun);
            thu.setDisabled(disabledThu);
            tue.setDisabled(disabledTue);
            wed.setDisabled(disabledWed);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            fry.setClickHandler(clickHandler);
            mon.setClickHandler(clickHandler);
            sat.setClickHandler(clickHandler);
            sun.setClickHandler(clickHandler);
            thu.setClickHandler(clickHandler);
            tue.setClickHandler(clickHandler);
            wed.setClickHandler(clickHandler);
        }
        // Children are rebound after their values are set above, so labels, disabled states and
        // handlers reach their views in this same pass.
        executeBindingsOn(mon);
        executeBindingsOn(tue);
        executeBindingsOn(wed);
        executeBindingsOn(thu);
        executeBindingsOn(fry);
        executeBindingsOn(sat);
        executeBindingsOn(sun);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sat
        flag 1 (0x2L): tue
        flag 2 (0x4L): fry
        flag 3 (0x8L): sun
        flag 4 (0x10L): mon
        flag 5 (0x20L): wed
        flag 6 (0x40L): thu
        flag 7 (0x80L): disabledDay
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
