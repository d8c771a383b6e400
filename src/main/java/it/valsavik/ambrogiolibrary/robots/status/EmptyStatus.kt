/*
 * Placeholder status that shows a pause text, with no detail, commands or error.
 */
package it.valsavik.ambrogiolibrary.robots.status

import it.valsavik.ambrogiolibrary.R

class EmptyStatus : BaseRobotStatus() {
    override val status: UiMowerStatus get() = UiMowerStatus.UiPause(R.string.pause)
    override val hasDetail: Boolean = false
    override fun isError(): Boolean = false
}
