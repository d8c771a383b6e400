/*
 * Wraps one RemoteDIY status packet as a bindable robot status. The packet's flags and code are
 * decoded once, at construction, into a UiMowerStatus that carries a label, an error text when
 * there is one, and the commands the UI may offer. Later reads of status, hasCommands and
 * isNotChargeOnly go through that value. The DeviceStatus side reads the battery from the packet
 * and returns fixed values for the rest.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

import androidx.databinding.Bindable
import com.valdalor.mowercontrollerlibrary.R
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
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

class DiyStatus(val mStatus: RemoteDIY.Status) : BaseRobotStatus(), DeviceStatus {
    /**
     * Computed during construction, after mStatus is set; using it as the initial value of status
     * skips the setter, so no change is notified then.
     */
    private val _status: UiMowerStatus = decodeStatus()

    override var status: UiMowerStatus = _status
        set(value) {
            // Assigning a new status notifies observers, and hasCommands and isNotChargeOnly then
            // answer from the new value.
            field = value; notifyChange()
        }

    @Bindable
    fun getRobotDate() = robotDateToString(mStatus.datetime.toInt())

    // bit 0 of the flags marks an error
    override fun isError() = (mStatus.flags.toInt() and 1) != 0
    override fun hasCommands() = status.commands.isNotEmpty()
    override fun isNotChargeOnly(): Boolean = status !is UiChargeOnly

    private fun decodeStatus(): UiMowerStatus {
        //control error
        if (isError()) {
            // The error bit takes precedence over the state, so flags 3 with code 2 gives an error
            // numbered 2, not the work state, and only pause is offered.
            return UiError(
                R.string.error,
                mStatus.code.toInt(),
                findErrorMessage(mStatus.code.toInt()),
                listOf(Command(Any(), R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))
            )
        }
        // Codes with no branch, such as 4 or 7, fall to the else and read as work done.
        return when (mStatus.code) {
            0.toByte() -> UiWork(
                R.string.robot_status_startup
            )
            1.toByte() -> UiPause(
                R.string.robot_status_pause,
                listOf(
                    Command(Any(), R.drawable.work, R.string.work_now, MethodIdDefs.WORK_NOW),
                    Command(Any(), R.drawable.work_until, R.string.work_delayed, 3))
            )
            2.toByte() -> UiWork(
                R.string.robot_status_work,
                listOf(Command(Any(), R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))
            )
            3.toByte() -> UiChargeOnly(
                R.string.robot_status_charge
            )
            6.toByte() -> UiPause(
                R.string.complete
            )
            5.toByte() -> UiWork(
                R.string.low_battery
            )
            else -> UiWorkDone(
                R.string.robot_status_workdone
            )
        }
    }

    /**
     * The raw battery_voltage converted to Int with no scaling, unlike L60Status, which buckets a
     * percentage.
     */
    override val battery: Int
        get() = mStatus.battery_voltage.toInt()
    /**
     * Fixed values: no atomizer, GPS or GSM, a base station present, and a constant signal figure.
     */
    override val atomizerStatus = 0
    override val signal = 0
    override val gspSignal = 1000
    override val hasAtomizer = false
    override val hasGps = false
    override val hasGsm = false
    override val hasGpsFix: Boolean = false
    override val hasBaseStation = true
    override val hasDetail = true

    companion object {
        /**
         * Looks up the description for the code and the default locale's lowercased country; when
         * the description is null it falls back to text such as CODE: 7.
         */
        fun findErrorMessage(errorCode: Int): String {
            return ErrorLogXmlParser.getError(errorCode, Locale.getDefault().country.lowercase()).description ?: "CODE: $errorCode"
        }
    }
}
