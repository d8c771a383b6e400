/*
 * Builds the blade height sheet binding: it locates the inflated views, links the included header
 * binding, and on a full rebind sets the header label to the blade_height string and hides the
 * header buttons. The shared state is one bit mask, mDirtyFlags, always read and written while
 * synchronized on this. invalidateAll and header change callbacks set bits, and executeBindings
 * takes and clears them before applying only the matching work. The header is invalidated, rebound
 * and given the lifecycle owner together with this binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class BladeHeightLayoutBindingImpl extends BladeHeightLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 6 slots, and the header layout included under the root (slot 0)
        // is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {1},
            new int[] {R.layout.sheet_header_layout});
        // These map view ids to slots 2 through 5 of the bindings array. The constructor casts
        // those same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_container, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
        sViewsWithIds.put(R.id.value_txt, 4);
        sViewsWithIds.put(R.id.save_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BladeHeightLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 6-slot array using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BladeHeightLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the header, which is slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Registering the header as a contained binding routes its changes to onFieldChange, so
        // they mark this binding dirty.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass fills in the header label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any header bit with 0x2. The header then invalidates
                // and rebinds itself on the next line.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the included header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so its LiveData-based bindings follow this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property of the header changed. Setting 0x1 and returning true
            // lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind flag touches the label. For example, dirtyFlags 0x1 from a header
        // change gives 0x1 & 0x2 = 0, so the label is left as is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.blade_height));
            this.header.setHideButtons(true);
        }
        // The header's own bindings run on every pass, whichever bits were set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
