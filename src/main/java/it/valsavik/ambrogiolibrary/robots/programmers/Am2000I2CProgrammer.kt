/*
 * Drives one board behind an I2C bridge. uploadBridge loads the bridge kernel unless the bridge
 * already runs the expected program, selectBridge addresses mI2CDeviceId through the bridge, and
 * remoteBootMode puts the target into its boot program. Each step switches the shared client's
 * service and leaves it on 0x82 once it succeeds. updateStarted and updateCompleted keep
 * boardData's updating, notFound and revision in step with an update.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Am2000I2C
import timber.log.Timber
import java.nio.ByteBuffer

abstract class Am2000I2CProgrammer<V : BaseBoard> @JvmOverloads constructor (
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        firmware: Dependencies? = null,
        boardData: V,
        deviceId: Int = 0x00,
        skippable: Boolean = false)
    : Am2000I2CBaseProgrammer<V>(client, firmwareManager, listener, firmware, boardData), Am2000I2C.Am2000SingleI2C{

    /**
     * Set from the constructor's deviceId; selectBridge sends its low byte.
     */
    @JvmField
    var mI2CDeviceId: Int = 0

    init {
        mI2CDeviceId = deviceId
        this.skippable = skippable
    }

    /**
     * The index is ignored, so every index maps to the same device.
     */
    override fun getI2CDeviceId(index: Int): Int {
        return mI2CDeviceId
    }

    override fun uploadBridge(): Boolean {
        val client = mClient ?: return false
        val bridgeStream = mFirmwareManager?.loadKernel("kernels/am2000/bridgei2c-1.a37") ?: return false

        client.setService(0x80.toByte())

        val boardid = getVersionInfo(5)
        // The upload is skipped only when the bridge reports program id 0x83 and variant 1. The
        // version is read before that check.
        val needUpload = !((pollAndcheckProgramId(0x83) && boardid.programVariant == 1))

        // Goes on when no upload is needed. Otherwise it goes on only if reset, poll and kernel
        // load all succeed, in that order.
        if (!(!needUpload || (reset(5) && poll(10) && loadKernel(3, SRecordImage(bridgeStream))))) {
            return false
        }

        client.setService(0x82.toByte())
        return true
    }

    override fun selectBridge(): Boolean {
        val client = mClient ?: return false
        val previousTimeOut = client.timeout

        client.timeout = 2.0

        // Retries the selection as long as the bridge keeps answering to the poll
        var loop = false
        while (!loop) {
            client.setService(0x80.toByte())
            // A failed poll ends the attempts with a false result.
            if (!poll(5)) {
                break
            }

            client.setService(0x81.toByte())

            Timber.tag("I2C_BRIDGE: ").d("Seleziono id $mI2CDeviceId")

            // Only the low 8 bits of the id are sent; for example, 0x1A5 goes out as 0xA5.
            val buffer = ByteBuffer.wrap(byteArrayOf((mI2CDeviceId and 0xFF).toByte()))

            if (bridgeSelect(buffer)) {
                loop = true
            }
            client.setService(0x82.toByte())
        }

        client.timeout = previousTimeOut
        return loop
    }

    fun remoteBootMode(): Boolean {
        val client = mClient ?: return false

        client.setService(0x82.toByte())
        if (!poll(10)) {
            sendError(7)
        }

        val info = getVersionInfo(5)
        // A revision of 0 makes boot mode fail at once.
        if (info.revision != 0) {
            // Resets only when the board is not already in its boot program. The second version
            // read decides the result.
            if (info.programId != boardData.bootId) {
                reset()
                poll(5)
            }
        } else {
            return false
        }

        val bootInfo = getVersionInfo(5)
        Timber.tag("I2CpROG").d("BOOT")
        return (bootInfo.programId == boardData.bootId)
    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.updating = true
    }

    override fun updateCompleted(result: Boolean) {
        if (result) {
            // The revision is copied only on success, and becomes 0 when there is no firmware.
            boardData.revision = mFirmware?.revision ?: 0
        }
        boardData.notFound = !result
        boardData.updating = false
    }
}
