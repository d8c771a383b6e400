/*
 * Shows a robot's activation, autocheck and first-charge dates in three text views, and uses the
 * not_available string resource for any date that is null. A Pd4RobotInfo arriving through setInfo
 * or setVariable is stored, a dirty bit is set and a rebind is requested. executeBindings later
 * takes a snapshot of those bits, reads the three dates, writes the texts, and passes whether any
 * info is present to updateVisibility for the warranty LinearLayout. mDirtyFlags is shared between
 * the setters and executeBindings and is guarded by synchronizing on the binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class RobotInfoWarrantyLayoutBindingImpl extends RobotInfoWarrantyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three static label views to slots 5 to 7 so mapBindings finds them by id; the slots
     * below 5 hold the views that receive bound values.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activation_label, 5);
        sViewsWithIds.put(R.id.autocheck_label, 6);
        sViewsWithIds.put(R.id.firstcharge_label, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobotInfoWarrantyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the warranty layout, 2 to 4 the three date views and 5 to
        // 7 their labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RobotInfoWarrantyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing inside the info object is watched; the super arguments
        // pair each date view with its label, in that order, followed by the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has located them; the labels keep
        // theirs.
        this.activation.setTag(null);
        this.autocheck.setTag(null);
        this.firstcharge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.warrantyLl.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs right after the super call, so this overwrite
        // to 0x2 is what the first executeBindings sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it lies inside the 0x3 mask that every step of
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by setInfo before the scheduled
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a value of the wrong type
        // for this id fails the cast with ClassCastException.
        if (166 == variableId) {
            setInfo((com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Info is accepted and makes every date show the not_available text. Only replacing the
     * object triggers a rebind; changes made inside the same object are not observed.
     */
    public void setInfo(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoActivationDate = null;
        java.lang.String infoAutocheckDate = null;
        java.lang.String infoFirstChargeDate = null;
        boolean infoActivationDateEmpty = false;
        boolean infoAutocheckDateEmpty = false;
        boolean infoFirstChargeDateEmpty = false;
        boolean infoIsNotNull = false;
        com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo info = mInfo;
        java.lang.String activationText = null;
        java.lang.String autocheckText = null;
        java.lang.String firstchargeText = null;

        // True both after a setInfo call (0x1) and after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.activationDate()
                    infoActivationDate = info.activationDate();
                    // read info.autocheckDate()
                    infoAutocheckDate = info.autocheckDate();
                    // read info.firstChargeDate()
                    infoFirstChargeDate = info.firstChargeDate();
                }

                // With info null all three dates stay null, so each text falls back to
                // not_available and false goes to updateVisibility.
                infoIsNotNull = (info) != (null);
                infoActivationDateEmpty = (infoActivationDate) == (null);
                infoAutocheckDateEmpty = (infoAutocheckDate) == (null);
                infoFirstChargeDateEmpty = (infoFirstChargeDate) == (null);
            // Records each date's null or non-null branch in the local copy as one of a pair of
            // bits: 0x8 or 0x4 for activation, 0x20 or 0x10 for autocheck, 0x80 or 0x40 for first
            // charge.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoActivationDateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoAutocheckDateEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoFirstChargeDateEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // missing dates are shown as "not available"
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: an info whose activation date is a string and whose autocheck date is
                // null gives activation that string and autocheck the not_available text, each
                // resource read through its own view.
                activationText = infoActivationDateEmpty ? activation.getResources().getString(R.string.not_available) : infoActivationDate;
                autocheckText = infoAutocheckDateEmpty ? autocheck.getResources().getString(R.string.not_available) : infoAutocheckDate;
                firstchargeText = infoFirstChargeDateEmpty ? firstcharge.getResources().getString(R.string.not_available) : infoFirstChargeDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activation, activationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocheck, autocheckText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstcharge, firstchargeText);
            // Receives true whenever an info object is set, even if all three of its dates are
            // null.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.warrantyLl, infoIsNotNull);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
