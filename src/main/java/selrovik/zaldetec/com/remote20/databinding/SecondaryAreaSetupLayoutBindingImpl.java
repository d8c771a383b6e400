/*
 * Keeps the secondary-area setup screen in step with two observable models and one plain count: an
 * OnWireModel, a SecondaryAreaViewModel and the number of wire options. Setters and
 * property-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads each model once and writes only the
 * views whose bits are set. The wire model drives the wire button group and its text, while the
 * area model fills the dimension and distance sliders with their unit texts and the direction and
 * eco-mode labels. Bit 0x100 is set by invalidateAll and is part of every mask, so a full
 * invalidation refreshes every view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt;

/**
 * The view fields and the mWire, mArea and mWireOptionsCount variables used here are declared in
 * the superclass; this class only fills and observes them.
 */
public class SecondaryAreaSetupLayoutBindingImpl extends SecondaryAreaSetupLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 to 32 are views that have
        // ids but no bound expression. Slot 0 is the root, and slots 1 to 8 are the eight views
        // that executeBindings writes.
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
    private final androidx.core.widget.NestedScrollView boundView0;

    public SecondaryAreaSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the length of the bindings array, one slot for each index from 0 to 32 that is
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the registration slots used by
        // setWire (0) and setArea (1) and the two cases of onFieldChange.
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
        // Only the views that executeBindings writes, plus the root, have their tags cleared; the
        // id-only views in slots 9 to 32 are left as found.
        this.dimensionSlider.setTag(null);
        this.dimensionText.setTag(null);
        this.directionText.setTag(null);
        this.distanceSlider.setTag(null);
        this.distanceText.setTag(null);
        this.distanceWireGrp.setTag(null);
        this.distanceWireText.setTag(null);
        this.ecomodeText.setTag(null);
        this.boundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x100 bit, which is
        // still enough to schedule every view for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or a field change means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        if (338 == variableId) {
            setWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel) variable);
        }
        else if (343 == variableId) {
            // A null Integer for this id throws NullPointerException when it is unboxed into the
            // int parameter of setWireOptionsCount.
            setWireOptionsCount((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel Wire) {
        // Registers the new wire model in local slot 0, so later property changes on it reach
        // onChangeWire through onFieldChange.
        updateRegistration(0, Wire);
        this.mWire = Wire;
        synchronized(this) {
            // Bit 0x1 reruns both wire-driven blocks: the button-group setup (mask 0x105) and the
            // distance text (mask 0x109).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Override
    public void setWireOptionsCount(int WireOptionsCount) {
        // The count is never observed, so it reaches the views only through this setter. Its bit
        // 0x4 appears only in mask 0x105, the wireSetup call.
        this.mWireOptionsCount = WireOptionsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area) {
        // Registers the area model in slot 1, so its property changes arrive in onChangeArea.
        updateRegistration(1, Area);
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x2 is in every area mask (0x112, 0x122, 0x142, 0x182), so replacing the area
            // refreshes all four area-driven parts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: slot 0 is the wire model and slot 1 is the area model.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel) object, fieldId);
            case 1 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWire(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel Wire, int fieldId) {
        // A fieldId of 0 is handled like replacing the whole wire and sets the same 0x1 bit as
        // setWire. An unhandled field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // wire.distanceValue
            synchronized(this) {
                    // Only the distance-text block tests 0x8, so a distanceValue change alone
                    // leaves wireSetup untouched.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area, int fieldId) {
        // A fieldId of 0 sets the same 0x2 bit as setArea and so refreshes every area view. Each
        // named field below sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // area.dimension
            synchronized(this) {
                    // 0x10 falls only inside mask 0x112, so a new dimension rewrites the dimension
                    // slider and text and nothing else.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // area.distance
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // area.anticlockwise
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // area.ecomode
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals. With a null model the defaults below stay in force: 0
        // for the numbers and false for the flags, which selects the clockwise and disabled
        // strings.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel Wire = mWire;
        int WireOptionsCount = mWireOptionsCount;
        boolean areaEcomode = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel Area = mArea;
        int wireDistanceValue = 0;
        int areaDistance = 0;
        int areaDimension = 0;
        java.lang.String areaEcomodeJavaLangObjectNullareaEcomodeResourceDisabledResourceEnabled = null;
        boolean areaAnticlockwise = false;
        java.lang.String areaDimensionJavaLangObjectNullAreaDimensionOneTwoDimensionJavaLangStringFormatDMqStringValueOfTwoAreaDimension = null;
        java.lang.String areaAnticlockwiseJavaLangObjectNullareaAnticlockwiseAnticlockwiseClockwise = null;
        java.lang.String areaDistanceJavaLangObjectNullAreaDistanceOneTwoDistanceJavaLangStringFormatDMStringValueOfTwoAreaDistance = null;

        // Reads distanceValue when the wire was replaced, its distanceValue changed, or everything
        // was invalidated.
        if ((dirtyFlags & 0x109L) != 0) {

                if (Wire != null) {
                    // read wire.distanceValue
                    wireDistanceValue = Wire.getDistanceValue();
                }
        }
        // Outer gate for every area read: any area-related bit or 0x100.
        if ((dirtyFlags & 0x1f2L) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {

                    if (Area != null) {
                        // read area.ecomode
                        areaEcomode = Area.getEcomode();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(areaEcomode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read (area.ecomode) ? @string/enabled : @string/disabled
                    areaEcomodeJavaLangObjectNullareaEcomodeResourceDisabledResourceEnabled = ((areaEcomode) ? (ecomodeText.getResources().getString(R.string.enabled)) : (ecomodeText.getResources().getString(R.string.disabled)));
            }

            if ((dirtyFlags & 0x122L) != 0) {

                    if (Area != null) {
                        // read area.distance
                        areaDistance = Area.getDistance();
                    }
                    // Uses the default locale. Example: a distance of 25 gives "25 m", and a null
                    // area gives "0 m".
                    areaDistanceJavaLangObjectNullAreaDistanceOneTwoDistanceJavaLangStringFormatDMStringValueOfTwoAreaDistance = java.lang.String.format("%d m", areaDistance);
            }

            if ((dirtyFlags & 0x112L) != 0) {

                    if (Area != null) {
                        // read area.dimension
                        areaDimension = Area.getDimension();
                    }
                    // Follows the same pattern with the mq suffix, so a dimension of 120 becomes
                    // "120 mq".
                    areaDimensionJavaLangObjectNullAreaDimensionOneTwoDimensionJavaLangStringFormatDMqStringValueOfTwoAreaDimension = java.lang.String.format("%d mq", areaDimension);
            }

            if ((dirtyFlags & 0x142L) != 0) {

                    if (Area != null) {
                        // read area.anticlockwise
                        areaAnticlockwise = Area.getAnticlockwise();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(areaAnticlockwise) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (area.anticlockwise) ? @string/anticlockwise : @string/clockwise
                    areaAnticlockwiseJavaLangObjectNullareaAnticlockwiseAnticlockwiseClockwise = ((areaAnticlockwise) ? (directionText.getResources().getString(R.string.anticlockwise)) : (directionText.getResources().getString(R.string.clockwise)));
            }
        }
        // Views are written only after all values are computed. Each write uses the same mask that
        // computed its value, so no view receives a default left by a skipped read.
        if ((dirtyFlags & 0x112L) != 0) {

            // The int dimension is widened to float for the Slider; the value is not clamped to
            // the slider's range here.
            this.dimensionSlider.setValue((float) (areaDimension));
            TextViewBindingAdapter.setText(this.dimensionText, areaDimensionJavaLangObjectNullAreaDimensionOneTwoDimensionJavaLangStringFormatDMqStringValueOfTwoAreaDimension);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.directionText, areaAnticlockwiseJavaLangObjectNullareaAnticlockwiseAnticlockwiseClockwise);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.distanceSlider.setValue((float) (areaDistance));
            TextViewBindingAdapter.setText(this.distanceText, areaDistanceJavaLangObjectNullAreaDistanceOneTwoDistanceJavaLangStringFormatDMStringValueOfTwoAreaDistance);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Runs on a new wire model, a new options count or a full invalidation, but not on a
            // distanceValue change alone; the wire passed may be null.
            UiMenuBindingAdapterKt.wireSetup(this.distanceWireGrp, Wire, WireOptionsCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Uses mask 0x109, the same set of bits that read wireDistanceValue above.
            this.distanceWireText.setText(wireDistanceValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The enabled or disabled text was resolved through ecomodeText's resources, so it
            // follows the current configuration.
            TextViewBindingAdapter.setText(this.ecomodeText, areaEcomodeJavaLangObjectNullareaEcomodeResourceDisabledResourceEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wire
        flag 1 (0x2L): area
        flag 2 (0x4L): wireOptionsCount
        flag 3 (0x8L): wire.distanceValue
        flag 4 (0x10L): area.dimension
        flag 5 (0x20L): area.distance
        flag 6 (0x40L): area.anticlockwise
        flag 7 (0x80L): area.ecomode
        flag 8 (0x100L): null
        flag 9 (0x200L): (area.anticlockwise) ? @string/anticlockwise : @string/clockwise
        flag 10 (0x400L): (area.anticlockwise) ? @string/anticlockwise : @string/clockwise
        flag 11 (0x800L): (area.ecomode) ? @string/enabled : @string/disabled
        flag 12 (0x1000L): (area.ecomode) ? @string/enabled : @string/disabled
    flag mapping end*/
}
