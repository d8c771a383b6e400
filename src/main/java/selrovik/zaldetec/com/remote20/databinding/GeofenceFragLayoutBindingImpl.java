/*
 * Concrete binding for geofence_frag_layout. It maps the inflated view tree into a 12-slot array,
 * hands those slots to the parent constructor and keeps a dirty flag for the rebind cycle. The
 * layout declares no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings update no views, and a rebind only clears the flag. The public constructor runs
 * mapBindings once and passes the resulting array to the private one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class GeofenceFragLayoutBindingImpl extends GeofenceFragLayoutBinding {

    /**
     * Null means mapBindings resolves no includes itself; the four nested layouts are wrapped from
     * their root views in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here;
        // the constructor reads them as the root ConstraintLayout and the coordinator layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.route, 3);
        sViewsWithIds.put(R.id.fence_setup, 4);
        sViewsWithIds.put(R.id.fence_info, 5);
        sViewsWithIds.put(R.id.map_container, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.turn_by_turn_btn, 8);
        sViewsWithIds.put(R.id.my_loc_btn, 9);
        sViewsWithIds.put(R.id.bottom_navigation_view, 10);
        sViewsWithIds.put(R.id.frame, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs; afterwards only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public GeofenceFragLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11; 11 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    private GeofenceFragLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included layout in slots 2 to 5 is wrapped by its own binding's bind only when its
        // view was found; otherwise null is passed. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , bindings[2] != null ? AppBarBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , bindings[5] != null ? GeofenceInfoLayoutBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? GeofenceRadiusSetupLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , bindings[3] != null ? RouteListLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        // The tags on the coordinator layout and the root are reset to null once those views have
        // been mapped to slots 1 and 0.
        this.coordinatorLayout.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        // Stores this binding as a tag on root, so an existing binding can later be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the scheduled executeBindings is what clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
