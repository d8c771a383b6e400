/*
 * Binds a single Team to the header views: avatar resource, name text, and a member-count text
 * with a wait message as fallback. setTeam sets a dirty bit and requests a rebind. executeBindings
 * reads the team's fields once and picks which count text to build. No LiveData or observable
 * fields are watched, so a change inside the Team shows only after setTeam or invalidateAll.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;
import selrovik.zaldetec.com.remote20.team.pages.TeamGarageKt;

public class TeamHeaderLayoutBindingImpl extends TeamHeaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no included layout and no view found only by id. All four views come from
        // tagged slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is team changed and 0x2 is full invalidation. 0x4 and 0x8 are set only on the local
     * copy in executeBindings to pick the fallback or the formatted count.
     */
    private long mDirtyFlags = -1L;

    public TeamHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mowersCount.setTag(null);
        this.teamHeaderLl.setTag(null);
        this.teamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 324 is the team variable id, the same one passed to notifyPropertyChanged in setTeam.
        // Other ids return false.
        if (324 == variableId) {
            setTeam((TeamDefinitions.Team) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable TeamDefinitions.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // Marking 0x1 and requesting a rebind makes the next executeBindings refresh all three
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(324);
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
        String teamCountText = null;
        String mowersCountText = null;
        int TeamAvatar = 0;
        String TeamName = null;
        boolean TeamTeamMembersNotNull = false;
        TeamDefinitions.Team team = mTeam;
        Integer TeamTeamMembers = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (team != null) {
                    // read Team.teamMembers
                    TeamTeamMembers = team.getTeamMembers();
                    // read Team.avatar
                    TeamAvatar = team.getAvatar();
                    // read Team.name
                    TeamName = team.getName();
                }


                // read (Team.teamMembers) != (null)
                TeamTeamMembersNotNull = (TeamTeamMembers) != (null);
            // Example: with dirty bits 0x1 and a team whose getTeamMembers() returns 5, 0x8 is
            // added, so team_count is formatted with 5. If the team is null or its members value
            // is null, 0x4 is added instead and the wait text is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(TeamTeamMembersNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if((dirtyFlags & 0x8L) != 0) {

                // read @string/team_count
                teamCountText = mowersCount.getResources().getString(R.string.team_count, TeamTeamMembers);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // This covers both a null team and a team with a null member count.
                mowersCountText = TeamTeamMembersNotNull ? teamCountText : mowersCount.getResources().getString(R.string.please_wait);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When team is null, the avatar receives 0 and the name receives null.
            TeamGarageKt.setAvatar(this.avatar, TeamAvatar);
            TextViewBindingAdapter.setText(this.mowersCount, mowersCountText);
            TextViewBindingAdapter.setText(this.teamName, TeamName);
        }
    }
}
