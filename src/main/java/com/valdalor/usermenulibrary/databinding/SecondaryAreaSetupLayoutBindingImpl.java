/*
 * Binds a secondary-area setup screen to two observable models: an OnWireModel (slot 0) and a
 * SecondaryAreaViewModel (slot 1), plus a plain wireOptionsCount integer. Setters and
 * property-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and recomputes only the texts, slider values and wire options they cover.
 * The base class decides when that pass runs. Every mask tested in executeBindings includes 0x100,
 * so invalidateAll refreshes every bound view in one pass.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class SecondaryAreaSetupLayoutBindingImpl extends SecondaryAreaSetupLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array; slots 9 to 32 are looked up
        // by id, while slot 0 (the root) and slots 1 to 8 (the bound texts, sliders and wire
        // toggle group) are found by mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 9);
        sViewsWithIds.put(R.id.save_btn, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.dimension_setup, 12);
        sViewsWithIds.put(R.id.dimension_label, 13);
        sViewsWithIds.put(R.id.distance_setup, 14);
        sViewsWithIds.put(R.id.distance_label, 15);
        sViewsWithIds.put(R.id.distance_wire_setup, 16);
        sViewsWithIds.put(R.id.distance_wire_label, 17);
        sViewsWithIds.put(R.id.wire_distance_scroll, 18);
        sViewsWithIds.put(R.id.wire_disabled, 19);
        sViewsWithIds.put(R.id.wire_min, 20);
        sViewsWithIds.put(R.id.wire_med, 21);
        sViewsWithIds.put(R.id.wire_max, 22);
        sViewsWithIds.put(R.id.direction_setup, 23);
        sViewsWithIds.put(R.id.direction_label, 24);
        sViewsWithIds.put(R.id.direction_grp, 25);
        sViewsWithIds.put(R.id.anticlockwise, 26);
        sViewsWithIds.put(R.id.clockwise, 27);
        sViewsWithIds.put(R.id.ecomode_setup, 28);
        sViewsWithIds.put(R.id.ecomode_label, 29);
        sViewsWithIds.put(R.id.ecomode_grp, 30);
        sViewsWithIds.put(R.id.disabled, 31);
        sViewsWithIds.put(R.id.enabled, 32);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    // 0x1 wire, 0x2 area, 0x4 wireOptionsCount, 0x8 wire.distanceValue, 0x10 area.dimension,
    // 0x20 area.distance, 0x40 area.anticlockwise, 0x80 area.ecomode, 0x100 full rebind
    private long mDirtyFlags = -1L;

    public SecondaryAreaSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (wire) and 1 (area) for updateRegistration; each cast
        // index must match the slot given to that view in sViewsWithIds or by its tag, or the
        // wrong view type lands in a field.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.slider.Slider) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.dimensionSlider.setTag(null);
        this.dimensionText.setTag(null);
        this.directionText.setTag(null);
        this.distanceSlider.setTag(null);
        this.distanceText.setTag(null);
        this.distanceWireGrp.setTag(null);
        this.distanceWireText.setTag(null);
        this.ecomodeText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; views show nothing from the models until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x100 alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so callers can tell that this layout does not
        // declare that variable.
        if (BR.wire == variableId) {
            setWire((com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel) variable);
        }
        else if (BR.wireOptionsCount == variableId) {
            setWireOptionsCount((java.lang.Integer) variable);
        }
        else if (BR.area == variableId) {
            setArea((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel Wire) {
        // Moves the slot 0 listener to the new wire so that its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wire);
        // Only schedules executeBindings; several setter calls in a row merge their bits into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setWireOptionsCount(int WireOptionsCount) {
        this.mWireOptionsCount = WireOptionsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wireOptionsCount);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area) {
        updateRegistration(1, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for wire, 1 for area.
        switch (localFieldId) {
            case 0 :
                return onChangeWire((com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel) object, fieldId);
            case 1 :
                return onChangeArea((com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel Wire, int fieldId) {
        // BR._all means the whole object changed, so it sets the same bit as replacing the
        // variable; returning true asks the base class to schedule a rebind, while other wire
        // properties return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.distanceValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        // Each recognised area property gets its own bit, so a change to one property refreshes
        // only the views that depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dimension) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.distance) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.anticlockwise) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ecomode) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // values.
        com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel wire = mWire;
        int wireOptionsCount = mWireOptionsCount;
        int wireDistanceValue = 0;
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel area = mArea;
        int dimensionInt = 0;
        int distanceInt = 0;
        java.lang.String distanceSliderText = null;
        java.lang.String dimensionSliderText = null;
        boolean areaEcomode = false;
        boolean areaAnticlockwise = false;
        java.lang.String areaEcomodeJavaLangStringEnabledDisabled = null;
        java.lang.String clockwiseAnticlockwiseJavaLangStringPr = null;

        // 0x109 is wire replaced, wire.distanceValue changed, or full rebind; every such state
        // also meets 0x10d, so the combined test passes exactly in those cases.
        if (((dirtyFlags & 0x10dL) != 0) && ((dirtyFlags & 0x109L) != 0)) {
                    if (wire != null) {
                        // read wire.distanceValue
                        wireDistanceValue = wire.getDistanceValue();
                    }
            }
        // 0x1f2 is the union of the area bit, the four area property bits and the full-rebind bit,
        // so a pass caused only by wire changes skips every area read.
        if (((dirtyFlags & 0x1f2L) != 0)) {


                // 0x182 means area replaced, ecomode changed, or full rebind; a null area reads as
                // false and selects the disabled string.
                if((dirtyFlags & 0x182L) != 0) {
                    // read area.ecomode
                    areaEcomode = (area != null) ? area.getEcomode() : false;
                    if(areaEcomode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }


                    // read area.ecomode ? @string/enabled : @string/disabled
                    areaEcomodeJavaLangStringEnabledDisabled = ((areaEcomode) ? (ecomodeText.getResources().getString(R.string.enabled)) : (ecomodeText.getResources().getString(R.string.disabled)));
                }


                // 0x122 covers area replaced, distance changed, or full rebind; for example a
                // distance of 25 gives "25 m", and a null area gives "0 m".
                if((dirtyFlags & 0x122L) != 0) {
                        // read area.distance
                        distanceInt = (area != null) ? area.getDistance() : 0;
                    distanceSliderText = java.lang.String.format("%d m", distanceInt);
                }
                // For example a dimension of 300 gives "300 mq"; a null area gives "0 mq".
                if((dirtyFlags & 0x112L) != 0) {
                    // read area.dimension
                        dimensionInt = (area != null) ? area.getDimension() : 0;
                    dimensionSliderText = java.lang.String.format("%d mq", dimensionInt);
                }
                // 0x142 means area replaced, anticlockwise changed, or full rebind; a null area
                // reads as false and selects the clockwise string.
                if (((dirtyFlags & 0x142L) != 0)) {


                    // read area.anticlockwise
                    areaAnticlockwise = (area != null) ? area.getAnticlockwise() : false;
                if((dirtyFlags & 0x142L) != 0) {
                    if(areaAnticlockwise) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read area.anticlockwise ? @string/anticlockwise : @string/clockwise
                    clockwiseAnticlockwiseJavaLangStringPr = ((areaAnticlockwise) ? (directionText.getResources().getString(R.string.anticlockwise)) : (directionText.getResources().getString(R.string.clockwise)));
                }
            }

        // Each apply block tests the same mask as its compute block, so only values computed in
        // this pass are pushed; for example dirty bits 0x20 skip this block but update the
        // distance slider and text.
        if ((dirtyFlags & 0x112L) != 0) {

            // Slider.setValue takes a float, so the int widens, for example 300 becomes 300.0.
            this.dimensionSlider.setValue(dimensionInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dimensionText, dimensionSliderText);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionText, clockwiseAnticlockwiseJavaLangStringPr);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.distanceSlider.setValue(distanceInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, distanceSliderText);
        }
        // 0x105 means wire replaced, wireOptionsCount changed, or full rebind; a change to
        // wire.distanceValue alone (0x8) does not run wireSetup again.
        if ((dirtyFlags & 0x105L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.wireSetup(this.distanceWireGrp, wire, wireOptionsCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // distanceValue is used as a string resource id
            this.distanceWireText.setText(wireDistanceValue);
        }
        // The string chosen above is applied only when the ecomode mask matched, so the text is
        // never overwritten with the unset null.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ecomodeText, areaEcomodeJavaLangStringEnabledDisabled);
        }
    }
}
