/*
 * Programs, detects and reconfigures the am50 board through the shared M32C programmer, keeping
 * results in boardData. Entry points switch the client to service 0x80, and autodetect and
 * updateHeader also set a 2-second timeout, restoring the previous value when done. Boot mode is
 * recognised by program id 0xA0, which isBootMode re-polls on every access. In boot mode the write
 * kernel is loaded before the serial, configuration memory (rawMemoryData), header and battery are
 * read. Updating runs the bootloader step before the application step, and then resets and
 * restarts the board to refresh the reported version.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Battery
import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60.ConfigParser
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.M32c
import java.io.IOException
import java.nio.ByteBuffer
import timber.log.Timber

class Am50 @JvmOverloads constructor(client: Client? = null, firmwareManager: BaseFirmwareManager? = null, listener: ProgrammerListener? = null, firmware: Firmware_DAO? = null) :
    M32CProgrammer<Am50Board>(client, firmwareManager, listener, firmware, Am50Board()), M32c.L50 {
    /**
     * Last configuration memory read by readMemory; empty before the first read or after a failed
     * one.
     */
    var rawMemoryData = ByteArray(0)
    var parser = ConfigParser()
    override val writeKernel = "kernels/am50/programam50.mot"
    override val eraseKernel = "kernels/am50/programam50.mot"
    override val targetDevice = "am50"

    /**
     * Each access polls the device, so two uses can disagree if the board changes state in
     * between.
     */
    private val isBootMode: Boolean
        get() = pollAndcheckProgramId(0xA0)

    /**
     * Flash blocks 1 to 10 are programmable. The board counts as updated when its revision is not
     * newer than the firmware's; without firmware the flag is left alone.
     */
    override fun setup() {
        mFlashBlocks = Utils.RangeInt(1, 10)

        mFirmware ?: return
        val up = boardData.revision <= mFirmware!!.revision
        boardData.setUpdated(up)
    }

    /**
     * If the bootloader kernel file cannot be loaded, this returns false before the revision is
     * checked. A board reporting revision 0x86CE skips the kernel load, and success then waits 1
     * second.
     */
    private fun updateBootloader() : Boolean {

        if (bootMode()) {
            val versionInfo = getVersionInfo(5)

            val boot = mFirmwareManager?.loadKernel("kernels/am50/updatebootam50.mot")
                        ?: return false

            val update = versionInfo.revision == 0x86CE

            if (update || loadKernel(0, SRecordImage(boot))) {
                    SystemClock.sleep(1000)
                    return true
            }
        }

        return false
    }

    /**
     * Returns true without I/O when no update is needed. Otherwise the firmware file is converted
     * to an S-record image and programmed starting at block index 0.
     */
    private fun updateApplication(needsToBeUpdated: Boolean): Boolean {

        if (!needsToBeUpdated) {
            return true
        }

        // get application image stream
        val file = mFirmwareManager?.loadFirmware(mFirmware?.getPath())

        // convert the stream to SREC format
        val srec = SRecordImage(file)

        // perform the firmware upgrade
        return program(srec, 0, false)
    }

    /**
     * Unless program id 0xA1 is already reported, boot mode and the write kernel are needed first;
     * failure sends error 6. The loop always runs at least once, so count is never zero. Readings
     * are averaged over the 3-second window, e.g. 30 readings summing 3600 give 120.
     */
    public override fun readBatteryValues(): Boolean {

        if (!pollAndcheckProgramId(0xA1)) {
            if (!bootMode() || !loadWriteKernel()) {
                sendError(6)
                return false
            }
        }

        val mClient = mClient ?: return false

        // store current timeout and set a small timeout
        val timeout = mClient.timeout
        // A short timeout keeps each query quick so many samples fit in the window.
        mClient.timeout = 0.3

        // collect battery readings for the next 3 seconds
        val start = SystemClock.uptimeMillis()

        var total = 0f
        var count = 0

        while (SystemClock.uptimeMillis() - start < BATTERY_READ_SECONDS * 1000) {
            total += readBatteryValue()
            count++
        }

        // update data...
        boardData.batteryValue = total / count

        // restore timeout
        mClient.timeout = timeout

        return true
    }

    override fun update(): Boolean {

        val mClient = mClient ?: return false
        mFirmware ?: return false


        // store current service and select the programming one
        val serviceId = mClient.service
        mClient.service = 0x80.toByte()

        // write starting flag
        updateStarted()

        var result = true

        // check if we are required to update firmware
        val needsToBeUpdated = boardData.revision != mFirmware!!.revision

        // update bootloader if required
        result = result && updateBootloader()

        // update firmware if required
        result = result && updateApplication(needsToBeUpdated)

        // set outcome
        if (result) {
            boardData.setUpdated()
        } else {
            boardData.setError()
        }

        // poll and run
        poll(10)
        reset(5)
        SystemClock.sleep(500)

        // get state
        run(5)
        SystemClock.sleep(500)
        var versionInfo = getVersionInfo(5)
        Timber.tag("AM50").d("%d - %02X", versionInfo.revision, versionInfo.programId)
        boardData.setProgramId(versionInfo.programId)
        boardData.revision = versionInfo.revision

        // write end flag
        updateCompleted(result)

        // restore service
        mClient.service = serviceId


        return result
    }

    /**
     * The board is reset first. If it then answers in boot mode, run(10) starts the application so
     * the version describes it. The serial, memory and battery reads need boot mode plus the write
     * kernel, so they happen last.
     */
    @Throws(Exception::class)
    private fun detectBoard() {

        reset(5)
        SystemClock.sleep(500)

        // activate boot mode if requested
        if (isBootMode) {
            run(10)
            SystemClock.sleep(500)
        }

        // update board data
        val version = getVersionInfo(10)

        // isBootMode polls again here, after run(10), rather than reusing the earlier answer.
        if (isBootMode || version.revision == 0) {
            boardData.revision = 0
            Timber.tag("AM50").d("Not Running!")

        } else {
            Timber.tag("AM50").d("%d - %02X - %02X ", version.revision, version.programId, version.programVariant)
            boardData.revision = version.revision
            Timber.tag("AM50").d("running: " + version.revision)
        }
        boardData.setProgramId(version.programId)
        boardData.setAm50Version(version.programVariant.toByte())

        if (bootMode() && loadWriteKernel()) {
            boardData.setSerial(readSerial(0))
            readMemory()
            boardData.setConfigurationData(rawMemoryData)
            readBatteryValues()
        }
    }

    @Throws(IOException::class)
    private fun dumpMemory() {
        if (rawMemoryData.isNotEmpty()) {
            // Each byte is formatted as two hex digits with a 0x prefix, joined by ", ".
            val str = rawMemoryData.joinToString {
                String.format("0x%02X", it)
            }
            Timber.tag("Memory: ").d(str)
        }
    }

    /**
     * Same version handling as detectBoard but with no reset and no kernel, serial, memory or
     * battery reads; always returns true.
     */
    fun fastAutodetect(): Boolean {

        // activate boot mode if requested
        if (isBootMode) {
            // set board in run state
            run(10)
            SystemClock.sleep(500)
        }

        // update board data
        val version = getVersionInfo(10)

        if (isBootMode || version.revision == 0) {
            boardData.revision = 0

        } else {
            boardData.revision = version.revision

        }
        boardData.setProgramId(version.programId)
        boardData.setAm50Version(version.programVariant.toByte())

        return true
    }

    /**
     * detectBoard already reads the serial and battery; they are read again here after readHeader.
     * result stays false unless every step succeeds. Exceptions are printed rather than
     * propagated, and the finally block always records the outcome and restores the timeout.
     */
    public override fun autodetect(): Boolean {
        val mClient = mClient ?: return false

        // select service and set timeout
        mClient.service = 0x80.toByte()
        val previousTimeout = mClient.timeout
        mClient.timeout = 2.0

        var result = false

        sendAutodetectStart(boardData)
        boardData.setDetecting(true)

        // detect board in run mode
        try {
            // try and poll the board
            if (!poll(10)) {
                throw Exception()
            }

            // detect the board and read its data
            detectBoard()

            // in boot mode read the header
            var detected = bootMode() && loadWriteKernel() && readHeader()

            // now that we're actually in bootmode lets try and recover the serial id and battery voltage
            if (detected) {
                boardData.setSerial(readSerial(0))
                detected = readBatteryValues()

                // reset and run the board
                reset(5)
                SystemClock.sleep(1000)
                run(5)
            }
            result = detected
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            detectCompleted(result)
            // restore timeout
            mClient.timeout = previousTimeout
        }

        return result
    }


    override fun readMemory() {
        try {
            // read entire data in one chunk
            val data = readRawData()
            // update configuration
            rawMemoryData = data
        } catch (e: Exception) {
            e.printStackTrace()
            rawMemoryData = ByteArray(0)
        }

    }

    /**
     * With RawMemorySize, 4095 bytes arrive as 31 reads of 128 and one of 127. flip() does not
     * change what array() returns, which is the full backing array.
     */
    private fun readRawData(startAddress: Int = 0xF000, totalSize: Int = RawMemorySize): ByteArray {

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

        buffer.flip()

        return buffer.array()
    }

    /**
     * Returns 0 only for the two reflection exceptions; a missing reply or value throws to the
     * caller.
     */
    private fun readBatteryValue(): Int {
        try {
            val value = mClient?.command(Battery.QueryValue(), 5)
                    ?: throw Exception()
            return value.valueRep?.toInt() ?: throw Exception()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Steps run in order and stop at the first false: boot mode, kernel, erase, write, reset, then
     * a 20-attempt poll. Only the detecting flag is cleared afterwards; the not-found flag is left
     * unchanged.
     */
    fun updateHeader(newHeader: Am50Board.Am50Header): Boolean {
        val mClient = mClient ?: return false
        // select service and set timeout
        mClient.service = 0x80.toByte()
        val previousTimeout = mClient.timeout
        mClient.timeout = 2.0

        var result = false

        sendAutodetectStart(boardData)
        boardData.setDetecting(true)

        // detect board in run mode
        try {
            // try and poll the board
            if (!poll(5)) {
                throw Exception()
            }

            detectBoard()

            result = bootMode()
                    && loadEraseKernel()
                    && eraseHeader()
                    && writeHeader(newHeader)
                    && reset(5)
                    && poll(20)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            boardData.setDetecting(false)
            mClient.timeout = previousTimeout
        }

        return result
    }

    private fun eraseHeader(): Boolean {
        try {
            return _eraseFlash(13)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * The encoded header is written starting at 0xF000.
     */
    override fun writeHeader(header: Am50Board.Am50Header): Boolean {

        val buffer = ByteBuffer.wrap(header.encode())

        // write the buffer
        return write(0xF000, buffer)
    }

    /**
     * The write kernel path is used, which names the same file as eraseKernel.
     */
    override fun loadEraseKernel(): Boolean {

        // get kernel image stream
        val file = mFirmwareManager?.loadKernel(writeKernel)

        return file != null && loadKernel(0, SRecordImage(file))

    }

    override fun loadWriteKernel(): Boolean {
        return loadEraseKernel()
    }

    /**
     * Returns false only when there is no client; reaching boot mode is not checked in the result.
     */
    override fun bootMode(): Boolean {

        val mClient = mClient ?: return false

        // select the programming service
        mClient.service = 0x80.toByte()

        if (!isBootMode) {

            // reset
            reset(5)

            // pause
            SystemClock.sleep(500)

            // try an poll
            poll(5)
        }

        if (isBootMode) {

            val version = getVersionInfo(5)
            // if we were unable to read the am50 version read it from the board info
            try {
                boardData.am50VersionCode
            } catch (e: Exceptions.BoardException) {
                e.printStackTrace()
                val v = version.programVariant
                boardData.setAm50Version((v and 0xff).toByte())
            }
        }

        return true
    }

    /**
     * index is ignored; the serial comes from a Serial query and is returned encoded.
     */
    override fun readSerial(index: Int): ByteArray {
        try {
            val serial = mClient?.command(Serial.Query(), 5)
            return serial?.serialRep?.encode() ?: throw Exception()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return ByteArray(0)
    }

    override fun writeSerial(serial: ByteArray) {
    }

    override fun readHeader(): Boolean {
        try {
            // Four bytes at 0xF002 are parsed as the header.
            boardData.setHeader(Am50Board.Am50Header(read(0xF002, 4.toByte())))
            return true
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return false
    }

    override fun progress(progress: Int) {
        boardData.setProgress(progress)
    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.setUpdating(true)
    }

    override fun updateCompleted(result: Boolean) {

        if (result) {
            // Without firmware the revision becomes 0.
            boardData.revision = mFirmware?.getRevision() ?: 0
        }

        boardData.setNotFound(!result)
        boardData.setUpdating(false)
    }

    private fun detectCompleted(result: Boolean) {
        boardData.setNotFound(!result)
        boardData.setDetecting(false)
    }

    companion object {

        /**
         * Multiplied by 1000 to give the 3000 ms sampling window in readBatteryValues.
         */
        private const val BATTERY_READ_SECONDS = 3
        /**
         * 0xFFF is 4095 bytes, read from 0xF000 in 32 chunks.
         */
        const val RawMemorySize = 0xFFF
    }
}
