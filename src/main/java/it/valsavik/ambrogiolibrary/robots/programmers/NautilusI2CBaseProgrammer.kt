/*
 * Base for programmers that reach their boards through an I2C bridge. It adds two client commands,
 * bridge selection and serial query, plus a bootMode check that forces the target into its
 * bootloader. Both commands catch only InstantiationException and IllegalAccessException, so any
 * other exception reaches the caller.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import java.nio.ByteBuffer

abstract class NautilusI2CBaseProgrammer<V : BaseBoard>(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Dependencies? = null,
    boardData: V
) : Programmer<V, Dependencies?>(
    client,
    firmwareManager,
    listener,
    firmware,
    boardData
) {
    //region Device IO
    constructor(
        client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?,
        boardData: V
    ) : this(client, firmwareManager, listener, null, boardData)

    /**
     * The bootloader is recognised by program id 0xc2.
     */
    private fun isInBoot(): Boolean {
        return pollAndcheckProgramId(0xc2)
    }

    /**
     * Nothing is retried here; the brushless programmer's single-id selectBridge wraps this call
     * in its retry loop.
     */
    fun bridgeSelect(deviceIds: ByteBuffer): Boolean {
        var success = false
        var rep: Bridge.Select?
        try {
            rep = mClient?.command(Bridge.Select(deviceIds), 5)

            // Only an okRep of 0xff counts as success. A null reply gives false.
            if (rep?.okRep == 0xff.toByte()) success = true
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return success
    }

    fun querySerial(deviceIndex: Byte): ByteArray {
        var rep: Serial.Query?

        try {
            rep = mClient?.command(Serial.Query(deviceIndex), 5)
            // A missing reply or serial gives an empty array, the same result as a caught
            // failure.
            val serial = rep?.serialRep?.encode()
            if (serial != null)
                return serial
            else
                return byteArrayOf()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return byteArrayOf()
    }
    //endregion

    //region Programming
    override fun bootMode(): Boolean {
        // Returns false at once without a client. A failed poll is reported but does not stop the
        // check.
        mClient?.setService(0x80.toByte()) ?: return false

        if (!poll(10)) {
            sendError(7)
        }
        // A revision of 0 gives false before any reset. Otherwise a board not yet in boot is
        // reset, given 500 ms and polled, and the answer comes from a fresh isInBoot check.
        if (getVersionInfo().revision.toInt() != 0) {
            if (!isInBoot()) {
                reset(5)
                SystemClock.sleep(500)
                poll(15)
            }
            return isInBoot()
        }

        return false
    }
    //endregion
}
