/*
 * Concrete binding for local_timeline_fragment. It maps the inflated tree into a 17-slot array,
 * passes the slots to the parent constructor in field order, and binds the included layouts found
 * in slots 2, 3 and 4. Its only data-driven work is applying system window inset padding to
 * mainContent. That work is driven by one dirty bit, which invalidateAll sets and executeBindings
 * consumes under the object's lock.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class LocalTimelineFragmentBindingImpl extends LocalTimelineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots 5 through 16. Slots 0 to 4 have no id entry; the
        // constructor treats them as the root ConstraintLayout, the expandable LinearLayout and
        // the three included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_range, 5);
        sViewsWithIds.put(R.id.textView32, 6);
        sViewsWithIds.put(R.id.main_animation, 7);
        sViewsWithIds.put(R.id.timeline, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.close_btn, 10);
        sViewsWithIds.put(R.id.date_period_label, 11);
        sViewsWithIds.put(R.id.date_period, 12);
        sViewsWithIds.put(R.id.calendar, 13);
        sViewsWithIds.put(R.id.results, 14);
        sViewsWithIds.put(R.id.fab, 15);
        sViewsWithIds.put(R.id.options_grp, 16);
    }
    // views
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.ReconnectionLayoutBinding mboundView01;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.ShareLayoutBinding mboundView02;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.CalendarDayLegendBinding mboundView11;
    /**
     * Starts false and becomes true after the first binding pass, so the inset call gets false
     * once and true on every later pass.
     */
    private boolean mOldBooleanTrue;

    public LocalTimelineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot used, 16 for options_grp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LocalTimelineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kizitonwose.calendarview.CalendarView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Resets the tags of the root and the expandable LinearLayout to null once they are
        // mapped.
        this.expandableLl.setTag(null);
        this.mainContent.setTag(null);
        // Each included layout is bound only if its slot was filled. A null slot leaves the field
        // null instead of throwing.
        this.mboundView01 = (bindings[3] != null) ? selrovik.zaldetec.com.remote20.databinding.ReconnectionLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView02 = (bindings[4] != null) ? selrovik.zaldetec.com.remote20.databinding.ShareLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView11 = (bindings[2] != null) ? selrovik.zaldetec.com.remote20.databinding.CalendarDayLegendBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so the inset padding is applied on the
        // next pending-bindings pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being
            // lost; that call sets the bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // mOldBooleanTrue is read before it is updated, so this argument is false on the
                // first pass and true afterwards.
                selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.applySystemWindowInsetsPadding(this.mainContent, false, false, false, mOldBooleanTrue, false, false, false, true);
                    this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
