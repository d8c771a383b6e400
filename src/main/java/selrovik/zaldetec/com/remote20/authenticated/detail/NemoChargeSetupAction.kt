/*
 * Navigates to the charge setup screen by raw action id instead of generated directions, so no
 * arguments reach the destination.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.navigation.fragment.findNavController

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate

internal class NemoChargeSetupAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().safeNavigate(R.id.action_robotPagerFragment2_to_nemoChargeSetup)
    }
}
