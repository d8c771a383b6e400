/*
 * Keeps the timeline screen in step with a ConnectHistoryViewModel: three LiveData values decide
 * whether the loading animation and text, the empty-results text or the record list are visible,
 * and the list value is handed to the RecyclerView. Setting the view model, or a change in any
 * observed LiveData, sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * snapshots and clears those bits, rereads and re-registers only the LiveData those bits call for,
 * and updates only the matching views. The record flag is read only while the animation is hidden.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel;

public class TimelineLayoutBindingImpl extends TimelineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Tabs and their three items are found by id only and have no expressions; slot 0 holds
        // the root and slots 1 to 4 the bound views.
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.today, 6);
        sViewsWithIds.put(R.id.week, 7);
        sViewsWithIds.put(R.id.month, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TimelineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimelineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for hasTimelineRecords, 1 for timeline and 2 for
        // isMainAnimationVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            );
        this.loadingText.setTag(null);
        this.mainAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResults.setTag(null);
        this.timeline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in masks 0x1a, 0x1c and 0x1d, so every view group is refreshed.
                mDirtyFlags = 0x10L;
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
        if (353 == variableId) {
            setViewModel((ConnectHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConnectHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in 0x1a, 0x1c and 0x1d too, so a new view model rereads and re-registers
            // all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4; only field 0, a new LiveData
        // value, counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasTimelineRecords((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeline((androidx.lifecycle.LiveData<java.util.List<com.zaldetec.valdalor.commons.definitions.TimelineRecord>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMainAnimationVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasTimelineRecords(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasTimelineRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in 0x1d, so a new record flag refreshes the noResults and
                    // timeline visibility, rereading isMainAnimationVisible on the way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeline(androidx.lifecycle.LiveData<java.util.List<com.zaldetec.valdalor.commons.definitions.TimelineRecord>> ViewModelTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in 0x1a, the list contents.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMainAnimationVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMainAnimationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in both 0x1c and 0x1d, so the loading views and the list visibility
                    // both follow it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.zaldetec.valdalor.commons.definitions.TimelineRecord>> viewModelTimeline = null;
        java.util.List<com.zaldetec.valdalor.commons.definitions.TimelineRecord> viewModelTimelineValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMainAnimationVisible = null;
        java.lang.Boolean viewModelIsMainAnimationVisibleValue = null;
        boolean viewModelIsMainAnimationVisibleSafeUnbox = false;
        boolean viewModelIsMainAnimationVisibleInvert = false;
        boolean mainAnimationVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasTimelineRecords = null;
        java.lang.Boolean viewModelHasTimelineRecordsValue = null;
        boolean viewModelHasTimelineRecordsSafeUnbox = false;
        boolean noResultsVisible = false;
        boolean timelineVisible = false;

        // 0x1f covers all five input bits; the hasTimelineRecords block sits outside this test
        // because it depends on bits set inside it.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.timeline
                if (viewModel != null) {
                    viewModelTimeline = viewModel.getTimeline();
                }
                // Runs even when viewModel is null, passing null, so slot 1 follows whatever
                // getTimeline returned in this pass.
                updateLiveDataRegistration(1, viewModelTimeline);


                if (viewModelTimeline != null) {
                    // read viewModel.timeline.getValue()
                    viewModelTimelineValue = viewModelTimeline.getValue();
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMainAnimationVisible
                    viewModelIsMainAnimationVisible = viewModel.isMainAnimationVisible();
                }
                updateLiveDataRegistration(2, viewModelIsMainAnimationVisible);


                if (viewModelIsMainAnimationVisible != null) {
                    // read viewModel.isMainAnimationVisible.getValue()
                    viewModelIsMainAnimationVisibleValue = viewModelIsMainAnimationVisible.getValue();
                }


                    // read ViewDataBinding.safeUnbox(viewModel.isMainAnimationVisible.getValue())
                    viewModelIsMainAnimationVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsMainAnimationVisibleValue);
                    // read !ViewDataBinding.safeUnbox(viewModel.isMainAnimationVisible.getValue())
                    viewModelIsMainAnimationVisibleInvert = !viewModelIsMainAnimationVisibleSafeUnbox;


                if((dirtyFlags & 0x1dL) != 0) {
                    // These bits exist only in the local copy and steer the rest of the pass: 0x40
                    // with 0x100 when the animation is hidden, 0x20 with 0x80 when it is shown.
                    if(viewModelIsMainAnimationVisibleInvert) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // Skipped when only 0x1 is dirty, since a new record flag leaves the loading views
                // unchanged.
                if ((dirtyFlags & 0x1cL) != 0) {
                        mainAnimationVisible = viewModelIsMainAnimationVisibleSafeUnbox;
                }
            }
        }

        // 0x40 and 0x100 are set above only when the animation is hidden, so the record flag is
        // read and its slot 0 registration renewed only then; while the animation shows, slot 0 is
        // not touched.
        if ((dirtyFlags & 0x140L) != 0) {

                // read viewModel.hasTimelineRecords
            if (viewModel != null) {
                viewModelHasTimelineRecords = viewModel.getHasTimelineRecords();
            }
            updateLiveDataRegistration(0, viewModelHasTimelineRecords);


            if (viewModelHasTimelineRecords != null) {
                // read viewModel.hasTimelineRecords.getValue()
                viewModelHasTimelineRecordsValue = viewModelHasTimelineRecords.getValue();
            }


                // read ViewDataBinding.safeUnbox(viewModel.hasTimelineRecords.getValue())
                viewModelHasTimelineRecordsSafeUnbox = ViewDataBinding.safeUnbox(viewModelHasTimelineRecordsValue);

                // Example: animation hidden and hasTimelineRecords null give safeUnbox false, so
                // noResultsVisible becomes true and, below, timelineVisible false.
                if((dirtyFlags & 0x40L) != 0) {

                        // read !ViewDataBinding.safeUnbox(viewModel.hasTimelineRecords.getValue())
                        noResultsVisible = !viewModelHasTimelineRecordsSafeUnbox;
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // no results and timeline are shown only while the main animation is hidden
                if (!viewModelIsMainAnimationVisibleInvert) {
                        noResultsVisible = false;
                }
                // With the animation shown, both stay false; with it hidden, records true shows
                // the list and leaves noResults hidden.
                timelineVisible = viewModelIsMainAnimationVisibleInvert ? viewModelHasTimelineRecordsSafeUnbox : false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The loading text and the animation share one boolean taken straight from
            // isMainAnimationVisible.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.loadingText, mainAnimationVisible);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mainAnimation, mainAnimationVisible);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.noResults, noResultsVisible);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.timeline, timelineVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the list, or null when the view model or its LiveData is null; runs only
            // for bits 0x2, 0x8 or 0x10.
            selrovik.zaldetec.com.remote20.authenticated.connect.stats.TimelineFragmentKt.setTimelineRecords(this.timeline, viewModelTimelineValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
