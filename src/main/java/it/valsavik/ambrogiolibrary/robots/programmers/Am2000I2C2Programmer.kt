/*
 * Bridge-based programmer base that adds an ordered set of device IDs and two steps on top of
 * Am2000I2CBaseProgrammer. uploadBridge works on service -128. Unless program id 131 with variant
 * 2 already answers, it resets, waits and writes the bridgei2c-2 kernel, then checks again and
 * switches the client to service -126. remoteBootMode works on service -126, resets once if the
 * program id differs from mRemoteBootId, and reports whether they match afterwards.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Am2000I2C

import java.io.InputStream

abstract class Am2000I2C2Programmer<V : BaseBoard> @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Dependencies?,
    boardData: V,
    deviceIds: Set<Int> = emptySet(),
    skippable: Boolean
) :
    Am2000I2CBaseProgrammer<V>(client, firmwareManager, listener, firmware, boardData), Am2000I2C.AM2000Parallel {
    /**
     * With the default 0, remoteBootMode succeeds only when the device reports program id 0.
     */
    var mRemoteBootId: Int = 0
    var mI2CDeviceIds: Set<Int> = deviceIds

    init {
        this.skippable = skippable
    }

    override val eraseKernel: String = ""

    override val writeKernel: String = ""

    override fun getI2CDeviceId(index: Int): Int {
        // Indexes at or past the size give 0 instead of throwing; with {3, 7}, index 1 gives 7 and
        // index 2 gives 0.
        if (index < mI2CDeviceIds.size) {
            return mI2CDeviceIds.toList()[index]
        } else {
            return 0
        }
    }

    val count: Int
        get(): Int = mI2CDeviceIds.size

    override fun uploadBridge(): Boolean {
        var z: Boolean = false
        if (this.mClient == null) {
            return false
        }
        // A null client or kernel returns false before the service is changed.
        val inputStream: InputStream? = mFirmwareManager?.loadKernel("kernels/am2000/bridgei2c-2.a37")
        if (inputStream == null) {
            return false
        }
        this.mClient?.setService((-128).toByte())
        if (pollAndcheckProgramId(131) && getVersionInfo(5).programVariant == 2) {
            z = true
        }
        // Write the bridge kernel only when the expected one isn't running yet
        if (!z) {
            reset(5)
            SystemClock.sleep(500)
            if (poll(10)) {
                writeKernel(SRecordImage(inputStream))
            }
        }
        // This check runs whether or not a write happened, so it overwrites the earlier result.
        if (pollAndcheckProgramId(131) && getVersionInfo().programVariant == 2) {
            z = true
        } else {
            z = false
        }
        inputStream.close()
        this.mClient?.setService((-126).toByte())
        return z
    }

    fun remoteBootMode(): Boolean {
        var z: Boolean = false
        if (this.mClient == null) {
            return false
        }
        this.mClient?.setService((-126).toByte())
        // A failed poll reports error 7, but the version read still runs.
        if (!poll(10)) {
            sendError(7)
        }
        val versionInfo = getVersionInfo(5)
        if (versionInfo.revision != 0) {
            if (versionInfo.programId != mRemoteBootId) {
                reset(5)
                poll(5)
            }
            if (getVersionInfo(5).programId == mRemoteBootId) {
                z = true
            } else {
                z = false
            }
        }
        return z
    }

}
