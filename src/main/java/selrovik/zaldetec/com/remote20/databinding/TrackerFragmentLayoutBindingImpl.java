/*
 * Binds a TrackerViewModel to the tracker screen and three included layouts: editor buttons, map
 * controls and one mower list item. Five dirty bits record which input changed;
 * setTrackerViewModel and the LiveData and observable callbacks in onFieldChange raise them, and
 * executeBindings takes them in one locked step, re-registers observers, sets visibility and hands
 * the view model, its IoT controller and the current mower down to the included bindings.
 * Invalidation, pending-binding checks, the lifecycle owner and each binding pass are forwarded to
 * all three included bindings. A click on commandDoneBtn comes back through
 * _internalCallbackOnClick and calls commandResultDone on whichever view model is bound at that
 * moment.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class TrackerFragmentLayoutBindingImpl extends TrackerFragmentLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots: slot 1, the CoordinatorLayout, holds two includes placed
        // at slots 7 and 8, and slot 2, mowersLl, holds one include at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"editor_buttons_layout2", "cloud_map_control_layout"},
            new int[] {7, 8},
            new int[] {R.layout.editor_buttons_layout2, R.layout.cloud_map_control_layout});
        sIncludes.setIncludes(2, 
            new String[] {"team_mower_list_item"},
            new int[] {6},
            new int[] {R.layout.team_mower_list_item});
        // These three views are found by id alone and take slots 9 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commands, 9);
        sViewsWithIds.put(R.id.result_animation, 10);
        sViewsWithIds.put(R.id.result_message, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayout2Binding mboundView11;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.CloudMapControlLayoutBinding mboundView12;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamMowerListItemBinding mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public TrackerFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TrackerFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields match the slots 0, 1 and 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.bottomNav.setTag(null);
        this.commandDoneBtn.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayout2Binding) bindings[7];
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (selrovik.zaldetec.com.remote20.databinding.CloudMapControlLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (selrovik.zaldetec.com.remote20.databinding.TeamMowerListItemBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mowersLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x10. Each mask tested in executeBindings (0x1f,
                // 0x19, 0x18, 0x1e, 0x10) contains 0x10, so every block runs.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any included binding still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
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
        // Only id 334 belongs to this layout; other ids return false, and a value of the wrong
        // type fails the cast.
        if (334 == variableId) {
            setTrackerViewModel((selrovik.zaldetec.com.remote20.maps.TrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackerViewModel(@Nullable selrovik.zaldetec.com.remote20.maps.TrackerViewModel TrackerViewModel) {
        this.mTrackerViewModel = TrackerViewModel;
        synchronized(this) {
            // Only bit 0x8 is raised. Example: dirtyFlags 0x8 passes 0x19, 0x18 and 0x1e, so
            // loading, iotController and mower are all re-read from the new model, but the 0x10
            // block that attaches the click listener is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding, so LiveData in those layouts is
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration: 0 is
        // the loading LiveData, 1 the current mower value, 2 the mower LiveData. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTrackerViewModelLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTrackerViewModelMowerGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeTrackerViewModelMower((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackerViewModelLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> TrackerViewModelLoadingData, int fieldId) {
        // fieldId 0 stands for a change to the whole object; any other fieldId falls through to
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackerViewModelMowerGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel TrackerViewModelMowerGetValue, int fieldId) {
        // Only whole-object notifications from the current mower model raise 0x2;
        // property-specific ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackerViewModelMower(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> TrackerViewModelMower, int fieldId) {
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
            // Taking and clearing the flags together means a change reported during this pass sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel trackerViewModelMowerGetValue = null;
        // Defaults when no model is bound: loading reads false and its negation true, so loading
        // gets false and bottomNav and mowersLl get true from updateVisibility.
        boolean androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValue = false;
        com.zaldetec.valdalor.commons.firebase.FirebaseIoTController trackerViewModelIotController = null;
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel trackerViewModel = mTrackerViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackerViewModelLoadingData = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> trackerViewModelMower = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValueBooleanTrue = false;

        // 0x1f is the union of the masks below, so this outer test skips all reads when no bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (trackerViewModel != null) {
                        // read trackerViewModel.loadingData
                        trackerViewModelLoadingData = trackerViewModel.getLoadingData();
                    }
                    // Points observer slot 0 at the current LiveData, so a later value change
                    // raises bit 0x1 through onFieldChange; a null LiveData clears the slot.
                    updateLiveDataRegistration(0, trackerViewModelLoadingData);


                    if (trackerViewModelLoadingData != null) {
                        // read trackerViewModel.loadingData.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(trackerViewModelLoadingData.getValue());
                    }
                androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValueBooleanTrue = !androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValue;
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // iotController is read only when the model itself changed or on full refresh;
                    // it is not observed.
                    if (trackerViewModel != null) {
                        // read trackerViewModel.iotController
                        trackerViewModelIotController = trackerViewModel.getIotController();
                    }
            }
            // 0x1e covers a change to the mower value, the mower LiveData, the model, or a full
            // refresh.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (trackerViewModel != null) {
                        // read trackerViewModel.mower
                        trackerViewModelMower = trackerViewModel.getMower();
                    }
                    updateLiveDataRegistration(2, trackerViewModelMower);


                    if (trackerViewModelMower != null) {
                        // read trackerViewModel.mower.getValue()
                        trackerViewModelMowerGetValue = trackerViewModelMower.getValue();
                    }
                    // The current mower value is observed too, so a whole-object change
                    // notification on it raises 0x2 as well as a new LiveData value raising 0x4.
                    updateRegistration(1, trackerViewModelMowerGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingUtilsKt.updateVisibility(this.bottomNav, androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValueBooleanTrue);
            BindingUtilsKt.updateVisibility(this.loading, androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValue);
            BindingUtilsKt.updateVisibility(this.mowersLl, androidxDatabindingViewDataBindingSafeUnboxTrackerViewModelLoadingDataGetValueBooleanTrue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full refresh; the callback reads mTrackerViewModel at click time,
            // so it needs no rebinding when the model changes.
            this.commandDoneBtn.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The map-control and editor-button bindings receive the whole view model, while the
            // mower item receives only its controller and mower.
            this.mboundView11.setViewModel(trackerViewModel);
            this.mboundView12.setViewModel(trackerViewModel);
            this.mboundView2.setIotController(trackerViewModelIotController);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView2.setMower(trackerViewModelMowerGetValue);
        }
        // Runs the included bindings' pending work now, after their variables were set above, so
        // they update in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // sourceId is not consulted; the model is read at click time, and with no model bound the
        // click does nothing.
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel trackerViewModel = mTrackerViewModel;
        // trackerViewModel != null
        boolean trackerViewModelCommandResultDoneJavaLangObjectNull = false;



        trackerViewModelCommandResultDoneJavaLangObjectNull = (trackerViewModel) != (null);
        if (trackerViewModelCommandResultDoneJavaLangObjectNull) {


            trackerViewModel.commandResultDone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackerViewModel.loadingData
        flag 1 (0x2L): trackerViewModel.mower.getValue()
        flag 2 (0x4L): trackerViewModel.mower
        flag 3 (0x8L): trackerViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
