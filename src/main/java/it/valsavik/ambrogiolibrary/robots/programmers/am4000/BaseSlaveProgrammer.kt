/*
 * Detects and updates a slave board through a bridge kernel that runs on the main board. Each
 * operation polls, uploads the bridge if it is not already running, sends the CAN mode, and
 * selects the slave by CAN id. It switches client.service from -0x80 (main board) to 0x81 (bridge
 * commands) and then to 0x82, which equals -0x7E (slave traffic). update resets the slave, then
 * calls the subclass's updateBootloader followed by updateApplication. Before and after each run,
 * boardData flags such as detecting, updating, notFound and updated are set.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Bridge as BridgeProtocol
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.ProgrammerProtocol
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Bridge
import java.nio.ByteBuffer

abstract class BaseSlaveProgrammer<T : BaseBoard> : Programmer<T, Array<Dependencies>>, Bridge.Am4000Bridge {
    var mBootloaderUpdated: Boolean = false
    lateinit var mainKernel: String
    var mainKernelProgramId: Int = 0
    /**
     * Defaults to eraseKernel. loadEraseKernel loads this same writeKernel file.
     */
    public override val writeKernel: String = eraseKernel
    /**
     * Sent to the bridge by setMode. The default is -1.
     */
    var canMode: Short = -1

    @JvmOverloads
    constructor(client: Client? = null, firmwareManager: BaseFirmwareManager? = null, listener: ProgrammerListener? = null, boardData: T, canMode: Short = -1, firmware: Array<Dependencies>? = arrayOf<Dependencies>()) : super(client, firmwareManager, listener, firmware, boardData) {
        this.canMode = canMode
    }

    /**
     * Default rule: the first firmware entry, or null when the list is null or empty.
     */
    protected open fun getFirmwareByHwRevision(): Dependencies? {
        return if (mFirmware.isNullOrEmpty()) null else mFirmware!![0]
    }



    /**
     * If version info 0x02 shows the boot id, the board is told to run and given 3 s. It then
     * passes when the program id is either the boot id or the application id. Either way, the
     * hardware revision, revision and program id are copied into boardData.
     */
    @Throws(Exception::class)
    protected fun _detect(): Boolean {
        val client: Client = mClient ?: return false
        client.timeout = 5.5
        poll(0x5)
        if (getVersionInfo(0x02).programId == boardData.bootId) {
            run()
            SystemClock.sleep(3000)
        }

        val vinfo = getVersionInfo(0x02)
        if (vinfo.programId == boardData.bootId || vinfo.programId == boardData.programId) {
            boardData.setHardwareRevision(vinfo.hardwareId)
            boardData.revision = vinfo.revision
            boardData.programId = vinfo.programId
            return true
        }
        return false
    }


    /**
     * Always returns true so it can sit inside update's && chain.
     */
    fun sleep(seconds: Int): Boolean {
        SystemClock.sleep(1000L * seconds)
        return true
    }
    protected abstract fun updateBootloader(): Boolean
    protected abstract fun updateApplication(): Boolean

    /**
     * The chain stops at the first false step, and result stays false. Exceptions from either
     * update step are caught and printed, so the method returns false instead of throwing.
     */
    override fun update(): Boolean {
        val client: Client = mClient ?: return false
        var result = false
        client.timeout = 5.5
        client.service = -0x80
        updateStarted()

        try {
            if (poll(0x5) && uploadBridge() && setMode() && selectBridge() && sleep(0x01) && poll(0x5)) {
                _detect()
                resetSlave()
                sleep(0x03)
                updateStarted()
                if (!updateBootloader()) {
                    throw Exception("Error while updating display bootloader")
                }
                if (!updateApplication()) {
                    throw Exception("Error while updating display application")
                }
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after success or failure, storing what version info 0x03 reports. On success,
            // updateCompleted then replaces revision with the firmware entry's revision.
            val vinfo = getVersionInfo(0x03)
            boardData.programId = vinfo.programId
            boardData.revision = vinfo.revision
            updateCompleted(result)
        }
        return result
    }

    /**
     * Sends ResetSlave on service 0x80 (the same byte as -0x80) and counts resultRep 0xFF (-1) as
     * success. The previous service is restored only on the non-exception path.
     */
    private fun resetSlave(): Boolean {
        val client: Client = mClient ?: return false
        val mode = client.service
        client.service = 0x80.toByte()
        return try {
            val resp = client.command<ProgrammerProtocol.ResetSlave>(ProgrammerProtocol.ResetSlave(), 0x05)
            val result = (resp as? ProgrammerProtocol.ResetSlave)?.resultRep == (-1).toByte()
            client.service = mode
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.updating = true
    }

    /**
     * Uses the same bridge chain as update, minus the pause, and ends with _detect. The serial is
     * read only on success. A null client reports failure without calling detectStarted.
     */
    override fun autodetect(): Boolean {
        var result = true
        val client: Client = mClient ?: run { detectCompleted(false); return false }
        client.service = -0x80
        detectStarted()
        try {
            if (!(poll(0x5) && uploadBridge() && setMode() && selectBridge() && poll(0x5) && _detect())) {
                result = false
            }
            if (result) {
                val serial = readSerial(0x00)
                boardData.setSerial(serial)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        } finally {
            detectCompleted(result)
        }
        return result
    }

    protected fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.detecting = true
    }

    protected fun detectCompleted(result: Boolean) {
        boardData.notFound = !result
        boardData.detecting = false
    }

    override fun readSerial(index: Int): ByteArray {
        return byteArrayOf()
    }

    override fun writeSerial(serial: ByteArray) {

    }

    /**
     * Transfers the default firmware at offset 0 with the same block arguments as the protected
     * program. It does not load the erase kernel, erase or reset.
     */
    override fun program(): Boolean {
        val dependencies = getFirmwareByHwRevision()
        val image = mFirmwareManager?.loadFirmware(dependencies?.path) ?: return false
        return transferProgramEx(IntelHexImage(image), 0x400, 0x80, makePattern(byteArrayOf(-1)), 0)
    }

    override fun loadEraseKernel(): Boolean {
        return loadWriteKernel()
    }

    override fun loadWriteKernel(): Boolean {
        val image = mFirmwareManager?.loadKernel(writeKernel) ?: return false
        return writeKernel(IntelHexImage(image))
    }

    /**
     * Resets and polls the main board.
     */
    override fun bootMode(): Boolean {
        mClient?.service = -0x80
        return (reset(0x05) && poll(0x14))
    }

    /**
     * Uses service -0x7E, which addresses the selected slave. remoteRunMode below also issues run.
     */
    fun remoteBootMode(): Boolean {
        mClient?.service = -0x7E
        return (reset(0x03) && poll(0x03))
    }

    fun remoteRunMode(): Boolean {
        mClient?.service = -0x7E
        return (reset(0x03) && poll(0x03) && run(0x05))
    }

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    /**
     * On success, the firmware entry and its revision must be non-null. Otherwise the !! operators
     * throw.
     */
    override fun updateCompleted(result: Boolean) {
        boardData.notFound = !result
        if (result) {
            val dependencies = getFirmwareByHwRevision()!!
            boardData.revision = dependencies.revision!!
        }
        boardData.updated = result
    }

    /**
     * Stays on the main board (-0x80). Reset and kernel load happen only when the running program
     * id differs from mainKernelProgramId, and the id is checked again after loading. The kernel
     * file is always loaded first, and a missing file returns false. Any failure, including a null
     * client, yields false. Success leaves service at -0x7E.
     */
    override fun uploadBridge(): Boolean {
        try {
            val client: Client = mClient ?: throw Exception()
            client.service = -0x80

            val stream = mFirmwareManager?.loadKernel(this.mainKernel) ?: return false
            if (!pollAndcheckProgramId(mainKernelProgramId)) {
                if (!(reset(0x05) && poll(0x05) && loadKernel(0x3, IntelHexImage(stream)) && pollAndcheckProgramId(mainKernelProgramId))) throw Exception()
            }
            client.service = -0x7E
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Sends a one-byte Select on service 0x81 and counts okRep 0xFF as success. Service moves to
     * 0x82 whatever the reply. Only instantiation and access exceptions are caught here.
     */
    protected fun selectBridge(deviceId: Int = deviceCanId.toInt()): Boolean {
        val client = mClient ?: return false
        try {
            client.service = 0x81.toByte()
            val okRep: Boolean = (client.command<BridgeProtocol.Select>(BridgeProtocol.Select(ByteBuffer.wrap(byteArrayOf(deviceId.toByte()))), 0x5) as? BridgeProtocol.Select)?.okRep == (-1).toByte()
            client.service = 0x82.toByte()
            return okRep
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Leaves service at 0x81 so selectBridge can follow directly.
     */
    protected fun setMode(): Boolean {
        try {
            val client: Client? = mClient
            if (client != null) {
                client.service = 0x81.toByte()
                return (client.command<BridgeProtocol.Setmode>(BridgeProtocol.Setmode(canMode), 0x05) as? BridgeProtocol.Setmode)?.okRep == (-1).toByte()
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Polls, resets and waits 1 s. It then needs a poll, the erase kernel, program id nodeTo, a
     * flash erase and the transfer at memoryOffset. With checkRevision, the board is run even if
     * programming failed, and success also needs a poll and a reset. Otherwise, success requires
     * reset, poll and run, plus a final poll after 1 s.
     */
    protected open fun program(hexImage: RomImage, memoryOffset: Int, checkRevision: Boolean, nodeTo: Int): Boolean {
        poll(0x5)
        reset(0x05)
        SystemClock.sleep(1000)
        val programmed = poll(0x0A) &&
            loadEraseKernel() && pollAndcheckProgramId(nodeTo) && eraseFlash() && transferProgramEx(hexImage, 0x400, 0x80, makePattern(byteArrayOf(-1)), memoryOffset)
        if (checkRevision) {
            run(0x05)
            SystemClock.sleep(1000)
            return programmed && poll(0x05) && reset(0x05)
        }
        if (programmed && reset(0x05) && poll(0x05) && run(0x05)) {
            SystemClock.sleep(1000)
            return poll(0x05)
        }
        return false
    }
}
