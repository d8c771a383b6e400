/*
 * Updates a receiver board's firmware over a serial bridge. Detection uploads the bridge, finds a
 * working mode and reads the revision and channel into boardData. An update compares that revision
 * with the firmware's and, when they differ, runs a fixed chain: set mode, load the erase kernel,
 * erase flash, reset, load the write kernel and program. The client's service byte is switched
 * between 0x80, 0x81 and 0x82 as the steps need, and the multi-firmware entry point picks its
 * firmware by the detected channel.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Rx2000
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Rx3000

import timber.log.Timber

class Am2000Rx3000Programmer @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Dependencies? = null
) : Am2000SerialProgrammer<Am2000Rx2000>(
    client,
    firmwareManager,
    listener,
    firmware = firmware,
    boardData = Am2000Rx2000()
), Rx3000 {

    override val targetDevice = "receiver"
    override val eraseKernel = "kernels/modules/eraseh83672.a37"
    override val writeKernel = "kernels/modules/writeh83672.a37"

    override fun setup() {
        skippable = false
        // Detection cannot be skipped, and the flash block list is set to blocks 2, 3 and 4.
        mFlashBlocks = intArrayOf(2, 3, 4)
    }

    override fun loadEraseKernel(): Boolean {
        // A missing kernel resource returns false before anything is written to the board.
        val stream = mFirmwareManager!!.loadKernel(eraseKernel) ?: return false
        return writeKernel(SRecordImage(stream))
    }

    override fun loadWriteKernel(): Boolean {
        val stream = mFirmwareManager!!.loadKernel(writeKernel) ?: return false
        return writeKernel(SRecordImage(stream))
    }

    override fun update(): Boolean {
        val fw = mFirmware ?: return false

        // A null firmware revision always forces a full reflash, while a matching revision only
        // marks the board up to date. The && chain stops at the first failing step, so programming
        // never runs after, for example, a failed erase.
        if (fw.revision == null || boardData.revision != fw.revision) {
            return (rx3000setMode()
                    && poll(20)
                    && loadEraseKernel()
                    && eraseFlash()
                    && reset(15)
                    && poll(15)
                    && loadWriteKernel()
                    && poll(15)
                    && program()
                    && reset(15))
        } else
            boardData.setUptodate()

        return true
    }

    override fun updateWith(firmware: Dependencies?): Boolean {
        mFirmware = firmware
        return update()
    }

    override fun updateWithDep(dep: Dependencies): Boolean {
        return false
    }

    fun updateWith(firmwares: Array<Dependencies>): Boolean {
        var ret = false
        updateStarted()
        if (_detect())
            try {
                // Channels are stored as letter codes, so subtracting CHANNEL_A's 0x41 gives an
                // index: 0x42 gives 1 and selects firmwares[1]. A code below 0x41 returns false
                // without updating. An index past the array end throws and is caught below, so ret
                // stays false.
                val channel = boardData.channel - CHANNEL.CHANNEL_A.ch
                ret = channel >= 0 && updateWith(firmwares[channel])
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // updateCompleted is reported exactly once on both branches.
                updateCompleted(ret)
            }
        else
            updateCompleted(ret)
        return ret
    }

    private fun _detect(): Boolean {
        var ret = false
        try {
            ret = uploadBridge() && rx3000setMode()
            if (ret) {
                // Only when the program id matches bootId is the application started and the
                // version info read again. Revision and channel come from that second read and
                // otherwise keep their previous values.
                if (getVersionInfo(5).programId.toInt() == boardData.bootId) {
                    run(5)
                    getVersionInfo(5).let {
                        boardData.revision = it.revision
                        boardData.setChannel(it.programVariant.toByte())
                    }
                }
                // The reset, the 500 ms wait and the clearing of the serial to an empty array
                // happen whenever the mode was set, matched or not.
                reset(5)
                SystemClock.sleep(500)
                boardData.setSerial(byteArrayOf())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during detection becomes a plain failure instead of reaching the
            // caller.
            ret = false
        }
        return ret
    }

    override fun autodetect(): Boolean {
        val client = mClient ?: return false
        client.service = 0x80.toByte()
        // The timeout is saved and written back after detection, so the client's timeout after
        // autodetect is the one it had before.
        val tmp = client.timeout
        detectStarted()
        val ret = _detect()
        client.timeout = tmp
        detectCompleted(ret)
        return ret
    }

    protected fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.setDetecting(true)
    }

    protected fun detectCompleted(ret: Boolean) {
        boardData.setNotFound(!ret)
        boardData.setDetecting(false)
    }

    override fun program(): Boolean {
        val firmwareStream = mFirmwareManager?.loadFirmware(mFirmware?.path)
            ?: return false
        // Block and write sizes are both 128 from offset 0, with the fill pattern built from the
        // single byte 0xFF.
        return transferProgram(
            image = SRecordImage(firmwareStream),
            bsize = 128,
            wsize = 128,
            edata = makePattern(byteArrayOf((-1).toByte())),
            offset = 0
        )
    }

    override fun writeSerial(serial: ByteArray) {}

    override fun readSerial(index: Int): ByteArray = byteArrayOf()

    //region ---------------------------- RX2000 APIs -------------------------------------
    override fun rx3000setMode() : Boolean {
        val devInterface = mClient ?: return false
        // baud rate -> mode value sent to the bridge
        val baudList = mapOf("38400" to 12.toShort(), "9600" to 51.toShort(), "1200" to 359.toShort())

        // mapOf keeps insertion order, so modes are tried for 38400, then 9600, then 1200. Each
        // try polls on service 0x81, sends the mode and then polls on 0x82. The first successful
        // 0x82 poll returns true with the service left at 0x82, and if every try fails the service
        // goes back to 0x81.
        for (baud in baudList.keys) {
            val b = baudList[baud]!!
            devInterface.service = 0x81.toByte()
            poll(ntry = 10)
            setMode(devInterface, b)
            devInterface.service = 0x82.toByte()
            if (poll(ntry = 10)) {
                Timber.tag("RX2000").d("Baud OK at $b")
                return true
            }
        }

        devInterface.service = 0x81.toByte()
        return false
    }

    private fun setMode(client: Client, mod: Short) {
        try {
            // The reply is ignored, and any exception other than the two caught here reaches the
            // caller.
            client.command(Bridge.Setmode(mod), 5)?.let {

            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
    //endregion

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    enum class CHANNEL(val ch: Int) {
        CHANNEL_A(0x41),
        CHANNEL_B(0x42),
        CHANNEL_C(0x43)
    }

}
