/*
 * Adapts a RemoteDIY.Status for data binding: mStatus keeps the raw value and status holds the
 * UiMowerStatus decoded from it. setStatus swaps the raw value, decodes it again and calls
 * notifyChange so bound views refresh. Because decoding checks isError first, set error flags win
 * over the code.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.Bindable

import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargeAuto
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiError
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiPause
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiUnknown
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWork

import kotlin.experimental.and

import selrovik.zaldetec.com.remote20.R

class DIYStatus(private var mStatus: RemoteDIY.Status? = null) : BaseRobotStatus() {

    /**
     * Decoded from the constructor argument when the object is built, and again on each setStatus.
     */
    @Bindable
    override var status: UiMowerStatus = decodeStatus()

    /**
     * True when bit 0x01 or bit 0x40 of flags is set, e.g. flags 0x41 or 0x01; false when there is
     * no status.
     */
    override val isError: Boolean get() {
        val status = mStatus ?: return false
        return status.flags and 0x01.toShort() == 0x01.toShort() || status.flags and 0x40.toShort() == 0x40.toShort()
    }

    override val hasDetail: Boolean = false

    fun setStatus(newStatus: RemoteDIY.Status?) {
        mStatus = newStatus
        status = decodeStatus()
        notifyChange()
    }

    /**
     * A null status gives the startup text; otherwise code 1 maps to pause, 2 to charge, and any
     * other code, such as 0, to work.
     */
    private fun decodeStatus(): UiMowerStatus  {
        val status = mStatus ?: return UiUnknown(R.string.robot_status_startup)

        val byteCode = status.code
        return if (isError)
            UiError(R.string.error, byteCode, findErrorMessage(byteCode))
        else
            when (byteCode) {
                1.toByte() -> UiPause(R.string.robot_status_pause)
                2.toByte() -> UiChargeAuto(R.string.robot_status_charge)
                else -> UiWork(R.string.robot_status_work)
            }
    }

}
