/*
 * Base for AM2000 serial programmers. It uploads the bridge kernel, brings the board into boot
 * mode either locally (service -128, program id 128) or remotely (service -126, the board's
 * bootId), and keeps the board's updating, notFound and revision flags in step with an update.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Am2000Serial

abstract class Am2000SerialProgrammer<V : BaseBoard>(
        client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?,
        firmware: Dependencies? = null, boardData: V)
    : Programmer<V, Dependencies>(client, firmwareManager, listener, firmware, boardData),
        Am2000Serial {

    constructor(client: Client?, manager: BaseFirmwareManager?,
                listener: ProgrammerListener?, boardData: V):
            this(client, manager, listener, null, boardData)


    override fun uploadBridge(): Boolean {
        mClient ?: return false

        val firmwareStream = mFirmwareManager?.loadKernel("kernels/am2000/bridgeser.a37")
        if (firmwareStream == null) return false

        mClient?.setService((-128).toByte())

        val versionInfo = getVersionInfo(5)

        // Because && binds tighter than ||, this passes either when the program id check for 128
        // succeeds and the variant is 132, or when reset, poll and loadKernel of the S-record
        // image all succeed. The service switches to -126 only on success.
        if (pollAndcheckProgramId(128) && (versionInfo.programVariant == 132) ||
                reset(5) && poll(10) && loadKernel(3, SRecordImage(firmwareStream))) {
            mClient?.setService((-126).toByte())
            return true
        }

        return false
    }

    /**
     * A failed poll only sends error 7 and does not stop the check. A revision of 0 returns false.
     * A program id other than 128 triggers a reset, a 500 ms wait and a poll before the id is
     * checked again.
     */
    open override fun bootMode(): Boolean {
        mClient ?: return false

        mClient?.setService((-128).toByte())

        if (!poll(10)) {
            sendError(7)
        }

        val version = getVersionInfo(5)
        if (version.revision != 0) {
            if (version.programId != 128) {
                reset(5)
                SystemClock.sleep(500)
                poll(5)
            }

            if (getVersionInfo(5).programId == 128) {
                return true
            }
        }

        return false
    }

    /**
     * Follows the same steps as bootMode, but uses service -126 and compares the program id
     * against boardData.bootId instead of 128.
     */
    fun remoteBootMode(): Boolean {
        mClient ?: return false

        mClient?.setService((-126).toByte())

        if (!poll(10)) {
            sendError(7)
        }

        val version = getVersionInfo(5)
        if (version.revision != 0) {
            if (version.programId != boardData.bootId) {
                reset(5)
                SystemClock.sleep(500)
                poll(5)
            }

            if (getVersionInfo(5).programId == boardData.bootId) {
                return true
            }
        }

        return false
    }

    override fun updateStarted()  {
        sendAutodetectStart(boardData)
        boardData.updating = true
    }

    /**
     * On success the revision is taken from mFirmware, or set to 0 when there is none. On failure
     * the revision is kept and notFound is set.
     */
    override fun updateCompleted(result: Boolean) {
        if (result) {
            boardData.revision = mFirmware?.revision ?: 0
        }

        boardData.notFound = !result
        boardData.updating = false
    }

}
