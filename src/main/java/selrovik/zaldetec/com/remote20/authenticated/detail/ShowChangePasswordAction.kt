/*
 * Shows the change password bottom sheet for the bound mower, using the fragment's child fragment
 * manager so the sheet belongs to that fragment.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.arch.ui.changepassword.ChangePasswordBottomSheet
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal class ShowChangePasswordAction(
    private val fragment: RobotPagerFragment,
    private val mower: MowerBindingModel
) : () -> Unit {
    override fun invoke() = ChangePasswordBottomSheet.show(fragment.childFragmentManager, mower)
}
