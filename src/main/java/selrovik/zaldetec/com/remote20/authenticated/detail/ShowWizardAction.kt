/*
 * Calls the fragment's showWizard with the mower object captured at construction rather than one
 * looked up at call time.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal class ShowWizardAction(
    private val fragment: RobotPagerFragment,
    private val mower: MowerBindingModel
) : () -> Unit {
    override fun invoke() = fragment.showWizard(mower)
}
