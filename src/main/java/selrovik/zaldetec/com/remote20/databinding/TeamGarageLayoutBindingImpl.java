/*
 * Binds team_garage_layout to a TeamViewModel and its included team_busy_operation_layout binding.
 * It observes three LiveData values from the viewmodel: teams, busy and noTeamAvailable. Setters
 * and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits, reads only the affected LiveData values and pushes them into the list, the two
 * visibility targets and the included binding. The pair button's click returns through
 * _internalCallbackOnClick to the viewmodel's showCreateForm.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.team.TeamViewModel;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;
import selrovik.zaldetec.com.remote20.team.pages.TeamGarageKt;

public class TeamGarageLayoutBindingImpl extends TeamGarageLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 8 slots. The root (slot 0) includes team_busy_operation_layout,
        // and its binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"team_busy_operation_layout"},
            new int[] {4},
            new int[] {R.layout.team_busy_operation_layout});
        // header, title and slogan are located by id rather than by tag, in slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.slogan, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final TeamBusyOperationLayoutBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Bit meanings: 0x1 is teams changed, 0x2 is busy changed, 0x4 is noTeamAvailable changed,
     * 0x10 is viewmodel replaced and 0x20 is full invalidation. The value starts as -1 (all bits)
     * until the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public TeamGarageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TeamGarageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed: teams, busy and noTeamAvailable. These match
        // the cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so no binding tag stays on
        // them.
        this.mboundView0.setTag(null);
        this.mboundView01 = (TeamBusyOperationLayoutBinding) bindings[4];
        // Registers the included binding as a child of this one, so its rebinds are tied to this
        // binding.
        setContainedBinding(this.mboundView01);
        this.noTeamLl.setTag(null);
        this.pairButton2.setTag(null);
        this.teamsRv.setTag(null);
        setRootTag(root);
        // The single click callback has source id 1 and routes pairButton2 clicks to
        // _internalCallbackOnClick. It is attached in executeBindings only under bit 0x20.
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings contains it. For
                // example, 0x20 & 0x31 is nonzero, so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so it fully redraws in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if its own bits are set or the included binding still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 324 selects the team variable and 354 the viewmodel. Any other id returns false, so the
        // caller knows this binding has no such variable.
        if (324 == variableId) {
            setTeam((TeamDefinitions.Team) variable);
        }
        else if (354 == variableId) {
            setViewmodel((TeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable TeamDefinitions.Team Team) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mTeam, so this changes no view.
        this.mTeam = Team;
    }

    public void setViewmodel(@Nullable TeamViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32 and 0x34 masks, so all three LiveData values are
            // fetched again from the new viewmodel. It is not part of 0x20, so the click listener
            // and the progress values are not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included binding lets its LiveData bindings observe with
        // the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // teams, 1 for busy, 2 for noTeamAvailable. Returning true asks the base to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTeams((androidx.lifecycle.LiveData<java.util.List<TeamDefinitions.Team>>) object, fieldId);
            case 1 :
                return onChangeViewmodelBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelNoTeamAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTeams(androidx.lifecycle.LiveData<java.util.List<TeamDefinitions.Team>> ViewmodelTeams, int fieldId) {
        // Only fieldId 0, meaning the observed object as a whole changed, marks teams dirty. Other
        // ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNoTeamAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelNoTeamAvailable, int fieldId) {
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
            // The bits are copied and cleared under the lock. A change that arrives while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewmodelBusyGetValue = null;
        LiveData<List<TeamDefinitions.Team>> viewmodelTeams = null;
        List<TeamDefinitions.Team> viewmodelTeamsGetValue = null;
        Boolean viewmodelNoTeamAvailableGetValue = null;
        LiveData<Boolean> viewmodelBusy = null;
        LiveData<Boolean> viewmodelNoTeamAvailable = null;
        boolean safeUnboxViewmodelNoTeamAvailable = false;
        boolean notSafeUnboxViewmodelNoTeamAvailable = false;
        TeamViewModel viewmodel = mViewmodel;

        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20. Each inner mask pairs one LiveData bit
        // with 0x10 and 0x20, so a single LiveData change re-reads only that value.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.teams
                        viewmodelTeams = viewmodel.getTeams();
                    }
                    // Re-registers slot 0 with the current teams LiveData. When the viewmodel is
                    // null this passes null, and slot 0 then has no LiveData attached.
                    updateLiveDataRegistration(0, viewmodelTeams);


                    if (viewmodelTeams != null) {
                        // read viewmodel.teams.getValue()
                        viewmodelTeamsGetValue = viewmodelTeams.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.busy
                        viewmodelBusy = viewmodel.getBusy();
                    }
                    updateLiveDataRegistration(1, viewmodelBusy);


                    if (viewmodelBusy != null) {
                        // read viewmodel.busy.getValue()
                        viewmodelBusyGetValue = viewmodelBusy.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.noTeamAvailable
                        viewmodelNoTeamAvailable = viewmodel.getNoTeamAvailable();
                    }
                    updateLiveDataRegistration(2, viewmodelNoTeamAvailable);


                    if (viewmodelNoTeamAvailable != null) {
                        // read viewmodel.noTeamAvailable.getValue()
                        viewmodelNoTeamAvailableGetValue = viewmodelNoTeamAvailable.getValue();
                    }


                    // read safeUnbox(viewmodel.noTeamAvailable.getValue())
                    safeUnboxViewmodelNoTeamAvailable = ViewDataBinding.safeUnbox(viewmodelNoTeamAvailableGetValue);
                    // read !(safeUnbox(viewmodel.noTeamAvailable.getValue()))
                    notSafeUnboxViewmodelNoTeamAvailable = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxViewmodelNoTeamAvailable));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives the raw Boolean, which is null when the viewmodel or its busy value is
            // absent.
            this.mboundView01.setLoading(viewmodelBusyGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These constants and the click listener are applied only on full invalidation (0x20),
            // not on each data change.
            this.mboundView01.setProgress(0);
            this.mboundView01.setShowProgress(false);
            this.pairButton2.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingUtilsKt.updateVisibility(this.noTeamLl, safeUnboxViewmodelNoTeamAvailable);
            BindingUtilsKt.updateVisibility(this.teamsRv, notSafeUnboxViewmodelNoTeamAvailable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The list may be null when the viewmodel or its teams value is absent.
            TeamGarageKt.setTeams(this.teamsRv, viewmodelTeamsGetValue);
        }
        // Runs the included binding's pending work after its loading and progress values were set
        // above.
        executeBindingsOn(mboundView01);
    }

    /**
     * sourceId is not checked because 1 is the only callback id created. mViewmodel is read once
     * into a local, so the null check and the showCreateForm call see the same instance. A click
     * does nothing when no viewmodel is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TeamViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.showCreateForm();
        }
    }
}
