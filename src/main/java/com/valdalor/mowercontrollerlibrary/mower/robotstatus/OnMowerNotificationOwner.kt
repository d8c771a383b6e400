/*
 * Callbacks raised by MowerNotificationParser: onNewState after every notification, and the others
 * only for specific notification types or argument values.
 */
package com.valdalor.mowercontrollerlibrary.mower.robotstatus

import it.valsavik.ambrogiolibrary.robots.status.BackendMowerStatus

interface OnMowerNotificationOwner {

    fun onGardenEyeTrace(traceIndex: Byte, data: IntArray)
    fun onNewState(status: BackendMowerStatus<*>?)
    fun onMowerNeedToBeUpdated()
    fun onMowerStatusInfo(dbm: Int, gpsError: Int, flags: Int, detectable: Boolean)
    fun onMowerConfigChanged()
    fun onMowerShutdown()
    fun onLoginToPowerOff()

}
