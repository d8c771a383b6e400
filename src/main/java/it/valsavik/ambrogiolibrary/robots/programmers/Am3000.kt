/*
 * Drives detection and flash readout for the am3000 board on top of the shared M32C programmer,
 * with both kernel properties pointing at one file. Autodetect selects service 0x80 with a
 * 2-second timeout and polls the board. If the board reports the boot program id, it starts the
 * application and reads the version again to set the revision. The flash image is fetched in reads
 * of at most 128 bytes. Header, serial and flash-reset hooks do no device I/O and return fixed
 * values.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am3000Board
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.M32c
import java.nio.ByteBuffer
import timber.log.Timber

class Am3000 @JvmOverloads constructor(client: Client? = null, firmwareManager: BaseFirmwareManager? = null, listener: ProgrammerListener? = null, firmware: Firmware_DAO? = null) :
    M32CProgrammer<Am3000Board>(client, firmwareManager, listener, firmware, Am3000Board()), M32c.Am3000 {
    override val targetDevice = "am3000"
    override val writeKernel = "kernels/am3000/programam3000.mot"
    override val eraseKernel = "kernels/am3000/programam3000.mot"


    override fun readFlash(): ByteArray {
        return readRawData()
    }

    /**
     * Fills a fixed buffer by reading consecutive chunks from startAddress. With the defaults,
     * 4095 bytes come back as 31 reads of 128 bytes (3968) plus one read of 127. The whole backing
     * array is returned.
     */
    private fun readRawData(startAddress: Int = 0xF000, totalSize: Int = 0xFFF): ByteArray {

        val buffer = ByteBuffer.allocate(totalSize)

        var toRead = totalSize
        var address = startAddress
        while (toRead > 0) {

            // we need to read data in blocks of 128 bytes
            val maxRead = 128
            val length = Math.min(toRead, maxRead)

            buffer.put(read(address, length.toByte()))

            // reduce remaining length...
            toRead -= length
            address += length
        }

        return buffer.array()
    }

    /**
     * Every exit restores the caller's timeout and clears the detecting flag. Failures that are
     * Exception subclasses report false, and other Throwables are rethrown after the same cleanup.
     */
    public override fun autodetect(): Boolean {
        val mClient = mClient ?: return false

        // select service and set timeout
        mClient.service = 0x80.toByte()
        val previousTimeout = mClient.timeout
        mClient.timeout = 2.0

        detectStarted()

        try {
            // try and poll the board
            if (!poll(5)) {
                throw Exception()
            }
            // check if running
            if (getVersionInfo(5).programId == boardData.bootId) {
                run(10)
            }

            // update board data
            val version = getVersionInfo(5)

            // Revision 0 is stored whenever the board still answers as the boot program or reports
            // revision 0 itself.
            if (version.programId == boardData.bootId || version.revision == 0) {
                boardData.revision = 0
                Timber.tag("M32C").d("Not Running!")

            } else {
                boardData.revision = version.revision
                Timber.tag("M32C").d("running: " + version.revision)
            }

        } catch (e: Exception) {
            detectCompleted(false)
            // restore timeout
            mClient.timeout = previousTimeout
            return false
        } catch (e: Throwable) {
            detectCompleted(false)
            // restore timeout
            mClient.timeout = previousTimeout
            throw e
        }

        detectCompleted(true)
        // restore timeout
        mClient.timeout = previousTimeout

        return true
    }

    private fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.setDetecting(true)
    }

    private fun detectCompleted(result: Boolean) {
        boardData.setNotFound(!result)
        boardData.setDetecting(false)
    }

    /**
     * The next four overrides do no device I/O. They return true, an empty serial, nothing, and
     * false.
     */
    override fun readHeader(): Boolean {
        return true
    }

    override fun readSerial(index: Int): ByteArray {
        return ByteArray(0)
    }

    override fun writeSerial(serial: ByteArray) {}

    override fun resetFlash(): Boolean {
        return false
    }


}
