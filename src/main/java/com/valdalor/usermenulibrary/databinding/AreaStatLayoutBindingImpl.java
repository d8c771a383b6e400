/*
 * Fills the area statistics screen and passes area data into its nested scroll layout. The
 * hierarchy is mapped into ten slots. Slot 0 is the NestedScrollView root and slot 1 a
 * LinearLayout. Slots 2 to 7 hold the bar container and help texts, slot 8 the included header
 * binding and slot 9 the included scroll binding. Setters set dirty bits in mDirtyFlags and
 * request a rebind. executeBindings then loads HTML help texts and the header label on a full
 * rebind, and forwards areaList and areaManager to the scroll binding when their bits or the full
 * bit are set. Both child bindings are executed at the end of each pass.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class AreaStatLayoutBindingImpl extends AreaStatLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The include under index 1 puts the header binding in slot 8, and the
        // include under index 2 puts the scroll-layout binding in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {8},
            new int[] {R.layout.sheet_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"area_stat_scroll_layout"},
            new int[] {9},
            new int[] {R.layout.area_stat_scroll_layout});
        // No views are located by id; every mapped view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the area_stat_scroll_layout include; it receives areaList and areaManager
     * and is executed after this binding.
     */
    @Nullable
    private final com.valdalor.usermenulibrary.databinding.AreaStatScrollLayoutBinding mboundView2;

    public AreaStatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the 10 slots described by sIncludes from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AreaStatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to the header and field 1 to the area, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.barLayout.setTag(null);
        this.dimensionHelp.setTag(null);
        this.directionHelp.setTag(null);
        this.ecomodeHelp.setTag(null);
        // Both included bindings are registered as children so invalidation and execution reach
        // them.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valdalor.usermenulibrary.databinding.AreaStatScrollLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView2);
        this.textView7.setTag(null);
        this.wireDistanceHelp.setTag(null);
        setRootTag(root);
        // Ensures the first pass loads all help texts and the header label and forwards both
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind flag, which every block of executeBindings tests
                // through its mask.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        // Child bindings are invalidated too, so a full refresh also redraws the header and scroll
        // content.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers waiting on hasPendingBindings also wait
        // for child updates.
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
        // Checks the three variable ids in turn and returns false for any other id.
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

    @Override
    public void setAreaManager(@Nullable com.valdalor.usermenulibrary.definitions.am4000.AreaManager AreaManager) {
        this.mAreaManager = AreaManager;
        synchronized(this) {
            // Bit 0x4 makes the next pass forward the manager to the scroll binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.areaManager);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from mArea.
        this.mArea = Area;
    }
    @Override
    public void setAreaList(@Nullable java.util.List<com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel> AreaList) {
        this.mAreaList = AreaList;
        synchronized(this) {
            // Bit 0x8 makes the next pass forward the list to the scroll binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.areaList);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to both child bindings as well as to this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the field index reserved in the constructor: 0 is the header and 1 is the
        // area.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeArea((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) of the header marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        // A whole-object change of the area marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setters that run during this pass
        // queue their bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned dimensionHelpAndroidTextHtmlFromHtmlDimensionHelpResourcesGetStringAreaDistanceHelp = null;
        // The variables are read once into locals, so the values forwarded below match the ones
        // that were current when the pass started.
        com.valdalor.usermenulibrary.definitions.am4000.AreaManager areaManager = mAreaManager;
        android.text.Spanned wireDistanceHelpAndroidTextHtmlFromHtmlWireDistanceHelpResourcesGetStringAreaWireDistanceHelp = null;
        java.lang.String headerLabelAndroidStringAreaSettingsHeaderGetRootResources = null;
        android.text.Spanned textView7AndroidTextHtmlFromHtmlTextView7ResourcesGetStringAreaDimensionHelp = null;
        android.text.Spanned ecomodeHelpAndroidTextHtmlFromHtmlEcomodeHelpResourcesGetStringAreaEcomodeHelp = null;
        java.util.List<com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel> areaList = mAreaList;
        android.text.Spanned directionHelpAndroidTextHtmlFromHtmlDirectionHelpResourcesGetStringAreaDirectionHelp = null;

        // Help texts are resolved from string resources and parsed as HTML only on a full rebind,
        // not when the list or manager change.
        if ((dirtyFlags & 0x10L) != 0) {
                // read dimensionHelp.resources.getString(R.string.area_distance_help)
                dimensionHelpAndroidTextHtmlFromHtmlDimensionHelpResourcesGetStringAreaDistanceHelp = android.text.Html.fromHtml(dimensionHelp.getResources().getString(R.string.area_distance_help));
                // read directionHelp.resources.getString(R.string.area_direction_help)
                directionHelpAndroidTextHtmlFromHtmlDirectionHelpResourcesGetStringAreaDirectionHelp = android.text.Html.fromHtml(directionHelp.getResources().getString(R.string.area_direction_help));
                // read ecomodeHelp.resources.getString(R.string.area_ecomode_help)
                ecomodeHelpAndroidTextHtmlFromHtmlEcomodeHelpResourcesGetStringAreaEcomodeHelp = android.text.Html.fromHtml(ecomodeHelp.getResources().getString(R.string.area_ecomode_help));
                // read R.string.area_settings
                headerLabelAndroidStringAreaSettingsHeaderGetRootResources = getRoot().getResources().getString(R.string.area_settings);
                // read textView7.resources.getString(R.string.area_dimension_help)
                textView7AndroidTextHtmlFromHtmlTextView7ResourcesGetStringAreaDimensionHelp = android.text.Html.fromHtml(textView7.getResources().getString(R.string.area_dimension_help));
                // read wireDistanceHelp.resources.getString(R.string.area_wire_distance_help)
                wireDistanceHelpAndroidTextHtmlFromHtmlWireDistanceHelpResourcesGetStringAreaWireDistanceHelp = android.text.Html.fromHtml(wireDistanceHelp.getResources().getString(R.string.area_wire_distance_help));
        }

        // The parsed Spanned values go through TextViewBindingAdapter, and the header gets the
        // plain area settings string.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dimensionHelp, dimensionHelpAndroidTextHtmlFromHtmlDimensionHelpResourcesGetStringAreaDistanceHelp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionHelp, directionHelpAndroidTextHtmlFromHtmlDirectionHelpResourcesGetStringAreaDirectionHelp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ecomodeHelp, ecomodeHelpAndroidTextHtmlFromHtmlEcomodeHelpResourcesGetStringAreaEcomodeHelp);
            this.header.setLabel(headerLabelAndroidStringAreaSettingsHeaderGetRootResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, textView7AndroidTextHtmlFromHtmlTextView7ResourcesGetStringAreaDimensionHelp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wireDistanceHelp, wireDistanceHelpAndroidTextHtmlFromHtmlWireDistanceHelpResourcesGetStringAreaWireDistanceHelp);
        }
        // Mask 0x18 means areaList changed or full rebind. Example: after only setAreaList the
        // flags are 0x8; 0x8 & 0x18 is nonzero, so the list is forwarded. 0x8 & 0x14 is zero, so
        // the manager is not sent again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setAreaList(areaList);
        }
        // Mask 0x14 means areaManager changed (0x4) or full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setAreaManager(areaManager);
        }
        // Children run after their inputs are set, so values forwarded in this pass reach their
        // views at once.
        executeBindingsOn(header);
        executeBindingsOn(mboundView2);
    }
    // dirty flag: 0x1 header, 0x2 area, 0x4 areaManager, 0x8 areaList, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
