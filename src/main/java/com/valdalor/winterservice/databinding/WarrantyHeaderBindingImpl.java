package com.valdalor.winterservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.winterservice.BR;
import com.valdalor.winterservice.R;

/**
 * Binds the doc's texts. Dirty bits: 0x1 doc, 0x2 full pass.
 */
public class WarrantyHeaderBindingImpl extends WarrantyHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WarrantyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WarrantyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.serial.setTag(null);
        this.reportDatetime.setTag(null);
        this.workingTime.setTag(null);
        this.chargeCycles.setTag(null);
        this.firstCharge.setTag(null);
        this.swRevision.setTag(null);
        this.notes.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.doc == variableId) {
            setDoc((com.valdalor.winterservice.model.WarrantyDoc) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc Doc) {
        this.mDoc = Doc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.winterservice.model.WarrantyDoc doc = mDoc;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serial, doc != null ? doc.getMower_serial() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDatetime, doc != null ? doc.getReport_datetime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workingTime, doc != null ? doc.totalWorkingTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeCycles, doc != null ? doc.totalChargeCycles() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCharge, doc != null ? doc.firstCharge() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swRevision, doc != null ? doc.swRevision() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notes, doc != null ? doc.getNotes() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
