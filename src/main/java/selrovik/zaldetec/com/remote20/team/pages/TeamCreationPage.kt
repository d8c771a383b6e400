/*
 * Bottom sheet form for creating or editing a team, driven by TeamFormViewModel. The view model
 * receives the team id, the new-team flag and the leader from the navigation arguments in
 * onCreate, before the view starts observing it. The view then shows the team and the avatar list
 * and reacts to one-shot events. On completion or hide it writes RELOAD_STATE into the previous
 * back stack entry's SavedStateHandle before dismissing, so the screen below can tell whether to
 * reload its teams.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.TeamCreateLayoutBinding
import selrovik.zaldetec.com.remote20.team.adapter.TeamAvatarAdapter
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel

class TeamCreationPage : BottomSheetDialogFragment() {

    private lateinit var viewDataBinding: TeamCreateLayoutBinding
    private val viewModel: TeamFormViewModel by viewModel()
    private val args: TeamCreationPageArgs by navArgs()
    private var mLeader : String? = null

    companion object {
        /**
         * The screen below reads this key: it is true after a completed form and false after a
         * hide.
         */
        const val RELOAD_STATE = "reload_teams"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the view model already knows which team to load when
        // getTeam() is first observed.
        viewModel.setTeamId(args.teamId, args.newTeam, args.teamLeader)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewDataBinding = TeamCreateLayoutBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so it closes only through the
        // formDone or formHide events.
        isCancelable = false
        viewDataBinding.avatarRv.adapter = TeamAvatarAdapter(viewModel)

        viewModel.getTeam().observe(viewLifecycleOwner) {
            viewDataBinding.team = it
        }
        viewModel.selectedAvatarId.observe(viewLifecycleOwner, EventObserver {
            (viewDataBinding.avatarRv.adapter as TeamAvatarAdapter).notifyDataSetChanged()
        } )
        viewModel.formDone.observe(viewLifecycleOwner, EventObserver {
            // previousBackStackEntry is null when nothing lies below, and then no reload flag is
            // stored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RELOAD_STATE, true)
            dismiss()
            toast(getString(it))
        })
        viewModel.formError.observe(viewLifecycleOwner, EventObserver {
            // An invalid name is shown inline on the name field, and every other error id is shown
            // as a toast.
            if (it == R.string.invalid_team_name) viewDataBinding.nameInput.error = getString(it)
            else toast(getString(it))
        })
        viewModel.formHide.observe(viewLifecycleOwner, EventObserver {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RELOAD_STATE, false)
            dismiss()
        })

    }

}
