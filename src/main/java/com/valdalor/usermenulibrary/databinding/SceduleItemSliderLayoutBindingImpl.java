/*
 * Keeps the views of one schedule-cycle row in step with five bindable variables: a
 * TimeCycleViewModel cycle, an icon drawable, a click handler, an area count and a border-cut
 * flag. Each setter records a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose inputs changed.
 * The cycle is also observed, so a whole-object change notice from it marks it dirty again. Clicks
 * on the time text, the delete button and the eight area buttons all reach
 * _internalCallbackOnClick, which forwards them to the handler or to cycle.onToggleArea.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class SceduleItemSliderLayoutBindingImpl extends SceduleItemSliderLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    /**
     * No child layouts are included, so sIncludes stays null. sViewsWithIds maps four view ids to
     * slots 14–17 of the bindings array, so mapBindings can place views it reaches by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.area_label, 14);
        sViewsWithIds.put(R.id.areas, 15);
        sViewsWithIds.put(R.id.disabled, 16);
        sViewsWithIds.put(R.id.enabled, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 to mboundView11 are the eight area buttons: mboundView4 shows and toggles area
     * 0, and so on up to mboundView11 for area 7. Of these, mboundView8 to mboundView11 are the
     * ones hidden unless areaCount exceeds 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView11;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener carries an id from 1 to 10 that _internalCallbackOnClick switches on. The
     * field suffix is that id plus 20, so mCallback23 has id 3 and toggles area 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Collects the 18 views (slots 0–17) under root, by binding tag or through sViewsWithIds, and
     * hands the array to the private constructor.
     */
    public SceduleItemSliderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SceduleItemSliderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only cycle, which setCycle registers at
        // slot 0. The array slots passed here fill the base class's named views in its parameter
        // order; for example, slot 12 is borderCutLabel and slot 13 is bordercutGrp.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        // The tags were needed only to find the views. The references are now held in fields, so
        // the tags are cleared.
        this.borderCutLabel.setTag(null);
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
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 10);
        mCallback28 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 8);
        mCallback24 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 9);
        mCallback26 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so all view groups refresh. Setting it here also replaces the starting all-ones
                // value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending. This layout has no child bindings that
        // would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare, so the
        // caller can tell the value was not used. The boolean and int casts unbox, so a null for
        // borderCutAvailable or areaCount throws NullPointerException.
        boolean variableSet = true;
        if (BR.borderCutAvailable == variableId) {
            setBorderCutAvailable((boolean) variable);
        }
        else if (BR.areaCount == variableId) {
            setAreaCount((int) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener) variable);
        }
        else if (BR.cycle == variableId) {
            setCycle((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter runs the same steps: store the value, set its dirty bit under the lock, notify
     * observers of this binding, then schedule executeBindings. The bits are cycle 0x1,
     * borderCutAvailable 0x2, areaCount 0x4, icon 0x8 and handler 0x10.
     */
    public void setBorderCutAvailable(boolean BorderCutAvailable) {
        this.mBorderCutAvailable = BorderCutAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.borderCutAvailable);
        super.requestRebind();
    }
    public void setAreaCount(int AreaCount) {
        this.mAreaCount = AreaCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.areaCount);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    /**
     * The handler is read at click time in _internalCallbackOnClick, so no view update in
     * executeBindings depends on bit 0x10.
     */
    public void setHandler(@Nullable com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setCycle(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel Cycle) {
        // Moves observation at slot 0 from the previous cycle to this one, so onFieldChange hears
        // only from the current cycle; a null cycle leaves slot 0 unobserved.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cycle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds cycle. Any other slot returns false, which
        // means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCycle(com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel Cycle, int fieldId) {
        // Only a whole-object notice (BR._all) marks cycle dirty and returns true, which lets the
        // base class schedule a rebind. A notice for a single property returns false and leaves
        // the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from one consistent set of
        // values.
        boolean borderCutAvailable = mBorderCutAvailable;
        int areaCount = mAreaCount;
        android.graphics.drawable.Drawable icon = mIcon;
        com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
        com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;

        // These defaults stand when a block is skipped or cycle is null: no area is enabled, so
        // each alpha is 100 and the time text is null.
        boolean borderCutVisible = false;
        boolean areaCountGt4 = false;
        java.lang.String cycleToString = null;
        int cycleAreaIsEnabled0Alpha = 0;
        int cycleAreaIsEnabled1Alpha = 0;
        int cycleAreaIsEnabled2Alpha = 0;
        int cycleAreaIsEnabled3Alpha = 0;
        int cycleAreaIsEnabled4Alpha = 0;
        int cycleAreaIsEnabled5Alpha = 0;
        int cycleAreaIsEnabled6Alpha = 0;
        int cycleAreaIsEnabled7Alpha = 0;

        // 0x22 means borderCutAvailable changed or a full rebind is due. Each mask below pairs one
        // variable's bit with 0x20 in the same way.
        if ((dirtyFlags & 0x22L) != 0) {
            // read borderCutAvailable
            borderCutVisible = borderCutAvailable;
        }
        // For example, an areaCount of 6 gives true and shows the buttons for areas 4–7, while 4
        // gives false and hides them.
        if ((dirtyFlags & 0x24L) != 0) {
            // read areaCount > 4
            areaCountGt4 = (areaCount > 4);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            boolean cycleAreaIsEnabled0 = false;
            boolean cycleAreaIsEnabled1 = false;
            boolean cycleAreaIsEnabled2 = false;
            boolean cycleAreaIsEnabled3 = false;
            boolean cycleAreaIsEnabled4 = false;
            boolean cycleAreaIsEnabled5 = false;
            boolean cycleAreaIsEnabled6 = false;
            boolean cycleAreaIsEnabled7 = false;

            // With a null cycle, every area flag stays false and cycleToString stays null.
            if (cycle != null) {
                // read cycle.areaIsEnabled(0)
                cycleAreaIsEnabled0 = cycle.areaIsEnabled(0);
                // read cycle.toString()
                cycleToString = cycle.toString();
                // read cycle.areaIsEnabled(2)
                cycleAreaIsEnabled2 = cycle.areaIsEnabled(2);
                // read cycle.areaIsEnabled(4)
                cycleAreaIsEnabled4 = cycle.areaIsEnabled(4);
                // read cycle.areaIsEnabled(3)
                cycleAreaIsEnabled3 = cycle.areaIsEnabled(3);
                // read cycle.areaIsEnabled(6)
                cycleAreaIsEnabled6 = cycle.areaIsEnabled(6);
                // read cycle.areaIsEnabled(7)
                cycleAreaIsEnabled7 = cycle.areaIsEnabled(7);
                // read cycle.areaIsEnabled(1)
                cycleAreaIsEnabled1 = cycle.areaIsEnabled(1);
                // read cycle.areaIsEnabled(5)
                cycleAreaIsEnabled5 = cycle.areaIsEnabled(5);
            }
            // These bits record, for each area, which side of the alpha choice was taken, as
            // listed in the flag mapping. For example, area 0 enabled sets 0x80 and disabled sets
            // 0x40.
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled3) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled6) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled7) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(cycleAreaIsEnabled5) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        // read cycle.areaIsEnabled(n) ? 255 : 100
        cycleAreaIsEnabled0Alpha = ((cycleAreaIsEnabled0) ? (255) : (100));
        // An enabled area draws at full image alpha 255 and a disabled one at 100 of 255. A
        // disabled button looks faded but keeps its click listener, so it can still be toggled.
        cycleAreaIsEnabled1Alpha = ((cycleAreaIsEnabled1) ? (255) : (100));
        cycleAreaIsEnabled2Alpha = ((cycleAreaIsEnabled2) ? (255) : (100));
        cycleAreaIsEnabled3Alpha = ((cycleAreaIsEnabled3) ? (255) : (100));
        cycleAreaIsEnabled4Alpha = ((cycleAreaIsEnabled4) ? (255) : (100));
        cycleAreaIsEnabled5Alpha = ((cycleAreaIsEnabled5) ? (255) : (100));
        cycleAreaIsEnabled6Alpha = ((cycleAreaIsEnabled6) ? (255) : (100));
        cycleAreaIsEnabled7Alpha = ((cycleAreaIsEnabled7) ? (255) : (100));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // The border-cut label and group are shown or hidden together from the one flag,
            // through BindAdapter.visibilityConversion.
            this.borderCutLabel.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(borderCutVisible));
            this.bordercutGrp.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(borderCutVisible));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // setBorderCut receives the cycle itself, which may be null. It runs on every cycle
            // change, even while borderCutAvailable keeps the group hidden.
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setBorderCut(this.bordercutGrp, cycle);
            // The time text is the cycle's toString(), or null when there is no cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleTimeText, cycleToString);
            // Alphas are applied by area: mboundView4 gets area 0, so mboundView10 gets area 6 and
            // mboundView11 gets area 7.
            this.mboundView10.setAlpha(cycleAreaIsEnabled6Alpha);
            this.mboundView11.setAlpha(cycleAreaIsEnabled7Alpha);
            this.mboundView4.setAlpha(cycleAreaIsEnabled0Alpha);
            this.mboundView5.setAlpha(cycleAreaIsEnabled1Alpha);
            this.mboundView6.setAlpha(cycleAreaIsEnabled2Alpha);
            this.mboundView7.setAlpha(cycleAreaIsEnabled3Alpha);
            this.mboundView8.setAlpha(cycleAreaIsEnabled4Alpha);
            this.mboundView9.setAlpha(cycleAreaIsEnabled5Alpha);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The icon is redrawn only when its own bit 0x8 is set or on a full rebind.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cycleIndex, icon);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener objects never change, so they are attached only on a full rebind. The
            // handler and cycle they use are read when the click happens.
            this.cycleTimeText.setOnClickListener(mCallback21);
            this.deleteBtn.setOnClickListener(mCallback22);
            this.mboundView10.setOnClickListener(mCallback29);
            this.mboundView11.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the buttons for areas 4–7 depend on areaCount; the buttons for areas 0–3 are
            // never hidden here.
            this.mboundView10.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaCountGt4));
            this.mboundView11.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaCountGt4));
            this.mboundView8.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaCountGt4));
            this.mboundView9.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaCountGt4));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 need a handler and pass it the current cycle, which may be null. Ids 3 to 10
        // need a cycle and toggle area id minus 3, so id 7 toggles area 4. If the needed handler
        // or cycle is missing, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDayScheduleClicked(cycle);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment.OnDayScheduleClickListener handler = mHandler;
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Comes from deleteBtn. The cycle is passed as it is, so the handler may
                    // receive null.
                    handler.onDayScheduleDelete(cycle);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    // Comes from mboundView4; each later case moves one button and one area along,
                    // ending with mboundView11 and area 7.
                    cycle.onToggleArea(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(4);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(5);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(6);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel cycle = mCycle;
                boolean cycleJavaLangObjectNull = false;
                cycleJavaLangObjectNull = (cycle) != (null);
                if (cycleJavaLangObjectNull) {
                    cycle.onToggleArea(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycle
        flag 1 (0x2L): borderCutAvailable
        flag 2 (0x4L): areaCount
        flag 3 (0x8L): icon
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
        flag 6 (0x40L): cycle.areaIsEnabled(0) ? 255 : 100
        flag 7 (0x80L): cycle.areaIsEnabled(0) ? 255 : 100
        flag 8 (0x100L): cycle.areaIsEnabled(7) ? 255 : 100
        flag 9 (0x200L): cycle.areaIsEnabled(7) ? 255 : 100
        flag 10 (0x400L): cycle.areaIsEnabled(4) ? 255 : 100
        flag 11 (0x800L): cycle.areaIsEnabled(4) ? 255 : 100
        flag 12 (0x1000L): cycle.areaIsEnabled(1) ? 255 : 100
        flag 13 (0x2000L): cycle.areaIsEnabled(1) ? 255 : 100
        flag 14 (0x4000L): cycle.areaIsEnabled(5) ? 255 : 100
        flag 15 (0x8000L): cycle.areaIsEnabled(5) ? 255 : 100
        flag 16 (0x10000L): cycle.areaIsEnabled(2) ? 255 : 100
        flag 17 (0x20000L): cycle.areaIsEnabled(2) ? 255 : 100
        flag 18 (0x40000L): cycle.areaIsEnabled(6) ? 255 : 100
        flag 19 (0x80000L): cycle.areaIsEnabled(6) ? 255 : 100
        flag 20 (0x100000L): cycle.areaIsEnabled(3) ? 255 : 100
        flag 21 (0x200000L): cycle.areaIsEnabled(3) ? 255 : 100
    flag mapping end*/
}
