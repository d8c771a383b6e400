/*
 * Shows a java.io.File's name in the filename text view of a list row, while the checkbox, file
 * size and separator views are only held as typed references. setFile, or setVariable with id 110,
 * stores the file, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and
 * clears the flags under the lock and writes the name. The constructor calls invalidateAll, which
 * sets bit 0x2 so that the first pass runs even if no file is ever set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class FileSelectionHolderLayoutBindingImpl extends FileSelectionHolderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 4 hold views reached only by
        // id. mapBindings fills slot 0 with the root and slot 1 with filename, and both have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.fileSize, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FileSelectionHolderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot indexes 0 through 4 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileSelectionHolderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.filename.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root view finds this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. executeBindings tests mask 0x3, so the text is
                // written even when no file was set, and in that case it receives null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts as all ones, so this returns true before the first pass has run.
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
        // 110 is the id of the file variable. Any other id returns false, so the caller learns the
        // variable was not taken.
        if (110 == variableId) {
            setFile((java.io.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable java.io.File File) {
        this.mFile = File;
        synchronized(this) {
            // OR-ing keeps any full-refresh bit that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setFile that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileGetName = null;
        java.io.File file = mFile;

        // For example, after setFile alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // name is read. A null file leaves fileGetName null, and null is what reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (file != null) {
                    // read file.getName()
                    fileGetName = file.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filename, fileGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
