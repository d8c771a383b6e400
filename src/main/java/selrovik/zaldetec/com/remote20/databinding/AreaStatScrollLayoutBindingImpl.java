/*
 * Binds a horizontally scrolling layout of up to eight areas to an AreaManager and a list of
 * SecondaryAreaViewModel items. Setters and item change callbacks set bits in one shared dirty
 * mask and request a rebind. executeBindings then takes and clears that mask under the lock and
 * recomputes only the values whose bits were set. Each of the first eight list items moves one
 * guideline by its percent. The manager supplies a "100% (...mq)" label and the visibility of four
 * groups, and receives every click as an area index from 0 to 7.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.AreaBinding;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so all sixteen click listeners funnel into the one
 * _internalCallbackOnClick method, told apart only by the integer id each listener was built with.
 */
public class AreaStatScrollLayoutBindingImpl extends AreaStatScrollLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    // dirty flag
    private long mDirtyFlags = -1L;

    // views
    private final HorizontalScrollView mboundView0;
    /**
     * The TextView at index 17 shows the manager's maximum-area label, and the four Groups at
     * indices 26 to 29 are shown or hidden together from one areaCount test. Dirty bits: 0x1 to
     * 0x100 are whole-object changes of slots 0 to 8, 0x200 the manager, 0x400 the list, 0x800 to
     * 0x40000 property 232 of the eight list items, and 0x80000 a full invalidation; the initial
     * -1 sets every bit.
     */
    private final TextView mboundView17;
    private final Group mboundView26;
    private final Group mboundView27;
    private final Group mboundView28;
    private final Group mboundView29;
    // listeners
    private final View.OnClickListener mCallback106;
    /**
     * Each listener field keeps the fixed id given to it in the constructor, and that id, not the
     * field name, picks the case run in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback109;
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback111;
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback113;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback105;

    /**
     * Maps the inflated root into a 46-element array, one slot for each view index the private
     * constructor reads.
     */
    public AreaStatScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of observable slots, which must match cases 0 to 8 in
     * onFieldChange and the slots used with updateRegistration. Each cast expects the view type
     * the layout puts at that index, so these indices must change whenever the layout's views
     * change.
     */
    private AreaStatScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[16]
                , (ConstraintLayout) bindings[30]
                , (Guideline) bindings[44]
                , (Guideline) bindings[41]
                , (Guideline) bindings[40]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[39]
                , (View) bindings[31]
                , (View) bindings[32]
                , (View) bindings[33]
                , (View) bindings[34]
                , (View) bindings[35]
                , (View) bindings[36]
                , (View) bindings[37]
                , (View) bindings[38]
                , (View) bindings[45]
                , (View) bindings[42]
                , (View) bindings[43]
                );
        // Resets the tag on every bound view once mapBindings has placed it in the array.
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
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView26 = (Group) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (Group) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (Group) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (Group) bindings[29];
        this.mboundView29.setTag(null);
        // Ties the root view to this binding object so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 9);
        mCallback107 = new OnClickListener(this, 10);
        mCallback108 = new OnClickListener(this, 11);
        mCallback109 = new OnClickListener(this, 12);
        mCallback110 = new OnClickListener(this, 13);
        mCallback111 = new OnClickListener(this, 14);
        mCallback112 = new OnClickListener(this, 15);
        mCallback113 = new OnClickListener(this, 16);
        // Ids 1 to 8 belong to the listeners later set on area1 to area8, and ids 9 to 16 (above)
        // to those on a1 to a8. Each id must match a case in _internalCallbackOnClick, or the
        // click falls through the switch and does nothing.
        mCallback98 = new OnClickListener(this, 1);
        mCallback99 = new OnClickListener(this, 2);
        mCallback100 = new OnClickListener(this, 3);
        mCallback101 = new OnClickListener(this, 4);
        mCallback102 = new OnClickListener(this, 5);
        mCallback103 = new OnClickListener(this, 6);
        mCallback104 = new OnClickListener(this, 7);
        mCallback105 = new OnClickListener(this, 8);
        // Comes last so every view and listener exists before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-invalidation bit 0x80000. Every mask tested in
     * executeBindings includes that bit, so the next pass sets the label, groups, all eight
     * guidelines and all click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the writers use; any set bit, including the initial -1,
     * means a rebind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 13, 9 and 12 select the manager, area and list setters. Any other id returns false,
     * telling the caller this layout declares no such variable. The casts throw ClassCastException
     * if a wrong type comes in for a known id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setAreaManager((AreaManager) variable);
        }
        else if (9 == variableId) {
            setArea((SecondaryAreaViewModel) variable);
        }
        else if (12 == variableId) {
            setAreaList((List<SecondaryAreaViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the manager, sets bit 0x200, notifies observers of property 13 and schedules a
     * rebind. The click handler reads the stored manager directly, so clicks use a new manager at
     * once, even before the rebind runs.
     */
    @Override
    public void setAreaManager(AreaManager AreaManager) {
        this.mAreaManager = AreaManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setArea(SecondaryAreaViewModel Area) {
        this.mArea = Area;
    }
    /**
     * Sets bit 0x400, which is in all eight guideline masks, so replacing the list recomputes
     * every guideline. The list itself is not observed: only its registered items report changes,
     * and adding or removing elements is seen only on a later rebind.
     */
    @Override
    public void setAreaList(List<SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an object was registered under with updateRegistration. Slot 2 is
     * the area, and the other eight slots are list items in a fixed, non-sequential order: slot 0
     * is item 1, slot 4 is item 0, slot 8 is item 4. Returning true tells the base class a rebind
     * is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAreaList1((SecondaryAreaViewModel) object, fieldId);
            case 1 :
                return onChangeAreaList6((SecondaryAreaViewModel) object, fieldId);
            case 2 :
                return onChangeArea((SecondaryAreaViewModel) object, fieldId);
            case 3 :
                return onChangeAreaList3((SecondaryAreaViewModel) object, fieldId);
            case 4 :
                return onChangeAreaList0((SecondaryAreaViewModel) object, fieldId);
            case 5 :
                return onChangeAreaList5((SecondaryAreaViewModel) object, fieldId);
            case 6 :
                return onChangeAreaList2((SecondaryAreaViewModel) object, fieldId);
            case 7 :
                return onChangeAreaList7((SecondaryAreaViewModel) object, fieldId);
            case 8 :
                return onChangeAreaList4((SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For list item 1, field 0 sets bit 0x1 and field 232 sets bit 0x800. Both bits are in mask
     * 0x80c01, so either change recomputes guideArea2; any other field returns false and changes
     * nothing.
     */
    private boolean onChangeAreaList1(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 6 follows the same pattern with bits 0x2 and 0x1000, both in mask 0x81402, which
     * drives guideArea7.
     */
    private boolean onChangeAreaList6(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field 0 of the area is handled, setting bit 0x4; any other field, 232 included, returns
     * false.
     */
    private boolean onChangeArea(SecondaryAreaViewModel Area, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 3 uses bits 0x8 and 0x2000, both in mask 0x82408, which drives guideArea4.
     */
    private boolean onChangeAreaList3(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 0 uses bits 0x10 and 0x4000, both in mask 0x84410, which drives guideArea1.
     */
    private boolean onChangeAreaList0(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 5 uses bits 0x20 and 0x8000, both in mask 0x88420, which drives guideArea6.
     */
    private boolean onChangeAreaList5(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 2 uses bits 0x40 and 0x10000, both in mask 0x90440, which drives guideArea3.
     */
    private boolean onChangeAreaList2(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 7 uses bits 0x80 and 0x20000, both in mask 0xa0480, which drives guideArea8.
     */
    private boolean onChangeAreaList7(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * List item 4 uses bits 0x100 and 0x40000, both in mask 0xc0500, which drives guideArea5.
     */
    private boolean onChangeAreaList4(SecondaryAreaViewModel AreaList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes every value whose mask matches, then applies to views
     * only under the same masks, so a view is never set from a local still at its 0 or null
     * default.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The manager and list are read once into locals, so the whole pass uses one consistent
        // pair even if a setter runs at the same time.
        AreaManager areaManager = mAreaManager;
        String stringAreaSText0 = null;
        List<SecondaryAreaViewModel> areaList = mAreaList;
        boolean areaManagerAreaCountGT4 = false;
        float areaListGetFromList0Dimension = 0.0f;
        float areaListGetFromList1Dimension = 0.0f;
        float areaListGetFromList2Dimension = 0.0f;
        float areaListGetFromList3Dimension = 0.0f;
        float areaListGetFromList4Dimension = 0.0f;
        float areaListGetFromList5Dimension = 0.0f;
        float areaListGetFromList6Dimension = 0.0f;
        float areaListGetFromList7Dimension = 0.0f;

        // Mask 0x80200 is a full invalidation or a manager change. With a null manager, both count
        // and max stay 0.
        if ((dirtyFlags & 0x80200L) != 0) {
                int areaManagerAreaCount = 0;
                int areaManagerAreaMax = 0;

                if (areaManager != null) {
                    // read areaManager.areaCount
                    areaManagerAreaCount = areaManager.getAreaCount();
                    // read areaManager.areaMax
                    areaManagerAreaMax = areaManager.getAreaMax();
                }

                // read areaManager.areaCount > 4
                areaManagerAreaCountGT4 = (areaManagerAreaCount) > (4);
                // read ("100% (" + String.valueOf(areaManager.areaMax) + "mq)")
                stringAreaSText0 = ("100% (" + String.valueOf(areaManagerAreaMax));
                // Example: areaMax 250 gives "100% (250mq)", and a null manager gives "100%
                // (0mq)". An areaCount of 5 makes the flag true; 4 or less makes it false.
                stringAreaSText0 = (stringAreaSText0 + ("mq)"));
        }
        // 0xffdfb is every bit up to 0x80000 except 0x4 (the area) and 0x200 (the manager), which
        // covers every bit that can move a guideline.
        if ((dirtyFlags & 0xffdfbL) != 0) {
            // Mask 0x80c01 is full invalidation, a list change, or item 1's own bits 0x1 and
            // 0x800.
            if ((dirtyFlags & 0x80c01L) != 0) {
                SecondaryAreaViewModel areaListGetFromList1 = null;
                if (areaList != null) {
                    // read areaList[1]
                    areaListGetFromList1 = getFromList(areaList, 1);
                }
                // Slot 0 must stay paired with case 0 of onFieldChange. Registering a different
                // item here moves the change listener from the old item to the new one.
                updateRegistration(0, areaListGetFromList1);
                // A null list or missing item passes percent 0, so the guideline is set from
                // formatDimension's result for 0 rather than keeping its old position. All eight
                // items use the same 0.1f and 0.6f arguments.
                areaListGetFromList1Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList1 != null ? areaListGetFromList1.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0x81402L) != 0) {
                SecondaryAreaViewModel areaListGetFromList6 = null;
                if (areaList != null) {
                    // read areaList[6]
                    areaListGetFromList6 = getFromList(areaList, 6);
                }
                // Item 6 registers in slot 1 and feeds guideArea7.
                updateRegistration(1, areaListGetFromList6);
                areaListGetFromList6Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList6 != null ? areaListGetFromList6.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0x82408L) != 0) {
                SecondaryAreaViewModel areaListGetFromList3 = null;
                if (areaList != null) {
                    // read areaList[3]
                    areaListGetFromList3 = getFromList(areaList, 3);
                }
                // Item 3 registers in slot 3; slot 2 is not used in this loop because it belongs
                // to the area in onFieldChange.
                updateRegistration(3, areaListGetFromList3);
                areaListGetFromList3Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList3 != null ? areaListGetFromList3.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0x84410L) != 0) {
                SecondaryAreaViewModel areaListGetFromList0 = null;
                if (areaList != null) {
                    // read areaList[0]
                    areaListGetFromList0 = getFromList(areaList, 0);
                }
                // Item 0 registers in slot 4 and feeds guideArea1, the first guideline.
                updateRegistration(4, areaListGetFromList0);
                areaListGetFromList0Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList0 != null ? areaListGetFromList0.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0x88420L) != 0) {
                SecondaryAreaViewModel areaListGetFromList5 = null;
                if (areaList != null) {
                    // read areaList[5]
                    areaListGetFromList5 = getFromList(areaList, 5);
                }
                // Item 5 registers in slot 5 and feeds guideArea6.
                updateRegistration(5, areaListGetFromList5);
                areaListGetFromList5Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList5 != null ? areaListGetFromList5.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0x90440L) != 0) {
                SecondaryAreaViewModel areaListGetFromList2 = null;
                if (areaList != null) {
                    // read areaList[2]
                    areaListGetFromList2 = getFromList(areaList, 2);
                }
                // Item 2 registers in slot 6 and feeds guideArea3.
                updateRegistration(6, areaListGetFromList2);
                areaListGetFromList2Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList2 != null ? areaListGetFromList2.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0xa0480L) != 0) {
                SecondaryAreaViewModel areaListGetFromList7 = null;
                if (areaList != null) {
                    // read areaList[7]
                    areaListGetFromList7 = getFromList(areaList, 7);
                }
                // Item 7 registers in slot 7 and feeds guideArea8, the last guideline.
                updateRegistration(7, areaListGetFromList7);
                areaListGetFromList7Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList7 != null ? areaListGetFromList7.getPercent() : 0.0f);
            }
            if ((dirtyFlags & 0xc0500L) != 0) {
                SecondaryAreaViewModel areaListGetFromList4 = null;
                if (areaList != null) {
                    // read areaList[4]
                    areaListGetFromList4 = getFromList(areaList, 4);
                }
                // Item 4 registers in slot 8, the highest of the 9 slots declared in the
                // constructor, and feeds guideArea5.
                updateRegistration(8, areaListGetFromList4);
                areaListGetFromList4Dimension = AreaBinding.formatDimension(0.1f, 0.6f, areaListGetFromList4 != null ? areaListGetFromList4.getPercent() : 0.0f);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // api target 1
            this.a1.setOnClickListener(mCallback106);
            // Listeners are attached only on a full invalidation, because the callback objects are
            // final and never change.
            this.a2.setOnClickListener(mCallback107);
            this.a3.setOnClickListener(mCallback108);
            this.a4.setOnClickListener(mCallback109);
            this.a5.setOnClickListener(mCallback110);
            this.a6.setOnClickListener(mCallback111);
            this.a7.setOnClickListener(mCallback112);
            this.a8.setOnClickListener(mCallback113);
            // area1 to area8 get the listeners with ids 1 to 8, which call onAreaClicked with the
            // same indexes 0 to 7 as a1 to a8.
            this.area1.setOnClickListener(mCallback98);
            this.area2.setOnClickListener(mCallback99);
            this.area3.setOnClickListener(mCallback100);
            this.area4.setOnClickListener(mCallback101);
            this.area5.setOnClickListener(mCallback102);
            this.area6.setOnClickListener(mCallback103);
            this.area7.setOnClickListener(mCallback104);
            this.area8.setOnClickListener(mCallback105);
        }
        // guideAreaN takes list index N-1. Each mask here is the same one that gated computing
        // that value above, so the guideline is only set in a pass where its value was actually
        // computed.
        if ((dirtyFlags & 0x84410L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea1, areaListGetFromList0Dimension);
        }
        if ((dirtyFlags & 0x80c01L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea2, areaListGetFromList1Dimension);
        }
        if ((dirtyFlags & 0x90440L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea3, areaListGetFromList2Dimension);
        }
        if ((dirtyFlags & 0x82408L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea4, areaListGetFromList3Dimension);
        }
        if ((dirtyFlags & 0xc0500L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea5, areaListGetFromList4Dimension);
        }
        if ((dirtyFlags & 0x88420L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea6, areaListGetFromList5Dimension);
        }
        if ((dirtyFlags & 0x81402L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea7, areaListGetFromList6Dimension);
        }
        if ((dirtyFlags & 0xa0480L) != 0) {
            // api target 1
            BindAdapterKt.setGuideline(this.guideArea8, areaListGetFromList7Dimension);
        }
        // Runs under the same mask that built the label and flag, so it never writes the null text
        // default.
        if ((dirtyFlags & 0x80200L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView17, stringAreaSText0);
            // All four groups share one flag. With an areaCount of 5, all four get
            // visibilityConversion(true); with 4, all four get visibilityConversion(false).
            this.mboundView26.setVisibility(BindAdapterKt.visibilityConversion(areaManagerAreaCountGT4));
            this.mboundView27.setVisibility(BindAdapterKt.visibilityConversion(areaManagerAreaCountGT4));
            this.mboundView28.setVisibility(BindAdapterKt.visibilityConversion(areaManagerAreaCountGT4));
            this.mboundView29.setVisibility(BindAdapterKt.visibilityConversion(areaManagerAreaCountGT4));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        // Ids 1 to 8 call onAreaClicked(id - 1) and ids 9 to 16 call onAreaClicked(id - 9). For
        // example, id 12 calls onAreaClicked(3). Any other id matches no case and does nothing.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                // The manager is copied to a local before the null test, so a concurrent
                // setAreaManager cannot null it between the check and the call.
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                // A click before any manager is set is silently ignored.
                if (flag) {
                    // areaManager.onAreaClicked(0)
                    areaManager.onAreaClicked(0);
                }
                break;
            }
            // Id 2 comes from area2 and reports index 1.
            case 2: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(1)
                    areaManager.onAreaClicked(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(2)
                    areaManager.onAreaClicked(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(3)
                    areaManager.onAreaClicked(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(4)
                    areaManager.onAreaClicked(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(5)
                    areaManager.onAreaClicked(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(6)
                    areaManager.onAreaClicked(6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(7)
                    areaManager.onAreaClicked(7);
                }
                break;
            }
            // Ids 9 to 16 come from a1 to a8 and repeat indexes 0 to 7, so a1 and area1 both
            // report area 0.
            case 9: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(0)
                    areaManager.onAreaClicked(0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(1)
                    areaManager.onAreaClicked(1);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(2)
                    areaManager.onAreaClicked(2);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(3)
                    areaManager.onAreaClicked(3);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(4)
                    areaManager.onAreaClicked(4);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(5)
                    areaManager.onAreaClicked(5);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(6)
                    areaManager.onAreaClicked(6);
                }
                break;
            }
            // Id 16 is the last case; it comes from a8 and reports index 7, the same as area8.
            case 16: {
                // localize variables for thread safety
                // areaManager
                AreaManager areaManager = mAreaManager;
                boolean flag = false;
                // areaManager != null
                flag = (areaManager) != (null);
                if (flag) {
                    // areaManager.onAreaClicked(7)
                    areaManager.onAreaClicked(7);
                }
                break;
            }
        }
    }
}
