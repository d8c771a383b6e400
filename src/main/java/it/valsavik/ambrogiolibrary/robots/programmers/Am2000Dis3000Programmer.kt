/*
 * Programs the display board through an I2C bridge. The client is polled, the bridge is uploaded
 * and selected, and the board version is read. Only when the revision differs from the firmware's
 * does it load the erase kernel, erase, load the write kernel and program, with resets and polls
 * between the steps. Kernels and firmware are read through the firmware manager as S-record
 * images. autodetect repeats the bridge steps with a shorter client timeout, judges the version
 * and reads the serial through a separate serial kernel. The board data flags (detecting,
 * notFound, updated, error, revision, progress) are the state both paths write.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Display

import timber.log.Timber

open class Am2000Dis3000Programmer @JvmOverloads constructor(client: Client?, manager: BaseFirmwareManager?,
                                   listener: ProgrammerListener?, dependencies: Dependencies? = null,
                                   board: Am2000Display = Am2000Display(),
                                   deviceId: Int = 0x80, skippable: Boolean = false
) : Am2000I2CProgrammer<Am2000Display>(client, manager, listener, dependencies, board, deviceId, skippable) {

    override val targetDevice: String = "display"
    /**
     * Asset paths passed to mFirmwareManager.loadKernel by the erase and write kernel loaders
     * below.
     */
    override val eraseKernel: String = "kernels/modules/eraseh83694.a37"
    override val writeKernel: String = "kernels/modules/writeh83694.a37"

    override fun setup() {
        mFlashBlocks = intArrayOf(2, 3, 4)
    }

    override fun update(): Boolean {
        // These early returns happen before updateStarted, so no start or completion is reported
        // for them.
        mClient?: return false
        mFirmware?: return false

        mClient?.setService((-128).toByte())
        updateStarted()
        var updated = false

        try {
            if (poll(20) && uploadBridge() && selectBridge() && poll(20)) {

                queryAndSaveVersion()
                // A firmware with a null revision gives false, so it always goes through the full
                // reprogramming chain. The comparison uses the revision that queryAndSaveVersion
                // just stored.
                updated = (mFirmware!!.revision?.equals(boardData.revision)) ?: false
                if (!updated) {
                    // Each kernel load comes after a reset and poll. Any false stops the chain and
                    // leads to setError.
                    updated = reset(5) && poll(10) &&
                              loadEraseKernel() && eraseFlash() && reset(5) && poll(5) &&
                              loadWriteKernel() && poll(5) && program() && reset(5)

                    // Only reached when the revisions differ. When they already match, neither
                    // setUpdated nor setError is called.
                    if (updated) boardData.setUpdated()
                    else boardData.setError()
                }
            } else {
                // If the bridge cannot be reached, the board is marked as errored and false is
                // returned.
                boardData.setError()
                updated = false
            }
        } catch (e: Exception) {
            // Any exception from the steps marks the board errored. updateCompleted still runs
            // afterwards with false.
            e.printStackTrace()
            boardData.setError()
            updated = false
        }

        updateCompleted(updated)
        return updated
    }

    /**
     * When the first read reports the boot program id, the board is told to run and given 500 ms.
     * The version is then read a second time, and that second result is stored and returned.
     */
    private fun queryAndSaveVersion(): VersionInfo {
        val version = getVersionInfo(10)
        if (version.programId == boardData.bootId) {
            run(5)
            SystemClock.sleep(500L)
        }
        val remoteVersion = getVersionInfo(20)
        boardData.revision = remoteVersion.revision
        return remoteVersion
    }

    override fun autodetect(): Boolean {
        mClient?: return false

        // The caller's timeout is saved here, and the finally block puts it back even when an
        // exception is thrown.
        val timeout = mClient!!.timeout
        mClient?.setService((-128).toByte())
        mClient!!.timeout = 2.0
        detectStarted()

        var detected = false
        var autoDetectedError = true
        try {
            detected = poll(5) && uploadBridge() && selectBridge() && poll(10)
            if (detected) {
                val remoteVersion = queryAndSaveVersion()
                mFirmware?.let {
                    // It counts as an error when the board is still in its boot program or its
                    // revision is above the firmware's, so board 5 against firmware 4 gives
                    // isUpdated false. A null firmware revision throws and ends in detected false.
                    autoDetectedError = (remoteVersion.programId == boardData.bootId) ||
                            (remoteVersion.revision > it.revision!!)
                    boardData.isUpdated = !autoDetectedError
                    // readSerial loads the serial kernel, then resets and polls the board.
                    boardData.setSerial(readSerial(0))
                    Timber.tag("DIS3000: ").d("AUTODETECT COMPLETATO")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            detected = false
        } finally {
            mClient!!.timeout = timeout
            // notFound is the inverse of the result, so a caught exception also marks the board as
            // not found.
            detectCompleted(detected)
        }

        return detected
    }

    private fun detectStarted() {
        // The autodetect start is sent before the detecting flag is raised.
        sendAutodetectStart(boardData!!)
        boardData.detecting = true
    }

    protected fun detectCompleted(ret : Boolean) {
        boardData.notFound = !ret
        boardData.detecting = false
    }

    override fun program(): Boolean {
        // Returns false without transferring when the manager is missing or gives no stream.
        val ihexStream = mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false
        return transferProgram(SRecordImage(ihexStream), 128, 128,
                makePattern(byteArrayOf(0xff.toByte())), 0)
    }

    override fun loadEraseKernel(): Boolean {
        val ihexStream = mFirmwareManager?.loadKernel(eraseKernel) ?: return false
        return writeKernel(SRecordImage(ihexStream))
    }

    override fun loadWriteKernel(): Boolean {
        val ihexStream = mFirmwareManager?.loadKernel(writeKernel) ?: return false
        return writeKernel(SRecordImage(ihexStream))
    }

    private fun loadSerialKernel(): Boolean {
        val ihexStream = mFirmwareManager?.loadKernel("kernels/modules/dis3000serial.a37") ?: return false
        return writeKernel(SRecordImage(ihexStream))
    }

    override fun readSerial(index: Int): ByteArray {
        // If the serial kernel fails to load or the poll fails, an empty array is returned.
        remoteBootMode()
        return if (loadSerialKernel() && poll(5)) {
                    val serial = querySerial(0x0)
                    // The reset and poll results do not change the serial that is returned.
                    reset(5)
                    poll(5)
                    serial
                } else byteArrayOf()
    }

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    override fun writeSerial(serial: ByteArray) {
        // No-op for this board
    }
}
