/*
 * Detects and updates the firmware of four brushless motor boards reached through an I2C bridge,
 * keyed by I2C address. autodetect and update both start on service 0x80 and make sure the bridge
 * kernel runs through uploadBridge. They then select boards by address before talking to them.
 * update finds the boards whose revision differs from the loaded firmware, resets every board into
 * its bootloader and selects the pending ones together. It then erases, programs and resets them,
 * stopping at the first failing step.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.NautilusI2C
import java.nio.ByteBuffer
import timber.log.Timber

class NautilusBrushlessProgrammer(
    client: Client? = null,
    firmwareManager: BaseFirmwareManager? = null,
    listener: ProgrammerListener? = null,
    firmware: Dependencies? = null
) : NautilusI2CBaseProgrammer<DrvBrushlessBoard>(
    client,
    firmwareManager,
    listener,
    firmware,
    DrvBrushlessBoard()
),
    NautilusI2C {

    companion object {
        // I2C address -> motor board
        private val BrushlessMotors = hashMapOf<Int, DrvBrushlessBoard>(
            0x70 to DrvBrushlessBoard("turbine front"),
            0x72 to DrvBrushlessBoard("turbine back"),
            0x74 to DrvBrushlessBoard("left"),
            0x78 to DrvBrushlessBoard("right")
        )
    }

    override val targetDevice = "brushless"
    override val eraseKernel = ""
    override val writeKernel = ""

    var mRemoteBootId = 0

    /**
     * Refers to the single companion map, not a copy, so every instance shares these board objects
     * and the state written on them.
     */
    var motorsData = BrushlessMotors

    /**
     * mRemoteBootId is the program id a board reports from its bootloader; resetAll and
     * queryMotorsData compare against it and read 0 until setup runs.
     */
    override fun setup() {
        mFlashBlocks = DrvBrushlessBoard.ERASE_BLOCK
        mRemoteBootId = 152
    }

    override fun update(): Boolean {

        // Return if Client is not available
        mClient ?: return false
        // Return if firmware not available
        val firmware = mFirmware ?: return false

        // Example: with firmware revision 7 and boards at 7, 7, 5 and 0, the two boards at 7 are
        // marked updated at once and the other two land here.
        val boards2Update = hashMapOf<Int, DrvBrushlessBoard>()

        for (obj in motorsData) {
            val addre = obj.key
            val brushBoard = obj.value
            val rev = brushBoard.getRevision()
            var updated = false

            // Already updated
            if (firmware.revision == rev) {
                brushBoard.setUpdating(true)
                brushBoard.setUpdated()
                updated = true
            }

            // If not updated put it into a map for later use
            if (!updated)
                boards2Update.put(addre, brushBoard)
        }

        // Tell the Client we are about to start a command
        mClient?.setService(0x80.toByte())

        updateStarted()
        var success = true

        // Actually do some work (only if some board needs to be updated)
        if (boards2Update.isNotEmpty()) {
            // The && chain stops at the first step that returns false. Every board is reset, but
            // only the pending addresses are selected for erase and program.
            success = poll(20) &&
                    uploadBridge() &&
                    resetAll() &&
                    selectBridge(boards2Update.keys.toTypedArray()) &&
                    poll(40) &&
                    eraseFlash() &&
                    program() &&
                    reset(5)
        }

        // Mark each processed board with the outcome
        for (b in boards2Update.values) {
            if (success) b.setUpdated() else b.setError()
        }

        // Runs even when nothing was flashed, so with success still true every board gets the
        // firmware revision.
        updateCompleted(success)

        // Once the client and firmware checks pass, the result is true whatever happened; the
        // flash outcome is carried by the boards.
        return true
    }

    /**
     * Touches every board, up to date or not, and waits 50 ms after each, about 200 ms for four
     * boards.
     */
    override fun updateStarted() {
        for (b in motorsData.values) {
            sendAutodetectStart(b)
            b.setUpdating(true)
            SystemClock.sleep(50)
        }
    }

    /**
     * On failure revisions stay as read; on success each board takes the firmware revision, or 0
     * with no firmware.
     */
    override fun updateCompleted(result: Boolean) {
        for (b in motorsData.values) {
            if (result)
                b.setRevision(mFirmware?.revision ?: 0)
            b.setUpdating(false)
        }
    }

    override fun autodetect(): Boolean {
        val client = mClient ?: return false
        client.setService(0x80.toByte())

        // The 2 second timeout covers only this chain; the old value is restored before returning.
        val old_timeout = client.timeout
        client.timeout = 2.0
        val success = poll(5) &&
                uploadBridge() &&
                poll(10) &&
                queryMotorsData()
        client.timeout = old_timeout
        return success
    }

    override fun program(): Boolean {
        val stream = mFirmwareManager?.loadFirmware(mFirmware?.path)
            ?: return false

        // Real upload
        return transferProgram(
            IntelHexImage(stream),
            256,
            128,
            makePattern(byteArrayOf(0xff.toByte(), 0xff.toByte(), 0xff.toByte(), 0.toByte())),
            0
        )
    }

    override fun progress(progress: Int) {
        for (board in motorsData.values) {
            board.setProgress(progress)
        }
    }

    /**
     * Selects each board on its own, starts its application if it sits in the bootloader, then
     * reads revision, serial and hardware revision. The result reflects only the reset and poll of
     * the last board that could be selected.
     */
    private fun queryMotorsData(): Boolean {
        var success = false
        val firmware = mFirmware

        for (obj in motorsData.entries) {
            val addr = obj.key
            val b = obj.value
            val info: VersionInfo

            sendAutodetectStart(b)
            b.setDetecting(true)

            if (selectBridge(addr)) {
                // If the board sits in its bootloader, start the application first
                val in_boot = getVersionInfo(5)
                // A failure is reported through sendError, but detection goes on and the version
                // is read again below.
                if (in_boot.programId == mRemoteBootId) {
                    if (!run() || !poll(15))
                        sendError(5)
                }
                info = getVersionInfo(5)
                b.setRevision(info.revision.toInt())
                if (pollAndcheckProgramId(0x24)) {
                    b.setSerial(readSerial(0))
                    Timber.tag("BRUSHLESS: ").d("%02X", info.hardwareRevision.toInt())
                    b.setHardwareRevision(info.hardwareRevision.toInt())
                    if (firmware != null) {
                        // Left unchanged when no firmware is loaded or the 0x24 program id check
                        // fails.
                        b.isUpdated =
                            info.programId != mRemoteBootId && info.revision.toInt() <= firmware.revision
                    }
                }
                success = reset(5) && poll(5)
                b.notFound = b.revision == 0
            }
            b.detecting = false
        }

        return success
    }

    /**
     * Tries the select up to 5 times, until it succeeds. The loop ends early when the poll on
     * service 0x80 fails. The timeout goes back to its previous value either way.
     */
    private fun selectBridge(deviceId: Int): Boolean {
        val client = mClient ?: return false
        var success = false
        val old_timeout = client.timeout
        client.timeout = 2.0
        var retry = 5

        while (!success && retry-- > 0) {
            client.setService(0x80.toByte())
            if (!poll(5)) break
            client.setService(0x81.toByte())
            Timber.tag("I2C_BRIDGE: ").d("Seleziono id " + deviceId)
            success = bridgeSelect(ByteBuffer.wrap(byteArrayOf((deviceId and 0xff).toByte())))
            // Each retry switches back to 0x80 first, so the client ends on 0x82 unless a failed
            // poll broke out, which leaves it on 0x80.
            client.setService(0x82.toByte())
        }

        client.timeout = old_timeout

        return success
    }

    /**
     * Every board is tried even after one fails, so each absent board gets notFound; the result is
     * false if any board failed.
     */
    private fun resetAll(): Boolean {

        var success = true
        for (obj in motorsData.entries) {
            val addr = obj.key
            val b = obj.value

            // After a reset the board must answer from its bootloader
            if (!selectBridge(addr) || !reset(10) || getVersionInfo(5).programId != mRemoteBootId) {
                b.notFound = true
                success = false
            }
        }

        return success
    }

    /**
     * Selects several boards in one bridge command. Example: addresses 0x70 and 0x74 give the
     * two-byte buffer 70 74; each id is masked to its low byte.
     */
    private fun selectBridge(ids2select: Array<Int>): Boolean {
        val client = mClient ?: return false
        var success = false
        val old_timeout = client.timeout

        try {
            client.timeout = 2.0

            success = poll(5)
            if (success) {
                client.setService(0x81.toByte())

                // Fill the buffer
                val buffer = ByteBuffer.allocate(ids2select.size)
                for (i in ids2select) {
                    buffer.put((i and 0xff).toByte())
                }
                // Moves the position back to 0 after the puts, so the buffer is passed from its
                // start.
                buffer.rewind()

                // Fire the command
                success = bridgeSelect(buffer)
                client.setService(0x82.toByte())
            }
        } catch (e: Exception) {
            // Selection failure is reported through the return value
        } finally {
            client.timeout = old_timeout
        }

        return success
    }

    /**
     * The index follows HashMap key order, which need not match the order of the entries above;
     * with four boards, index 4 or more gives 0.
     */
    override fun getI2CDeviceId(index: Int): Int {
        return if (index < motorsData.keys.size) {
            motorsData.keys.toList()[index]
        } else {
            0
        }
    }

    override fun selectBridge(): Boolean {
        return selectBridge(motorsData.keys.toTypedArray())
    }

    /**
     * A target already reporting program id 0xc3 with variant 1 counts as a running bridge and
     * gets no kernel; otherwise it is reset and the S-record kernel is sent. The stream is closed
     * either way.
     */
    override fun uploadBridge(): Boolean {
        var success = false
        val client = mClient ?: return false

        val stream = mFirmwareManager?.loadKernel("kernels/nautilus/bridgei2c-1.mot")
            ?: return false

        client.setService(0x80.toByte())

        // Check if bridge is present on stm32 target
        val info = getVersionInfo(5)
        success = try {
            (pollAndcheckProgramId(0xc3) &&
                    info.programVariant.toInt() == 1) ||
                    (reset(5) && // Reset the Target
                            poll(10) && // Repeat the attempt to communicate on timeout
                            loadKernel(3, SRecordImage(stream)))
        } finally {
            stream.close()
        }

        // Reset the service
        if (success)
            // On failure the client stays on service 0x80.
            client.setService(0x82.toByte())
        return success
    }

    override fun readSerial(index: Int): ByteArray {
        return querySerial(index.toByte())
    }

    override fun writeSerial(serial: ByteArray) {
        // Don't do anything
    }

    override fun loadEraseKernel(): Boolean {
        // Don't do anything
        return true
    }

    override fun loadWriteKernel(): Boolean {
        // Don't do anything
        return true
    }
}
