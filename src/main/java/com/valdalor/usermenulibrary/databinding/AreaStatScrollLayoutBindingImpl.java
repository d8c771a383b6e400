/*
 * Binds a horizontally scrolling panel of eight area slots to an AreaManager and a list of
 * SecondaryAreaViewModel items. Each of the first eight list items sets one guideline position
 * from its percent. The manager sets a "100% (Nmq)" label and the visibility of four groups, and
 * taps on sixteen views go back to the manager as area indices 0 to 7. Setters and change
 * callbacks only OR bits into the mDirtyFlags mask and ask for a rebind; executeBindings then
 * takes and clears that mask and updates only the views whose bits are set. Each pass moves
 * observation onto the current list items, so later percent changes on them reach onFieldChange.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so that every per-view OnClickListener forwards to
 * _internalCallbackOnClick with its own source id, and one switch handles all sixteen tappable
 * views.
 */
public class AreaStatScrollLayoutBindingImpl extends AreaStatScrollLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives view ids that carry no binding expression fixed slots 30 to 45 of the bindings array,
     * so the constructor can pass those views to the superclass without finding them by layout
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 29 hold the views found through their layout tags, so these views start at 30
        // and end at 45; that is why mapBindings is asked for 46 slots.
        sViewsWithIds.put(R.id.constraintLayout, 30);
        sViewsWithIds.put(R.id.view10, 31);
        sViewsWithIds.put(R.id.view11, 32);
        sViewsWithIds.put(R.id.view12, 33);
        sViewsWithIds.put(R.id.view13, 34);
        sViewsWithIds.put(R.id.view14, 35);
        sViewsWithIds.put(R.id.view15, 36);
        sViewsWithIds.put(R.id.view16, 37);
        sViewsWithIds.put(R.id.view17, 38);
        sViewsWithIds.put(R.id.guide_max, 39);
        sViewsWithIds.put(R.id.guide_2000, 40);
        sViewsWithIds.put(R.id.guide_1000, 41);
        sViewsWithIds.put(R.id.view8, 42);
        sViewsWithIds.put(R.id.view9, 43);
        sViewsWithIds.put(R.id.guide_0, 44);
        sViewsWithIds.put(R.id.view6, 45);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    /**
     * Slot 17 is the label that shows the manager's maximum; slots 26 to 29 are the four groups
     * whose visibility follows the manager's area count.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView26;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView27;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView28;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView29;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener is final and is attached to its view only once, during the full pass that
     * invalidateAll starts; later partial passes leave it in place.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the 46 views under root into an array, indexed by layout tag for slots 0 to 29 and
     * by sViewsWithIds for slots 30 to 45, and passes it to the private constructor.
     */
    public AreaStatScrollLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The order of casts in the super call must match the parameter order of
     * AreaStatScrollLayoutBinding; a slot cast to the wrong widget type throws ClassCastException
     * when the layout is bound.
     */
    private AreaStatScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, that onFieldChange switches over
        // and that updateRegistration uses for the eight list items and the area model.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Clears the tag that mapBindings used to find each bound view, so code that later reads a
        // view's tag does not see that marker.
        this.a1.setTag(null);
        this.a2.setTag(null);
        this.a3.setTag(null);
        this.a4.setTag(null);
        this.a5.setTag(null);
        this.a6.setTag(null);
        this.a7.setTag(null);
        this.a8.setTag(null);
        this.area1.setTag(null);
        this.area2.setTag(null);
        this.area3.setTag(null);
        this.area4.setTag(null);
        this.area5.setTag(null);
        this.area6.setTag(null);
        this.area7.setTag(null);
        this.area8.setTag(null);
        this.guideArea1.setTag(null);
        this.guideArea2.setTag(null);
        this.guideArea3.setTag(null);
        this.guideArea4.setTag(null);
        this.guideArea5.setTag(null);
        this.guideArea6.setTag(null);
        this.guideArea7.setTag(null);
        this.guideArea8.setTag(null);
        // The root scroll view, the label and the four groups are kept as private fields because
        // only this class writes to them.
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView26 = (androidx.constraintlayout.widget.Group) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.constraintlayout.widget.Group) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.constraintlayout.widget.Group) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.constraintlayout.widget.Group) bindings[29];
        this.mboundView29.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 13);
        // Source ids 1 to 8 belong to area1..area8 and ids 9 to 16 belong to a1..a8. The numbers
        // in the field names do not match the ids, so the pairing has to be read from these calls
        // and from the listener assignments in executeBindings.
        mCallback16 = new OnClickListener(this, 14);
        mCallback9 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 11);
        mCallback8 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 12);
        mCallback7 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 15);
        mCallback4 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 16);
        mCallback3 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which is also the only pass so far
        // that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x80000 to the whole mask rather than OR-ing it in. Every test mask in
     * executeBindings contains that bit, so the next pass recomputes all values, re-registers all
     * eight items and re-attaches the listeners. For example, if only 0x800 was pending, the mask
     * becomes 0x80000, which still covers item 1 through 0x80c01.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Called outside the lock so that scheduling never happens while this binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work; executeBindings sets the mask to zero
            // under the same lock, so this returns false once a pass has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. A value of the wrong type throws
     * ClassCastException, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.areaManager == variableId) {
            setAreaManager((com.valdalor.usermenulibrary.definitions.am4000.AreaManager) variable);
        }
        else if (BR.area == variableId) {
            setArea((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) variable);
        }
        else if (BR.areaList == variableId) {
            setAreaList((java.util.List<com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is tested in executeBindings through mask 0x80200, which covers the label and the
     * four groups. notifyPropertyChanged informs observers of this binding and requestRebind
     * schedules the pass. A null manager is accepted and shows up as a count and maximum of zero.
     */
    @Override
    public void setAreaManager(@Nullable com.valdalor.usermenulibrary.definitions.am4000.AreaManager AreaManager) {
        this.mAreaManager = AreaManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.areaManager);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area) {
        this.mArea = Area;
    }
    /**
     * Bit 0x400 is part of all eight per-item masks. The next pass therefore re-reads items 0 to 7
     * from the new list, moves observation onto them and recomputes every guideline. A null list
     * leaves every item null and every percent at 0f.
     */
    @Override
    public void setAreaList(@Nullable java.util.List<com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.areaList);
        super.requestRebind();
    }

    /**
     * Called when an observed model registered under local id 0 to 8 changes. Ids 0, 1, 3, 4, 5,
     * 6, 7 and 8 hold list items 1, 6, 3, 0, 5, 2, 7 and 4 in that order, and id 2 holds the area
     * model. A true result marks the change as relevant so that a rebind is requested; any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAreaList1((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 1 :
                return onChangeAreaList6((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 2 :
                return onChangeArea((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 3 :
                return onChangeAreaList3((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 4 :
                return onChangeAreaList0((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 5 :
                return onChangeAreaList5((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 6 :
                return onChangeAreaList2((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 7 :
                return onChangeAreaList7((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
            case 8 :
                return onChangeAreaList4((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all (the whole object changed) sets this item's own bit 0x1, and a percent change sets
     * its percent bit 0x800. Both are inside item 1's mask 0x80c01, so either one recomputes only
     * guideArea2. Changes to other properties return false and are ignored.
     */
    private boolean onChangeAreaList1(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for list item 6: _all sets 0x2 and percent sets 0x1000, both inside mask
     * 0x81402, which drives guideArea7.
     */
    private boolean onChangeAreaList6(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change is handled for the area model; it sets bit 0x4, and
     * property-level changes return false.
     */
    private boolean onChangeArea(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 3: _all sets 0x8 and percent sets 0x2000, both inside mask 0x82408, which drives
     * guideArea4.
     */
    private boolean onChangeAreaList3(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 0: _all sets 0x10 and percent sets 0x4000, both inside mask 0x84410, which drives
     * guideArea1.
     */
    private boolean onChangeAreaList0(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 5: _all sets 0x20 and percent sets 0x8000, both inside mask 0x88420, which drives
     * guideArea6.
     */
    private boolean onChangeAreaList5(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 2: _all sets 0x40 and percent sets 0x10000, both inside mask 0x90440, which drives
     * guideArea3.
     */
    private boolean onChangeAreaList2(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 7: _all sets 0x80 and percent sets 0x20000, both inside mask 0xa0480, which drives
     * guideArea8.
     */
    private boolean onChangeAreaList7(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 4: _all sets 0x100 and percent sets 0x40000, both inside mask 0xc0500, which
     * drives guideArea5.
     */
    private boolean onChangeAreaList4(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel AreaList4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.percent) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: takes and clears the mask, computes values for the dirty parts into locals,
     * then writes them to the views. Bit layout: 0x1 to 0x100 are whole-object changes for local
     * ids 0 to 8, 0x200 means the manager was replaced, 0x400 means the list was replaced, 0x800
     * to 0x40000 are percent changes of items 1, 6, 3, 0, 5, 2, 7 and 4, and 0x80000 is full
     * invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is cleared before any model is read, so a change arriving during this pass
            // sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The manager and the list are read once into locals, so the whole pass works on one
        // reference to each even if a setter runs meanwhile.
        com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
        java.lang.String areaManagerDimensionText = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList1 = null;
        int areaManagerAreaCount = 0;
        int areaManagerAreaMax = 0;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList6 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList3 = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList0 = null;
        java.util.List<com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel> areaList = mAreaList;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList5 = null;
        java.lang.String areaManagerAreaMaxString = null;
        java.lang.String areaManagerDimensionTextMq = null;
        // Guideline values and percents default to 0f. A null list or a null item therefore still
        // reaches formatDimension, with 0f as the percent.
        float guidelinePercentView3 = 0f;
        float guidelinePercentView5 = 0f;
        float guidelinePercentView7 = 0f;
        float guidelinePercentView = 0f;
        boolean areaManagerIsMultiArea = false;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList7 = null;
        float guidelinePercentView1 = 0f;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList4 = null;
        float guidelinePercentView2 = 0f;
        float guidelinePercentView4 = 0f;
        float guidelinePercentView6 = 0f;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel areaList2 = null;
        float areaList0Percent = 0f;
        float areaList1Percent = 0f;
        float areaList2Percent = 0f;
        float areaList3Percent = 0f;
        float areaList4Percent = 0f;
        float areaList5Percent = 0f;
        float areaList6Percent = 0f;
        float areaList7Percent = 0f;

        // The manager part runs on bit 0x200 or on full invalidation. Example: areaCount 6 and
        // areaMax 4000 give multi-area true and the label "100% (4000mq)"; a null manager gives
        // false and "100% (0mq)".
        if ((dirtyFlags & 0x80200L) != 0) {



                // With no manager, the count and maximum stay 0, so the groups get the false
                // visibility value and the label shows a maximum of 0.
                if (areaManager != null) {
                    // read areaManager.areaCount
                    areaManagerAreaCount = areaManager.getAreaCount();
                    // read areaManager.areaMax
                    areaManagerAreaMax = areaManager.getAreaMax();
                }


                // read areaManager.areaCount > 4
                areaManagerIsMultiArea = areaManagerAreaCount > 4;
                // read String.valueOf(areaManager.areaMax)
                areaManagerAreaMaxString = java.lang.String.valueOf(areaManagerAreaMax);



                // read ("100% (") + (String.valueOf(areaManager.areaMax))
                areaManagerDimensionText = ("100% (") + (areaManagerAreaMaxString);
                // read ("100% (") + (String.valueOf(areaManager.areaMax)) + ("mq)")
                areaManagerDimensionTextMq = areaManagerDimensionText + ("mq)");
        }
        // 0xffdfb is every bit from 0x1 to 0x80000 except 0x4 (area model) and 0x200 (manager).
        // This block therefore runs only when a list item, an item's percent, the list itself or
        // full invalidation is pending.
        if ((dirtyFlags & 0xffdfbL) != 0) {



                // Each item block fires on full invalidation, on a list replacement, or on that
                // item's whole-object or percent bit. Here 0x80c01 is 0x80000 | 0x800 | 0x400 |
                // 0x1 for item 1.
                if ((dirtyFlags & 0x80c01L) != 0) {

                        // Without a list the item stays null; it is still passed to
                        // updateRegistration below.
                        if (areaList != null) {
                            // read areaList.get(1)
                            areaList1 = getFromList(areaList, 1);
                        }
                        // Points local id 0 at whatever item is now at index 1, so a later percent
                        // change on it reaches onChangeAreaList1; a null item drops observation of
                        // the previous one.
                        updateRegistration(0, areaList1);
                }
                if ((dirtyFlags & 0x81402L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(6)
                            areaList6 = getFromList(areaList, 6);
                        }
                        // Item 6 is observed under local id 1, matching case 1 of onFieldChange.
                        updateRegistration(1, areaList6);
                }
                if ((dirtyFlags & 0x82408L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(3)
                            areaList3 = getFromList(areaList, 3);
                        }
                        // Item 3 keeps local id 3; id 2 is reserved for the area model.
                        updateRegistration(3, areaList3);
                }
                if ((dirtyFlags & 0x84410L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(0)
                            areaList0 = getFromList(areaList, 0);
                        }
                        // Item 0 is observed under local id 4, so its changes go through
                        // onChangeAreaList0 and bits 0x10 and 0x4000.
                        updateRegistration(4, areaList0);
                }
                if ((dirtyFlags & 0xc0500L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(4)
                            areaList4 = getFromList(areaList, 4);
                        }
                        // Item 4 is observed under the highest local id, 8, and its mask 0xc0500
                        // uses the top percent bit 0x40000.
                        updateRegistration(8, areaList4);
                }
                if ((dirtyFlags & 0x88420L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(5)
                            areaList5 = getFromList(areaList, 5);
                        }
                        // Item 5 is observed under local id 5 with mask 0x88420.
                        updateRegistration(5, areaList5);
                }
                if ((dirtyFlags & 0x90440L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(2)
                            areaList2 = getFromList(areaList, 2);
                        }
                        // Item 2 is observed under local id 6 with mask 0x90440.
                        updateRegistration(6, areaList2);
                }
                if ((dirtyFlags & 0xa0480L) != 0) {

                        if (areaList != null) {
                            // read areaList.get(7)
                            areaList7 = getFromList(areaList, 7);
                        }
                        // Item 7 is observed under local id 7 with mask 0xa0480.
                        updateRegistration(7, areaList7);
                }


                // All eight items are fetched and registered before any percent is read. This
                // second round tests the same masks, so an item whose bits are clear keeps its
                // guideline exactly as the last pass left it.
                if ((dirtyFlags & 0x80c01L) != 0) {

                        if (areaList1 != null) {
                            // read areaList.get(1).percent
                            areaList1Percent = areaList1.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(1).percent)
                        guidelinePercentView2 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList1Percent);
                }
                // Every item uses the same fixed bounds, 0.1f and 0.6f, so all eight guidelines
                // follow one rule applied to their own item's percent.
                if ((dirtyFlags & 0x81402L) != 0) {

                        if (areaList6 != null) {
                            // read areaList.get(6).percent
                            areaList6Percent = areaList6.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(6).percent)
                        guidelinePercentView3 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList6Percent);
                }
                if ((dirtyFlags & 0x82408L) != 0) {

                        if (areaList3 != null) {
                            // read areaList.get(3).percent
                            areaList3Percent = areaList3.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(3).percent)
                        guidelinePercentView4 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList3Percent);
                }
                // Item 0's value goes to guideArea1; the value names do not follow the item order,
                // so the pairing is fixed only by these masks.
                if ((dirtyFlags & 0x84410L) != 0) {

                        if (areaList0 != null) {
                            // read areaList.get(0).percent
                            areaList0Percent = areaList0.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(0).percent)
                        guidelinePercentView5 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList0Percent);
                }
                if ((dirtyFlags & 0xc0500L) != 0) {

                        if (areaList4 != null) {
                            // read areaList.get(4).percent
                            areaList4Percent = areaList4.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(4).percent)
                        guidelinePercentView6 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList4Percent);
                }
                if ((dirtyFlags & 0x88420L) != 0) {

                        if (areaList5 != null) {
                            // read areaList.get(5).percent
                            areaList5Percent = areaList5.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(5).percent)
                        guidelinePercentView7 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList5Percent);
                }
                if ((dirtyFlags & 0x90440L) != 0) {

                        if (areaList2 != null) {
                            // read areaList.get(2).percent
                            areaList2Percent = areaList2.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(2).percent)
                        guidelinePercentView = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList2Percent);
                }
                // Item 7's value goes to guideArea8, under mask 0xa0480.
                if ((dirtyFlags & 0xa0480L) != 0) {

                        if (areaList7 != null) {
                            // read areaList.get(7).percent
                            areaList7Percent = areaList7.getPercent();
                        }


                        // read SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList.get(7).percent)
                        guidelinePercentView1 = com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel.formatDimension(0.1f, 0.6f, areaList7Percent);
                }
        }


        // Each write uses the same mask as the computation of its value, so a guideline is set
        // only when its value was recomputed in this pass. guideArea1 to guideArea8 take items 0
        // to 7.
        if ((dirtyFlags & 0x90440L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea3, guidelinePercentView);
        }
        if ((dirtyFlags & 0xa0480L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea8, guidelinePercentView1);
        }
        // Runs only on full invalidation; since the listeners are final, attaching them once is
        // enough.
        if ((dirtyFlags & 0x80000L) != 0) {

            // a1..a8 get source ids 9 to 16 and area1..area8 get 1 to 8; _internalCallbackOnClick
            // maps both rows to area indices 0 to 7.
            this.a1.setOnClickListener(mCallback11);
            this.a2.setOnClickListener(mCallback12);
            this.a3.setOnClickListener(mCallback13);
            this.a4.setOnClickListener(mCallback14);
            this.a5.setOnClickListener(mCallback15);
            this.a6.setOnClickListener(mCallback16);
            this.a7.setOnClickListener(mCallback17);
            this.a8.setOnClickListener(mCallback18);
            // A View's setOnClickListener also makes the view clickable, so these plain views
            // respond to taps.
            this.area1.setOnClickListener(mCallback3);
            this.area2.setOnClickListener(mCallback4);
            this.area3.setOnClickListener(mCallback5);
            this.area4.setOnClickListener(mCallback6);
            this.area5.setOnClickListener(mCallback7);
            this.area6.setOnClickListener(mCallback8);
            this.area7.setOnClickListener(mCallback9);
            this.area8.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x81402L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea7, guidelinePercentView3);
        }
        if ((dirtyFlags & 0x88420L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea6, guidelinePercentView7);
        }
        if ((dirtyFlags & 0xc0500L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea5, guidelinePercentView6);
        }
        if ((dirtyFlags & 0x82408L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea4, guidelinePercentView4);
        }
        if ((dirtyFlags & 0x80c01L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea2, guidelinePercentView2);
        }
        if ((dirtyFlags & 0x84410L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setGuideline(this.guideArea1, guidelinePercentView5);
        }
        // The label and the four groups share the manager's bit. All four groups get the same
        // visibility value, taken from whether areaCount is above 4: for example, 5 areas give
        // true and 4 give false.
        if ((dirtyFlags & 0x80200L) != 0) {

            // Example: areaMax 2000 sets the label to "100% (2000mq)".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, areaManagerDimensionTextMq);
            this.mboundView26.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaManagerIsMultiArea));
            this.mboundView27.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaManagerIsMultiArea));
            this.mboundView28.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaManagerIsMultiArea));
            this.mboundView29.setVisibility(it.valsavik.ambrogiolibrary.adapters.BindAdapter.visibilityConversion(areaManagerIsMultiArea));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAreaManager into a local and calls onAreaClicked only when it is
        // non-null, so taps before setAreaManager, or after it is set to null, do nothing. Ids 1
        // to 8 map to index id minus 1, and ids 9 to 16 map to index id minus 9.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 1 (area1) reports index 0.
                    areaManager.onAreaClicked(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 2 (area2) reports index 1.
                    areaManager.onAreaClicked(1);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 13 (a5) reports index 4, the same index as area5.
                    areaManager.onAreaClicked(4);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 14 (a6) reports index 5, the same index as area6.
                    areaManager.onAreaClicked(5);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 15 (a7) reports index 6, the same index as area7.
                    areaManager.onAreaClicked(6);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 16 (a8) reports index 7, the last slot.
                    areaManager.onAreaClicked(7);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 8 (area8) reports index 7, the same index as a8.
                    areaManager.onAreaClicked(7);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 3 (area3) reports index 2.
                    areaManager.onAreaClicked(2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 9 (a1) reports index 0, the same index as area1.
                    areaManager.onAreaClicked(0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 10 (a2) reports index 1, the same index as area2.
                    areaManager.onAreaClicked(1);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 11 (a3) reports index 2, the same index as area3.
                    areaManager.onAreaClicked(2);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 12 (a4) reports index 3, the same index as area4.
                    areaManager.onAreaClicked(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 6 (area6) reports index 5.
                    areaManager.onAreaClicked(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 7 (area7) reports index 6.
                    areaManager.onAreaClicked(6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 4 (area4) reports index 3.
                    areaManager.onAreaClicked(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // areaManager
                com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
                // areaManager != null
                boolean areaManagerJavaLangObjectNull = false;



                areaManagerJavaLangObjectNull = (areaManager) != (null);
                if (areaManagerJavaLangObjectNull) {



                    // Source id 5 (area5) reports index 4.
                    areaManager.onAreaClicked(4);
                }
                break;
            }
        }
    }
}
