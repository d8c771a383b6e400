/*
 * Binds a ChargeUntil model in both directions to a layout with a time label and a WeekView. The
 * time string and the day value flow from the model into the views, and day selections made on the
 * WeekView flow back through setDay. Bits in mDirtyFlags record what changed; they are set by
 * setCharge, by property callbacks routed through onFieldChange, or by invalidateAll.
 * executeBindings then reads and clears those bits to choose which views to refresh. The
 * constructor must call invalidateAll so the first pass fills both views and installs the WeekView
 * listener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil;

import it.valsavik.ambrogiolibrary.customview.WeekView;
import it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;

public class ChargeUntilSetupLayoutBindingImpl extends ChargeUntilSetupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots in the bindings array; slots 3 to 5 hold the cancel
        // button, the label and the send button, which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.slogan, 4);
        sViewsWithIds.put(R.id.send, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener weekViewweekDaysAttrChanged = new InverseBindingListener() {
        // Runs when the WeekView reports a new selection and copies getWeekDays into the current
        // model's day; with no model set, the selection is dropped here.
        @Override
        public void onChange() {
            // Inverse of charge.day
            //         is charge.setDay((int) callbackArg_0)
            int callbackArg_0 = weekView.getWeekDays();
            // localize variables for thread safety
            // charge
            ChargeUntil charge = mCharge;
            // charge != null
            boolean chargeJavaLangObjectNull = false;



            chargeJavaLangObjectNull = (charge) != (null);
            if (chargeJavaLangObjectNull) {




                charge.setDay(((int) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ChargeUntilSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a six-slot array: slot 0 is the root layout, slots 1 and 2 are cast
        // to the time label and the WeekView, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChargeUntilSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass this binding observes one object, the ChargeUntil kept at
        // local field 0.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (WeekView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.weekView.setTag(null);
        setRootTag(root);
        // Nothing else in this class sets bit 0x8, so without this call the WeekView listener
        // would not be installed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced; 0x8 alone still passes
            // both the 0xd and 0xb masks, so the day and the time are both rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 56 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (56 == variableId) {
            setCharge((ChargeUntil) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCharge(@Nullable ChargeUntil Charge) {
        // Registers the new model at local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Charge);
        this.mCharge = Charge;
        synchronized (this) {
            // Bit 0x1 passes both read masks, so a new model, or null, refreshes both the day and
            // the time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id returns false.
                return onChangeCharge((ChargeUntil) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCharge(ChargeUntil Charge, int fieldId) {
        // Field 0 marks the whole model dirty (0x1). Field 328 sets 0x2, which only the 0xb mask
        // includes, so only the time label refreshes. Field 77 sets 0x4, which only 0xd includes,
        // so only the WeekView refreshes. Unknown field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 328) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // charge
        ChargeUntil charge = mCharge;
        // charge.day
        int chargeDay = 0;
        // charge.time
        java.lang.String chargeTime = null;

        // 0xf covers all four bits; with a null model the day falls back to 0 and the time to
        // null.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {

                    // read charge.day
                    chargeDay = (charge != null) ? charge.getDay() : 0;
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    // read charge.time
                    chargeTime = (charge != null) ? charge.getTime() : null;
            }
        }
        // Example: after setCharge, dirtyFlags is 0x1. Both 0x1 & 0xb and 0x1 & 0xd are non-zero,
        // so both views are set, while 0x1 & 0x8 is zero and the listener is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.time, chargeTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.weekView.setWeekDays(chargeDay);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh (0x8); the first listener argument is null and the
            // second is the inverse listener that writes selections back to the model.
            WeekViewBindingAdapter.setListeners(this.weekView, (InverseBindingListener)null, (InverseBindingListener)weekViewweekDaysAttrChanged);
        }
    }
}
