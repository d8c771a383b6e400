/*
 * Updates radar boards picked by CAN id, with the kernel paths and erase block sets read from the
 * Am4000Radar board data instead of fixed values. program overrides the base sequence: poll,
 * reset, load the erase kernel, check its program id, erase, then send the image block by block
 * through transferProgramEx and writeEx. Afterwards the board is either run and reset or reset and
 * run, depending on the run flag. The client timeout is shared state: writeEx raises it for each
 * write and puts it back, while program leaves it at 5.0 on the run path.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Radar
import java.nio.ByteBuffer

class Am4000RadarCanProgrammer @JvmOverloads constructor(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf(),
        canId: Int) :
        Am4000SlaveProgrammer<Am4000Radar>(client, firmwareManager, listener, Am4000Radar(getLabel(canId)),
        canMode, firmware, canId) {
    override val targetDevice = "radar"

    /**
     * Both getters read boardData on every access, so each board's own kernel paths are used.
     */
    override val eraseKernel: String
        get() { return boardData.eraseKernel }
    override val writeKernel: String
        get() { return boardData.writeKernel }

    companion object {
        private fun getLabel(deviceId :Int) : String {
            // Ids 32 to 42 map to radar positions; any other id gives an empty label.
            return when(deviceId) {
                32 -> "radarleft"
                33 -> "radarright"
                34 -> "radarbackleft"
                35 -> "radarbackright"
                36 -> "radarmiddle"
                37 -> "radarleftfront"
                38 -> "radarleftmiddle"
                39 -> "radarleftback"
                40 -> "radarrightfront"
                41 -> "radarrightmiddle"
                42 -> "radarrightback"
                else -> ""
            }
        }
    }

    /**
     * Returns the first dependency whose hardware equals boardData.hwRevision; a null mFirmware is
     * treated as empty, giving null.
     */
    override fun getFirmwareByHwRevision(): Dependencies? {
        (mFirmware ?: arrayOf()).forEach {
            if (it.hardware == boardData.hwRevision)
                return it
        }
        return null
    }

    override fun setup() {
        val fw = getFirmwareByHwRevision() ?: return
        boardData.updated = boardData.revision <= fw.revision
    }

    override fun updateBootloader() : Boolean{
        val bin = mFirmwareManager?.loadKernel(boardData.bootloader)
        if (bin != null) {
            if (!remoteBootMode()) return false
            val vi = getVersionInfo(2)
            // The bootloader is also rewritten when the reported revision is 0, even if it equals
            // the expected revision.
            if (vi.revision != boardData.getBOOTRevision() || vi.revision == 0) {
                mFlashBlocks = boardData.bootEraseBlock
                return program(IntelHexImage(bin), boardData.offset, true, 169)
            } else return true
        } else return false
    }

    override fun updateApplication() : Boolean{
        // The result of remoteRunMode is ignored; the version info is read either way.
        remoteRunMode()
        val vi = getVersionInfo(2)
        mFlashBlocks = boardData.applEraseBlock
        val bin = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)
        if (bin != null) {
            // Writing is skipped only when the firmware revision equals the reported revision and
            // the reported programId differs from boardData.programId.
            return if (getFirmwareByHwRevision()?.revision == vi.revision &&
                    vi.programId != boardData.programId)
                true
            else
                program(IntelHexImage(bin), 0, false, 169)
        } else return false
    }

    override fun program(image: RomImage, offset: Int, run: Boolean, kernelProgramId: Int): Boolean {
        //Disable the transparent mode
        poll(5)
        //Reset the driver
        reset(5)
        SystemClock.sleep(1000)
        //Try to enable programming
        val bsize = when (boardData.hwRevision) {
            1 -> 1024
            else -> 512
        }
        val wsize = 128
        // The && chain stops at the first failing step, so a failed program id check means the
        // flash is never erased.
        val result = poll(10) && loadEraseKernel() && pollAndcheckProgramId(kernelProgramId) && eraseFlash() &&
                transferProgramEx(image, bsize, wsize, makePattern(byteArrayOf(0xFF.toByte())), offset)
        // When run is set, the result also requires the final poll and reset to succeed.
        if (run) {
            // result is placed last in the return expression, so the final poll and reset are
            // tried even after a failed transfer.
            run(5)
            mClient!!.timeout = 5.0
            SystemClock.sleep(3000)
            return poll(3) && reset(3) && result
        } else if (result && reset(5)) {
            SystemClock.sleep(1000)
            poll(5)
            run(5)
            SystemClock.sleep(2000)
            return poll(5)
        } else
            return false
    }

    override fun writeEx(address: Int, bytes: ByteBuffer): Boolean {
        val client = mClient ?: return false
        // The previous timeout is saved so the finally block restores it after the 10.0 override,
        // even when an exception is caught.
        val timeout = client.timeout
        try {
            client.timeout = 10.0
            val result = client.command(Boot.WriteEx512(address, bytes), 1)
            // Only a non-null reply whose resultRep equals 0x01 counts as a successful write.
            return result != null && result.resultRep?.toInt() == 0x01
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            client.timeout = timeout
        }
        return false
    }

    override fun transferProgramEx(image: RomImage, bsize: Int, wsize: Int,
                                 edata: ArrayList<Byte>, offset: Int): Boolean {
        // Example: the first record at 4660 with bsize 512 gives start 9; a last record at 5000 of
        // size 100 gives end 5099 / 512 + 1 = 10, so one segment.
        val start = image.listAt(0).address / bsize
        val end = (image.listLast().address + image.listLast().size - 1) / bsize + 1
        image.pattern = edata
        var segment = start.toInt()
        while (segment < end) {
            var address = (segment * bsize).toLong()
            val bytes = image.getBytes(bsize.toLong(), address)
            while (bytes.size > 0) {
                val buffer = ByteBuffer.allocate(bsize)
                buffer.mark()
                for (i in 0 until bsize) {
                    val b = bytes.removeAt(0)
                    buffer.put(b)
                }
                buffer.rewind()
                val _bytes = buffer.array()
                // Blocks that hasEmptyBlock reports as empty are not sent, but the address still
                // moves forward.
                if (hasEmptyBlock(_bytes))
                    address += wsize
                else {
                    if (!writeEx((address + offset).toInt(), buffer)) return false
                    address += wsize
                }
            }
            segment++
            val value = (((segment - start) * 1.0 / (end - start)).toFloat() * 100).toInt()
            progress(value)
        }
        return true
    }
}
