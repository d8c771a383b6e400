/*
 * Wraps one RemoteL60 status packet as a bindable robot status, in the same way as DiyStatus.
 * Flags and code are decoded once, at construction, into a UiMowerStatus whose commands drive
 * hasCommands and isNotChargeOnly. It differs in the code table, where 1 is a test state and 4 is
 * the pause with commands. It also reports the battery as a quarter bucket and sets hasDetail to
 * false.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

import com.valdalor.mowercontrollerlibrary.R
import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargeOnly
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiError
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiPause
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWork
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWorkDone
import java.util.Locale

class L60Status(val mStatus: RemoteL60.Status) : BaseRobotStatus(), DeviceStatus {
    /**
     * Decoded once, after mStatus, because mStatus is fixed; a different packet needs a new
     * instance or an assignment to status.
     */
    private val _status: UiMowerStatus = decodeStatus()

    override var status: UiMowerStatus = _status
        set(value) {
            field = value; notifyChange()
        }

    // bit 0 of the flags marks an error
    override fun isError() = (mStatus.flags.toInt() and 1) != 0
    override fun hasCommands(): Boolean {
        return status.commands.isNotEmpty()
    }
    override fun isNotChargeOnly(): Boolean = status !is UiChargeOnly

    private fun decodeStatus(): UiMowerStatus {

        //control error
        if (isError())
            // The error code is widened to Int for UiError, and the same pause command is
            // offered as in the work state.
            return UiError(
                R.string.error,
                mStatus.code.toInt(),
                findErrorMessage(mStatus.code.toInt()),
                listOf(Command(Any(), R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))
            )
        // Unlisted codes, including 7 and above and negative bytes, read as work done; 1 is shown
        // as a test, not as the pause that DiyStatus uses.
        return when (mStatus.code) {
            0.toByte() -> UiWork(R.string.robot_status_startup)
            1.toByte() -> UiWork(R.string.robot_status_test)
            2.toByte() -> UiWork(
                R.string.robot_status_work,
                listOf(Command(Any(), R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))
            )
            3.toByte() -> UiChargeOnly(
                R.string.robot_status_charge
            )
            // Code 4 is the pause here and offers work now plus a delayed work with the raw method
            // id 3.
            4.toByte() -> UiPause(
                R.string.robot_status_pause,
                listOf(
                    Command(Any(), R.drawable.work, R.string.work_now, MethodIdDefs.WORK_NOW),
                    Command(Any(), R.drawable.work_until, R.string.work_delayed, 3)
                )
            )
            5.toByte() -> UiWork(
                R.string.low_battery
            )
            6.toByte() -> UiPause(
                R.string.complete
            )
            else -> UiWorkDone(R.string.robot_status_workdone)
        }
    }

    override val battery: Int
        get() {
            // Rounds the percentage up to the next quarter: 0 gives 25, 30 gives 50 and 75 gives
            // 100; values outside 0..100 give 0.
            val b = mStatus.battery_percentage.toInt()
            val v = when (b) {
                in 0 until 25 -> 25
                in 25..49 -> 50
                in 50..74 -> 75
                in 75..100 -> 100
                else -> 0
            }
            // Writes the bucketed value to standard output each time battery is read.
            println("BATTERY : $v")
            return v
        }


    /**
     * Fixed capability values as in DiyStatus, except that hasDetail is false here.
     */
    override val atomizerStatus: Int = 0
    override val signal: Int = 0
    override val gspSignal: Int = 1000
    override val hasAtomizer: Boolean = false
    override val hasGps: Boolean = false
    override val hasGsm: Boolean = false
    override val hasGpsFix: Boolean = false
    override val hasBaseStation: Boolean = true
    override val hasDetail: Boolean = false

    companion object {
        /**
         * Same lookup and CODE: fallback as DiyStatus.findErrorMessage.
         */
        fun findErrorMessage(errorCode: Int): String {
            return ErrorLogXmlParser.getError(errorCode, Locale.getDefault().country.lowercase()).description ?: "CODE: $errorCode"
        }
    }
}
