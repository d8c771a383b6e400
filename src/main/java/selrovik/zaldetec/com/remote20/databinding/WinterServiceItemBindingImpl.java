/*
 * Shows a WarrantyDoc's report_datetime in the item's title and observes nothing else. setDoc sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits and writes
 * the title when either the doc bit or the full-invalidate bit 0x2 is set. The label view is
 * located but never written.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WinterServiceItemBindingImpl extends WinterServiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // label has an ID but no bound expression, so it gets fixed slot 2. Slot 1 (the title) and
        // slot 0 (the card root) come from the bound views.
        sViewsWithIds.put(R.id.label, 2);
    }

    public WinterServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, 0 through 2, are read back by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WinterServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the bound views after mapBindings has used them to locate each view.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings, so the first pass
                // writes the title even before any doc is set.
                mDirtyFlags = 0x2L;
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
        // Only variable ID 89 is accepted and routed to setDoc. Any other ID returns false, and an
        // object that is not a WarrantyDoc makes the cast throw.
        if (89 == variableId) {
            setDoc((com.valdalor.winterservice.model.WarrantyDoc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc Doc) {
        this.mDoc = Doc;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the doc. notifyPropertyChanged(89) tells
            // listeners, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setDoc during the pass leaves a bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String docGetReportDatetime = null;
        com.valdalor.winterservice.model.WarrantyDoc doc = mDoc;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null doc leaves the string null, and that null is what the title receives.
                if (doc != null) {
                    // read doc.report_datetime
                    docGetReportDatetime = doc.getReport_datetime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, docGetReportDatetime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): doc
        flag 1 (0x2L): null
    flag mapping end*/
}
