/*
 * A setup screen where the user picks a base station distance of 25, 50, 75 or 100 and then moves
 * on with the robot id, team id and that distance. When the screen is created it reads a
 * "TUTORIAL_DONE" flag from its back-stack entry's saved state. If the flag is absent, the
 * tutorial opens. If it is false, the screen is left. If it is true, the screen stays. The info
 * menu item also opens the tutorial, and the layout binding gets the shared mower view model.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.BaseStationDistanceLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.team.helpers.TutorialType

class BaseStationDistanceSetup : Fragment() {

    private val args: BaseStationSetupFragmentArgs by navArgs()
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    /**
     * Holds the last checked distance. It starts at 25, so pressing the action button without
     * touching the toggle group sends 25.
     */
    private var mDistance: Int = 25

    private lateinit var viewDataBinding: BaseStationDistanceLayoutBinding
    private lateinit var savedStateHandle: SavedStateHandle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken in onCreate because onViewCreated reads the tutorial flag from it. The !! throws
        // if there is no current back-stack entry.
        val navBackStackEntry = findNavController().currentBackStackEntry!!
        savedStateHandle = navBackStackEntry.savedStateHandle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        viewDataBinding = BaseStationDistanceLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.mowerViewModel = mowerViewModel
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.function_info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item opens the tutorial, and returning true marks the click as handled so it
        // goes no further.
        if (item.itemId == R.id.info) {
            //go on tutorial screen
            findNavController().safeNavigate(BaseStationDistanceSetupDirections.actionBaseStationDistanceToTeamTutorial(TutorialType.BASE_STATION_TUTORIAL))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener also reports buttons that become unchecked. Those events are skipped, so
        // only the newly checked id sets the distance.
        viewDataBinding.toggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            // Any id other than the three listed maps to 100, so a fourth button and any
            // unexpected id both give 100.
            mDistance = when(checkedId) {
                R.id.button1 -> 25
                R.id.button2 -> 50
                R.id.button3 -> 75
                else -> 100
            }
        }

        viewDataBinding.actionBtn.setOnClickListener {
            val teamId = args.teamId
            val directions = TeamMemberSetupFragmentDirections.actionTeamMembersToBaseStation(
                args.robotId,
                teamId,
                mDistance
            )
            // Popping first leaves the previous destination current when the directions are
            // followed, so this screen is not kept beneath the base-station screen.
            findNavController().popBackStack()
            findNavController().safeNavigate(directions)
        }

        // The flag is read again on every view creation. A null result means no value has been
        // stored under the key.
        val resultLiveData =
            savedStateHandle.get<Boolean>("TUTORIAL_DONE")
        resultLiveData?.let {isClosed ->
            if (!isClosed) {
                // On false, this screen is popped and then the controller moves up once more from
                // the destination beneath it.
                findNavController().popBackStack()
                findNavController().navigateUp()
            }
        } ?: kotlin.run {
            // With no stored flag, the tutorial is opened automatically the first time the view is
            // created.
            findNavController().safeNavigate(BaseStationDistanceSetupDirections.actionBaseStationDistanceToTeamTutorial(TutorialType.BASE_STATION_TUTORIAL))
        }
    }

}
