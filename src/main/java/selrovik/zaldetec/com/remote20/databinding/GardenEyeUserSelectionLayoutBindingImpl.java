/*
 * Implements the garden-eye selection binding, whose two clickable rows each get their own click
 * listener with source ids 1 and 2. executeBindings installs both listeners only on a full
 * invalidation (bit 0x2). setViewModel only stores the model and sets bit 0x1, which no view write
 * tests. At click time _internalCallbackOnClick reads the current view model and calls
 * recordNewVideo for id 1 or showVideoLibrary for id 2, doing nothing when the model is null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GardenEyeUserSelectionLayoutBindingImpl extends GardenEyeUserSelectionLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding expression, so it takes slot 3 after the bound
        // views at 0 to 2.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public GardenEyeUserSelectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GardenEyeUserSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means the view model is never registered for property changes,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newVideoLl.setTag(null);
        this.videoLibraryLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit that installs the click
                // listeners.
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
        // Any other id returns false, and a value of the wrong type throws ClassCastException from
        // the cast.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel ViewModel) {
        // Because no view write tests bit 0x1, a new view model changes no view; the listeners
        // pick it up at click time instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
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
        selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only under bit 0x2, so the listeners are set once after each invalidateAll.
            this.newVideoLl.setOnClickListener(mCallback5);
            this.videoLibraryLl.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each branch rereads mViewModel and checks it for null, so a click before setViewModel is
        // ignored, and an unknown source id does nothing.
        if (sourceId == 1) {
            // viewModel
            viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.recordNewVideo()
                viewModel.recordNewVideo();
            }
        }
        else if (sourceId == 2) {
            // viewModel
            viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.showVideoLibrary()
                viewModel.showVideoLibrary();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
