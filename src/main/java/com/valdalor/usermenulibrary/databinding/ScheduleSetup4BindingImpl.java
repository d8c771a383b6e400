/*
 * Binds a day's schedule model to a sheet made of a header, a schedule bar and four time-slot
 * rows, and writes the schedule bar's own edits back into the model. Setters, model observers and
 * child bindings each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * the collected bits, reads only the model values those bits touch, and pushes them into the
 * header, the bar and rows t1–t4. The four rows show cycles 0–3 of the model, and all of them
 * share the model's area count, handler and border-cut flag. The flags are read and written under
 * a lock on this object.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;

public class ScheduleSetup4BindingImpl extends ScheduleSetup4Binding  {

    /**
     * Layout includes inside the 13-slot bindings array: the header include sits in view 0 at slot
     * 3, and the four row includes sit in view 2 at slots 4–7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the five id-bearing TextViews to slots 8–12, which the constructor passes to the
     * superclass in its own argument order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        // All four rows inflate the same row layout, so t1–t4 differ only in the values
        // executeBindings pushes into them.
        sIncludes.setIncludes(2, 
            new String[] {"scedule_item_slider_layout", "scedule_item_slider_layout", "scedule_item_slider_layout", "scedule_item_slider_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.scedule_item_slider_layout, R.layout.scedule_item_slider_layout, 
                R.layout.scedule_item_slider_layout, R.layout.scedule_item_slider_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.daynight, 8);
        sViewsWithIds.put(R.id.morning, 9);
        sViewsWithIds.put(R.id.midday, 10);
        sViewsWithIds.put(R.id.afternoon, 11);
        sViewsWithIds.put(R.id.midnight, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The schedule bar is both a bound target (setSchedule) and a source: its schedule-change
     * callback feeds the inverse listener below.
     */
    @NonNull
    private final com.valdalor.usermenulibrary.ui.views.ScheduleBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1scheduleAttrChanged = new InverseBindingListener() {
        // Runs when the schedule bar reports an edit. The bar's schedule is cast to
        // DayScheduleViewModel, so any other type throws ClassCastException. It then goes through
        // setDaySchedule, which marks bit 0x8 and rebinds, and that rebind sets the same object
        // back on the bar.
        @Override
        public void onChange() {
            // Inverse of daySchedule
            DayScheduleViewModel daySchedule = (DayScheduleViewModel)mboundView1.getSchedule();
            setDaySchedule(daySchedule);
        }
    };
    /**
     * One bit per change source: 0x1/0x4/0x80/0x40 cycles 0–3, 0x2 header, 0x10/0x100/0x20/0x200
     * rows t1–t4, 0x8 model, 0x400 handler, 0x800 borderCutAvailable, 0x1000 full refresh. It
     * starts with all bits set, but the constructor's invalidateAll replaces that with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ScheduleSetup4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The value 10 is the number of local observer slots, ids 0–9 as handled in onFieldChange. The
     * header and rows must be marked contained before invalidateAll below calls into them.
     */
    private ScheduleSetup4BindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (SheetHeaderLayoutBinding) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (SceduleItemSliderLayoutBinding) bindings[4]
            , (SceduleItemSliderLayoutBinding) bindings[5]
            , (SceduleItemSliderLayoutBinding) bindings[6]
            , (SceduleItemSliderLayoutBinding) bindings[7]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the plain bound views stops them from being mistaken for
        // unprocessed binding roots later on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valdalor.usermenulibrary.ui.views.ScheduleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.t1);
        setContainedBinding(this.t2);
        setContainedBinding(this.t3);
        setContainedBinding(this.t4);
        setRootTag(root);
        // Queues the first full bind, so the one-time setup under bit 0x1000 in executeBindings
        // runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x1000 is in every mask that
                // executeBindings tests except the handler-only bits. A full refresh therefore
                // already covers every other pending bit.
                mDirtyFlags = 0x1000L;
        }
        // Each child binding is invalidated too, so its own views refresh when executeBindingsOn
        // runs it at the end of the next pass.
        header.invalidateAll();
        t1.invalidateAll();
        t2.invalidateAll();
        t3.invalidateAll();
        t4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or when any of the five
     * child bindings still has work. It stops at the first one that does.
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
     * Returns false for any id other than daySchedule or handler, so the caller can tell the
     * variable does not belong to this layout. A value of the wrong type throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.daySchedule == variableId) {
            setDaySchedule((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDaySchedule(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel DaySchedule) {
        // Moves observer slot 3 from the old model to this one, so its property changes arrive at
        // onChangeDaySchedule. A null model just drops the old observer.
        updateRegistration(3, DaySchedule);
        this.mDaySchedule = DaySchedule;
        synchronized(this) {
            // Bit 0x8 is part of every model mask in executeBindings, so a new model re-reads the
            // cycles, day index, area count and border flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.daySchedule);
        super.requestRebind();
    }
    /**
     * The handler is not observed, only stored. Bit 0x400 makes the next pass hand it to all four
     * rows.
     */
    public void setHandler(@Nullable com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to each included binding so that each of them
        // observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        t1.setLifecycleOwner(lifecycleOwner);
        t2.setLifecycleOwner(lifecycleOwner);
        t3.setLifecycleOwner(lifecycleOwner);
        t4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends an observer callback to the handler for its slot. Each handler returns true when it
     * set a dirty bit, which tells the base class a rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDayScheduleGetCycleInt0((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDayScheduleGetCycleInt1((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 3 :
                return onChangeDaySchedule((com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel) object, fieldId);
            case 4 :
                return onChangeT1((com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 5 :
                return onChangeT3((com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 6 :
                return onChangeDayScheduleGetCycleInt3((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 7 :
                return onChangeDayScheduleGetCycleInt2((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 8 :
                return onChangeT2((com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
            case 9 :
                return onChangeT4((com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of cycle 0 counts. Any other property id on the cycle
     * is ignored here and is left to t1's own binding.
     */
    private boolean onChangeDayScheduleGetCycleInt0(com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel DaySchedulegetCyclei0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayScheduleGetCycleInt1(com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel DaySchedulegetCyclei1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles two change kinds. A whole-model change sets 0x8 and refreshes everything derived
     * from the model. A borderCutAvailable change sets only 0x800, which in executeBindings
     * reaches just the 0x1808 branches: the flag is re-read and sent to the four rows.
     */
    private boolean onChangeDaySchedule(com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel DaySchedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.borderCutAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT1(com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding T1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT3(com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding T3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayScheduleGetCycleInt3(com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel DaySchedulegetCyclei3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayScheduleGetCycleInt2(com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel DaySchedulegetCyclei2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT2(com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding T2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeT4(com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBinding T4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, all cycles stay null, dayIndex and areaCount stay 0 and the border
        // flag stays false, and these defaults are still pushed to the views.
        com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel daySchedule = mDaySchedule;
        int areaCount = 0;
        com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
        com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel daySchedulegetCyclei1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDaySchedulegetDayIndexDrawableWeekdays = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel daySchedulegetCyclei3 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel daySchedulegetCyclei2 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel daySchedulegetCyclei0 = null;
        int daySchedulegetDayIndex = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable = false;

        // 0x18cd combines every bit that needs a model read (0x1, 0x4, 0x8, 0x40, 0x80, 0x800,
        // 0x1000). A handler-only or child-only change therefore skips all model reads.
        if ((dirtyFlags & 0x18cdL) != 0) {
                // Example: a change of cycle 0 sets 0x1. Against 0x1009 that gives a non-zero
                // result, so only cycle 0 is re-read and re-observed, and only t1.setCycle runs
                // further down.
                if ((dirtyFlags & 0x1009L) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.getCycle(0)
                            daySchedulegetCyclei0 = daySchedule.getCycle(0);
                        }
                        // Registration runs even when the value is null, so the slot-0 observer
                        // always follows whatever object getCycle(0) returns now.
                        updateRegistration(0, daySchedulegetCyclei0);
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.borderCutAvailable
                            androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable = daySchedule.getBorderCutAvailable();
                        }
                }
                // Cycles 1, 3 and 2 repeat the same pattern on slots 2, 6 and 7, gated by 0x100c,
                // 0x1048 and 0x1088.
                if ((dirtyFlags & 0x100cL) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.getCycle(1)
                            daySchedulegetCyclei1 = daySchedule.getCycle(1);
                        }
                        updateRegistration(2, daySchedulegetCyclei1);
                }
                if ((dirtyFlags & 0x1048L) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.getCycle(3)
                            daySchedulegetCyclei3 = daySchedule.getCycle(3);
                        }
                        updateRegistration(6, daySchedulegetCyclei3);
                }
                // The day name is taken from the weekdays string array at dayIndex. getFromArray
                // returns null when the index falls outside the array, and the header then gets a
                // null label.
                if ((dirtyFlags & 0x1008L) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.dayIndex
                            daySchedulegetDayIndex = daySchedule.getDayIndex();
                            // read daySchedule.areaCount
                            areaCount = daySchedule.getAreaCount();
                        }


                        // read weekdays[daySchedule.dayIndex]
                        androidxDatabindingViewDataBindingSafeUnboxDaySchedulegetDayIndexDrawableWeekdays = getFromArray(getRoot().getResources().getStringArray(R.array.weekdays), daySchedulegetDayIndex);
                }
                if ((dirtyFlags & 0x1088L) != 0) {
                        if (daySchedule != null) {
                            // read daySchedule.getCycle(2)
                            daySchedulegetCyclei2 = daySchedule.getCycle(2);
                        }
                        updateRegistration(7, daySchedulegetCyclei2);
                }
        }

        // The label, the bar's schedule and the shared area count change only when the model
        // itself changes or on a full refresh, not on a change to a single cycle.
        if ((dirtyFlags & 0x1008L) != 0) {

            this.header.setLabel(androidxDatabindingViewDataBindingSafeUnboxDaySchedulegetDayIndexDrawableWeekdays);
            this.mboundView1.setSchedule(daySchedule);
            this.t1.setAreaCount(areaCount);
            this.t2.setAreaCount(areaCount);
            this.t3.setAreaCount(areaCount);
            this.t4.setAreaCount(areaCount);
        }
        // One-time setup runs only on a full refresh. It hides the header's buttons, attaches the
        // inverse listener to the bar and gives each row its fixed icon from t1 to t4.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.header.setHideButtons(true);
            // The change listener passed here is null, so the only reaction to a bar edit is the
            // inverse listener writing the schedule back through setDaySchedule.
            com.valdalor.usermenulibrary.ui.views.ScheduleBarBindingAdapter.setScheduleListener(this.mboundView1, (com.valdalor.usermenulibrary.ui.views.ScheduleBar.OnScheduleChangeListener)null, mboundView1scheduleAttrChanged);
            this.t1.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t1));
            this.t2.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t2));
            this.t3.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t3));
            this.t4.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.t4));
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.t1.setCycle(daySchedulegetCyclei0);
        }
        // 0x1400 is the handler bit together with the full-refresh bit. A model change alone does
        // not resend the handler.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.t1.setHandler(handler);
            this.t2.setHandler(handler);
            this.t3.setHandler(handler);
            this.t4.setHandler(handler);
        }
        // All four rows get the same border flag, and the row cycles follow below.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.t1.setBorderCutAvailable(androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable);
            this.t2.setBorderCutAvailable(androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable);
            this.t3.setBorderCutAvailable(androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable);
            this.t4.setBorderCutAvailable(androidxDatabindingViewDataBindingSafeUnboxDayScheduleBorderCutAvailable);
        }
        if ((dirtyFlags & 0x100cL) != 0) {

            this.t2.setCycle(daySchedulegetCyclei1);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            this.t3.setCycle(daySchedulegetCyclei2);
        }
        if ((dirtyFlags & 0x1048L) != 0) {

            this.t4.setCycle(daySchedulegetCyclei3);
        }
        // The child bindings are executed after this binding has pushed its values into them, so
        // they apply those values within the same pass.
        executeBindingsOn(header);
        executeBindingsOn(t1);
        executeBindingsOn(t2);
        executeBindingsOn(t3);
        executeBindingsOn(t4);
    }
}
