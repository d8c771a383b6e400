/*
 * Binds one schedule row to a TimeCycleViewModel, an area count, an icon and a click handler.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits under a lock and updates only the views whose inputs changed: the
 * border-cut group and time text, the alpha of eight area buttons, the icon, and the visibility of
 * the upper four buttons. Ten click listeners share this object and pass a source id to
 * _internalCallbackOnClick. That method forwards row taps to the handler and area taps to
 * cycle.onToggleArea.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface lets each OnClickListener created with (this, n) call back
 * into _internalCallbackOnClick with its own id n.
 */
public class SceduleItemSliderLayoutBindingImpl extends SceduleItemSliderLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions are found by id and placed in array slots 13 to
     * 17 rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_label, 13);
        sViewsWithIds.put(R.id.areas, 14);
        sViewsWithIds.put(R.id.border_cut_label, 15);
        sViewsWithIds.put(R.id.disabled, 16);
        sViewsWithIds.put(R.id.enabled, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView11;
    /**
     * mboundView4 to mboundView11 are the area buttons in order: view index n serves area n − 4,
     * so mboundView4 is area 0 and mboundView11 is area 7.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView9;
    // listeners
    private final View.OnClickListener mCallback128;
    /**
     * Listeners are built once in the constructor and attached only during a full rebind, so the
     * same instances stay on the views.
     */
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback134;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback131;

    public SceduleItemSliderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into an array of 18 slots, indices 0 to 17, which the
        // private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SceduleItemSliderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, slot 0, which setCycle uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        // Clears the lookup tags that mapBindings used to find these views, so they are not
        // mistaken for unbound tagged views later.
        this.bordercutGrp.setTag(null);
        this.cycleIndex.setTag(null);
        this.cycleTimeText.setTag(null);
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageButton) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so that a later bind(view) on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 1);
        // Source ids: 1 is the time text, 2 is the delete button, and 3 to 10 are area buttons for
        // areas 0 to 7 (id minus 3).
        mCallback136 = new OnClickListener(this, 9);
        mCallback132 = new OnClickListener(this, 5);
        mCallback129 = new OnClickListener(this, 2);
        mCallback137 = new OnClickListener(this, 10);
        mCallback133 = new OnClickListener(this, 6);
        mCallback134 = new OnClickListener(this, 7);
        mCallback130 = new OnClickListener(this, 3);
        mCallback135 = new OnClickListener(this, 8);
        mCallback131 = new OnClickListener(this, 4);
        // Runs last, after every view and listener field is assigned, so the first executeBindings
        // sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing. Bit 0x10 alone is enough because every block in
            // executeBindings also tests 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones initial value and any leftover
            // change bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones each setter passes to notifyPropertyChanged. Returns false for an
        // unknown id so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        // areaCount
        if (10 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException, and a non-Integer throws
            // ClassCastException.
            setAreaCount((int) variable);
        }
        // icon
        else if (144 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        // handler
        else if (121 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener) variable);
        }
        // cycle
        else if (64 == variableId) {
            setCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaCount(int AreaCount) {
        this.mAreaCount = AreaCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings rather than
        // updating views at once.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is never tested in executeBindings. The click cases read mHandler when the click
     * fires, so a new handler takes effect without any view update.
     */
    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setCycle(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle) {
        // Moves observable slot 0 from the old cycle to the new one, so only the current cycle's
        // changes reach onFieldChange.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCycle(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle, int fieldId) {
        // any property of the cycle changed
        if (fieldId == 0) {
            // fieldId 0 means every property of the cycle may have changed, so the whole cycle bit
            // is marked dirty. A change to one named field returns false and leaves the views as
            // they are.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock. A setter that runs after this on another
        // thread sets fresh bits and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int areaCount = mAreaCount;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String cycleCycleToString = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
        int ioget7AltCycleAreaIsEnabled7RemoteDuePuntoZeroZaldetecCom = 0;
        int ioget6AltCycleAreaIsEnabled6RemoteDuePuntoZeroZaldetecCom = 0;
        int ioget4AltCycleAreaIsEnabled4RemoteDuePuntoZeroZaldetecCom = 0;
        boolean cycleAreaIsEnabled6 = false;
        boolean areaCountGreaterThan4 = false;
        boolean cycleAreaIsEnabled3 = false;
        boolean cycleAreaIsEnabled4 = false;
        int ioget1AltCycleAreaIsEnabled1RemoteDuePuntoZeroZaldetecCom = 0;
        boolean cycleAreaIsEnabled2 = false;
        int ioget2AltCycleAreaIsEnabled2RemoteDuePuntoZeroZaldetecCom = 0;
        int ioget3AltCycleAreaIsEnabled3RemoteDuePuntoZeroZaldetecCom = 0;
        int ioget0AltCycleAreaIsEnabled0RemoteDuePuntoZeroZaldetecCom = 0;
        int ioget5AltCycleAreaIsEnabled5RemoteDuePuntoZeroZaldetecCom = 0;
        boolean cycleAreaIsEnabled0 = false;
        boolean cycleAreaIsEnabled7 = false;
        boolean cycleAreaIsEnabled1 = false;
        boolean cycleAreaIsEnabled5 = false;

        // 0x12 is the areaCount bit 0x2 plus the full-rebind bit 0x10. For example, areaCount 6
        // gives true and areaCount 4 gives false.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read areaCount > 4
                    areaCountGreaterThan4 = areaCount > 4;
        }
        // 0x11 is the cycle bit plus full rebind. Both the area reads and the time text are
        // recomputed only here.
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null cycle, every area flag stays false and the text stays null, so all area
            // buttons get alpha 100 and the text is cleared.
            if (cycle != null) {
                    // read cycle.areaIsEnabled(6)
                    cycleAreaIsEnabled6 = cycle.areaIsEnabled(6);
                    // read cycle.areaIsEnabled(5)
                    cycleAreaIsEnabled5 = cycle.areaIsEnabled(5);
                    // read cycle.areaIsEnabled(4)
                    cycleAreaIsEnabled4 = cycle.areaIsEnabled(4);
                    // read cycle.areaIsEnabled(3)
                    cycleAreaIsEnabled3 = cycle.areaIsEnabled(3);
                    // read cycle.areaIsEnabled(0)
                    cycleAreaIsEnabled0 = cycle.areaIsEnabled(0);
                    // read cycle.areaIsEnabled(2)
                    cycleAreaIsEnabled2 = cycle.areaIsEnabled(2);
                    // read cycle.areaIsEnabled(1)
                    cycleAreaIsEnabled1 = cycle.areaIsEnabled(1);
                    // read cycle.areaIsEnabled(7)
                    cycleAreaIsEnabled7 = cycle.areaIsEnabled(7);
                    // read cycle.toString()
                    cycleCycleToString = cycle.toString();
            }
            // Each area sets one of a pair of bits in the local copy, chosen by its result. For
            // example, area 6 sets 0x40000 when enabled and 0x20000 when not. These bits never
            // reach mDirtyFlags.
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled6) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled5) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled4) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled3) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(cycleAreaIsEnabled7) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read cycle.areaIsEnabled(n) ? 255 : 100
                ioget6AltCycleAreaIsEnabled6RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled6) ? (255) : (100));
                // Alpha uses ImageView's 0–255 scale: 255 for an enabled area and 100 for a
                // disabled one. For example, area 4 disabled gives mboundView8 an alpha of 100.
                ioget4AltCycleAreaIsEnabled4RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled4) ? (255) : (100));
                ioget3AltCycleAreaIsEnabled3RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled3) ? (255) : (100));
                ioget1AltCycleAreaIsEnabled1RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled1) ? (255) : (100));
                ioget5AltCycleAreaIsEnabled5RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled5) ? (255) : (100));
                ioget2AltCycleAreaIsEnabled2RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled2) ? (255) : (100));
                ioget0AltCycleAreaIsEnabled0RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled0) ? (255) : (100));
                ioget7AltCycleAreaIsEnabled7RemoteDuePuntoZeroZaldetecCom = ((cycleAreaIsEnabled7) ? (255) : (100));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // setBorderCut receives the cycle even when it is null, so that adapter must handle
            // null.
            UiMenuBindingAdapterKt.setBorderCut(this.bordercutGrp, cycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleTimeText, cycleCycleToString);
            // Views 10 and 11 take areas 6 and 7, and views 4 to 9 take areas 0 to 5, matching the
            // order of the click ids.
            this.mboundView10.setAlpha(ioget6AltCycleAreaIsEnabled6RemoteDuePuntoZeroZaldetecCom);
            this.mboundView11.setAlpha(ioget7AltCycleAreaIsEnabled7RemoteDuePuntoZeroZaldetecCom);
            this.mboundView4.setAlpha(ioget0AltCycleAreaIsEnabled0RemoteDuePuntoZeroZaldetecCom);
            this.mboundView5.setAlpha(ioget1AltCycleAreaIsEnabled1RemoteDuePuntoZeroZaldetecCom);
            this.mboundView6.setAlpha(ioget2AltCycleAreaIsEnabled2RemoteDuePuntoZeroZaldetecCom);
            this.mboundView7.setAlpha(ioget3AltCycleAreaIsEnabled3RemoteDuePuntoZeroZaldetecCom);
            this.mboundView8.setAlpha(ioget4AltCycleAreaIsEnabled4RemoteDuePuntoZeroZaldetecCom);
            this.mboundView9.setAlpha(ioget5AltCycleAreaIsEnabled5RemoteDuePuntoZeroZaldetecCom);
        }
        // 0x14 is the icon bit 0x4 plus full rebind. A null icon clears the image.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cycleIndex, icon);
        }
        // Tests only 0x10, so listeners are attached on the first pass and after invalidateAll,
        // but not on ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cycleTimeText.setOnClickListener(mCallback128);
            this.deleteBtn.setOnClickListener(mCallback129);
            this.mboundView10.setOnClickListener(mCallback136);
            this.mboundView11.setOnClickListener(mCallback137);
            this.mboundView4.setOnClickListener(mCallback130);
            this.mboundView5.setOnClickListener(mCallback131);
            this.mboundView6.setOnClickListener(mCallback132);
            this.mboundView7.setOnClickListener(mCallback133);
            this.mboundView8.setOnClickListener(mCallback134);
            this.mboundView9.setOnClickListener(mCallback135);
        }
        // Only the buttons for areas 4 to 7 depend on areaCount. For example, areaCount 4 hides
        // them and areaCount 8 shows them, through visibilityConversion.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView10.setVisibility(BindAdapterKt.visibilityConversion(areaCountGreaterThan4));
            this.mboundView11.setVisibility(BindAdapterKt.visibilityConversion(areaCountGreaterThan4));
            this.mboundView8.setVisibility(BindAdapterKt.visibilityConversion(areaCountGreaterThan4));
            this.mboundView9.setVisibility(BindAdapterKt.visibilityConversion(areaCountGreaterThan4));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Ids with no
        // case are ignored.
        switch(sourceId) {
            // Time-text tap. Fields are read at click time, so the handler sees the current cycle,
            // which may be null.
            case 1: {
                // handler
                selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler set, the tap is dropped silently.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onDayScheduleClicked(cycle);
                }
                break;
            }
            // Delete-button tap. Same null rule as id 1, with the current cycle passed to
            // onDayScheduleDelete.
            case 2: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // handler
                selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onDayScheduleDelete(cycle);
                }
                break;
            }
            // Area button ids 3 to 10 call onToggleArea(id − 3) on the cycle itself. The handler
            // is not involved.
            case 3: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                // With no cycle bound, area taps are dropped. When a bound cycle changes, it
                // refreshes the alpha through onChangeCycle.
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(0);
                }
                break;
            }
            case 4: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(1);
                }
                break;
            }
            case 5: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(2);
                }
                break;
            }
            case 6: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(3);
                }
                break;
            }
            case 7: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(4);
                }
                break;
            }
            case 8: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(5);
                }
                break;
            }
            case 9: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(6);
                }
                break;
            }
            case 10: {
                // cycle
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
                // cycle != null
                boolean cycleJavaLangObjectNull = false;



                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {




                    cycle.onToggleArea(7);
                }
                // Area 7, fed by mCallback137 on mboundView11, is the last area case.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycle
        flag 1 (0x2L): areaCount
        flag 2 (0x4L): icon
        flag 3 (0x8L): handler
        flag 4 (0x10L): full rebind
        flags 5 and above: results of cycle.areaIsEnabled(n)
    flag mapping end*/
}
