/*
 * Drives the busy overlay from three inputs: loading sets the root layout's visibility,
 * showProgress switches between the two progress bars, and progress sets the value of the public
 * bar. A setter stores its value, sets a bit (0x1 loading, 0x2 showProgress, 0x4 progress),
 * notifies listeners and requests a rebind. executeBindings snapshots and clears the bits, unboxes
 * the flags, and calls BindingUtilsKt.updateVisibility only for parts whose bits are set. The
 * invalidateAll bit 0x8 is in every mask, so the first pass after construction updates all three
 * views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

public class TeamBusyOperationLayoutBindingImpl extends TeamBusyOperationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, so mapBindings fills the three slots by itself: slot 0 is the root
        // layout, slot 1 the public progress bar and slot 2 a second progress bar kept private.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    private  long mDirtyFlags = -1L;
    public TeamBusyOperationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeamBusyOperationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every view field is assigned and tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; masks 0x9, 0xa and 0xc all contain it.
                mDirtyFlags = 0x8L;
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
        // Each known id goes to its typed setter; the Boolean casts accept null, an (int) cast of
        // null throws, and unknown ids return false and change nothing.
        if (198 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (304 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (260 == variableId) {
            setProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        // The bit is set under the lock that executeBindings uses to read and clear the bits, so a
        // change is never dropped between passes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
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
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean showProgress = mShowProgress;
        int progress = mProgress;
        // The false defaults are used only when a branch is skipped, and in that case the matching
        // update block below is skipped by the same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgressBooleanFalse = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag is passed on as
            // false instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The private bar gets the negation, so exactly one of the two bars receives true:
            // with showProgress null or false, mboundView2 gets true and progress gets false; with
            // true, the reverse.
            androidxDatabindingViewDataBindingSafeUnboxShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
            // the indeterminate spinner is shown while the determinate progress bar is hidden
            androidxDatabindingViewDataBindingSafeUnboxShowProgressBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxShowProgress;
        }

        // Example: setLoading(true) alone leaves bits 0x1; 0x1 & 0x9 is nonzero, so the root's
        // visibility is updated, while 0x1 & 0xa and 0x1 & 0xc are 0, so neither bar is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingUtilsKt.updateVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingUtilsKt.updateVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxShowProgressBooleanFalse);
            BindingUtilsKt.updateVisibility(this.progress, androidxDatabindingViewDataBindingSafeUnboxShowProgress);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc covers setProgress (0x4) and a full refresh (0x8), and the int is passed to
            // ProgressBar.setProgress as it is.
            this.progress.setProgress(progress);
        }
    }
}
