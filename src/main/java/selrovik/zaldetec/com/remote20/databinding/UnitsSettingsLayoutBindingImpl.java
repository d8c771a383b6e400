/*
 * Binds a units settings card to a UnitsModel. Three pairs of image options (mm/dd vs dd/mm, 12h
 * vs 24h, feet vs metres) are shown at full alpha or dimmed according to the model's boolean
 * getters. Each option's click calls the matching model method. setUnits registers the model as
 * observable field 0, onChangeUnits turns its property changes into dirty bits, and
 * executeBindings reads those bits to redraw only the affected pair. Bit 0x1 means the whole
 * model, 0x2 mm/dd, 0x4 h12, 0x8 ft, and 0x10 a full rebind that also attaches the click
 * listeners.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class UnitsSettingsLayoutBindingImpl extends UnitsSettingsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression. Each maps to its slot in the 12-entry
        // bindings array, slots 7 to 11, after the root and the six bound options in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView13, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.textView22, 9);
        sViewsWithIds.put(R.id.textView23, 10);
        sViewsWithIds.put(R.id.textView24, 11);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback171;

    /**
     * mapBindings walks the inflated view tree and fills a 12-slot array, which the private
     * constructor then unpacks into typed fields.
     */
    public UnitsSettingsLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UnitsSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the units model at index 0.
        // Array slots 1 to 6 are the six clickable options, and slots 7 to 11 are the unbound
        // views from sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                );
        this.ddmm.setTag(null);
        this.ft.setTag(null);
        this.h12.setTag(null);
        this.h24.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mmdd.setTag(null);
        this.mt.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback174 = new OnClickListener(this, 6);
        mCallback172 = new OnClickListener(this, 4);
        mCallback170 = new OnClickListener(this, 2);
        mCallback169 = new OnClickListener(this, 1);
        mCallback173 = new OnClickListener(this, 5);
        mCallback171 = new OnClickListener(this, 3);
        // Makes the first executeBindings pass bind every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings (0x13, 0x15, 0x19, 0x1f) includes it, so all three pairs and the
                // listeners are rebound.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable ID 322 (units) is accepted. Any other ID returns false, telling the caller
     * that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // units
        if (322 == variableId) {
            setUnits((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnits(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel Units) {
        // Registers the model as observable field 0, replacing any earlier model's registration,
        // so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Units);
        this.mUnits = Units;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed, which matches all three pair masks, so
            // every alpha value is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property ID from the model to one dirty bit. Returning true reports that the change
     * affects this layout and a rebind is needed; false means the property is ignored here.
     */
    private boolean onChangeUnits(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel Units, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // units.mmdd
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // units.h12
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // units.ft
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive during binding set fresh
        // bits and are handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel units = mUnits;
        boolean unitsH12 = false;
        boolean unitsMmdd = false;
        boolean unitsFt = false;
        int unitsH12ViewAlpha255ViewAlpha100 = 0;
        int unitsH12ViewAlpha100ViewAlpha255 = 0;
        int unitsMmddViewAlpha255ViewAlpha100 = 0;
        int unitsMmddViewAlpha100ViewAlpha255 = 0;
        int unitsFtViewAlpha255ViewAlpha100 = 0;
        int unitsFtViewAlpha100ViewAlpha255 = 0;

        // With a null model the three booleans stay false. The first option of each pair (mm/dd,
        // 12h, feet) is then dimmed to 100, and its partner (dd/mm, 24h, metres) is shown at 255.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 covers a full rebind, the whole model, or h12. For example, h12 true gives h12
            // alpha 255 and h24 alpha 100.
            if ((dirtyFlags & 0x15L) != 0) {
                if (units != null) {
                    // read units.h12
                    unitsH12 = units.getH12();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (unitsH12) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                unitsH12ViewAlpha255ViewAlpha100 = unitsH12 ? 255 : 100;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (!unitsH12) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // the 24h option is highlighted when 12h is off
                unitsH12ViewAlpha100ViewAlpha255 = !unitsH12 ? 255 : 100;
            }
            // 0x13 covers a full rebind, the whole model, or mmdd. mmdd true gives mmdd 255 and
            // ddmm 100.
            if ((dirtyFlags & 0x13L) != 0) {
                if (units != null) {
                    // read units.mmdd
                    unitsMmdd = units.getMmdd();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (unitsMmdd) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                unitsMmddViewAlpha255ViewAlpha100 = unitsMmdd ? 255 : 100;
                if ((dirtyFlags & 0x13L) != 0) {
                    if (!unitsMmdd) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // the dd/mm option is highlighted when mm/dd is off
                unitsMmddViewAlpha100ViewAlpha255 = !unitsMmdd ? 255 : 100;
            }
            // 0x19 covers a full rebind, the whole model, or ft. ft false gives ft 100 and mt 255.
            if ((dirtyFlags & 0x19L) != 0) {
                if (units != null) {
                    // read units.ft
                    unitsFt = units.getFt();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (unitsFt) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                unitsFtViewAlpha255ViewAlpha100 = unitsFt ? 255 : 100;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (!unitsFt) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // the metre option is highlighted when feet is off
                unitsFtViewAlpha100ViewAlpha255 = !unitsFt ? 255 : 100;
            }
        }
        // Listeners are set only on a full rebind (0x10). They are final fields that never change,
        // so a property change does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ddmm.setOnClickListener(mCallback169);
            this.ft.setOnClickListener(mCallback174);
            this.h12.setOnClickListener(mCallback172);
            this.h24.setOnClickListener(mCallback171);
            this.mmdd.setOnClickListener(mCallback170);
            this.mt.setOnClickListener(mCallback173);
        }
        // Both views of a pair are written together, so exactly one option of the pair is at full
        // alpha 255 and the other at 100.
        if ((dirtyFlags & 0x13L) != 0) {
            this.ddmm.setAlpha(unitsMmddViewAlpha100ViewAlpha255);
            this.mmdd.setAlpha(unitsMmddViewAlpha255ViewAlpha100);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.ft.setAlpha(unitsFtViewAlpha255ViewAlpha100);
            this.mt.setAlpha(unitsFtViewAlpha100ViewAlpha255);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.h12.setAlpha(unitsH12ViewAlpha255ViewAlpha100);
            this.h24.setAlpha(unitsH12ViewAlpha100ViewAlpha255);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean unitsNull12 = false;
        boolean unitsNull5 = false;
        boolean unitsNull3 = false;
        boolean unitsNull0 = false;
        boolean unitsNull1 = false;
        boolean unitsNull = false;
        // localize variables for thread safety
        // units
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel units = mUnits;
        // units != null
        unitsNull12 = units != null;
        // With no model set, every click is ignored. Otherwise the source ID picks the model
        // method; for example, ID 4 from the h12 view calls h12Unit().
        switch(sourceId) {
            case 6: {
                // units != null
                unitsNull = unitsNull12;
                // is units != null
                if (unitsNull) {
                    units.ftUnit();
                }
                break;
            }
            case 4: {
                // units != null
                unitsNull5 = unitsNull12;
                // is units != null
                if (unitsNull5) {
                    units.h12Unit();
                }
                break;
            }
            case 2: {
                // units != null
                unitsNull3 = unitsNull12;
                // is units != null
                if (unitsNull3) {
                    units.mmddUnit();
                }
                break;
            }
            case 1: {
                // units != null
                unitsNull1 = unitsNull12;
                // is units != null
                if (unitsNull1) {
                    units.ddmmUnit();
                }
                break;
            }
            case 5: {
                // units != null
                unitsNull0 = unitsNull12;
                // is units != null
                if (unitsNull0) {
                    units.mtUnit();
                }
                break;
            }
            case 3: {
                // units != null
                unitsNull = unitsNull12;
                // is units != null
                if (unitsNull) {
                    units.h24Unit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
