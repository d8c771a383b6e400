/*
 * Programs an LPC11 target reached through the I2C bridge. Both update and autodetect poll, upload
 * and select the bridge, then call detectBoard, which restarts a board found in its boot program
 * and records its revision. update reflashes only when that revision differs from the firmware's.
 * It enters boot mode, writes and starts the kernel named by mProgrammingKernel, erases, writes
 * the Intel HEX firmware and resets. autodetect reads the serial instead, and start and completed
 * hooks set boardData's flags around both.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

abstract class Am2000LPC11Programmer<V : BaseBoard> @JvmOverloads constructor(
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        firmware: Dependencies? = null,
        board: V,
        deviceId: Int,
        skippable: Boolean
) : Am2000I2CProgrammer<V>(client, firmwareManager, listener, firmware, board, deviceId, skippable) {

    /**
     * Path handed to loadKernel by loadProgrammingKernel; each subclass supplies it.
     */
    abstract val mProgrammingKernel: String

    override fun update(): Boolean {
        val client = mClient ?: return false
        val firmware = mFirmware ?: return false

        client.setService(0x80.toByte())
        var result = false
        updateStarted()

        // A return inside the try still runs the finally block, so updateCompleted gets false on
        // every early exit or exception.
        try {
            if (poll(10) && uploadBridge() && selectBridge() && poll(10)) {
                detectBoard()

                val revision: Int = boardData.revision
                // When the revisions are equal, the board is marked up to date and flash is not
                // touched.
                if (revision != firmware.revision) {
                    // The steps short-circuit, so a failure at any one of them skips the rest and
                    // marks the board in error.
                    if (remoteBootMode() && loadProgrammingKernel() && poll(5) && eraseFlash() && program() && reset(5)) {
                        boardData.setUpdated()
                    } else {
                        boardData.setError()
                        return result
                    }
                } else {
                    boardData.setUptodate()
                }
            } else {
                return result
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updateCompleted(result)
        }
        return result
    }

    @Throws(Exception::class)
    protected fun detectBoard() {
        val version = getVersionInfo(5)
        // A board found in its boot program is started with run and given one second to come up.
        // If it then does not answer, detection fails by exception.
        if (version.programId == boardData.bootId) {
            val result = run(5)
            SystemClock.sleep(1000)
            if (!result || !poll(5)) {
                throw Exception("BoardNotFound")
            }
        }

        // The version is read again so the revision comes from the running program rather than the
        // boot program.
        val boardVersion = getVersionInfo(5)
        boardData.revision = boardVersion.revision
    }

    override fun autodetect(): Boolean {
        val client = mClient ?: return false

        val previousTimeOut = client.timeout

        client.setService(0x80.toByte())
        var bridgeSended = false
        // A short timeout is used for detection and restored in finally, even when detectBoard
        // throws.
        client.timeout = 2.0

        detectStarted()
        try {
            if (poll(5) && uploadBridge() && selectBridge() && poll(5)) {
                bridgeSended = true
                detectBoard()
                val sn = readSerial(0x00)
                boardData.setSerial(sn)
            }
        } catch (e: Exception) {
            // Any exception, such as BoardNotFound, reports the board as not found.
            bridgeSended = false
        } finally {
            client.timeout = previousTimeOut
            detectCompleted(bridgeSended)
        }

        return bridgeSended
    }

    protected fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.detecting = true
    }

    protected fun detectCompleted(result: Boolean) {
        boardData.notFound = !result
        boardData.detecting = false
    }

    override val eraseKernel: String = ""

    override val writeKernel: String = ""

    /**
     * update in this class loads mProgrammingKernel itself, so these hooks report success without
     * loading anything.
     */
    override fun loadEraseKernel(): Boolean {
        return true
    }

    override fun loadWriteKernel(): Boolean {
        return true
    }

    override fun writeSerial(serial: ByteArray) {
    }

    override fun program(): Boolean {
        // Returns false when there is no firmware manager or no stream for the firmware path.
        val programStream = mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false
        val program = IntelHexImage(programStream)

        return transferProgram(program, 256, 128, makePattern(byteArrayOf(0xFF.toByte())), 0)
    }

    protected fun loadProgrammingKernel(): Boolean {
        val kernelStream = mFirmwareManager?.loadKernel(mProgrammingKernel) ?: return false

        val kernel = IntelHexImage(kernelStream)

        // The range starts from the first block, then widens to the lowest start and highest end
        // over all blocks. For example, blocks at 0x1000 (size 0x40) and 0x1100 (size 0x20) give
        // 0x1000 to 0x1120, which is 288 bytes.
        val top = kernel.listAt(0)
        var kernelAddress = top.address
        var kernelEndAddress = kernelAddress + top.size

        val count = kernel.blockCount
        for (i in 0L until count) {
            val datasrc2 = kernel.listAt(i)
            kernelAddress = min(kernelAddress, datasrc2.address)
            kernelEndAddress = max(kernelEndAddress, datasrc2.address + datasrc2.size)
        }


        val totalSize = kernelEndAddress - kernelAddress
        var sizeRemaining = totalSize
        var currentAddress = kernelAddress

        // Writes in chunks of at most 128 bytes: 288 bytes go as 128, 128 and 32, reporting 44, 88
        // and 100 percent.
        while (sizeRemaining > 0) {
            val blockSize = min(sizeRemaining, 128L)
            val bytes = kernel.getBytes(blockSize, currentAddress).toMutableList()
            val kernelBuffer = ByteBuffer.allocate(blockSize.toInt())
            kernelBuffer.mark()
            for (kernelByte in 0 until blockSize) {
                kernelBuffer.put(bytes.removeAt(0))
            }
            kernelBuffer.rewind()

            // A failed write stops the load before the jump.
            if (!write(currentAddress.toInt(), kernelBuffer)) {
                return false
            }

            currentAddress += blockSize
            sizeRemaining -= blockSize

            val percent = ((currentAddress - kernelAddress) * 1.0 / totalSize).toFloat() * 100
            progress(percent.toInt())
        }

        // Execution starts at the lowest address of the image.
        jump(kernelAddress.toInt())
        return true
    }
}
