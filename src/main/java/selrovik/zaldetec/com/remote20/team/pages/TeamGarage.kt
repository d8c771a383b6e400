package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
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

/**
 * Lists the user's teams and routes to the team form, team home, members and tutorial pages.
 */
class TeamGarage : Fragment() {

    private lateinit var viewDataBinding : TeamGarageLayoutBinding
    private val teamViewModel : TeamViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called and the add and info items do not
        // appear.
        setHasOptionsMenu(true)
        viewDataBinding = TeamGarageLayoutBinding.inflate(inflater, container, false).apply {
            // Binds the layout's LiveData to the view lifecycle, so updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = teamViewModel
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A page returning here can set "reload_teams" on this entry's saved state to force a
        // refresh. A false value is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reload_teams")
            ?.observe(viewLifecycleOwner, {
                if (it) {
                    teamViewModel.loadTeams()
                }
            })
        viewDataBinding.teamsRv.adapter = TeamAdapter(teamViewModel)
        // Runs on every view creation, including when coming back from the back stack.
        teamViewModel.loadTeams()
        // An empty leader string makes the last argument true.
        teamViewModel.showTeamForm.observe(viewLifecycleOwner, EventObserver { teamLeader ->
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamFormFragment(teamLeader, null, teamLeader.isEmpty()))
        })
        teamViewModel.showTeamDeleteAlert.observe(viewLifecycleOwner, EventObserver {
            showDeleteAlert(it)
        })

        teamViewModel.teamDetail.observe(viewLifecycleOwner, EventObserver {
            // Team home opens only when the team has a non-empty leader and a non-null, non-zero
            // member count. Otherwise a toast asks to add a mower first.
            if (!it.leader.isNullOrEmpty() && it.teamMembers != null && it.teamMembers != 0) {
                findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamHome(it.team_id))
            }
            else toast(R.string.add_some_mower_to_team_first)
        })
        teamViewModel.showTeamComponents.observe(viewLifecycleOwner, EventObserver {
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamMembers(it.team_id))
        } )
        // The tutorial is marked as viewed before navigating, so returning to this view does not
        // open it again.
        if (teamViewModel.needToShowTutorial()) {
            teamViewModel.teamTutorialViewed()
            findNavController().safeNavigate(TeamGarageDirections.actionTeamGarageToTeamTutorial(TutorialType.TEAM_TUTORIAL))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
     * The team is deleted only on OK; cancel just closes the dialog.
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
