/*
 * Binds a sheet header's close button, save button and title text to two variables: a label string
 * for the title and a Boolean that hides both buttons. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views those bits select.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SheetHeaderLayoutBindingImpl extends SheetHeaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a four-slot array in layout order: slot 0 is the root, 1 and 2 are the two
     * buttons, and 3 is the title. The casts in the private constructor depend on that order.
     */
    public SheetHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SheetHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass sets both the button visibility and the title
        // text, even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned here, not ORed. The full-refresh bit 0x4 is part of every
                // check in executeBindings, so it covers any pending label or hideButtons bit.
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
        // 181 and 152 are the same ids passed to notifyPropertyChanged. Any other id returns
        // false, so the caller knows that variable is not on this layout.
        if (181 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (152 == variableId) {
            setHideButtons((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setHideButtons(@Nullable java.lang.Boolean HideButtons) {
        this.mHideButtons = HideButtons;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here (the local field count is 0), so there is never a
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets new bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        // !hideButtons
        boolean buttonsVisible = false;
        java.lang.Boolean hideButtons = mHideButtons;
        // 0x6 is hideButtons (0x2) or full refresh (0x4). safeUnbox maps a null hideButtons to
        // false, so with nothing set both buttons show: null -> false -> buttonsVisible true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !hideButtons
                buttonsVisible = !androidx.databinding.ViewDataBinding.safeUnbox(hideButtons);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeBtn.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(buttonsVisible));
            this.saveBtn.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(buttonsVisible));
        }
        // 0x5 is label (0x1) or full refresh (0x4), so the title is rewritten only for a label
        // change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): hideButtons
        flag 2 (0x4L): null
    flag mapping end*/
}
