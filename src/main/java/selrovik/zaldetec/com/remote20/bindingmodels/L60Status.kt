/*
 * Wraps a RemoteL60.Status message and decodes it once, at construction, into a UiMowerStatus with
 * a label and any pause or work commands for binding. The error state comes from bit 0 of the
 * flags and takes precedence over the status code. Battery is rounded into four steps, while the
 * GSM, GPS and base station fields return fixed values. Setting status notifies data-binding
 * observers.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup

import java.util.Locale

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface.MethodIdDefs

class L60Status(val mStatus: RemoteL60.Status) : BaseRobotStatus(), DeviceStatus {
    /**
     * Must be declared before _status: decodeStatus runs during initialization and puts this model
     * into each command it builds.
     */
    private val fakeMower: MowerBindingModel = MowerBindingModel(null)
    private val _status: UiMowerStatus = decodeStatus()
    override var status: UiMowerStatus = _status
        set(value) {
            field = value
            // notifyChange tells bound views to re-read every property, since hasCommands and
            // isNotChargeOnly derive from status.
            notifyChange()
        }

    // Bit 0 of the flags marks an error state.
    override val isError: Boolean get() {
        return (mStatus.flags.toInt() and 1) != 0
    }

    override val hasDetail: Boolean
        get() = false

    /**
     * For statuses built by decodeStatus, only the error state and codes 2 and 4 carry commands.
     */
    override fun hasCommands(): Boolean {
        return !status.commands.isEmpty()
    }

    override val isNotChargeOnly: Boolean
        get() = status !is UiMowerStatus.UiChargeOnly

    private fun decodeStatus(): UiMowerStatus {
        if (isError) {
            val cmds = listOf(
                    IMowerMethodInterface.Command(fakeMower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE)
            )
            return UiMowerStatus.UiError(R.string.error, mStatus.code.toInt(), findErrorMessage(mStatus.code.toInt()), cmds)
        }
        // Codes 0 to 6 map to fixed labels; any other code falls through to work done.
        return when (mStatus.code.toInt()) {
            0 -> UiMowerStatus.UiWork(R.string.robot_status_startup)
            1 -> UiMowerStatus.UiWork(R.string.robot_status_test)
            2 -> {
                val cmds = listOf(
                        IMowerMethodInterface.Command(fakeMower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE)
                )
                UiMowerStatus.UiWork(R.string.robot_status_work, cmds)
            }
            3 -> UiMowerStatus.UiChargeOnly(R.string.robot_status_charge)
            4 -> {
                val cmds = listOf(
                        IMowerMethodInterface.Command(fakeMower, R.drawable.work, R.string.work_now, MethodIdDefs.WORK_NOW),
                        IMowerMethodInterface.Command(fakeMower, R.drawable.work_until, R.string.work_delayed, 3)
                )
                UiMowerStatus.UiPause(R.string.robot_status_pause, cmds)
            }
            5 -> UiMowerStatus.UiWork(R.string.low_battery)
            6 -> UiMowerStatus.UiPause(R.string.complete)
            else -> UiMowerStatus.UiWorkDone(R.string.robot_status_workdone)
        }
    }

    override val battery: Int
        get() {
            val value = mStatus.battery_percentage.toInt()
            // Rounds up to the next quarter: 0 gives 25, 30 gives 50, 75 gives 100; values outside
            // 0 to 100 give 0. Each read also prints the result to standard output.
            return when {
                value in 0..24 -> 25
                value in 25..49 -> 50
                value in 50..74 -> 75
                value in 75..100 -> 100
                else -> 0
            }.also { println("BATTERY : $it") }
        }

    override val gspSignal: Int
        get() = 1000

    override val hasGsm: Boolean
        get() = false

    override val hasGps: Boolean
        get() = false

    override val hasGpsFix: Boolean
        get() = false

    override val hasBaseStation: Boolean
        get() = true

    override val signal: Int
        get() = 0

    companion object {
        fun findErrorMessage(errorCode: Int): String {
            val locale = Locale.getDefault()
            val lang = locale.country.lowercase(Locale.getDefault())
            // Same lookup as the base class version: the lowercased country code is the key, and
            // "CODE: " plus the number is returned when there is no description.
            val e: ErrorGroup.ErrorItem = ErrorLogXmlParser.getError(errorCode, lang)
            var des = "CODE: $errorCode"
            if (e.description != null) {
                des = e.description!!
            }
            return des
        }
    }
}
