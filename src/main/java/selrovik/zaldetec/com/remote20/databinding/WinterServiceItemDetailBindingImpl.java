/*
 * Concrete binding for the item detail layout: it writes seven strings from a WarrantyDoc into
 * seven TextViews. The constructor collects 17 views into an array, hands them to the base class,
 * clears the tags on the bound views and calls invalidateAll, so the first pass runs even before a
 * document is set. setDoc and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and rewrites the texts. All access to
 * mDirtyFlags happens under synchronized(this), because setters and the binding pass can run at
 * different times.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WinterServiceItemDetailBindingImpl extends WinterServiceItemDetailBinding  {

    /**
     * No layouts are included, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id: slots 8 to 16. Slot
        // 0 is the root and slots 1 to 7 are the seven bound TextViews, found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_ll, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.title_label, 10);
        sViewsWithIds.put(R.id.serial_label, 11);
        sViewsWithIds.put(R.id.robot_revision_label, 12);
        sViewsWithIds.put(R.id.first_charge_label, 13);
        sViewsWithIds.put(R.id.total_charge_label, 14);
        sViewsWithIds.put(R.id.total_work_label, 15);
        sViewsWithIds.put(R.id.notes_label, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WinterServiceItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WinterServiceItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. Each cast matches a slot,
        // for example slot 4 is firstCharge and slot 16 is notesLabel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // These tags were only needed to locate the views during mapBindings.
        this.firstCharge.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.notes.setTag(null);
        this.reportDateAndTime.setTag(null);
        this.robotDateAndTime.setTag(null);
        this.serial.setTag(null);
        this.totalCharge.setTag(null);
        this.totalWork.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Forces a first pass; with a null doc it writes null into every bound text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in, which replaces the all-ones initial value.
                // 0x2 falls inside the 0x3 mask, so every text is rewritten.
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
        // 89 is the same id that setDoc passes to notifyPropertyChanged. The cast fails if the
        // object is not a WarrantyDoc.
        if (89 == variableId) {
            setDoc((com.valdalor.winterservice.model.WarrantyDoc) variable);
        }
        else {
            // Any other id is not part of this layout, so false tells the caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc Doc) {
        // The field is written before the flag is raised, so the pass triggered by the flag reads
        // the new document.
        this.mDoc = Doc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 89, then schedules executeBindings.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so this always returns false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setDoc during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.winterservice.model.WarrantyDoc doc = mDoc;
        java.lang.String docFirstCharge = null;
        java.lang.String docMower_serial = null;
        java.lang.String docNotes = null;
        java.lang.String docTotalChargeCycles = null;
        java.lang.String docTotalWorkingTime = null;
        java.lang.String docReport_datetime = null;
        java.lang.String docSwRevision = null;

        // 0x3 covers a doc change (0x1) and invalidateAll (0x2). For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null doc every local stays null, and the views below are cleared.
            if (doc != null) {
                // read doc.firstCharge()
                docFirstCharge = doc.firstCharge();
                // read doc.getMower_serial()
                docMower_serial = doc.getMower_serial();
                // read doc.getNotes()
                docNotes = doc.getNotes();
                // read doc.totalChargeCycles()
                docTotalChargeCycles = doc.totalChargeCycles();
                // read doc.totalWorkingTime()
                docTotalWorkingTime = doc.totalWorkingTime();
                // read doc.getReport_datetime()
                docReport_datetime = doc.getReport_datetime();
                // read doc.swRevision()
                docSwRevision = doc.swRevision();
            }
        }
        // Uses the same mask, so the views are written whenever the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves a view untouched when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCharge, docFirstCharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notes, docNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDateAndTime, docReport_datetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.robotDateAndTime, docSwRevision);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serial, docMower_serial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCharge, docTotalChargeCycles);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWork, docTotalWorkingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doc
        flag 1 (0x2L): null
      flag mapping end*/
}
