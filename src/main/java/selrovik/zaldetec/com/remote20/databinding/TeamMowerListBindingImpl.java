/*
 * Binds a list of mower models into the team mower list layout. setGarage stores the list, marks
 * it dirty and requests a rebind, and executeBindings then passes the ViewPager2 and the list to
 * TeamHomeKt.setGarage. A dirty-flag word guarded by synchronized(this) records what still has to
 * be redrawn. The constructor maps the view tree once and ends with a full invalidation, so the
 * first binding pass always runs the adapter.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class TeamMowerListBindingImpl extends TeamMowerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 2 and 3 are for views found by id. Slots 0 and 1 come from the tagged root
        // LinearLayout and the ViewPager2, which makes the 4 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_ll, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    public TeamMowerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamMowerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.garage.setTag(null);
        this.mowersLl.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with the single invalidateAll bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. Bit 0x2 alone is enough because the only
                // mask in executeBindings, 0x3, includes it.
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
        // Id 126 is the same id that setGarage reports through notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (126 == variableId) {
            setGarage((java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGarage(@Nullable java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> Garage) {
        this.mGarage = Garage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The list is never registered as an observable, so changes made inside an existing list
        // do not rebind this view. Only a new setGarage call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> garage = mGarage;

        // Example: after setGarage the flags are 0x1, and 0x1 & 0x3 is non-zero, so the adapter
        // runs even when the new list is null.
        if ((dirtyFlags & 0x3L) != 0) {
            selrovik.zaldetec.com.remote20.team.pages.TeamHomeKt.setGarage(this.garage, garage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): garage
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
