/*
 * Updates the brushless drive boards, each reached through a bridge at ids 0x74, 0x76 and 0x72.
 * autodetect uploads the bridge. queryMotorsData then selects each id in turn and reads its
 * revision, serial and hardware revision into its DrvBrushlessBoard. update compares each stored
 * revision with the firmware's and programs only the boards that differ, through one chain: poll,
 * bridge upload, resetAll, multi-select, erase, program, reset. The client's service byte moves
 * between 0x80, 0x81 and 0x82 around these steps. All board state lives in the shared motorsData
 * map.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard

import java.nio.ByteBuffer

import timber.log.Timber

class Am2000BrushlessProgrammer  @JvmOverloads constructor(
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        firmware: Dependencies? = null
) : Am2000I2C2Programmer<DrvBrushlessBoard>(client, firmwareManager, listener, firmware, DrvBrushlessBoard(), BrushlessMotors.keys, false) {

    companion object {
        /**
         * The keys are the bridge ids given to selectBridge. The strings are the names given to
         * each board.
         */
        private val BrushlessMotors = hashMapOf(
                0x74 to DrvBrushlessBoard("left"),
                0x76 to DrvBrushlessBoard("right"),
                0x72 to DrvBrushlessBoard("blade")
        )
    }


    /**
     * Refers to the companion map itself, not a copy, so every instance reads and changes the same
     * board objects.
     */
    var motorsData = BrushlessMotors

    override val targetDevice: String
        get() = "brushless"

    override val eraseKernel: String
        get() = ""

    override val writeKernel: String
        get() = ""

    /**
     * Both loaders report success without loading anything.
     */
    override fun loadEraseKernel(): Boolean {
        return true
    }

    override fun loadWriteKernel(): Boolean {
        return true
    }

    override fun setup()
    {
        // mRemoteBootId is the program id that resetAll expects after a reset. queryMotorsData
        // treats a board reporting it as needing run().
        mFlashBlocks = DrvBrushlessBoard.ERASE_BLOCK
        mRemoteBootId = 0x98
    }

    override fun update(): Boolean {
        val client = mClient ?: return false

        val firmware = mFirmware ?: return false

        var result = false
        val boardsToProgram = HashMap<Int, DrvBrushlessBoard>()

        // If the firmware has a null revision, every board goes into the program set. Boards whose
        // revision already matches are marked updating and then updated, and are left out.
        for ((id, data) in motorsData) {
            val rev = data.revision
            val revision = firmware.revision
            if (revision == null || rev != revision)
                boardsToProgram[id] = data

            else {
                data.setUpdating(true)
                data.setUpdated()
            }
        }

        client.service = 0x80.toByte()
        // Every board still gets the start notice, including those already up to date.
        updateStarted()

        if (boardsToProgram.isNotEmpty()) {
            val ids = boardsToProgram.keys.toTypedArray()

            // && short-circuits, so the first failing step skips the rest, and every board in the
            // set then gets setError.
            result = (poll(0x14) && uploadBridge() && resetAll() && selectBridge(ids) && poll(0x28) && eraseFlash() && program() && reset(5))

            for (data in boardsToProgram.values) {
                if (result)
                    data.setUpdated()
                else
                    data.setError()
            }
        } else
            result = true

        // On success, updateCompleted writes the firmware revision (0 if it has none) to every
        // board, including those skipped above.
        updateCompleted(result)

        return result
    }

    override fun program(): Boolean {
        val rom = mFirmwareManager?.loadFirmware(mFirmware?.path)
        rom ?: return false
        // The firmware is read as Intel HEX and sent with an FF FF FF 00 pattern. If there is no
        // stream, the result is false.
        return transferProgram(IntelHexImage(rom), 0x100, 0x80, makePattern(byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0x00)), 0)
    }

    override fun readSerial(index: Int): ByteArray {
        // A failed poll gives an empty array rather than null.
        return if (poll(5))
            querySerial(index.toByte())
        else ByteArray(0)
    }

    override fun updateStarted() {
        for(board in motorsData.values)
        {
            sendAutodetectStart(board)
            board.setUpdating(true)
            // The 50 ms pause spaces out the start notices to consecutive boards.
            SystemClock.sleep(50)
        }
    }

    override fun progress(progress: Int) {
        // One transfer serves all the selected boards, so each one gets the same percentage.
        for(board in motorsData.values)
            board.setProgress(progress)
    }

    override fun writeSerial(serial: ByteArray) {
    }

    override fun updateCompleted(result: Boolean) {
        for(board in motorsData.values)
        {
            if (result)
                board.revision = mFirmware?.revision ?: 0x00
            board.setUpdating(false)
        }
    }

    /**
     * Selects a single id. It uses service 0x80 for the poll and 0x81 for the select, and leaves
     * 0x82 set afterward. Only the timeout is restored.
     */
    private fun selectBridge(deviceId: Int): Boolean {
        val client = mClient ?: return false

        val restoreTimeout = client.timeout
        client.timeout = 2.0
        client.service = 0x80.toByte()

        var result = false

        if (poll(5)) {
            client.service = 0x81.toByte()

            Timber.tag("I2C_BRIDGE: ").d("Seleziono id $deviceId")

            // wrap starts at position 0, so this buffer needs no rewind, unlike the array version.
            val buffer = ByteBuffer.wrap(byteArrayOf((deviceId and 0xff).toByte()))
            result = bridgeSelect(buffer)

            client.service = 0x82.toByte()
        }

        client.timeout = restoreTimeout

        return result
    }

    /**
     * The timeout is restored, but the service stays as the inner steps left it.
     */
    override fun autodetect(): Boolean {
        val client = mClient ?: return false

        client.service = 0x80.toByte()

        val restoreTimeout = client.timeout
        client.timeout = 2.0

        var success = false

        if (poll(5))
            if (uploadBridge())
                if (queryMotorsData())
                    success = true

        client.timeout = restoreTimeout

        return success
    }

    /**
     * A board is flagged notFound only when select and reset both succeed but the version shows a
     * program id other than mRemoteBootId. A failed select or reset leaves the result true.
     */
    private fun resetAll(): Boolean {
        var result = true

        for (id in motorsData.keys)
        {
            val data = motorsData[id]
            if (selectBridge(id)) {
                if (reset(10)) {
                    if (getVersionInfo(10).programId != mRemoteBootId) {
                        data?.notFound = true
                        result = false
                    }
                }
            }
        }

        return result
    }

    /**
     * Unlike the single-id version, it polls on whatever service is current. Any exception is
     * swallowed as false, and finally restores the timeout even then.
     */
    private fun selectBridge(toSelectIds: Array<Int>): Boolean {
        val client = mClient ?: return false

        val restoreTimeout = client.timeout

        var success = false

        try {
            client.timeout = 2.0

            if (poll(5))
            {
                client.service = 0x81.toByte()
                var buf = ByteBuffer.allocate(toSelectIds.size)
                for (id in toSelectIds)
                    buf.put((id and 0xff).toByte())

                // put moved the position to the end. rewind sets it back to 0 so the ids can be
                // read from the start.
                buf.rewind()
                success = bridgeSelect(buf)

                client.service = 0x82.toByte()
            }
        } catch (e: Exception) {
        } finally {
            client.timeout = restoreTimeout
        }

        return success
    }

    private fun queryMotorsData(): Boolean {
        val firmware = mFirmware

        for ((id, data) in motorsData) {
            sendAutodetectStart(data)

            data.setDetecting(true)

            // If selection fails, the board keeps whatever revision it held before, and the final
            // check judges that older value.
            if (selectBridge(id)) {
                var version = getVersionInfo(5)
                // A board answering with the boot id is started with run() and then polled with
                // poll(0xf). A failure at either step calls sendError(5), but detection goes on.
                if (version.programId == mRemoteBootId) {
                    if (run()) {
                        if (!poll(0xf))
                            sendError(5)
                    } else
                        sendError(5)
                }

                // Read again so the stored revision shows the board after any run().
                version = getVersionInfo(5)
                data.revision = version.revision

                if (pollAndcheckProgramId(0x24)) {
                    data.setSerial(readSerial(0))

                    Timber.tag("BRUSHLESS: ").d("%02X", version.hardwareRevision)
                    data.setHardwareRevision(version.hardwareRevision)

                    firmware?.let {
                        // True only when the program id is not mRemoteBootId and the board
                        // revision is not above the firmware's. For example, board 3 against
                        // firmware 4 gives true, and board 5 against firmware 4 gives false.
                        data.setUpdated(if (version.programId != mRemoteBootId)
                            version.revision <= it.revision
                                else false)
                    }
                }

                if (reset(5))
                    poll(5)

                // A revision of 0 marks the board notFound.
                if (data.revision == 0)
                    data.notFound = true
            }

            data.setDetecting(false)
        }

        // succeeds only when every motor reported a revision
        return when {
            motorsData.isEmpty() -> true
            else -> motorsData.all { it.value.revision != 0 }
        }
    }

    /**
     * Selects every id in motorsData in one bridge request.
     */
    override fun selectBridge(): Boolean {
        return selectBridge(motorsData.keys.toTypedArray())
    }
}
