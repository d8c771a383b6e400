/*
 * Binds a weekly schedule sheet: a scroll view whose layout includes one header and seven day
 * rows, each row fed one element of a DayScheduleViewModel array and one shared ScheduleHandler.
 * Setters and change callbacks only record bits in a dirty mask and request a rebind.
 * executeBindings later snapshots and clears that mask, pushes just the affected values into the
 * included bindings, then runs their own pending bindings. Array index 0 feeds the Monday row and
 * index 6 the Sunday row, and the short weekday labels use the same 0-to-6 order from one string
 * array.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt;

/**
 * Apart from the two container views and the dirty mask, the variables and child views it reads
 * (mHandler, mSchedule, the labels and day rows) are fields of WeekBinding, filled through the
 * super constructor.
 */
public class WeekBindingImpl extends WeekBinding  {

    /**
     * Describes which slots of the mapped view array are included layouts rather than plain views;
     * the slot numbers here must agree with the casts in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, given fixed slots 18 to 24 so mapBindings
     * still finds them and the constructor can cast them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The header include sits inside the slot 1 layout and lands in slot 10, which the
        // constructor casts to SheetHeaderLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {10},
            new int[] {R.layout.sheet_header_layout});
        // Seven day_item includes inside the week layout fill slots 11 to 17; the constructor
        // takes 11 as Monday, 12 Tuesday, 13 Wednesday, 14 Thursday, 15 Friday, 16 Saturday and 17
        // Sunday, so reordering these breaks the day mapping.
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
        // For example R.id.labels maps to slot 23 and is cast to a Barrier, while R.id.afternoon
        // maps to slot 21 and is cast to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zero, 18);
        sViewsWithIds.put(R.id.morning, 19);
        sViewsWithIds.put(R.id.midday, 20);
        sViewsWithIds.put(R.id.afternoon, 21);
        sViewsWithIds.put(R.id.midnight, 22);
        sViewsWithIds.put(R.id.labels, 23);
        sViewsWithIds.put(R.id.short_label, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root view once and returns the 25-slot array that the private
     * constructor unpacks.
     */
    public WeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable ids, matching cases 0 to 14 in onFieldChange and
        // the registration ids used in executeBindings.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[15]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.DayItemBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view;
        // setContainedBinding attaches each included binding to this one as its parent.
        this.friLabel.setTag(null);
        setContainedBinding(this.friday);
        setContainedBinding(this.header);
        // Slots 0 and 1 are the root scroll view and its inner layout, kept only here because
        // nothing else reads them.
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
        // The binding is stored on the root view so it can be found from that view; invalidateAll
        // comes last so the first pass runs after every field above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20000 is part of every mask tested in executeBindings, so
        // this one bit forces a full pass, and any narrower bits are covered by it.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Each included binding is invalidated too, so its own expressions are recomputed on the
        // same pass.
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
     * Reports work pending if this mask is non-zero or any of the eight included bindings has
     * pending work; the mask is read under the same lock its writers use.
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
     * Routes by variable id; an unknown id leaves the binding unchanged and returns false so the
     * caller can tell the variable is not part of this layout. A value of the wrong type fails at
     * the cast with ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 121: handler
        if (121 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler) variable);
        }
        // 277: schedule
        else if (277 == variableId) {
            setSchedule((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setSchedule(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel[] Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the header and the seven day rows so their bindings
     * observe with it as well.
     */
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
     * localFieldId names which registered object changed, and each handler sets bit 1 <<
     * localFieldId; for example id 9 is the element at index 3 and sets 0x200. Ids outside 0 to 14
     * return false and schedule no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSunday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 1 :
                return onChangeTuesday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 2 :
                return onChangeSchedule1((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 3 :
                return onChangeSaturday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 4 :
                return onChangeSchedule4((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 5 :
                return onChangeMonday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 6 :
                return onChangeSchedule2((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 7 :
                return onChangeSchedule5((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 8 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 9 :
                return onChangeSchedule3((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 10 :
                return onChangeSchedule6((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 11 :
                return onChangeThursday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 12 :
                return onChangeWednesday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 13 :
                return onChangeFriday((selrovik.zaldetec.com.remote20.databinding.DayItemBinding) object, fieldId);
            case 14 :
                return onChangeSchedule0((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty; any other property id returns false. Bit 0x1 is in
     * no mask tested by executeBindings, so it makes work pending without changing what gets
     * pushed.
     */
    private boolean onChangeSunday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Sunday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTuesday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Tuesday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks the element at index 1; bit 0x4 is in mask 0x30004, which re-reads that element and
     * rebinds the Tuesday row.
     */
    private boolean onChangeSchedule1(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSaturday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Saturday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks the element at index 4; bit 0x10 is in mask 0x30010, which rebinds the Friday row.
     */
    private boolean onChangeSchedule4(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMonday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Monday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks the element at index 2; bit 0x40 rebinds the Wednesday row through mask 0x30040.
     */
    private boolean onChangeSchedule2(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSchedule5(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 for the header is not tested by any mask here; the header's own work runs through
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSchedule3(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks the element at index 6; bit 0x400 rebinds the Sunday row through mask 0x30400.
     */
    private boolean onChangeSchedule6(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThursday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Thursday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWednesday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Wednesday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFriday(selrovik.zaldetec.com.remote20.databinding.DayItemBinding Friday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Tracks the element at index 0; bit 0x4000 rebinds the Monday row through mask 0x34000.
     */
    private boolean onChangeSchedule0(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel Schedule0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so one pass works on a single consistent handler and
        // array.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler handler = mHandler;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel[] schedule = mSchedule;
        // Each local stays null unless its mask fires below, but every setDaySchedule call is
        // gated by that same mask, so a day that was not re-read never receives this placeholder
        // null.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_0 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_1 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_2 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_3 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_4 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_5 = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel schedule_6 = null;

        // 0x346d4 is the seven element bits (0x4, 0x10, 0x40, 0x80, 0x200, 0x400, 0x4000) plus
        // 0x10000 and 0x20000, so all array work is skipped when only the handler or child bits
        // are set.
        if ((dirtyFlags & 0x346d4L) != 0) {
            if ((dirtyFlags & 0x30004L) != 0) {
                // With a null array the local stays null, which unregisters the old element and
                // later clears the row's schedule.
                if (schedule != null) {
                    // read schedule[1]
                    schedule_1 = getFromArray(schedule, 1);
                }
                // getFromArray returns null for an index past the end, so a five-element array
                // leaves Saturday and Sunday null. updateRegistration moves the listener under id
                // 2 from the previous element to this one, so a later change in it reaches
                // onChangeSchedule1.
                updateRegistration(2, schedule_1);
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                if (schedule != null) {
                    // read schedule[4]
                    schedule_4 = getFromArray(schedule, 4);
                }
                updateRegistration(4, schedule_4);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                if (schedule != null) {
                    // read schedule[2]
                    schedule_2 = getFromArray(schedule, 2);
                }
                updateRegistration(6, schedule_2);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                if (schedule != null) {
                    // read schedule[5]
                    schedule_5 = getFromArray(schedule, 5);
                }
                updateRegistration(7, schedule_5);
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                if (schedule != null) {
                    // read schedule[3]
                    schedule_3 = getFromArray(schedule, 3);
                }
                updateRegistration(9, schedule_3);
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                if (schedule != null) {
                    // read schedule[6]
                    schedule_6 = getFromArray(schedule, 6);
                }
                updateRegistration(10, schedule_6);
            }
            // Index 0 uses bit 0x4000, not 0x1, because local id 0 already belongs to the Sunday
            // row.
            if ((dirtyFlags & 0x34000L) != 0) {
                if (schedule != null) {
                    // read schedule[0]
                    schedule_0 = getFromArray(schedule, 0);
                }
                updateRegistration(14, schedule_0);
            }
        }

        // Static text is set only on a full invalidation; weekdays_short index 0 is used for
        // Monday through index 6 for Sunday, matching the order of the schedule array.
        if ((dirtyFlags & 0x20000L) != 0) {
            UiMenuBindingAdapterKt.setVerticalText(this.friLabel, getFromArray(friLabel.getResources().getStringArray(R.array.weekdays_short), 4));
            // The header gets a fixed title and hidden buttons, again only on a full pass.
            this.header.setLabel(getRoot().getResources().getString(R.string.schedule_settings));
            this.header.setHideButtons(true);
            UiMenuBindingAdapterKt.setVerticalText(this.monLabel, getFromArray(monLabel.getResources().getStringArray(R.array.weekdays_short), 0));
            UiMenuBindingAdapterKt.setVerticalText(this.satLabel, getFromArray(satLabel.getResources().getStringArray(R.array.weekdays_short), 5));
            UiMenuBindingAdapterKt.setVerticalText(this.sunLabel, getFromArray(sunLabel.getResources().getStringArray(R.array.weekdays_short), 6));
            UiMenuBindingAdapterKt.setVerticalText(this.thuLabel, getFromArray(thuLabel.getResources().getStringArray(R.array.weekdays_short), 3));
            UiMenuBindingAdapterKt.setVerticalText(this.tueLabel, getFromArray(tueLabel.getResources().getStringArray(R.array.weekdays_short), 1));
            UiMenuBindingAdapterKt.setVerticalText(this.wedLabel, getFromArray(wedLabel.getResources().getStringArray(R.array.weekdays_short), 2));
        }
        // Example: the element at index 4 reports a change, onChangeSchedule4 sets 0x10, masks
        // 0x346d4 and 0x30010 match, and only the Friday row gets the re-read element.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.friday.setDaySchedule(schedule_4);
        }
        // Runs when setHandler set 0x8000 or on a full pass, giving every day row the same handler
        // instance.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.friday.setHandler(handler);
            this.monday.setHandler(handler);
            this.saturday.setHandler(handler);
            this.sunday.setHandler(handler);
            this.thursday.setHandler(handler);
            this.tuesday.setHandler(handler);
            this.wednesday.setHandler(handler);
        }
        // On setSchedule the mask is 0x10000, which matches this and every other per-day mask, so
        // all seven rows are rebound in one pass.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.monday.setDaySchedule(schedule_0);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.saturday.setDaySchedule(schedule_5);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.sunday.setDaySchedule(schedule_6);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.thursday.setDaySchedule(schedule_3);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.tuesday.setDaySchedule(schedule_1);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.wednesday.setDaySchedule(schedule_2);
        }
        // Runs each included binding's pending work right after its variables were set, so the
        // whole sheet is updated in this one pass; these calls run even when none of this
        // binding's own masks matched.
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
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): sunday
        flag 1 (0x2L): tuesday
        flag 2 (0x4L): schedule1
        flag 3 (0x8L): saturday
        flag 4 (0x10L): schedule4
        flag 5 (0x20L): monday
        flag 6 (0x40L): schedule2
        flag 7 (0x80L): schedule5
        flag 8 (0x100L): header
        flag 9 (0x200L): schedule3
        flag 10 (0x400L): schedule6
        flag 11 (0x800L): thursday
        flag 12 (0x1000L): wednesday
        flag 13 (0x2000L): friday
        flag 14 (0x4000L): schedule0
        flag 15 (0x8000L): handler
        flag 16 (0x10000L): schedule
        flag 17 (0x20000L): null
    flag mapping end*/
}
