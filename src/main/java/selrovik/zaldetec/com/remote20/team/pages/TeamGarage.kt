/*
 * A fragment that lists teams and turns TeamViewModel events into navigation, dialogs or toasts,
 * plus data binding adapters for avatars and the team list. onCreateView inflates the binding and
 * attaches the view model. onViewCreated then installs the TeamAdapter, loads the teams and
 * subscribes to the view model's events. Another destination can set "reload_teams" on this back
 * stack entry to force a reload. The setTeams adapter assumes the RecyclerView already holds a
 * TeamAdapter.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.TeamGarageLayoutBinding
import selrovik.zaldetec.com.remote20.team.TeamViewModel
import selrovik.zaldetec.com.remote20.team.adapter.TeamAdapter
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions
import selrovik.zaldetec.com.remote20.team.helpers.TutorialType

class TeamGarage : Fragment() {

    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding : TeamGarageLayoutBinding
    private val teamViewModel : TeamViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)
        viewDataBinding = TeamGarageLayoutBinding.inflate(inflater, container, false).apply {
            // With a lifecycle owner set, LiveData used in binding expressions updates the views
            // while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = teamViewModel
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a true value triggers a reload; false is ignored, and a missing back stack entry
        // skips the subscription.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reload_teams")
            ?.observe(viewLifecycleOwner, {
                if (it) {
                    teamViewModel.loadTeams()
                }
            })
        // setTeams casts the RecyclerView's adapter to TeamAdapter, so the adapter is installed
        // before loadTeams can deliver data.
        viewDataBinding.teamsRv.adapter = TeamAdapter(teamViewModel)
        teamViewModel.loadTeams()
        // The third argument is true only when the emitted team leader string is empty, for
        // example "" gives true and "abc" gives false; the second argument is always null.
        teamViewModel.showTeamForm.observe(viewLifecycleOwner, EventObserver { teamLeader ->
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamFormFragment(teamLeader, null, teamLeader.isEmpty()))
        })
        teamViewModel.showTeamDeleteAlert.observe(viewLifecycleOwner, EventObserver {
            showDeleteAlert(it)
        })

        teamViewModel.teamDetail.observe(viewLifecycleOwner, EventObserver {
            // Navigation needs a non-empty leader and a non-null, non-zero teamMembers; for
            // example, leader "x" with teamMembers 0 shows the toast instead.
            if (!it.leader.isNullOrEmpty() && it.teamMembers != null && it.teamMembers != 0) {
                findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamHome(it.team_id))
            }
            else toast(R.string.add_some_mower_to_team_first)
        })
        teamViewModel.showTeamComponents.observe(viewLifecycleOwner, EventObserver {
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamMembers(it.team_id))
        } )
        // The view model records the tutorial as viewed before navigating to it; the info menu
        // item opens the same tutorial on demand.
        if (teamViewModel.needToShowTutorial()) {
            teamViewModel.teamTutorialViewed()
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamTutorial(TutorialType.TEAM_TUTORIAL))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled ids return true; any other id falls through to the superclass.
        return when (item.itemId) {
            R.id.add -> {
                teamViewModel.showCreateForm()
                true
            }
            R.id.info -> {
                findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamTutorial(TutorialType.TEAM_TUTORIAL))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * The team is deleted only from the positive button; cancel just dismisses the dialog.
     */
    private fun showDeleteAlert(team: TeamDefinitions.Team) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.are_you_sure)
                .setMessage(R.string.delete_mower_message)
                .setPositiveButton(android.R.string.ok) { di, _ ->
                    teamViewModel.deleteTeam(team)
                    di.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { di, _ ->
                    di.dismiss()
                }.show()
    }

}


/**
 * Maps avatar ids 0 to 8 to fixed drawables; any other value, such as -1 or 9, shows the unknown
 * drawable.
 */
@BindingAdapter("avatar")
fun AppCompatImageView.setAvatar(avatar_id: Int) {
    val resource: Int = when (avatar_id) {
        0 -> R.drawable.ic_funk
        1 -> R.drawable.ic_rock
        2 -> R.drawable.ic_punk
        3 -> R.drawable.ic_hip_hop
        4 -> R.drawable.ic_reggae
        5 -> R.drawable.ic_country
        6 -> R.drawable.ic_disco
        7 -> R.drawable.ic_metal
        8 -> R.drawable.ic_pop
        else -> R.drawable.unknown
    }
    setImageResource(resource)
}

/**
 * A null list is ignored; a non-null list replaces the adapter's teams and scrolls back to the
 * first row. The cast fails if the adapter is not a TeamAdapter.
 */
@BindingAdapter("teams")
fun RecyclerView.setTeams(teams: List<TeamDefinitions.Team>?) {
    teams?.let {
        (adapter as TeamAdapter).setTeam(it)
        smoothScrollToPosition(0)
    }
}
