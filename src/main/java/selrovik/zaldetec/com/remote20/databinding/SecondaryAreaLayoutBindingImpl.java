/*
 * Renders one SecondaryAreaModel into secondary_area_layout: the area name as text, a colour
 * swatch from fillColor, and the percentage shown both as text and as a guideline position.
 * setArea and property-change events set bits in mDirtyFlags. executeBindings takes those bits
 * under the lock and updates only the views whose masks match. There are no includes and no
 * id-only views, so all five views come from slots in the bindings array.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt;

public class SecondaryAreaLayoutBindingImpl extends SecondaryAreaLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SecondaryAreaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the colour view, 2 the name, 3 the percentage text and 4
        // the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and updateRegistration(0, Area) uses it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.areaName.setTag(null);
        this.guideline5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percent.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x8, so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0x9, 0xb and 0xd), so a full rebind
                // refreshes all three outputs.
                mDirtyFlags = 0x8L;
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
        // Only variable id 10 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
        // The single observer registration moves to the new model, so its property changes arrive
        // as localFieldId 0.
        updateRegistration(0, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area, int fieldId) {
        // fieldId 0 marks the whole model dirty. Field id 111 sets the fillColor bit 0x2 and 247
        // the percentage bit 0x4. Any other property returns false, without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaName = null;
        float areaPercentage = 0f;
        // 1 - Area.percentage
        float percent1Float = 0.0f;
        int getAreaColour = 0;
        java.lang.String percentage = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area = mArea;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is full rebind, fillColor and Area. With a null Area, getAreaColour stays 0
            // and the swatch gets a drawable of colour 0.
            if ((dirtyFlags & 0xbL) != 0) {
                if (Area != null) {
                    // read Area.fillColor
                    getAreaColour = Area.getFillColor();
                }
            }
            // With a null Area, areaName stays null and is passed to setText as it is.
            if ((dirtyFlags & 0x9L) != 0) {
                if (Area != null) {
                    // read Area.name
                    areaName = Area.getName();
                }
            }
            // Worked example: a percentage of 0.25 gives percent1Float 0.75 and the text "( 25.00%
            // )", while a null Area gives 1.0 and "( 0.00% )". String.format uses the default
            // locale, so the decimal separator can vary.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Area.percentage
                    areaPercentage = (Area != null) ? Area.getPercentage() : 0f;
                    percent1Float = 1f - areaPercentage;

                    // read String.format("( %.02f%% )", 100f * Area.percentage)
                    percentage = (java.lang.String.format("( %.02f%% )", java.lang.Float.valueOf(areaPercentage * 100f)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The guideline receives the complement, 1 minus the fraction, not the fraction
            // itself.
            UiMenuBindingAdapterKt.setGuideline(this.guideline5, percent1Float);
            TextViewBindingAdapter.setText(this.percent, percentage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.areaName.setText(areaName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable so
            // setBackground can take it.
            ViewBindingAdapter.setBackground(this.view2, Converters.convertColorToDrawable(getAreaColour));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Area
        flag 1 (0x2L): Area.fillColor
        flag 2 (0x4L): Area.percentage
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
