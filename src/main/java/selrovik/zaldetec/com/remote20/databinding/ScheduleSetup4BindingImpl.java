/*
 * Keeps a day-schedule sheet in step with a DayScheduleViewModel and a click handler. The sheet
 * has a header layout, a ScheduleBar and four included slider layouts (t1 to t4). Setters and
 * observed-model callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, pushes only the affected values into the views and
 * included bindings, then runs their bindings. Cycles 0 to 3 of the schedule are observed
 * separately, so a change to one cycle refreshes only its slider, and edits made on the
 * ScheduleBar come back through scheduleAttrChanged into setDaySchedule.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBarBindingAdapter;

public class ScheduleSetup4BindingImpl extends ScheduleSetup4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots: slot 0 is the root and hosts the header include at slot 3, slot
        // 1 is the ScheduleBar, and slot 2 hosts four copies of the slider layout at slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] { R.layout.sheet_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"scedule_item_slider_layout", "scedule_item_slider_layout", "scedule_item_slider_layout", "scedule_item_slider_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.scedule_item_slider_layout, R.layout.scedule_item_slider_layout, R.layout.scedule_item_slider_layout, R.layout.scedule_item_slider_layout});
        // Views found by id fill slots 8 to 12, and the constructor reads them back from exactly
        // these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.daynight, 8);
        sViewsWithIds.put(R.id.morning, 9);
        sViewsWithIds.put(R.id.midday, 10);
        sViewsWithIds.put(R.id.afternoon, 11);
        sViewsWithIds.put(R.id.midnight, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBar boundView1;
    @NonNull
    private final android.widget.LinearLayout boundView2;

    /**
     * Attached to the ScheduleBar in executeBindings. Because the write-back goes through
     * setDaySchedule, it sets flag 0x8, so the next pass re-reads cycles, label and area count
     * from the schedule the bar now holds.
     */
    private InverseBindingListener scheduleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of daySchedule: write the bar's schedule back into the binding
            DayScheduleViewModel daySchedule_schedule = boundView1.getSchedule();
            setDaySchedule(daySchedule_schedule);
        }
    };

    /**
     * Starts with every bit set, is replaced by invalidateAll in the constructor, and is cleared
     * at the start of each pass; bit meanings are in the mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ScheduleSetup4BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Indices follow the slot layout from the static block: 3 is the header, 4 to 7 are t1 to t4,
     * and 8 to 12 are the TextViews found by id. The count of 10 local observable fields matches
     * cases 0 to 9 in onFieldChange.
     */
    private ScheduleSetup4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) bindings[4]
            , (selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) bindings[5]
            , (selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) bindings[6]
            , (selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) bindings[7]
            );
        // The included bindings are made children of this one, so invalidateAll,
        // hasPendingBindings and executeBindingsOn below reach them.
        setContainedBinding(this.header);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBar) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        setContainedBinding(this.t1);
        setContainedBinding(this.t2);
        setContainedBinding(this.t3);
        setContainedBinding(this.t4);
        setRootTag(root);
        // Schedules the first pass with flag 0x800 set, so it runs every branch, including the
        // one-time icon and listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x800 is part of every mask executeBindings tests,
                // so any bits it overwrites would be acted on anyway.
                mDirtyFlags = 0x800L;
        }
        // The children keep their own dirty state, so each must be invalidated on its own.
        header.invalidateAll();
        t1.invalidateAll();
        t2.invalidateAll();
        t3.invalidateAll();
        t4.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the five included bindings has pending work.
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
        if (t1.hasPendingBindings()) {
            return true;
        }
        if (t2.hasPendingBindings()) {
            return true;
        }
        if (t3.hasPendingBindings()) {
            return true;
        }
        if (t4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the generic variable ids to the typed setters; any other id returns false to say this
     * layout has no such variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setDaySchedule((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) variable);
        }
        else if (121 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaySchedule(@Nullable DayScheduleViewModel DaySchedule) {
        // Moves observation to the new model under local field 3, so a later BR._all change on it
        // reaches onChangeDaySchedule; with null, only the old observer is dropped.
        updateRegistration(3, DaySchedule);
        this.mDaySchedule = DaySchedule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id that setVariable maps to this setter.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener Handler) {
        // The handler is stored but not observed; flag 0x400 makes the next pass hand it to all
        // four sliders.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        t1.setLifecycleOwner(lifecycleOwner);
        t2.setLifecycleOwner(lifecycleOwner);
        t3.setLifecycleOwner(lifecycleOwner);
        t4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id. The ids for models are fixed by the updateRegistration calls:
     * 3 for the schedule, and 0, 2, 7 and 6 for cycles 0 to 3. Returning true reports that the
     * change dirtied this binding and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCycle0((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 1 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCycle1((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 3 :
                return onChangeDaySchedule((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 4 :
                return onChangeT1((selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 5 :
                return onChangeT3((selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 6 :
                return onChangeCycle3((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 7 :
                return onChangeCycle2((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 8 :
                return onChangeT2((selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 9 :
                return onChangeT4((selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all) by setting its own bit. A
     * notification for a single property returns false and leaves the flags as they were.
     */
    private boolean onChangeCycle0(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle1(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaySchedule(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel DaySchedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT1(selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding T1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT3(selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding T3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle3(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle2(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT2(selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding T2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT4(selrovik.zaldetec.com.remote20.databinding.SceduleItemSliderLayoutBinding T4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view work, so a change arriving
     * during this pass sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel daySchedule = mDaySchedule;
        selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
        TimeCycleViewModel cycle0 = null;
        TimeCycleViewModel cycle1 = null;
        TimeCycleViewModel cycle2 = null;
        TimeCycleViewModel cycle3 = null;
        java.lang.String weekdayLabel = null;
        int daySchedulegetAreaCount = 0;

        // 0x8cd joins the four cycle masks with the schedule and initial bits; if none of these
        // bits is set, no model value is read. Example: after only cycle 2 reports BR._all,
        // dirtyFlags is 0x80. It passes this test and the 0x888 test, so only getCycle(2) is
        // re-read and t3 rebound, while the 0x809, 0x80c, 0x848 and 0x808 blocks are skipped.
        if ((dirtyFlags & 0x8cdL) != 0) {
            if ((dirtyFlags & 0x809L) != 0) {
                    if (daySchedule != null) {
                        // read daySchedule.getCycle(0)
                        cycle0 = daySchedule.getCycle(0);
                    }
                    // With a null schedule this registers null, which drops the observer on the
                    // previous cycle object, and t1 then receives a null cycle.
                    updateRegistration(0, cycle0);
            }
            if ((dirtyFlags & 0x80cL) != 0) {
                    if (daySchedule != null) {
                        // read daySchedule.getCycle(1)
                        cycle1 = daySchedule.getCycle(1);
                    }
                    updateRegistration(2, cycle1);
            }
            if ((dirtyFlags & 0x848L) != 0) {
                    if (daySchedule != null) {
                        // read daySchedule.getCycle(3)
                        cycle3 = daySchedule.getCycle(3);
                    }
                    updateRegistration(6, cycle3);
            }
            if ((dirtyFlags & 0x808L) != 0) {
                // With a null schedule the index stays 0 and the area count 0, so the header shows
                // the first weekdays entry and every slider gets an area count of 0.
                int daySchedulegetDayIndex = 0;
                if (daySchedule != null) {
                    // read daySchedule.getDayIndex()
                    daySchedulegetDayIndex = daySchedule.getDayIndex();
                    // read daySchedule.getAreaCount()
                    daySchedulegetAreaCount = daySchedule.getAreaCount();
                }
                // read R.array.weekdays[daySchedule.getDayIndex()], null when out of range
                weekdayLabel = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays), daySchedulegetDayIndex);
            }
            if ((dirtyFlags & 0x888L) != 0) {
                    if (daySchedule != null) {
                        // read daySchedule.getCycle(2)
                        cycle2 = daySchedule.getCycle(2);
                    }
                    updateRegistration(7, cycle2);
            }
        }
        // Uses only values computed under the same 0x808 mask above, so it never reads the
        // defaults of a block that was skipped.
        if ((dirtyFlags & 0x808L) != 0) {
            header.setLabel(weekdayLabel);
            boundView1.setSchedule(daySchedule);
            t1.setAreaCount(daySchedulegetAreaCount);
            t2.setAreaCount(daySchedulegetAreaCount);
            t3.setAreaCount(daySchedulegetAreaCount);
            t4.setAreaCount(daySchedulegetAreaCount);
        }
        // Runs only when flag 0x800 is set through invalidateAll. It hides the header buttons,
        // gives the bar the inverse listener with no separate change listener, and gives each
        // slider its fixed icon.
        if ((dirtyFlags & 0x800L) != 0) {
            header.setHideButtons(true);
            ScheduleBarBindingAdapter.setScheduleListener(this.boundView1, (selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBar.OnScheduleChangeListener)null, (androidx.databinding.InverseBindingListener)scheduleAttrChanged);
            t1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t1));
            t2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t2));
            t3.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t3));
            t4.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t4));
        }
        // 0x809 is the initial, schedule and cycle-0 bits, the same mask under which cycle0 was
        // read.
        if ((dirtyFlags & 0x809L) != 0) {
            this.t1.setCycle(cycle0);
        }
        // 0xc00 is the handler bit plus the initial bit, so the handler is also pushed on the
        // first full bind.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.t1.setHandler(handler);
            this.t2.setHandler(handler);
            this.t3.setHandler(handler);
            this.t4.setHandler(handler);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            this.t2.setCycle(cycle1);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            this.t3.setCycle(cycle2);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            this.t4.setCycle(cycle3);
        }
        // The included bindings run last so they bind the labels, cycles, counts and handlers set
        // on them in this pass.
        executeBindingsOn(header);
        executeBindingsOn(t1);
        executeBindingsOn(t2);
        executeBindingsOn(t3);
        executeBindingsOn(t4);
    }
    /* flag mapping
        flag 0 (0x1L): daySchedule.getCycle(0)
        flag 1 (0x2L): header
        flag 2 (0x4L): daySchedule.getCycle(1)
        flag 3 (0x8L): daySchedule
        flag 4 (0x10L): t1
        flag 5 (0x20L): t3
        flag 6 (0x40L): daySchedule.getCycle(3)
        flag 7 (0x80L): daySchedule.getCycle(2)
        flag 8 (0x100L): t2
        flag 9 (0x200L): t4
        flag 10 (0x400L): handler
        flag 11 (0x800L): null
    flag mapping end*/
}
