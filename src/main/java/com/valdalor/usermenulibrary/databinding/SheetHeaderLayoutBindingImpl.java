/*
 * Concrete binding for sheet_header_layout that shows the label in the title text and sets the
 * visibility of the close and save buttons from hideButtons. The two setters OR bits into
 * mDirtyFlags and request a rebind. executeBindings then applies only the groups those bits cover.
 * It observes no objects, so only setter calls and invalidateAll mark it dirty.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;

import it.valsavik.ambrogiolibrary.adapters.BindAdapter;

public class SheetHeaderLayoutBindingImpl extends SheetHeaderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings finds all views through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1 label, 0x2 hideButtons, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SheetHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root in slot 0 and the three header views in
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SheetHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are reserved, since both variables are plain values.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested in executeBindings, so it refreshes the title and
                // both buttons.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not set.
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.hideButtons == variableId) {
            setHideButtons((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // The value is stored before the bit is set, so the pass that reads the bit sees the new
        // label.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setHideButtons(@Nullable java.lang.Boolean HideButtons) {
        this.mHideButtons = HideButtons;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideButtons);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock so a setter call during the pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Boolean hideButtons = mHideButtons;
        int hideButtonsInvHideButtonsBindAdapterVisibilityConversionHideButtonsCatidealabAmbrogiolibraryAdaptersBindAdapterVisibilityConversionAndroidDatabindingSafeUnboxHideButtonsViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideButtons = false;
        boolean hideButtonsInv = false;

        // 0x6 means hideButtons changed or full rebind; safeUnbox turns null into false, so null
        // and false both pass true to visibilityConversion.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hideButtons)
                    androidxDatabindingViewDataBindingSafeUnboxHideButtons = androidx.databinding.ViewDataBinding.safeUnbox(hideButtons);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(hideButtons)
                    hideButtonsInv = !androidxDatabindingViewDataBindingSafeUnboxHideButtons;


                    // read BindAdapter.visibilityConversion(!androidx.databinding.ViewDataBinding.safeUnbox(hideButtons))
                    hideButtonsInvHideButtonsBindAdapterVisibilityConversionHideButtonsCatidealabAmbrogiolibraryAdaptersBindAdapterVisibilityConversionAndroidDatabindingSafeUnboxHideButtonsViewGONEViewVISIBLE = BindAdapter.visibilityConversion(hideButtonsInv);
        }
        // Both buttons get the same visibility, so they are always shown or hidden together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeBtn.setVisibility(hideButtonsInvHideButtonsBindAdapterVisibilityConversionHideButtonsCatidealabAmbrogiolibraryAdaptersBindAdapterVisibilityConversionAndroidDatabindingSafeUnboxHideButtonsViewGONEViewVISIBLE);
            this.saveBtn.setVisibility(hideButtonsInvHideButtonsBindAdapterVisibilityConversionHideButtonsCatidealabAmbrogiolibraryAdaptersBindAdapterVisibilityConversionAndroidDatabindingSafeUnboxHideButtonsViewGONEViewVISIBLE);
        }
        // 0x5 means label changed or full rebind; a null label is passed to setText as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
}
