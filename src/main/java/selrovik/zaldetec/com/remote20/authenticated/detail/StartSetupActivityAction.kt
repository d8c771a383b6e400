/*
 * Starts SetupActivity for the fragment's robot id, passing the hosting activity; requireActivity
 * throws if the fragment is detached.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.oldremotemenu.SetupActivity

internal class StartSetupActivityAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() = SetupActivity.startActivityForResult(fragment.requireActivity(), fragment.args.robotId)
}
