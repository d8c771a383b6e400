/*
 * Navigates from the robot pager fragment to the connect list, passing the mower's validConnect
 * value and the IMEI read from the view model's configuration.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.navigation.fragment.findNavController

import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal class NavigateToConnectListAction(
    private val mower: MowerBindingModel,
    private val fragment: RobotPagerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            // A missing IMEI is replaced by an empty string, so the destination gets "" rather
            // than null.
            RobotPagerFragmentDirections.actionRobotPagerFragment2ToConnectListFragment(mower.validConnect, mowerViewModel.imeiFromConfiguration() ?: "").apply {
                findNavController().safeNavigate(this)
            }
        }
    }
}
