/*
 * Detects and updates the firmware of an Am2000Rx4000 board over a Client link, switching the
 * client's service byte between -128, -127 and -126 around each phase. Both autodetect and update
 * begin with the same chain of poll, uploadBridge, setMode and poll, and stop at the first step
 * that fails. update then reads the running revision through _detect and either reports the board
 * as up to date or runs the kernel-load, erase, program and reset chain. rxFirmware must be set
 * through updateWithDep before update can do anything, since update returns false while it is
 * null.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Uid

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Rx4000
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Am2000Serial

import java.nio.ByteBuffer

import timber.log.Timber

open class Am2000Rx4000Programmer @JvmOverloads constructor(client: Client? = null,
                             firmwareManager: BaseFirmwareManager? = null,
                             listener: ProgrammerListener? = null,
                             firmware: Firmware_DAO? = null,
                             board: Am2000Rx4000 = Am2000Rx4000())
    : BaseAm2000Programmer<Am2000Rx4000>(client, firmwareManager, listener, firmware, board), Am2000Serial {

    private var rxFirmware: Dependencies? = null
    var mProgrammingKernel = "kernels/modules/program-rx4000.hex"

    companion object {
        const val TAG = "Rx4000"
    }

    override fun setup() {
        skippable = false
        mFlashBlocks = Utils.RangeInt(0x1, 0x4)
    }

    /**
     * Sends Bridge.Setmode(12) on service -127 and counts it as success only when the reply is a
     * Setmode whose okRep is -1 (0xFF). Service -126 is restored after a normal return and after
     * the two caught reflection exceptions.
     */
    fun setMode(count: Int): Boolean {
        mClient ?: return false
        mClient?.setService((-127).toByte())
        poll(20)
        var setModeOk = false
        try {
            val result = mClient!!.command(Bridge.Setmode(12.toShort()), 5)
            if (result != null) {
                val okResult = (result as? Bridge.Setmode)?.okRep
                setModeOk = okResult != null && okResult == (-1).toByte()
            }
            Timber.tag("RX4000").d("setMode $setModeOk")
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        mClient?.setService((-126).toByte())
        return setModeOk
    }

    override fun uploadBridge(): Boolean {
        mClient ?: return false

        val firmwareStream = mFirmwareManager?.loadKernel("kernels/am2000/bridgeser.a37")
        if (firmwareStream == null) {
            return false
        }

        mClient?.setService((-128).toByte())

        // The lambdas run in order only when Array.all calls them, and all stops at the first one
        // that returns false, so a failed reset skips the kernel write.
        val commands = arrayOf(
                { reset(5) },
                { poll(20) },
                { writeKernel(SRecordImage(firmwareStream)) })

        //The bridge image is written only when the program id check fails
        if (!pollAndcheckProgramId(132) && !commands.all { it() }) {
            Timber.tag(TAG).d("UPDLOAD_BRIDGE fAIL")
            return false
        }

        Timber.tag(TAG).d("UPDLOAD_BRIDGE SUCCESS")
        // The service returns to -126 only on success; the failure path returns with -128 still
        // selected.
        mClient?.setService((-126).toByte())
        return true
    }

    @Throws(Exception::class)
    protected fun _detect() {
        mClient ?: return
        mClient?.setService((-126).toByte())
        reset(5)
        SystemClock.sleep(500)
        run(10)
        val infor = getVersionInfo(10)

        if (infor.programId == 132 || infor.revision == 0) {
            boardData.revision = 0
            Timber.tag("RX4000").d("Not Running!")
        } else {
            boardData.revision = infor.revision
            Timber.tag("RX4000").d("running: %d", infor.revision)
        }
    }

    override fun update(): Boolean {
        mClient ?: return false
        rxFirmware ?: return false

        var result = false
        mClient?.setService((-128).toByte())

        updateStarted()

        try {
            // The && chain short-circuits, so a failed poll or bridge upload skips setMode
            // entirely.
            result = poll(10) && uploadBridge() && setMode(5) && poll(10)

            //Not Found
            if (!result) return false;

            _detect()
            val detRevision = boardData.revision
            val upRevision = rxFirmware!!.revision

            //Uptodate
            if (upRevision != null && detRevision == upRevision) {
                boardData.setUptodate()
                return true;
            }

            val commands = arrayOf(
                    { reset(5) },
                    { poll(10) },
                    { loadProgrammingKernel() },
                    { poll(5) },
                    { eraseFlash() },
                    { program() },
                    { reset(5) })

            //Run all commands or stop as soon as one fails
            result = commands.all { it() }

            if (result) {
                boardData.setUpdated()
            } else {
                boardData.setError()
            }

            return result
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        finally {
            // The finally block runs on every return inside try. On the up-to-date path, result
            // still holds true from the first chain; on the not-found path it holds false.
            updateCompleted(result)
        }

        // Reached only after an exception has been caught, because every other path returns inside
        // try.
        return false
    }

    private fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.detecting = true
    }

    /**
     * On success the revision becomes the target dependency's revision, or 0 when none is set.
     * Otherwise the detected revision is left unchanged.
     */
    override fun updateCompleted(result: Boolean) {
        if (result) {
            boardData.revision = rxFirmware?.revision ?: 0
        }

        boardData.notFound = !result
        boardData.updating = false
    }

    override fun detectCompleted(result: Boolean) {
        boardData.notFound = !result
        boardData.detecting = false
    }

    override fun autodetect(): Boolean {
        mClient ?: return false

        var result = false
        // The client timeout is lowered to 0.7 for detection and restored in finally, including on
        // the early not-found return.
        val oldTimeout = mClient!!.timeout

        mClient?.setService((-128).toByte())
        detectStarted()

        try {
            mClient!!.timeout = 0.7

            result = poll(10) && uploadBridge() && setMode(5) && poll(10)

            //Not Found on RX4000
            if (!result) return false

            var info = getVersionInfo(5);
            Timber.tag(TAG).d("running: %02X - %02X", info.programId, 66);

            // When the program id matches 66 or no revision is reported, the board's revision and
            // serial are read before it is told to run. The version is then read again in every
            // case, so the stored revision and programId reflect the state after the run.
            if (pollAndcheckProgramId(66) || info.revision == 0) {
                info = getVersionInfo(5);
                boardData.revision = info.revision
                boardData.setSerial(readSerial(5))

                run(5);
                SystemClock.sleep(500)

                poll(10)
            }

            info = getVersionInfo(10);
            boardData.revision = info.revision;
            boardData.programId = info.programId;

        } catch (e: Exception) {
            result = false
        } finally {
            //reset timeout
            mClient!!.timeout = oldTimeout
            detectCompleted(result)
        }

        return result
    }

    /**
     * Queries the UID and returns its encoded bytes. It returns an empty array when the client is
     * null, no reply arrives, the reply is not a Uid.Query, or one of the two caught exceptions is
     * thrown.
     */
    override fun readSerial(index: Int): ByteArray {
        mClient ?: return byteArrayOf()

        try {
            val uid = mClient?.command(Uid.Query(), 5)
            var encode: ByteArray? = null

            if (uid != null) {
                encode = (uid as? Uid.Query)?.uidRep?.encode()
            }

            return encode ?: byteArrayOf()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }

    override fun updateWithDep(dep: Dependencies): Boolean {
        rxFirmware = dep
        return update()
    }

    /**
     * Loads the image from the dependency's path and hands it to transferProgram together with a
     * pattern built from a single 0xFF byte.
     */
    override fun program(): Boolean {
        val firmwareStream = mFirmwareManager?.loadFirmware(rxFirmware?.path)
        if (firmwareStream == null) {
            return false
        }

        val firmware: IntelHexImage = IntelHexImage(firmwareStream)
        return transferProgram(firmware, 128, 128, makePattern(byteArrayOf(0xFF.toByte())), 0)
    }

    /**
     * Writes the whole span from the lowest block start to the highest block end in chunks of at
     * most 128 bytes, then jumps to the lowest address. Example: blocks at 0x1000 of size 0x40 and
     * at 0x1100 of size 0x20 give a loadSize of 288, sent as 128, 128 and 32 bytes, with progress
     * reported as 44, 88 and 100.
     */
    protected fun loadProgrammingKernel(): Boolean {
        var firmware: IntelHexImage? = null
        val firmwareStream = mFirmwareManager?.loadKernel(mProgrammingKernel)
        if (firmwareStream == null) {
            return false
        } else {
            firmware = IntelHexImage(firmwareStream)
        }

        var currBlockIdx: Long = 0
        // Seeded from block 0 so that the min/max scan below has a starting value.
        var nextAddress = firmware.listAt(currBlockIdx).address
        var endAddress = nextAddress + firmware.listAt(currBlockIdx).size

        for (idx in 0 until firmware.blockCount) {
            val block = firmware.listAt(idx)

            val addr = block.address
            nextAddress = minOf(nextAddress, addr)
            endAddress = maxOf(endAddress, addr + block.size)
        }

        val loadSize = endAddress - nextAddress
        var bytesLeft: Long = loadSize
        var totalRead: Long = 0
        var totalRequest: Long = 0
        var address: Long = nextAddress

        while (bytesLeft > 0) {
            totalRequest = minOf(bytesLeft, 128)
            val data: MutableList<Byte> = firmware.getBytes(totalRequest, address).toMutableList()
            val buffer: ByteBuffer = ByteBuffer.allocate(totalRequest.toInt())

            buffer.mark()

            for (n in 0 until totalRequest) {
                buffer.put(data.removeAt(0))
            }

            // Rewinding sets the position back to 0 so that write sees all totalRequest bytes just
            // put into the buffer.
            buffer.rewind()

            if (!write(address.toInt(), buffer))
                return false

            totalRead += totalRequest
            address += totalRequest
            bytesLeft -= totalRequest

            progress(((totalRead * 1.0 / loadSize).toFloat() * 100).toInt())
        }

        jump(nextAddress.toInt())

        return true;
    }
}
