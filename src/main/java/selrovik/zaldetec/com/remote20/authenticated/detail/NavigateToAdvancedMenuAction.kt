/*
 * Opens the global advanced menu graph from the robot pager fragment, but only when the mower view
 * model can supply a menu.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.navigation.fragment.findNavController

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.Utils.safeNavigate

internal class NavigateToAdvancedMenuAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() {
        // A null menu turns the call into a silent no-op: nothing navigates and nothing is
        // reported.
        if (fragment.run { mowerViewModel.getMenu() } != null) {
            fragment.run {
                MainGraphDirections.actionGlobalAdvancedMenuGraph().apply {
                    // Navigation goes through safeNavigate on the fragment's own controller,
                    // reached via run.
                    findNavController().safeNavigate(this)
                }
            }
        }
    }
}
