/*
 * Navigates from the robot pager fragment to the date picker test destination, using generated
 * directions that carry no arguments.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.navigation.fragment.findNavController

import selrovik.zaldetec.com.remote20.Utils.safeNavigate

internal class NavigateToDatePickerTestAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // Inside run, findNavController resolves against the fragment, so the action is taken
            // from its current destination.
            RobotPagerFragmentDirections.actionRobotPagerFragment2ToDatePickerTest().apply {
                findNavController().safeNavigate(this)
            }
        }
    }
}
