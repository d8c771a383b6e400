/*
 * Status that reports no error and no detail and always shows a pause label; the rest uses
 * BaseRobotStatus defaults.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import selrovik.zaldetec.com.remote20.R

class EmptyStatus : BaseRobotStatus() {
    override val isError: Boolean get() {
        return false
    }

    override val hasDetail: Boolean
        get() = false

    override val status: UiMowerStatus
        get() = UiMowerStatus.UiPause(R.string.pause)
}
