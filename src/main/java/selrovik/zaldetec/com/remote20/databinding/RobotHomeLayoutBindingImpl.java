/*
 * Implements the home screen binding by recording changed inputs as bits in one mask and
 * forwarding values into two nested bindings, a mower description layout and a connect status
 * layout, both included inside the LinearLayout at slot 1. Each setter stores its value, sets its
 * bit, notifies listeners and requests a rebind, and observed LiveData or model changes set bits
 * through onFieldChange. executeBindings snapshots and clears the mask, re-reads only the dirty
 * paths, refreshes observer registrations, then pushes values into the children and runs them.
 * Invalidation and the lifecycle owner are passed on to both children.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class RobotHomeLayoutBindingImpl extends RobotHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table covers six slots in all. Slot 1 hosts two include tags, bound
        // to slots 2 and 3 with the mower description and connect status layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"mower_description_layout", "connect_status_layout"},
            new int[] {2, 3},
            new int[] {R.layout.mower_description_layout,
                R.layout.connect_status_layout});
        // Views that have ids but no expressions get fixed slots: the nested scroll view at 4 and
        // the map fragment at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.map_fragment, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Both nested bindings are used without null checks in invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings, so the layout must contain both includes.
     */
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.MowerDescriptionLayoutBinding mboundView11;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.ConnectStatusLayoutBinding mboundView12;

    public RobotHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-entry array indexed by the
        // slots set up in the static block; slot 0 is the root SwipeRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RobotHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local observable slots are those used by onFieldChange: 0 for the mower LiveData,
        // 1 for the available-functions LiveData and 2 for the mower model object.
        super(bindingComponent, root, 3
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags that marked views for mapping are cleared once each view has been captured.
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.MowerDescriptionLayoutBinding) bindings[2];
        // setContainedBinding records this binding as the child's container, so rebind requests
        // from the child are routed through this parent.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (selrovik.zaldetec.com.remote20.databinding.ConnectStatusLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Starting with the catch-all bit set makes the first executeBindings push initial values,
        // null when nothing is set yet, into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit, and every mask tested in executeBindings includes
                // it, so setting it forces every branch to run in the next pass.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so their own views refresh and not only the values
        // forwarded from here.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding has work pending. The children keep separate masks,
            // so they are checked after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against the numbers that the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (130 == variableId) {
            setHandler((selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler) variable);
        }
        else if (203 == variableId) {
            setMainViewModel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else if (368 == variableId) {
            setWorkingStats((selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setter bits: handler 0x8, main view model 0x10, working stats 0x20, app 0x40, view
            // model 0x80. The lock keeps a concurrent executeBindings from clearing the mask
            // between reading and writing it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are coalesced into one pass.
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setWorkingStats(@Nullable selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics WorkingStats) {
        this.mWorkingStats = WorkingStats;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children need the same owner so their LiveData observers follow this screen's
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMowerBindingModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
            case 1 :
                return onChangeMainViewModelFirebaseIotControllerAvailableFunctions((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMowerBindingModelGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelMowerBindingModel, int fieldId) {
        // Only fieldId 0, which signals that the whole value changed, dirties the path; any other
        // id returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelFirebaseIotControllerAvailableFunctions(androidx.lifecycle.LiveData<java.lang.Integer> MainViewModelFirebaseIotControllerAvailableFunctions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModelGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelMowerBindingModelGetValue, int fieldId) {
        // As above, the mower model object dirties bit 0x4 only for fieldId 0, which is a change
        // to the whole object.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshotting and clearing the mask under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler handler = mHandler;
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel mainViewModel = mMainViewModel;
        selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics workingStats = mWorkingStats;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app = mApp;
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxMainViewModelFirebaseIotControllerAvailableFunctions = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> mainViewModelFirebaseIotControllerAvailableFunctions = null;
        com.zaldetec.valdalor.commons.firebase.FirebaseIoTController mainViewModelFirebaseIotController = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel viewModelMowerBindingModelGetValue = null;

        // 0x112 = catch-all 0x100 + main view model 0x10 + available functions 0x2, so a new main
        // view model or a new LiveData value re-reads the whole chain.
        if ((dirtyFlags & 0x112L) != 0) {
            if (mainViewModel != null) {
                // read mainViewModel.firebaseIotController
                mainViewModelFirebaseIotController = mainViewModel.getFirebaseIotController();
            }
            if (mainViewModelFirebaseIotController != null) {
                // read mainViewModel.firebaseIotController.getAvailableFunctions()
                mainViewModelFirebaseIotControllerAvailableFunctions = mainViewModelFirebaseIotController.getAvailableFunctions();
            }
            // Re-registering slot 1 moves the observer to the current LiveData, or drops it when
            // the chain yields null, so an old source stops dirtying this binding.
            updateLiveDataRegistration(1, mainViewModelFirebaseIotControllerAvailableFunctions);
            // safeUnbox turns a missing controller, a missing LiveData or a null value into 0. For
            // example, with no mainViewModel set, setAvailableFunctions receives 0.
            androidxDatabindingViewDataBindingSafeUnboxMainViewModelFirebaseIotControllerAvailableFunctions = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelFirebaseIotControllerAvailableFunctions != null ? mainViewModelFirebaseIotControllerAvailableFunctions.getValue() : null);
        }
        // 0x185 = 0x100 + view model 0x80 + model object 0x4 + mower LiveData 0x1, and any one of
        // them re-reads the view model, its LiveData and the current value.
        if ((dirtyFlags & 0x185L) != 0) {
            if (viewModel != null) {
                // read viewModel.mowerBindingModel
                viewModelMowerBindingModel = viewModel.getMowerBindingModel();
            }
            updateLiveDataRegistration(0, viewModelMowerBindingModel);
            if (viewModelMowerBindingModel != null) {
                // read viewModel.mowerBindingModel.getValue()
                viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
            }
            // Slot 2 observes the current model object itself, so notifications from that object
            // reach onFieldChange as well as new LiveData values.
            updateRegistration(2, viewModelMowerBindingModelGetValue);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            this.mboundView11.setMower(viewModelMowerBindingModelGetValue);
        }
        // 0x180 is the catch-all plus the view model bit, so only a new view model reference is
        // forwarded; no value is read through it.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView11.setApp(app);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView12.setHandler(handler);
        }
        // 0x110 reaches this branch only when bit 0x10 or 0x100 is set, and both are part of
        // 0x112, so the controller forwarded here was re-read from the current main view model in
        // the first block.
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView12.setViewModel(mainViewModel);
            this.mboundView12.setIotController(mainViewModelFirebaseIotController);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView12.setWorkingStats(workingStats);
        }
        // Same mask as the read block, so a new LiveData value (0x2) alone updates the available
        // functions without resetting the other child inputs.
        if ((dirtyFlags & 0x112L) != 0) {
            this.mboundView12.setAvailableFunctions(androidxDatabindingViewDataBindingSafeUnboxMainViewModelFirebaseIotControllerAvailableFunctions);
        }
        // The children run synchronously right after receiving their values, so one parent pass
        // leaves both nested layouts up to date.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mowerBindingModel
        0x2L: mainViewModel.firebaseIotController.availableFunctions
        0x4L: viewModel.mowerBindingModel.getValue()
        0x8L: handler
        0x10L: mainViewModel
        0x20L: workingStats
        0x40L: app
        0x80L: viewModel
        0x100L: null
    */
}
