/*
 * Binds the splash tutorial fragment layout, which has no variables. It finds the root, the
 * indicator and the pager by position, clears their tags and keeps one dirty bit, so the first
 * rebind pass runs once and afterwards nothing is reported pending. Construction fills the views
 * and then calls invalidateAll to set the bit and request a rebind; executeBindings later clears
 * that bit.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class SplashTutorialFragmentBindingImpl extends SplashTutorialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: slot 0 is the root, slot 1
        // the indicator and slot 2 the pager, which is why the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_indicator, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SplashTutorialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashTutorialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order above, so the pager comes from slot 2, the indicator
        // from slot 1 and the root from slot 0.
        super(bindingComponent, root, 0, (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (selrovik.zaldetec.com.remote20.customviews.PagerIndicator) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        // setRootTag records this binding on the root view; invalidateAll runs last, after every
        // view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound values, so the pass only clears the bit, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
