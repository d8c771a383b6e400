/*
 * Connects a scrollable weekly schedule screen to its data: one array of DayScheduleViewModel
 * entries and one ScheduleHandler. The constructor fills 25 binding slots from the view tree,
 * including one sheet_header_layout and seven day_item layouts, and keeps each included binding.
 * Setters and observer callbacks record what changed as bits in mDirtyFlags under the object's
 * lock. executeBindings takes and clears those bits in one step, then hands array entries 0 to 6
 * to the Monday-to-Sunday day bindings and passes the handler to all seven. It fills the header
 * and the weekday labels only on a full invalidation, and ends each pass by running the included
 * bindings on the values just pushed into them.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

/**
 * mHandler, mSchedule and the view and include fields such as friLabel and monday are not declared
 * here, so they come from WeekBinding through the super constructor call.
 */
public class WeekBindingImpl extends WeekBinding  {

    /**
     * Include table for the 25-slot bindings array: the view in slot 1 holds the header include at
     * slot 10, and the view in slot 2 holds seven day_item includes at slots 11 to 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 18 to 24, so mapBindings can
     * place those views in the array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 must equal the slot count given to mapBindings in the public constructor, since
        // slots run from 0 to 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {10},
            new int[] {R.layout.sheet_header_layout});
        // The order of these seven entries fixes which include lands in which slot, and the
        // constructor casts slot 11 to monday through slot 17 to sunday.
        sIncludes.setIncludes(2, 
            new String[] {"day_item", "day_item", "day_item", "day_item", "day_item", "day_item", "day_item"},
            new int[] {11, 12, 13, 14, 15, 16, 17},
            new int[] {R.layout.day_item,
                R.layout.day_item,
                R.layout.day_item,
                R.layout.day_item,
                R.layout.day_item,
                R.layout.day_item,
                R.layout.day_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are only handed to the parent; slots 23 and 24, for labels and short_label,
        // are cast to Barrier rather than TextView.
        sViewsWithIds.put(R.id.zero, 18);
        sViewsWithIds.put(R.id.morning, 19);
        sViewsWithIds.put(R.id.midday, 20);
        sViewsWithIds.put(R.id.afternoon, 21);
        sViewsWithIds.put(R.id.midnight, 22);
        sViewsWithIds.put(R.id.labels, 23);
        sViewsWithIds.put(R.id.short_label, 24);
    }
    /**
     * Root scroll view from slot 0; it is not passed to the parent constructor, and this class
     * only clears its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1, the layout that contains the header include; like the root, it is kept only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root and returns the 25-slot array that the private constructor unpacks,
     * using sIncludes and sViewsWithIds to know where each view or include goes.
     */
    public WeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slots into the parent's fields, attaches the included bindings and clears tags
     * on the views it owns. It then marks everything dirty so the first executeBindings fills
     * every view.
     */
    private WeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable local field ids, matching cases 0 to 14 in
        // onFieldChange. The slot arguments are positional, so their order must follow the parent
        // constructor's parameters; a mismatch would cast the wrong view.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[15]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.valdalor.usermenulibrary.databinding.DayItemBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        this.friLabel.setTag(null);
        // setContainedBinding links each included binding to this one as its container; the plain
        // label views only need their tags cleared.
        setContainedBinding(this.friday);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.monLabel.setTag(null);
        setContainedBinding(this.monday);
        this.satLabel.setTag(null);
        setContainedBinding(this.saturday);
        this.sunLabel.setTag(null);
        setContainedBinding(this.sunday);
        this.thuLabel.setTag(null);
        setContainedBinding(this.thursday);
        this.tueLabel.setTag(null);
        setContainedBinding(this.tuesday);
        this.wedLabel.setTag(null);
        setContainedBinding(this.wednesday);
        this.week.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and it replaces
        // that value with 0x20000 before the first pass.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and of every include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 17 is set, yet every mask tested in executeBindings contains 0x20000.
                // This one bit therefore re-reads all seven schedule entries, re-sends the handler
                // and reloads the labels and header text; for example, 0x20000 & 0x30004 is
                // nonzero, so schedule[1] is read again.
                mDirtyFlags = 0x20000L;
        }
        // The includes keep their own dirty flags, so each one must be invalidated separately for
        // the next pass to redraw it.
        header.invalidateAll();
        monday.invalidateAll();
        tuesday.invalidateAll();
        wednesday.invalidateAll();
        thursday.invalidateAll();
        friday.invalidateAll();
        saturday.invalidateAll();
        sunday.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are nonzero, read under the same lock the
     * setters use, or if any include has work. It checks the header first, then Monday to Sunday,
     * and stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (monday.hasPendingBindings()) {
            return true;
        }
        if (tuesday.hasPendingBindings()) {
            return true;
        }
        if (wednesday.hasPendingBindings()) {
            return true;
        }
        if (thursday.hasPendingBindings()) {
            return true;
        }
        if (friday.hasPendingBindings()) {
            return true;
        }
        if (saturday.hasPendingBindings()) {
            return true;
        }
        if (sunday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to the typed setter. A value of the wrong type makes the cast throw
     * ClassCastException, while null passes the cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler) variable);
        }
        else if (BR.schedule == variableId) {
            setSchedule((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel[]) variable);
        }
        else {
            // Unknown ids change nothing and return false, which tells the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 15 (0x8000) matches only the 0x28000 test in executeBindings. Setting a handler re-sends
     * it to all seven day bindings without re-reading the schedule array or the labels.
     */
    @Override
    public void setHandler(@Nullable com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged informs observers of this binding's handler property, and
        // requestRebind queues the pass that applies it.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 16 (0x10000) lies inside 0x346d4 and every per-day mask such as 0x30004, so all seven
     * entries are read again, re-registered and pushed to the days. It lies outside 0x28000 and
     * 0x20000, so the handler and labels are not redone.
     */
    @Override
    public void setSchedule(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel[] Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }

    // this is used to set lifecycle owner on included bindings if any
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        monday.setLifecycleOwner(lifecycleOwner);
        tuesday.setLifecycleOwner(lifecycleOwner);
        wednesday.setLifecycleOwner(lifecycleOwner);
        thursday.setLifecycleOwner(lifecycleOwner);
        friday.setLifecycleOwner(lifecycleOwner);
        saturday.setLifecycleOwner(lifecycleOwner);
        sunday.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id an observer was registered under. This class registers ids 2, 4, 6,
     * 7, 9, 10 and 14 in executeBindings, one per schedule entry; for example, schedule[0] uses 14
     * and schedule[1] uses 2. Any id outside 0 to 14 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSunday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 1 :
                return onChangeTuesday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 2 :
                return onChangeSchedule1((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 3 :
                return onChangeSaturday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 4 :
                return onChangeSchedule4((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 5 :
                return onChangeMonday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 6 :
                return onChangeSchedule2((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 7 :
                return onChangeSchedule5((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 8 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 9 :
                return onChangeSchedule3((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 10 :
                return onChangeSchedule6((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 11 :
                return onChangeThursday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 12 :
                return onChangeWednesday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 13 :
                return onChangeFriday((com.valdalor.usermenulibrary.databinding.DayItemBinding) object, fieldId);
            case 14 :
                return onChangeSchedule0((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like every onChange method below, this reacts only to BR._all: it sets the one bit reserved
     * for its source and returns true. A specific property id is ignored and returns false.
     */
    private boolean onChangeSunday(com.valdalor.usermenulibrary.databinding.DayItemBinding SundayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0, 1, 3, 5, 8, 11, 12 and 13, set by the include handlers, appear in no
                    // mask that executeBindings tests. They only make mDirtyFlags nonzero, so
                    // hasPendingBindings reports work until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTuesday(com.valdalor.usermenulibrary.databinding.DayItemBinding TuesdayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is inside 0x346d4 and 0x30004, so a whole-object change on schedule[1] makes the
     * next pass read it again and hand it to tuesday.
     */
    private boolean onChangeSchedule1(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturday(com.valdalor.usermenulibrary.databinding.DayItemBinding SaturdayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule4(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonday(com.valdalor.usermenulibrary.databinding.DayItemBinding MondayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule2(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule5(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding HeaderIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule3(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule6(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThursday(com.valdalor.usermenulibrary.databinding.DayItemBinding ThursdayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWednesday(com.valdalor.usermenulibrary.databinding.DayItemBinding WednesdayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriday(com.valdalor.usermenulibrary.databinding.DayItemBinding FridayIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule0(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel Schedule0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass: take the dirty bits, read and re-register the changed schedule entries, push
     * values into the includes, and finally run the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any bit a setter adds after this point for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the whole pass use one array and one handler, even if a setter replaces
        // the fields during the pass.
        com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler handler = mHandler;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel[] schedule = mSchedule;
        // Entries whose bits are not set stay null, but each one is used only inside blocks
        // guarded by its own mask, so an unchanged day is never reset to null.
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule1 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule4 = null;
        java.lang.String[] stringArrayWeekdayShort = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule2 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule5 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule3 = null;
        java.lang.String getRootGetResourcesGetStringRStringScheduleSettings = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule6 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel schedule0 = null;

        // the schedule array or one of its observed entries changed
        if ((dirtyFlags & 0x346d4L) != 0) {
            // Example: after setSchedule, dirtyFlags is 0x10000 and 0x10000 & 0x30004 is nonzero,
            // so schedule[1] is read. If the array is null, the entry stays null and tuesday later
            // receives null.
            if ((dirtyFlags & 0x30004L) != 0) {
                if (schedule != null) {
                    // read schedule[1]
                    schedule1 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 1);
                }
                // Moves the observer for local id 2 to the new entry, or drops it when the entry
                // is null, so later changes on an old entry no longer set bit 2.
                updateRegistration(2, schedule1);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                if (schedule != null) {
                    // read schedule[4]
                    schedule4 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 4);
                }
                updateRegistration(4, schedule4);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                if (schedule != null) {
                    // read schedule[2]
                    schedule2 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 2);
                }
                updateRegistration(6, schedule2);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                if (schedule != null) {
                    // read schedule[5]
                    schedule5 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 5);
                }
                updateRegistration(7, schedule5);
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                if (schedule != null) {
                    // read schedule[3]
                    schedule3 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 3);
                }
                updateRegistration(9, schedule3);
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                if (schedule != null) {
                    // read schedule[6]
                    schedule6 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 6);
                }
                updateRegistration(10, schedule6);
            }
            // Entries pair with ids out of index order: entries 0 to 6 use ids 14, 2, 6, 9, 4, 7
            // and 10, and each mask carries the matching bit.
            if ((dirtyFlags & 0x34000L) != 0) {
                if (schedule != null) {
                    // read schedule[0]
                    schedule0 = com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(schedule, 0);
                }
                updateRegistration(14, schedule0);
            }
        }
        // Runs only when bit 17 is set, and only invalidateAll sets it, including the call from
        // the constructor. The resource text is therefore loaded once per full invalidation, not
        // on every data change.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read @array/weekdays_short
                stringArrayWeekdayShort = this.friLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort1 = this.monLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort2 = this.satLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort3 = this.sunLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort4 = this.thuLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort5 = this.tueLabel.getResources().getStringArray(R.array.weekdays_short);
                // read @array/weekdays_short
                java.lang.String[] stringArrayWeekdayShort6 = this.wedLabel.getResources().getStringArray(R.array.weekdays_short);
                // read schedule_settings
                getRootGetResourcesGetStringRStringScheduleSettings = getRoot().getResources().getString(R.string.schedule_settings);

                // Label positions are Monday-first: index 0 goes to monLabel and 6 to sunLabel,
                // matching schedule[0] going to monday. Each label reads the same weekdays_short
                // array through its own Resources.
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.friLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort, 4));
                // The header text comes from schedule_settings and its buttons are hidden through
                // the include's variables; both take effect in executeBindingsOn(header) below.
                this.header.setLabel(getRootGetResourcesGetStringRStringScheduleSettings);
                this.header.setHideButtons(true);
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.monLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort1, 0));
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.satLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort2, 5));
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.sunLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort3, 6));
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.thuLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort4, 3));
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.tueLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort5, 1));
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setVerticalText(this.wedLabel, com.valdalor.usermenulibrary.databinding.WeekBindingImpl.getFromArray(stringArrayWeekdayShort6, 2));
        }
        // Each day receives its entry only when its own bit, bit 16 or bit 17 is set; friday takes
        // schedule[4], which is registered under id 4.
        if ((dirtyFlags & 0x30010L) != 0) {

                this.friday.setDaySchedule(schedule4);
        }
        // Bit 15 comes from setHandler and bit 17 from invalidateAll; all seven days get the same
        // handler instance.
        if ((dirtyFlags & 0x28000L) != 0) {

            this.friday.setHandler(handler);
            this.monday.setHandler(handler);
            this.saturday.setHandler(handler);
            this.sunday.setHandler(handler);
            this.thursday.setHandler(handler);
            this.tuesday.setHandler(handler);
            this.wednesday.setHandler(handler);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

                this.monday.setDaySchedule(schedule0);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

                this.saturday.setDaySchedule(schedule5);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

                this.sunday.setDaySchedule(schedule6);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

                this.thursday.setDaySchedule(schedule3);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

                this.tuesday.setDaySchedule(schedule1);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

                this.wednesday.setDaySchedule(schedule2);
        }
        // Runs the includes after their variables were set above, so they apply the new schedule,
        // handler and header values in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(monday);
        executeBindingsOn(tuesday);
        executeBindingsOn(wednesday);
        executeBindingsOn(thursday);
        executeBindingsOn(friday);
        executeBindingsOn(saturday);
        executeBindingsOn(sunday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sunday.null
        flag 1 (0x2L): tuesday.null
        flag 2 (0x4L): schedule[1]
        flag 3 (0x8L): saturday.null
        flag 4 (0x10L): schedule[4]
        flag 5 (0x20L): monday.null
        flag 6 (0x40L): schedule[2]
        flag 7 (0x80L): schedule[5]
        flag 8 (0x100L): header
        flag 9 (0x200L): schedule[3]
        flag 10 (0x400L): schedule[6]
        flag 11 (0x800L): thursday.null
        flag 12 (0x1000L): wednesday.null
        flag 13 (0x2000L): friday.null
        flag 14 (0x4000L): schedule[0]
        flag 15 (0x8000L): handler
        flag 16 (0x10000L): schedule
        flag 17 (0x20000L): null
    flag mapping end*/
}
