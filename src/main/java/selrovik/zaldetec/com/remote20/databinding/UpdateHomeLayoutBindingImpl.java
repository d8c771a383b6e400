/*
 * Keeps one text view of the home update layout in step with a mower binding model, showing a
 * localized prefix followed by the model's update revision. Setting the mower, or a change event
 * from it, ORs bits into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock and rewrites the text. The constructor resolves the views and
 * ends with invalidateAll, so the first pass runs even before any mower is set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class UpdateHomeLayoutBindingImpl extends UpdateHomeLayoutBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.textView31, 3);
        sViewsWithIds.put(R.id.constraintLayout3, 4);
        sViewsWithIds.put(R.id.update_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public UpdateHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the bound text view and the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0 for the mower, matching updateRegistration(0,
        // ...) and the single case in onFieldChange. The casts pair bindings indices with the
        // parent constructor's parameters, so editing the ID table above means editing these
        // indices too.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags used only to locate these views are cleared once the views are resolved.
        this.firmwaRelease.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it; it still falls inside the 0x7 mask in
                // executeBindings, so a full rebind is forced. Plain assignment replaces earlier
                // bits, which the full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 222: mower
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves the change listener in slot 0 from the old model to the new one; a null model just
        // drops the listener.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own mower property see the swap before the rebind runs.
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered here; any other slot falls through to false and
                // schedules nothing.
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 345: updateRevision
        else if (fieldId == 345) {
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
        // Snapshot and clear in one locked step, so a change arriving during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidSoftwareavailableMowerUpdateRevision = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        java.lang.String mowerUpdateRevision = null;

        // All three bits feed the same view, so any of them rebuilds the text. Example: after
        // setMower only 0x1 is set, 0x1 & 0x7 = 1, and the text is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no mower the revision stays null, and Java string concatenation then
                // appends the word null after the prefix.
                if (mower != null) {
                    // read mower.updateRevision
                    mowerUpdateRevision = mower.getUpdateRevision();
                }


                // read (@string/latest_software_available) + (mower.updateRevision)
                androidSoftwareavailableMowerUpdateRevision = firmwaRelease.getResources().getString(R.string.latest_software_available) + mowerUpdateRevision;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same mask as above, so the text is written exactly when it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwaRelease, androidSoftwareavailableMowerUpdateRevision);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): mower.updateRevision
        flag 2 (0x4L): null
    flag mapping end*/
}
