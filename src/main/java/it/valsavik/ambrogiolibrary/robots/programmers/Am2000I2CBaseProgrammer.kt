/*
 * Base for bridge-based programmers. It gives helpers that send Bridge.Select and Serial.Query
 * through mClient, and a bootMode that brings the device on service -128 into program id 128. The
 * helpers turn a null client, a missing reply or the two caught reflection exceptions into false
 * or an empty array.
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

abstract class Am2000I2CBaseProgrammer<V : BaseBoard> @JvmOverloads constructor(
    client: Client? = null,
    firmwareManager: BaseFirmwareManager? = null,
    listener: ProgrammerListener? = null,
    firmware: Dependencies? = null,
    boardData: V
) : Programmer<V, Dependencies>(client, firmwareManager, listener, firmware, boardData) {
    fun bridgeSelect(deviceIds: ByteBuffer): Boolean {

        try {
            val select = mClient?.command(Bridge.Select(deviceIds), 5)

            if(select != null) {
                // True only when okRep is -1; any other byte gives false.
                return select.okRep == (-1).toByte()
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    fun querySerial(deviceIndex: Byte): ByteArray {
        try {

            val query = mClient?.command(Serial.Query(deviceIndex), 5)

            if (query != null) {
                // A reply without serialRep falls through to the empty array.
                query.serialRep?.let { return it.encode() }
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return ByteArray(0)
    }

    override fun bootMode(): Boolean {
        if(mClient == null) {
            return false;
        }
        // Select
        mClient?.setService((-128).toByte())
        // First attempt to poll a normal bridge
        if(!poll(10)) {
            sendError(7)
        }

        var versionInfo = getVersionInfo(5)

        // Revision 0 on the first read skips the reset and returns false.
        if(versionInfo.revision != 0) {
            // A device answered: it is either in boot, or in application mode
            if (versionInfo.programId != 128) {
                // The device is reset only when it reports a program id other than 128, so a
                // device already there goes straight to the final check.
                reset(5)
                SystemClock.sleep(500L)
                // Poll again after the reset
                poll(15)
            }

            // Discard the transient reply, then check that the boot program answers
            versionInfo = getVersionInfo(2)
            return pollAndcheckProgramId(128)
        }

        return false
    }
}
