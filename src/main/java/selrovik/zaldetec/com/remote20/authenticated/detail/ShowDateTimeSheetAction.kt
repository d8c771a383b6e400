/*
 * Shows the date and time bottom sheet for the bound mower, attached through the robot pager
 * fragment's child fragment manager.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import selrovik.zaldetec.com.remote20.arch.ui.datetime.DateTimeBottomSheet
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal class ShowDateTimeSheetAction(
    private val fragment: RobotPagerFragment,
    private val mower: MowerBindingModel
) : () -> Unit {
    override fun invoke() = DateTimeBottomSheet.show(fragment.childFragmentManager, mower)
}
