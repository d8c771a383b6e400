/*
 * Binds the team home screen to a TeamHomeViewModel. It maps the inflated views and four included
 * sub-layout bindings, observes five LiveData values of the view model, and pushes their current
 * values into the sub-bindings and two toggle image buttons. setViewModel, invalidateAll and
 * onFieldChange (when an observed LiveData fires) record changes as bits in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose masks they hit. Clicks on the two buttons come back through _internalCallbackOnClick,
 * which forwards them to the view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel;

/**
 * Also acts as the click target for both buttons: each OnClickListener carries a source id and
 * calls back into _internalCallbackOnClick with it.
 */
public class TeamHomeFragmentBindingImpl extends TeamHomeFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes which included layouts sit under which parent view and where their bindings land
     * in the nine-slot bindings array. The root (slot 0) holds the mower list, map control and
     * busy layouts in slots 5, 6 and 7, and the view in slot 1 holds the header in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"team_mower_list", "team_map_control_fragment", "team_busy_operation_layout"},
            new int[] {5, 6, 7},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.team_mower_list,
                selrovik.zaldetec.com.remote20.R.layout.team_map_control_fragment,
                selrovik.zaldetec.com.remote20.R.layout.team_busy_operation_layout});
        sIncludes.setIncludes(1, 
            new String[] {"team_header_layout"},
            new int[] {4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.team_header_layout});
        // The map view has no binding expression but is looked up by id so it can be placed in
        // slot 8 and handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.map, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Included bindings kept so values can be pushed into them and their invalidation, pending
     * state and lifecycle owner follow this binding.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamMowerListBinding mboundView01;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamMapControlFragmentBinding mboundView02;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamBusyOperationLayoutBinding mboundView03;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.TeamHeaderLayoutBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback151;
    /**
     * mCallback150 uses source id 1 and goes on showMowersBtn; mCallback151 uses source id 2 and
     * goes on showGardenBtn.
     */
    private final android.view.View.OnClickListener mCallback150;

    public TeamHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 9 slots, using sIncludes
        // for the included layouts and sViewsWithIds for the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TeamHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 passed to
        // updateLiveDataRegistration. The map container and two image buttons come from slots 8, 3
        // and 2.
        super(bindingComponent, root, 5
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (selrovik.zaldetec.com.remote20.databinding.TeamMowerListBinding) bindings[5];
        // Registers the child as contained in this binding, so it is rebound as part of this one
        // rather than on its own.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (selrovik.zaldetec.com.remote20.databinding.TeamMapControlFragmentBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (selrovik.zaldetec.com.remote20.databinding.TeamBusyOperationLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.TeamHeaderLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.showGardenBtn.setTag(null);
        this.showMowersBtn.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback151 = new OnClickListener(this, 2);
        mCallback150 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings (bit 0x40) attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 alone is enough, since every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x60, 0x40) includes it, so one
                // bit refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, because they show values this binding pushes into them.
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any of the four included bindings still has work; the own
            // flags are checked under the same lock that writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the id for the view model, the same one passed to notifyPropertyChanged below.
        // Any other id returns false so the caller knows the variable was not taken.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel ViewModel) {
        // Bit 0x20 makes every block in executeBindings re-read its LiveData from the new model
        // and move its observer to it; a null model leaves all values at their defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings can observe their own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progress, 1
        // teamDataMode, 2 loadingData, 3 team, 4 teamComponents. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamDataMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTeam((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team>) object, fieldId);
            case 4 :
                return onChangeViewModelTeamComponents((androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed. It sets bit 0x1 and returns true so a
     * rebind is requested; any other fieldId is ignored.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as progress, with bits 0x2 for teamDataMode, 0x4 for loadingData, 0x8 for team
     * and 0x10 for teamComponents.
     */
    private boolean onChangeViewModelTeamDataMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTeamDataMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeam(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team> ViewModelTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamComponents(androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>> ViewModelTeamComponents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while this method runs sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: progress 0, booleans false,
        // objects null.
        int viewModelProgressGetValue = 0;
        TeamHomeViewModel viewModel = mViewModel;
        Boolean viewModelLoadingDataGetValue = null;
        LiveData<List<MowerBindingModel>> viewModelTeamComponents = null;
        LiveData<Boolean> viewModelTeamDataMode = null;
        List<MowerBindingModel> viewModelTeamComponentsGetValue = null;
        boolean viewModelTeamDataModeGetValue = false;
        boolean notViewModelTeamDataModeGetValue = false;
        LiveData<Integer> viewModelProgress = null;
        LiveData<Boolean> viewModelLoadingData = null;
        Drawable showMowersBtnDrawable = null;
        Drawable showGardenBtnDrawable = null;
        LiveData<TeamDefinitions.Team> viewModelTeam = null;
        TeamDefinitions.Team viewModelTeamValue = null;

        // 0x7f covers the seven bits 0x1 to 0x40, so values are read only if something changed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is progress (0x1), a new view model (0x20) or a full invalidate (0x40). For
            // example, setViewModel sets 0x20, and 0x20 & 0x61 is non-zero, so progress is
            // re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves the slot-0 observer to the current progress LiveData, or drops it when
                    // that is null, so only the current model's value triggers onFieldChange.
                    updateLiveDataRegistration(0, viewModelProgress);
                    // read safeUnbox(ViewModel != null ? ViewModel.progress.getValue() : null)
                    viewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            // teamDataMode drives both icons in opposite ways. If true, the mowers button gets
            // ic_team_location_map and the garden button ic_work_map_black. If false, the mowers
            // button gets the black map icon and the garden button ic_work_map.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.teamDataMode
                        viewModelTeamDataMode = viewModel.getTeamDataMode();
                    }
                    updateLiveDataRegistration(1, viewModelTeamDataMode);
                    // read safeUnbox(ViewModel != null ? ViewModel.teamDataMode.getValue() : null)
                    viewModelTeamDataModeGetValue = ViewDataBinding.safeUnbox(viewModelTeamDataMode != null ? viewModelTeamDataMode.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelTeamDataModeGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read !safeUnbox(ViewModel != null ? ViewModel.teamDataMode.getValue() : null)
                    notViewModelTeamDataModeGetValue = !viewModelTeamDataModeGetValue;
                    // read safeUnbox(ViewModel != null ? ViewModel.teamDataMode.getValue() : null) ? @drawable/ic_team_location_map : @drawable/ic_team_location_map_black
                    showMowersBtnDrawable = ((viewModelTeamDataModeGetValue) ? (AppCompatResources.getDrawable(showMowersBtn.getContext(), R.drawable.ic_team_location_map)) : (AppCompatResources.getDrawable(showMowersBtn.getContext(), R.drawable.ic_team_location_map_black)));
                if((dirtyFlags & 0x62L) != 0) {
                    if(notViewModelTeamDataModeGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read !safeUnbox(ViewModel != null ? ViewModel.teamDataMode.getValue() : null) ? @drawable/ic_work_map : @drawable/ic_work_map_black
                    showGardenBtnDrawable = ((notViewModelTeamDataModeGetValue) ? (AppCompatResources.getDrawable(showGardenBtn.getContext(), R.drawable.ic_work_map)) : (AppCompatResources.getDrawable(showGardenBtn.getContext(), R.drawable.ic_work_map_black)));
            }
            // The loading value is kept as a nullable Boolean and passed on unchanged, so null
            // reaches setLoading as null rather than false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loadingData
                        viewModelLoadingData = viewModel.getLoadingData();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingData);

                    if (viewModelLoadingData != null) {
                        // read ViewModel.loadingData.getValue()
                        viewModelLoadingDataGetValue = viewModelLoadingData.getValue();
                    }
            }
            // Team is re-read on bit 0x8 and handed to the header binding.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.team
                        viewModelTeam = viewModel.getTeam();
                    }
                    updateLiveDataRegistration(3, viewModelTeam);

                    if (viewModelTeam != null) {
                        // read ViewModel.team.getValue()
                        viewModelTeamValue = viewModelTeam.getValue();
                    }
            }
            // The component list is re-read on bit 0x10 and handed to the mower list binding as
            // its garage.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.teamComponents
                        viewModelTeamComponents = viewModel.getTeamComponents();
                    }
                    updateLiveDataRegistration(4, viewModelTeamComponents);

                    if (viewModelTeamComponents != null) {
                        // read ViewModel.teamComponents.getValue()
                        viewModelTeamComponentsGetValue = viewModelTeamComponents.getValue();
                    }
            }
        }
        // Each setter below runs only under the same mask that read its value above, so a default
        // left unread never overwrites a view.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView01.setGarage(viewModelTeamComponentsGetValue);
        }
        // The map control binding gets the whole view model, so only a new model (0x20) or a full
        // invalidate matters, not any single LiveData.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView03.setLoading(viewModelLoadingDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView03.setProgress(viewModelProgressGetValue);
        }
        // Runs only on a full invalidate, as from the constructor. Listeners read mViewModel at
        // click time, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView03.setShowProgress(true);
            this.showGardenBtn.setOnClickListener(mCallback151);
            this.showMowersBtn.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView11.setTeam(viewModelTeamValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.showGardenBtn, showGardenBtnDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.showMowersBtn, showMowersBtnDrawable);
        }
        // Brings the included bindings up to date now, in step with the values just pushed into
        // them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (showMowersBtn) calls showTeamData, and id 2 (showGardenBtn) calls
        // showTeamMap; with no view model set the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Reads the field once into a local so the null check and the call use the same
                // object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showTeamData();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showTeamMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
