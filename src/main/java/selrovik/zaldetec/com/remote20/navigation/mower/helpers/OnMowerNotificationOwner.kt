/*
 * Defines the callbacks that MowerNotificationParser fires: one per notification with the updated
 * status, plus event-specific ones for shutdown, power-off, update needed, info, config change and
 * radar traces.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.helpers

import selrovik.zaldetec.com.remote20.bindingmodels.AppBackendMowerStatus

interface OnMowerNotificationOwner {
    fun onNewState(status: AppBackendMowerStatus)
    fun onLoginToPowerOff()
    fun onMowerNeedToBeUpdated()
    fun onMowerShutdown()
    fun onMowerStatusInfo(
        dbm: Int,
        gpsError: Int,
        flags: Int,
        detectable: Boolean
    )

    fun onMowerConfigChanged()
    fun onGardenEyeTrace(traceIndex: Byte, data: IntArray)
}
