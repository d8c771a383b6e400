/*
 * Binds the menu list sheet, which holds two included sheet header bindings: one at the root and
 * one inside the loading container. On a full bind it gives both headers the settings string as
 * their label and hides the buttons on the header inside the loading view. Invalidation, pending
 * checks and lifecycle owners are passed to both headers, and every executeBindings pass ends by
 * running both of them.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class Am4000MenuListLayoutBindingImpl extends Am4000MenuListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root at 0, the loading container at 1, the header inside it at
        // 2, the root-level header at 3 and the menu list at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {2},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_list, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding mboundView1;

    public Am4000MenuListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Am4000MenuListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange maps to the header.
        super(bindingComponent, root, 1
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.header);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before setting the labels.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // A header change sets 0x1, but executeBindings acts only on 0x2. Such a pass updates
        // nothing here and only runs both headers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringSettingGetStringStringProviderGetResourcesGetStringRStringSettingLog = null;

        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/settings
                stringSettingGetStringStringProviderGetResourcesGetStringRStringSettingLog = getRoot().getResources().getString(R.string.settings);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(stringSettingGetStringStringProviderGetResourcesGetStringRStringSettingLog);
            this.mboundView1.setLabel(stringSettingGetStringStringProviderGetResourcesGetStringRStringSettingLog);
            // Only the header inside the loading container has its buttons hidden; the root-level
            // header receives only the label.
            this.mboundView1.setHideButtons(true);
        }
        // Both headers run on every pass, whether or not any bit of this binding was set.
        executeBindingsOn(mboundView1);
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
