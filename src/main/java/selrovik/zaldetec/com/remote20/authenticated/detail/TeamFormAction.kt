/*
 * Navigates from the robot pager fragment to the team form, and only the leader string varies
 * between instances.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.navigation.fragment.findNavController

import selrovik.zaldetec.com.remote20.Utils.safeNavigate

internal class TeamFormAction(
    private val leader: String,
    private val fragment: RobotPagerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // The first argument is always an empty string and the third is always true; the
            // captured leader fills the second.
            RobotPagerFragmentDirections.actionRobotPagerFragmentToTeamFormFragment("", leader, true).apply { findNavController().safeNavigate(this) }
        }
    }
}
