/*
 * Connects the area settings layout to an AreaManager and a list of SecondaryAreaViewModel
 * objects, and fills in its fixed help texts and header label. Each setter stores its value, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and pushes only the values whose bits are set. Two included layouts, a sheet header and
 * area_stat_scroll_layout, are child bindings: invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to them. The list and the manager reach the screen only by being
 * forwarded into the scroll layout binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public class AreaStatLayoutBindingImpl extends AreaStatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings about the two includes. The view in slot 1 hosts sheet_header_layout,
        // whose binding lands in slot 8. The view in slot 2 hosts area_stat_scroll_layout, whose
        // binding lands in slot 9. The size 10 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {8},
            new int[] {R.layout.sheet_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"area_stat_scroll_layout"},
            new int[] {9},
            new int[] {R.layout.area_stat_scroll_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included scroll layout, taken from slot 9. Slot 2 holds its parent
     * RelativeLayout, which goes to the superclass instead.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBinding mboundView2;

    public AreaStatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 10-element array of views and
        // included bindings, indexed by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AreaStatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, header and area, which matches the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.barLayout.setTag(null);
        this.dimensionHelp.setTag(null);
        this.directionHelp.setTag(null);
        this.ecomodeHelp.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (selrovik.zaldetec.com.remote20.databinding.AreaStatScrollLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView2);
        this.textView7.setTag(null);
        this.wireDistanceHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits, including the
                // all-ones start value. 0x10 alone still drives every branch in executeBindings,
                // because both the 0x18 and 0x14 masks include it.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits first under the lock; pending work in either included binding also
     * counts.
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
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 12 are the ids that setAreaManager and setAreaList pass to notifyPropertyChanged.
        // Any id not listed returns false, which tells the caller the variable does not belong to
        // this binding.
        if (13 == variableId) {
            setAreaManager((AreaManager) variable);
        }
        else if (9 == variableId) {
            setArea((SecondaryAreaViewModel) variable);
        }
        else if (12 == variableId) {
            setAreaList((java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaManager(@Nullable AreaManager AreaManager) {
        // Stores the field first, then sets dirty bit 0x4, then sends the change notice and the
        // rebind, so the rebind sees both the new value and the flag.
        this.mAreaManager = AreaManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable SecondaryAreaViewModel Area) {
        // Only stores the value. It sets no dirty bit, sends no notice and requests no rebind, and
        // executeBindings never reads mArea.
        this.mArea = Area;
    }
    @Override
    public void setAreaList(@Nullable java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change notices for observed local field 0 (header) and 1 (area); any other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. No branch in executeBindings tests 0x1, so
        // this bit only makes hasPendingBindings report work until the next pass clears it.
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
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        // Same pattern as onChangeHeader, but with bit 0x2, which no branch in executeBindings
        // tests either.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter that runs during this pass
        // marks its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager amanager = mAreaManager;
        java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> areaList = mAreaList;
        // Constant bindings, which run only when 0x10 is set by construction or invalidateAll. The
        // help strings go through Html.fromHtml, so their resources may carry markup. The header
        // label is set as plain text.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dimensionHelp, android.text.Html.fromHtml(this.dimensionHelp.getResources().getString(R.string.area_distance_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionHelp, android.text.Html.fromHtml(this.directionHelp.getResources().getString(R.string.area_direction_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ecomodeHelp, android.text.Html.fromHtml(this.ecomodeHelp.getResources().getString(R.string.area_ecomode_help)));
            this.header.setLabel(getRoot().getResources().getString(R.string.area_settings));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, android.text.Html.fromHtml(this.textView7.getResources().getString(R.string.area_dimension_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wireDistanceHelp, android.text.Html.fromHtml(this.wireDistanceHelp.getResources().getString(R.string.area_wire_distance_help)));
        }
        // 0x18 means areaList (0x8) or constant (0x10). For example, after only setAreaList the
        // dirty value 0x8 passes here, but 0x8 & 0x14 is 0, so the manager is not pushed again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setAreaList(areaList);
        }
        // 0x14 means areaManager (0x4) or constant (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setAreaManager(amanager);
        }
        // The children run after the values are forwarded, so the scroll layout binds the new list
        // and manager in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): area
        flag 2 (0x4L): areaManager
        flag 3 (0x8L): areaList
        flag 4 (0x10L): constant bindings
    flag mapping end*/
}
