/*
 * Binds a history screen's views to two variables: a statistics object and a history view model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and rewrites only the views
 * whose inputs are dirty. The view model's range string fills the date text. Its main-animation
 * flag shows either the animation or the fab and group. The statistics fill the distance text and
 * two time texts, and a fab click is forwarded to the view model's date range picker.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor can call back
 * into _internalCallbackOnClick with its source id.
 */
public class HistoryLayoutBindingImpl extends HistoryLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 8 to 12 for views that carry an id but no binding expression,
     * so mapBindings places them at those indexes of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.km_label, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.work_time_ll, 10);
        sViewsWithIds.put(R.id.time_ll, 11);
        sViewsWithIds.put(R.id.piechart, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * mapBindings walks the view tree under root and fills an array of 13 slots, indexes 0 to 12.
     * The private constructor then reads that array by index.
     */
    public HistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the range string LiveData at index 0 and
        // the animation LiveData at index 1, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so the views hold no binding
        // tag afterwards.
        this.dateRange.setTag(null);
        this.fab.setTag(null);
        this.km.setTag(null);
        this.mainAnimation.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        // Must follow the field assignments above, since every bound view has been taken from the
        // bindings array by this point.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only 0x10. Every mask tested in
                // executeBindings contains 0x10 (0x14, 0x19, 0x1a, 0x10), so a full pass rewrites
                // every view. The fab listener is set only on passes that carry this bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or LiveData change has not yet been written to the
            // views. Zero means all views match the current variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 316 and 353 select the stats and view model variables. Any other id leaves the
        // binding unchanged and returns false, telling the caller this layout has no such
        // variable.
        if (316 == variableId) {
            setStats((selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics Stats) {
        // The field is stored before the flag is raised, so a pass that sees bit 0x4 reads the new
        // object. Bit 0x4 only matches mask 0x14, so only the distance and two time texts are
        // rewritten.
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // values and re-registers observers on whatever LiveData the new model returns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateLiveDataRegistration. Index 0 is the
        // range string and index 1 the animation flag; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRangeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMainAnimationVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRangeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRangeString, int fieldId) {
        // Only fieldId 0 marks the range string dirty. Any other fieldId returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMainAnimationVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMainAnimationVisible, int fieldId) {
        // Same rule as the range string handler, but it sets bit 0x2, which only mask 0x1a in
        // executeBindings matches.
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
        // The flags are copied and cleared under the same lock the setters use. A change arriving
        // while views are being written sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics Stats = mStats;
        boolean viewModelIsMainAnimationVisibleBoolean = false;
        java.lang.String kmKmTravelled = null;
        boolean viewModelIsMainAnimationVisibleGetValueViewModelIsMainAnimationVisibleBooleanViewModelIsMainAnimationVisibleGetValue = false;
        long workingTime = 0;
        java.lang.Boolean viewModelIsMainAnimationVisibleGetValue = null;
        selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel viewModel = mViewModel;
        java.lang.String viewModelRangeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRangeString = null;
        boolean viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean = false;
        boolean viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean_1 = false;
        java.lang.String stringValueOfStatsTimeAsStringStatsChargeTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMainAnimationVisible = null;
        java.lang.String stringValueOfStatsTimeAsStringStatsWorkingTime = null;
        long chargeTime = 0;

        // Runs for a new stats object or a full pass. With Stats null, the texts get null and both
        // times stay 0, so the three stats texts are set to null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (Stats != null) {
                    // read stats.getChargeTime()
                    chargeTime = Stats.getChargeTime();
                    // read stats.kmTravelled()
                    kmKmTravelled = Stats.kmTravelled();
                    // read stats.timeAsString(stats.getChargeTime())
                    stringValueOfStatsTimeAsStringStatsChargeTime = Stats.timeAsString(chargeTime);
                    // read stats.getWorkingTime()
                    workingTime = Stats.getWorkingTime();
                    // read stats.timeAsString(stats.getWorkingTime())
                    stringValueOfStatsTimeAsStringStatsWorkingTime = Stats.timeAsString(workingTime);
                }
        }
        // Mask 0x19 covers the range string bit, the view model bit and the full-pass bit.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRangeString()
                    viewModelRangeString = viewModel.getRangeString();
                }
                // Registration happens on every matching pass, even when viewModelRangeString is
                // null. Passing null here lets the binding drop the LiveData of a previous view
                // model instead of still listening to it.
                updateLiveDataRegistration(0, viewModelRangeString);


                if (viewModelRangeString != null) {
                    // read viewModel.getRangeString().getValue()
                    viewModelRangeStringGetValue = viewModelRangeString.getValue();
                }
        }
            // Mask 0x1a covers the animation bit, the view model bit and the full-pass bit, so a
            // range string change alone never re-reads the animation flag.
            if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModel != null) {
                    viewModelIsMainAnimationVisible = viewModel.isMainAnimationVisible();
                } else {
                    viewModelIsMainAnimationVisible = null;
                }

                updateLiveDataRegistration(1, viewModelIsMainAnimationVisible);

                if (viewModelIsMainAnimationVisible != null) {
                    viewModelIsMainAnimationVisibleGetValue = viewModelIsMainAnimationVisible.getValue();
                }


                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // LiveData therefore hides the animation and shows the fab and group.
                viewModelIsMainAnimationVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMainAnimationVisibleGetValue);


                // read !viewModel.isMainAnimationVisible().getValue()
                viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean = !viewModelIsMainAnimationVisibleBoolean;
                // read viewModel.isMainAnimationVisible().getValue()
                viewModelIsMainAnimationVisibleGetValueViewModelIsMainAnimationVisibleBooleanViewModelIsMainAnimationVisibleGetValue = viewModelIsMainAnimationVisibleBoolean;






                // read !viewModel.isMainAnimationVisible().getValue()
                viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean_1 = viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean;
            }
        // Example: setViewModel sets 0x8. Since 0x8 & 0x19 and 0x8 & 0x1a are nonzero, the date
        // and visibility are rewritten. Since 0x8 & 0x14 is 0, the stats texts keep their values.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRange, viewModelRangeStringGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The fab and mboundView5 take the negated flag while mainAnimation takes the flag
            // itself. When the flag is true, only the animation shows; when false, the other two
            // show.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.fab, viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean_1);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mainAnimation, viewModelIsMainAnimationVisibleGetValueViewModelIsMainAnimationVisibleBooleanViewModelIsMainAnimationVisibleGetValue);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView5, viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean_1);
        }
        // True only after invalidateAll, so the fab listener is attached once per full pass and
        // not on each variable or LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fab.setOnClickListener(mCallback17);
        }
        // Writes the values computed in the 0x14 block above; without that block running, they
        // would be null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.km, kmKmTravelled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfStatsTimeAsStringStatsWorkingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfStatsTimeAsStringStatsChargeTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check is made on the local copy of mViewModel. If the view model is null at
        // click time, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked because this binding creates only one click wrapper, with id
            // 1.
            viewModel.onShowDateRangePicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rangeString
        flag 1 (0x2L): viewModel.isMainAnimationVisible
        flag 2 (0x4L): stats
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
