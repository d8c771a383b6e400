/*
 * Binds a ClosedArea model one way to the textView23 label, showing its time string, and routes
 * clicks on that label to the model's setupTime with the clicked view. Dirty bits in mDirtyFlags
 * record a replaced model (0x1), a property callback for field 328 (0x2) and a full refresh (0x4);
 * executeBindings reads and clears them. invalidateAll in the constructor forces the first pass,
 * which also attaches the click listener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ClosedAreaSetupLayoutBindingImpl extends ClosedAreaSetupLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six fixed views get slots 2 to 7; slot 0 is the root layout and slot 1 the time label,
        // giving the eight slots requested in the constructor.
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.slogan, 3);
        sViewsWithIds.put(R.id.v25guide, 4);
        sViewsWithIds.put(R.id.v75guide, 5);
        sViewsWithIds.put(R.id.h40guide, 6);
        sViewsWithIds.put(R.id.send, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // OnClick Listener
    private final android.view.View.OnClickListener mCallback117;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ClosedAreaSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClosedAreaSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[2]
                , (Guideline) bindings[6]
                , (MaterialButton) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and this binding as its listener; executeBindings attaches
        // it only when bit 0x4 is set.
        this.mCallback117 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also passes the 0x7 mask, so a full refresh both sets the label text and
            // attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 366 is accepted; any other id returns false.
        if (366 == variableId) {
            setWork((ClosedArea) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWork(@Nullable ClosedArea Work) {
        // Registers the model at local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Work);
        this.mWork = Work;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWork((ClosedArea) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWork(ClosedArea Work, int fieldId) {
        // Field 0 and field 328 both end in a text refresh, because executeBindings tests every
        // bit with 0x7; other field ids return false and leave the flags as they were.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the update set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // work
        ClosedArea Work = mWork;
        // work.time
        String workTime = null;

        // With a null model, workTime stays null and the label text is set from null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Work != null) {
                    // read work.time
                    workTime = Work.getTime();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a 328 callback leaves dirtyFlags at 0x2. 0x2 & 0x7 is non-zero, so the text
            // is rebound, while 0x2 & 0x4 is zero, so the listener is not reattached.
            TextViewBindingAdapter.setText(this.textView23, workTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView23.setOnClickListener(mCallback117);
        }
    }

    /**
     * Ignores sourceId and reads mWork when the click happens, so the model current at that moment
     * receives the view; a click while no model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // work
        ClosedArea Work = mWork;
        // work != null
        boolean workJavaLangObjectNull = false;



        workJavaLangObjectNull = (Work) != (null);
        if (workJavaLangObjectNull) {




            Work.setupTime(callbackArg_0);
        }
    }
}
