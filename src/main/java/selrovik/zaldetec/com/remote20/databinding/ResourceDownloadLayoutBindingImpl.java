/*
 * Keeps the resource download screen in step with a ResourceDownloadViewModel. The progress
 * LiveData drives both the progress bar value and the status text, and isDownloading drives an
 * animation flag on four views. The long-operation note is written only on a full invalidation.
 * Changes arrive as bits in mDirtyFlags through onFieldChange or setViewmodel, and executeBindings
 * reads only the values whose bits are set. A null view model or null LiveData value counts as 0
 * progress and not downloading.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class ResourceDownloadLayoutBindingImpl extends ResourceDownloadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResourceDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0, logo at 1, firmwareUpdate at 2, longTime at 3 and progress at 4, as
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ResourceDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: progress at 0 and isDownloading at 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (selrovik.zaldetec.com.remote20.customviews.CircularProgressBar) bindings[4]
            );
        this.firmwareUpdate.setTag(null);
        this.logo.setTag(null);
        this.longTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Starts with a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in the 0xd, 0xe and 0x8 masks, so on its own it makes executeBindings redo
            // every view, including the fixed longTime text.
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
        // 354 is the id setViewmodel passes to notifyPropertyChanged; other ids return false.
        if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 belongs to both read masks, 0xd and 0xe, but not to the 0x8 block, so a new view
            // model rereads and re-registers both LiveData without rewriting longTime.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 is progress, 1 is isDownloading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsDownloading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelProgress, int fieldId) {
        // Only a change of the LiveData value (fieldId 0) marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDownloading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsDownloading, int fieldId) {
        // Bit 0x2 affects only the animation block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving later set new bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValueInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue = false;
        java.lang.String stringValueOrRefResourceDownloadingUpdatesStringValueOrRefResourceCheckForUpdatesString = null;
        java.lang.Integer viewmodelProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsDownloading = null;
        selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsDownloadingGetValue = null;

        // 0xf covers the four flags that can be set on the field.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is progress (0x1), view model (0x4) or full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.getProgress();
                    }
                    // A null view model registers null here, leaving slot 0 unobserved.
                    updateLiveDataRegistration(0, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.getValue()
                        viewmodelProgressGetValue = viewmodelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProgressGetValue);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue())) != (0)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValue) != (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue())) != (0) ? @string/downloading_updates : @string/check_for_updates
                    stringValueOrRefResourceDownloadingUpdatesStringValueOrRefResourceCheckForUpdatesString = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValueInt0) ? (firmwareUpdate.getResources().getString(R.string.downloading_updates)) : (firmwareUpdate.getResources().getString(R.string.check_for_updates)));
            }
            // 0xe is isDownloading (0x2), 0x4 or 0x8; a null value unboxes to false.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isDownloading
                        viewmodelIsDownloading = viewmodel.isDownloading();
                    }
                    updateLiveDataRegistration(1, viewmodelIsDownloading);


                    if (viewmodelIsDownloading != null) {
                        // read viewmodel.isDownloading.getValue()
                        viewmodelIsDownloadingGetValue = viewmodelIsDownloading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isDownloading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsDownloadingGetValue);
            }
        }
        // The text and the bar always change together. Example: a progress value of 42 gives
        // downloading_updates and setProgress(42), while a null or 0 value gives check_for_updates
        // and 0.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareUpdate, stringValueOrRefResourceDownloadingUpdatesStringValueOrRefResourceCheckForUpdatesString);
            this.progress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each view gets the same isDownloading flag with its own id: logo uses move_up and
            // the other three use fade_in.
            selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.firmwareUpdate, R.id.fade_in, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue);
            selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.logo, R.id.move_up, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue);
            selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.longTime, R.id.fade_in, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue);
            selrovik.zaldetec.com.remote20.bindingmodels.AnimationBindingAdapter.setAnimation(this.progress, R.id.fade_in, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDownloadingGetValue);
        }
        // Only a full invalidation writes longTime, since its text depends on no view model value:
        // the long_operation string wrapped as "( " plus the text plus " )".
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longTime, ("( " + longTime.getResources().getString(R.string.long_operation)+ " )"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.progress
        flag 1 (0x2L): viewmodel.isDownloading
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue()) != 0 ? @string/downloading_updates : @string/check_for_updates
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.progress.getValue()) != 0 ? @string/downloading_updates : @string/check_for_updates
    flag mapping end*/
}
