/*
 * Shows the L60 configuration bottom sheet under the fragment's child fragment manager; unlike the
 * other sheets it receives no mower.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.L60ConfigurationBottomSheet

internal class ShowL60ConfigurationAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() = L60ConfigurationBottomSheet.show(fragment.childFragmentManager)
}
