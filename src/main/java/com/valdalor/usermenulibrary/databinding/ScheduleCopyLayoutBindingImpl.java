/*
 * Binds a week row of seven identical day_copy_layout children under one ConstraintLayout and
 * pushes two variables, a disabled day index and a shared click listener, into each child. Setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, works out each child's label, disabled state and listener, and runs each
 * child's own pass. Invalidation, pending checks and lifecycle owners are passed on to all seven
 * children, so the parent and children stay in step.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class ScheduleCopyLayoutBindingImpl extends ScheduleCopyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for eight bound views: the root at slot 0 plus seven included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All seven includes sit directly inside view 0, fill binding slots 1 to 7 and use the
        // same layout resource, so every day row is an identical child binding.
        sIncludes.setIncludes(0,
            new String[] {"day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout", "day_copy_layout"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {com.valdalor.usermenulibrary.R.layout.day_copy_layout, com.valdalor.usermenulibrary.R.layout.day_copy_layout,
                com.valdalor.usermenulibrary.R.layout.day_copy_layout, com.valdalor.usermenulibrary.R.layout.day_copy_layout,
                com.valdalor.usermenulibrary.R.layout.day_copy_layout, com.valdalor.usermenulibrary.R.layout.day_copy_layout,
                com.valdalor.usermenulibrary.R.layout.day_copy_layout});
        // No plain views are looked up by id; only the root and the includes are bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits 0x1 to 0x40 are the seven children, 0x80 is disabledDay, 0x100 is clickHandler and
     * 0x200 means everything. The starting value of -1 is replaced by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public ScheduleCopyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-slot array, using the include
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleCopyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 is the number of local fields, one per child binding; onFieldChange
        // handles ids 0 to 6. The array slots are handed over in the order the superclass
        // constructor takes its row parameters.
        super(bindingComponent, root, 7
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[5]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[1]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[6]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[7]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[4]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[2]
            , (com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) bindings[3]
            );
        // Each child is registered as contained after super has set the row fields, so its changes
        // reach onFieldChange; the same holds for the six calls below.
        setContainedBinding(fry);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setContainedBinding(mon);
        setContainedBinding(sat);
        setContainedBinding(sun);
        setContainedBinding(thu);
        setContainedBinding(tue);
        setContainedBinding(wed);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, once every field is set, so the first pass covers all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x200 alone makes executeBindings take every
                // branch, so any earlier bits are not needed.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so each redraws its own views on the next pass.
        mon.invalidateAll();
        tue.invalidateAll();
        wed.invalidateAll();
        thu.invalidateAll();
        fry.invalidateAll();
        sat.invalidateAll();
        sun.invalidateAll();
        // Only schedules executeBindings; nothing is applied to views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked first, then each child in turn. The method
            // returns true as soon as one has work, and false only if all eight are clean.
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
        if (BR.disabledDay == variableId) {
            // The (int) cast unboxes: a null variable throws NullPointerException, and a
            // non-Integer throws ClassCastException.
            setDisabledDay((int) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id changes nothing and makes the method return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisabledDay(int DisabledDay) {
        // The value is stored before the bit is set, so the pass that clears the bit reads the new
        // value.
        this.mDisabledDay = DisabledDay;
        synchronized(this) {
            // 0x80 selects the disabled-state branch of executeBindings, whose mask is 0x280.
            // Because bits are ORed in, several setter calls before the pass runs are applied
            // together.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.disabledDay);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x100 selects the listener branch of executeBindings, whose mask is 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so all observers follow one lifecycle.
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
        // Ids 0 to 6 are the seven children; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSat((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTue((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFry((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSun((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMon((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 5 :
                return onChangeWed((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
            case 6 :
                return onChangeThu((com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSat(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Sat, int fieldId) {
        // Only a whole-binding change (BR._all) of this child counts. It sets the child's own bit
        // 0x1 and returns true to report the change; any other fieldId returns false. The six
        // handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTue(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Tue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFry(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Fry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSun(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Sun, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMon(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Mon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWed(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Wed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThu(com.valdalor.usermenulibrary.databinding.DayCopyLayoutBinding Thu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair of values.
        int DisabledDay = mDisabledDay;
        java.lang.String satLabelGet = null;
        boolean monDisabledGet = false;
        java.lang.String tueLabelGet = null;
        boolean thuDisabledGet = false;
        boolean satDisabledGet = false;
        boolean tueDisabledGet = false;
        boolean sunDisabledGet = false;
        java.lang.String wedLabelGet = null;
        java.lang.String sunLabelGet = null;
        boolean fryDisabledGet = false;
        java.lang.String thuLabelGet = null;
        java.lang.String fryLabelGet = null;
        boolean wedDisabledGet = false;
        java.lang.String monLabelGet = null;
        android.view.View.OnClickListener ClickHandler = mClickHandler;

        // Day index 0 is mon through 6 sun. For example, setDisabledDay(2) leaves flags at 0x80,
        // which passes this test: only wedDisabledGet becomes true, and the label branch is
        // skipped. A value outside 0 to 6, such as -1, leaves all seven rows enabled.
        if ((dirtyFlags & 0x280L) != 0) {
                    // read sat.disabled
                    satDisabledGet = (DisabledDay) == 5;
                    // read tue.disabled
                    tueDisabledGet = (DisabledDay) == 1;
                    // read mon.disabled
                    monDisabledGet = (DisabledDay) == 0;
                    // read thu.disabled
                    thuDisabledGet = (DisabledDay) == 3;
                    // read sun.disabled
                    sunDisabledGet = (DisabledDay) == 6;
                    // read fry.disabled
                    fryDisabledGet = (DisabledDay) == 4;
                    // read wed.disabled
                    wedDisabledGet = (DisabledDay) == 2;
        }
        // Labels are loaded only on a full invalidate, so setDisabledDay and setClickHandler never
        // reload them. Each row takes the weekdays_short entry at its day index, and getFromArray
        // yields null instead of throwing if the array is shorter.
        if ((dirtyFlags & 0x200L) != 0) {

                // read fry.label
                fryLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 4);
                // read mon.label
                monLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 0);
                // read sat.label
                satLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 5);
                // read sun.label
                sunLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 6);
                // read thu.label
                thuLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 3);
                // read tue.label
                tueLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 1);
                // read wed.label
                wedLabelGet = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays_short), 2);
        }
        // All seven rows are updated together, so the previously disabled row is re-enabled when
        // the index moves.
        if ((dirtyFlags & 0x280L) != 0) {

            this.fry.setDisabled(fryDisabledGet);
            this.mon.setDisabled(monDisabledGet);
            this.sat.setDisabled(satDisabledGet);
            this.sun.setDisabled(sunDisabledGet);
            this.thu.setDisabled(thuDisabledGet);
            this.tue.setDisabled(tueDisabledGet);
            this.wed.setDisabled(wedDisabledGet);
        }
        // Runs when the listener changed or on a full invalidate. The one listener, possibly null,
        // goes to all seven rows.
        if ((dirtyFlags & 0x300L) != 0) {

            this.fry.setClickHandler(ClickHandler);
            this.mon.setClickHandler(ClickHandler);
            this.sat.setClickHandler(ClickHandler);
            this.sun.setClickHandler(ClickHandler);
            this.thu.setClickHandler(ClickHandler);
            this.tue.setClickHandler(ClickHandler);
            this.wed.setClickHandler(ClickHandler);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.fry.setLabel(fryLabelGet);
            this.mon.setLabel(monLabelGet);
            this.sat.setLabel(satLabelGet);
            this.sun.setLabel(sunLabelGet);
            this.thu.setLabel(thuLabelGet);
            this.tue.setLabel(tueLabelGet);
            this.wed.setLabel(wedLabelGet);
        }
        // Runs each child's pending pass now, so the labels, states and listeners set above reach
        // the child views in this same pass.
        executeBindingsOn(mon);
        executeBindingsOn(tue);
        executeBindingsOn(wed);
        executeBindingsOn(thu);
        executeBindingsOn(fry);
        executeBindingsOn(sat);
        executeBindingsOn(sun);
    }

}
