/*
 * Drives the boot-loader side of a Nemo-protocol board on top of M32CProgrammer. Detection,
 * updating and boot entry all set the client service to 0x80, and each checks for program id 194
 * to tell the boot loader apart from a running application. detectBoard resets the board and reads
 * the version info. It then enters boot mode, loads the kernel, and reads the serial, a 4095-byte
 * block from 0xF000 and the battery values, parsing the block with ConfigParser. update flashes an
 * S-record image only when the board revision differs from the firmware's, then restarts the board
 * and records what it reports. The lifecycle hooks mirror progress and state into boardData.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial
import com.zaldetec.valdalor.commons.definitions.protocols.nemo.Robot

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.config.nemo.ConfigParser
import it.valsavik.ambrogiolibrary.robots.programmers.config.nemo.NemoRecords
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.M32c

import java.io.IOException
import java.nio.ByteBuffer

import timber.log.Timber

abstract class BaseNautilusProgrammer<V : BaseBoard>(
    client: Client? = null,
    firmwareManager: BaseFirmwareManager? = null,
    listener: ProgrammerListener? = null,
    firmware: Firmware_DAO? = null,
    board: V
) : M32CProgrammer<V>(client, firmwareManager, listener, firmware, board),
    M32c.Nemo {
    /**
     * Filled by readMemory and read by dumpMemory and the parser in detectBoard; it stays empty
     * until the first readMemory.
     */
    private var rawMemoryData = ByteArray(0)
    /**
     * Holds the records parsed from the last memory block read in detectBoard.
     */
    var parser: ConfigParser = ConfigParser()

    //region Constructors
    constructor(
        client: Client?,
        manager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        board: V
    ) : this(
        client,
        manager,
        listener,
        null,
        board
    ) {
    }

    constructor(client: Client?, manager: BaseFirmwareManager?, board: V) : this(
        client,
        manager,
        null,
        null,
        board
    ) {
    }

    constructor(client: Client?, board: V) : this(
        client,
        null,
        null,
        null,
        board
    ) {
    }

    constructor(board: V) : this(null, null, null, null, board) {}
    //endregion

    private val isBootMode: Boolean
        get() = pollAndcheckProgramId(194)

    /**
     * The flash block range is set before the firmware check, so it is in place even when no
     * firmware is assigned; setUpdated receives whether the board and firmware revisions differ.
     */
    override fun setup() {
        mFlashBlocks = Utils.RangeInt(1, 10)
        val firmware: Firmware_DAO = mFirmware as Firmware_DAO? ?: return
        boardData.setUpdated(boardData.revision != firmware.revision)
    }

    /**
     * Returns true without touching the board when no update is needed, and false when there is no
     * manager or no firmware stream.
     */
    private fun updateApplication(needsToBeUpdated: Boolean, firmware: Firmware_DAO): Boolean {
        if (!needsToBeUpdated) return true
        val firmwareManager: BaseFirmwareManager = mFirmwareManager ?: return false
        val inputStream = firmwareManager.loadFirmware(firmware.path) ?: return false
        return program(SRecordImage(inputStream), 0, false)
    }

    override fun update(): Boolean {
        val client: Client = mClient ?: return false
        val firmware: Firmware_DAO = mFirmware as Firmware_DAO? ?: return false
        // The caller's service is saved here and restored just before returning.
        val addr: Byte = client.service
        client.service = 0x80.toByte()
        updateStarted()
        // Detection errors are only logged, and the update continues with the revision detectBoard
        // left. For example, 0 for a board that is not running forces programming whenever the
        // firmware revision is nonzero.
        try {
            detectBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val success = updateApplication(boardData.revision != firmware.revision, firmware)
        if (success) boardData.setUpdated() else boardData.setError()

        // restart
        poll(10)
        // Reset then run brings the application back up, and the 1500 ms pauses give it time to
        // restart before the version query.
        reset(5)
        SystemClock.sleep(1500)
        run(5)
        SystemClock.sleep(1500)
        // The version read after the restart is stored even when programming failed.
        val info: VersionInfo = getVersionInfo(5)
        Timber.tag("Nemo").d("%08X - %02X", info.revision, info.programId)
        boardData.programId = info.programId
        boardData.revision = info.revision
        // On success updateCompleted overwrites the revision just read with the firmware's
        // revision.
        updateCompleted(success)
        client.service = addr
        return success
    }

    @Throws(java.lang.Exception::class)
    private fun detectBoard() {
        // The board is reset first so detection starts from a known state; if it is still in the
        // boot loader, run is tried to start the application.
        reset(5)
        SystemClock.sleep(1500)
        if (isBootMode) {
            run(10)
            SystemClock.sleep(1500)
        }
        // Check the program id to distinguish application/boot region.
        val info: VersionInfo = getVersionInfo(5)
        if (isBootMode || info.revision == 0) {
            boardData.revision = 0
            Timber.tag("NAUTILUS").d("Not Running!")
        } else {
            Timber.tag("NAUTILUS").d(
                "%X - %02X - %d",
                info.programId,
                info.programVariant,
                info.revision
            )
            boardData.revision = info.revision
            Timber.tag("NAUTILUS").d("running: " + info.revision)
        }
        boardData.programId = info.programId
        // bootMode may reset the board again, so the serial, memory and battery reads happen
        // inside the boot loader with the kernel loaded.
        if (bootMode() && loadWriteKernel()) {
            boardData.setSerial(readSerial(0))
            readMemory()
            dumpMemory()
            if (rawMemoryData.isNotEmpty()) {
                parser.parseRecord(rawMemoryData)
                if (boardData.revision == 0) {
                    // No revision reported: take the program id from the Nemo records.
                    val install =
                        parser.getRecord(0) as NemoRecords.ProgramId
                    boardData.programId = install.programId
                }
            }
            readBatteryValues()
        }
    }

    /**
     * Skips the initial reset and falls back to the full detectBoard only when no application is
     * running. It returns false only if that fallback throws.
     */
    fun fastAutodetect(): Boolean {
        if (isBootMode) {
            run(10)
            SystemClock.sleep(500)
        }

        // Check the program id to distinguish application/boot region.
        val info: VersionInfo = getVersionInfo(10)
        if (isBootMode || info.revision == 0) {
            try {
                detectBoard()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            boardData.revision = info.revision
            boardData.programId = info.programId
        }
        return true
    }

    override fun autodetect(): Boolean {
        var ret = false
        val client: Client = mClient ?: return ret
        client.service = 0x80.toByte()
        val oldTimeout: Double = client.timeout
        // The timeout is shortened for detection and restored in the finally block.
        client.timeout = 2.0
        sendAutodetectStart(boardData)
        boardData.setDetecting(true)
        try {
            // A failed poll throws so that the catch path runs and detectCompleted(false) marks
            // the board not found.
            if (!poll(10)) throw Exception()
            detectBoard()
            ret = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            detectCompleted(ret)
            client.timeout = oldTimeout
        }
        return ret
    }

    @Throws(IOException::class)
    private fun dumpMemory() {
        if (rawMemoryData.isNotEmpty()) {
            // joinToString adds ", " after each formatted byte's trailing space, giving for
            // example "0x01 , 0x02 ".
            val s = rawMemoryData.joinToString { String.format("0x%02X ", it) }
            Timber.tag("Memory: ").d(s)
        }
    }

    override fun loadEraseKernel(): Boolean {
        // The kernel is loaded at offset 0 from the eraseKernel path; loadWriteKernel reuses this
        // same image.
        val stream = mFirmwareManager?.loadKernel(eraseKernel) ?: return false
        return loadKernel(0, SRecordImage(stream))
    }

    override fun loadWriteKernel(): Boolean {
        return loadEraseKernel()
    }

    override val eraseKernel: String
        get() = "kernels/nautilus/programnautilus.mot"

    override fun bootMode(): Boolean {
        val client: Client = mClient ?: return false
        client.service = 0x80.toByte()
        // The board is reset and polled only when it is not already in the boot loader. The result
        // is a fresh check, so it is false when the reset did not land in boot mode.
        if (!isBootMode) {
            reset(5)
            SystemClock.sleep(500)
            poll(5)
        }
        return isBootMode
    }

    /**
     * The index is ignored. A missing reply or serial throws a plain Exception, which neither
     * handler catches, so it reaches the caller.
     */
    override fun readSerial(index: Int): ByteArray {
        try {
            val client: Client? = mClient
            val cmd: Serial.Query = client?.command(
                Serial.Query(),
                5
            ) as? Serial.Query ?: throw Exception()
            return cmd.serialRep?.encode() ?: throw Exception()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.setUpdating(true)
    }

    override fun updateCompleted(result: Boolean) {
        if (result) {
            // On success the revision is taken from the firmware, or set to 0 when no firmware is
            // assigned.
            val obj: Firmware_DAO? = mFirmware as Firmware_DAO?
            boardData.revision = obj?.revision ?: 0
        }
        boardData.setNotFound(result == false)
        boardData.setUpdating(false)
    }

    /**
     * Open so subclasses can add their own handling when detection ends.
     */
    protected open fun detectCompleted(result: Boolean) {
        boardData.setNotFound(result == false)
        boardData.setDetecting(false)
    }

    override fun readMemory() {
        rawMemoryData = readRawData()
    }

    // Reads the memory in chunks of at most 128 bytes.
    private fun readRawData(startAddress: Int = 0xF000, totalSize: Int = RAW_MEMORY_SIZE): ByteArray {
        var startAddress = startAddress
        var totalSize = totalSize
        val buffer = ByteBuffer.allocate(totalSize)
        // With the defaults, 4095 bytes take 31 reads of 128 bytes and a final read of 127 at
        // 0xFF80. A count of 128 becomes the byte -128 (0x80) after toByte.
        while (totalSize > 0) {
            val chunkSize = Math.min(totalSize, 128)
            buffer.put(read(startAddress, chunkSize.toByte()))
            totalSize -= chunkSize
            startAddress += chunkSize
        }
        buffer.flip()
        // array() returns the whole backing array regardless of the buffer's position.
        return buffer.array()
    }

    fun resetMotherboard(): Boolean {
        // Block 13 is erased along with the configured flash blocks, and the chain stops at the
        // first step that fails.
        val erase = intArrayOf(*mFlashBlocks, 13)
        return try {
            (bootMode() && loadWriteKernel() && _eraseFlash(*erase) && writeTestOk())
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        }
    }

    private fun writeTestOk(): Boolean {
        // Writes the two bytes 'r' and 0xB1 at 0xF000, the start of the region readRawData reads.
        val buffer = ByteBuffer.wrap(byteArrayOf('r'.code.toByte(), 0xB1.toByte()))
        return write(0xf000, buffer)
    }

    fun readModel(): Int {
        // The model is queried only outside boot mode; in boot mode or on any failure the result
        // is 0.
        if (!isBootMode) {
            try {
                val cmd: Robot.GetModel = mClient?.command(
                    Robot.GetModel(),
                    5
                ) as? Robot.GetModel ?: throw Exception()
                if (cmd.modelRep == null) throw Exception() else return cmd.modelRep!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    override fun readHeader(): Boolean {
        // The header check always reports success.
        return true
    }

    companion object {
        /**
         * Read from 0xF000, this size ends at 0xFFFE.
         */
        const val RAW_MEMORY_SIZE = 4095
    }
}
