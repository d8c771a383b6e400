/*
 * Binds one team row: the team's avatar, name and member count, a progress bar driven by the
 * loading flag, and two buttons that pass clicks to the view model. Each setter stores its
 * variable, sets that variable's bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the lock, then updates only the views whose inputs changed. The
 * constructor maps 13 view slots, creates the two click callbacks and calls invalidateAll, so the
 * first pass binds everything, listeners included. Clicks read mTeam and mViewmodel at click time,
 * so the most recently set team is the one passed on.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class TeamListItemLayoutBindingImpl extends TeamListItemLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 7 to 12 in the bindings array,
        // which the constructor passes to the superclass by those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_ll, 7);
        sViewsWithIds.put(R.id.edit_btn, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.btn_ll, 10);
        sViewsWithIds.put(R.id.button_separator, 11);
        sViewsWithIds.put(R.id.bottom_separator, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Wraps this binding with source id 1, so a click on the add button reaches
     * _internalCallbackOnClick(1, view) and from there addToTeam.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Source id 2 routes a click on the detail button to showTeamDetail.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public TeamListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 is the root ConstraintLayout, slots 1 to 6
        // are the bound views and slots 7 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TeamListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. A change inside Team is
        // not seen until setTeam is called again.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Each mapped view's tag is reset to null once the view is held in a field; setRootTag
        // then marks the root with this binding.
        this.addToTeamBtn.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.showTeamDetailBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Without this call no bit is set for the pass that attaches the click listeners, and both
        // buttons would stay inert.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough, because the masks 0x9 and 0xa both
                // contain it, so the loading and team blocks also run on this pass.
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
        // The variable ids are fixed. An unknown id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (198 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (324 == variableId) {
            setTeam((selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.team.TeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Nothing is drawn here. For example, setLoading(true) sets 0x1, and the next pass
            // runs only the blocks masked with 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setTeam(@Nullable selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.team.TeamViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // No executeBindings mask contains 0x4, so a new view model changes no view; it is
            // only read when a button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and the method always returns false, because there are no observed
        // fields to map.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and reset under the lock, so a setter that runs during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.String teamName = null;
        java.lang.String teamMembersText = null;
        selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team team = mTeam;
        java.lang.Integer teamMembers = null;
        boolean teamMembersNotNull = false;
        boolean safeUnboxLoading = false;
        boolean notLoading = false;
        int avatar = 0;

        // A null loading value is unboxed to false. That gives notLoading true, so the member text
        // and the progress bar always get opposite flags.
        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                // read !loading
                notLoading = !safeUnboxLoading;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null team, name and member count stay null and avatar stays 0.
                if (team != null) {
                    // read team.teamMembers
                    teamMembers = team.getTeamMembers();
                    // read team.name
                    teamName = team.getName();
                    // read team.avatar
                    avatar = team.getAvatar();
                }


                // read team.teamMembers != null
                teamMembersNotNull = (teamMembers != null);
            // Picks the text branch for this pass only: 0x20 when a member count exists, 0x10
            // otherwise. These bits go into the local dirtyFlags and are never stored back.
            if((dirtyFlags & 0xaL) != 0) {
                if(teamMembersNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // For example, a member count of 5 is formatted into the team_count string as
        // getString(team_count, 5).
        if ((dirtyFlags & 0x20L) != 0) {
                // read @string/team_count
                teamMembersText = mboundView3.getResources().getString(R.string.team_count, teamMembers);
        }
        // A null team or a null member count both lead here, so the row shows not_available
        // instead of a count.
        if ((dirtyFlags & 0xaL) != 0) {
                if (!teamMembersNotNull) {
                    // read @string/not_available
                    teamMembersText = mboundView3.getResources().getString(R.string.not_available);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The member text gets notLoading and the progress bar gets loading, so the two views
            // are bound to opposite values.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView3, notLoading);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView4, safeUnboxLoading);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached once and the setters never
        // reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addToTeamBtn.setOnClickListener(mCallback79);
            this.showTeamDetailBtn.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When the team is null, setAvatar receives 0 and both text views receive null.
            selrovik.zaldetec.com.remote20.team.pages.TeamGarageKt.setAvatar(this.avatar, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teamMembersText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // team
        selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team team = mTeam;
        // viewmodel
        selrovik.zaldetec.com.remote20.team.TeamViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The team may be null and is passed on as it is; a null view model turns either click
        // into a no-op.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.addToTeam(team);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.showTeamDetail(team);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): team
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): team.teamMembers != null ? @string/team_count : @string/not_available
        flag 5 (0x20L): team.teamMembers != null ? @string/team_count : @string/not_available
    flag mapping end*/
}
