/*
 * Detects an Rx2011 receiver and updates its firmware through a client link. First a bridge kernel
 * is loaded onto the board. Service codes and transparent mode then route short byte commands
 * through to the receiver. Both autodetect and update run uploadBridge and then _detect, which
 * stores the receiver's version and serial in boardData. update compares that revision with the
 * dependency's revision and reflashes only when they differ: it polls, enables writing, then calls
 * program. Several methods change the client's timeout and service code while they run, and
 * updateWithDep must set firmware before update does anything.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Serialslave

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.NautilusRx2011
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Rx2011

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlin.math.min

import timber.log.Timber

@ExperimentalStdlibApi
class NautilusRx2011Programmer @JvmOverloads constructor(client: Client? = null, firmwareManager: BaseFirmwareManager? = null,
                               listener: ProgrammerListener? = null, firmware: Firmware_DAO? = null,
                               board: NautilusRx2011 = NautilusRx2011()) : BaseNautilusProgrammer<NautilusRx2011>(client, firmwareManager, listener, firmware, board), Rx2011 {
    override val targetDevice: String = "beacon"
    /**
     * Set by updateWithDep; program reads its path and update its revision, and update returns
     * false without touching the link while it is null.
     */
    var firmware: Dependencies? = null

    /**
     * Sends 0x52 expecting 3 bytes, up to ten times; the first non-null reply wins, and an
     * exception just counts as a failed attempt.
     */
    private fun isPresent():Boolean{
        for (i in 0..9){
            try{
                if (mClient?.command_receiver(byteArrayOf(0x52), 3, 20, 0.2, true) != null){
                    return true
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        return false
    }

    override fun setup() {
        skippable = false
        mFlashBlocks = intArrayOf(0x02, 0x03, 0x04) // Only Rx2011 blocks
    }

    /**
     * When the board already answers with program id 0x84 the kernel is not loaded again.
     * Otherwise it resets, polls, loads bridgeser.mot and switches to service 0x82, returning true
     * at once. A failed load falls through to one more id check. A missing kernel file returns
     * false.
     */
    override fun uploadBridge(): Boolean {
        if (mClient != null){
            mClient!!.setService(0x80.toByte())
            if (!pollAndcheckProgramId(0x84)){
                val kernel = mFirmwareManager?.loadKernel("kernels/nautilus/bridgeser.mot")?:return false

                if (reset(5) && poll(10) && loadKernel(3, SRecordImage(kernel))) {
                    mClient!!.setService(0x82.toByte())
                    return true
                }
            }
            return pollAndcheckProgramId(0x84)
        }
        return false
    }

    override fun updateWithDep(dep: Dependencies): Boolean {
        firmware = dep
        return update()
    }

    /**
     * count is unused. Sends Setmode 0xC with 5 tries under service 0x81, and succeeds only when
     * okRep is 0xFF. Service 0x82 is set afterwards whatever the outcome, but exceptions other
     * than the two caught ones leave the method before that.
     */
    override fun rx2011Mode(count: Int): Boolean {
        if (mClient == null) return false

        mClient!!.setService(0x81.toByte())
        poll(20)

        val ok = try {
            val res = mClient!!.command(Bridge.Setmode(0xC), 5)
            val set = res as? Bridge.Setmode
            val result = set?.okRep == (-1).toByte()
            Timber.tag("RX2011").d("setMode $result")
            result
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }

        mClient!!.setService(0x82.toByte())
        return ok
    }

    override fun rx2011Mode(): Boolean = rx2011Mode(1)

    /**
     * Under service 0x82, succeeds only when the reply is a Serialslave.Reset whose okRep is 0xFF;
     * a reply of another type gives false.
     */
    override fun rx2011Reset(count: Int): Boolean {
        if (mClient == null) return false

        Timber.tag("RX2011").d("reset")

        mClient!!.setService(0x82.toByte())
        try {
            val res = mClient!!.command(Serialslave.Reset(), count)
            val set = res as? Serialslave.Reset
            return set?.okRep == (-1).toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    override fun rx2011Reset(): Boolean = rx2011Reset(1)

    /**
     * Sends 0x78 and expects 0x79 0x79, passing count on as the receiver call's attempt count; any
     * exception gives false.
     */
    override fun rx2011Poll(count: Int): Boolean {

        val response = try {
            mClient?.command_receiver(byteArrayOf(0x78), byteArrayOf(0x79, 0x79), count, 0.5)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return response != null
    }

    override fun rx2011Poll(): Boolean = rx2011Poll(1)

    /**
     * count is unused. After a 500 ms pause, with the timeout at 0.5 s, it builds the version from
     * two reads and then polls with count 40 before restoring the timeout. It returns 0 when
     * either read fails.
     */
    override fun rx2011Version(count: Int): Int {
        var fw_version: Short = 0
        var ok = false
        var reset: Short? = null
        var chk: Short? = null
        SystemClock.sleep(500)
        mClient?.let { client ->
            val old_timeout = client.timeout
            client.timeout = 0.5
            reset = resetReceiver()
            chk = receiverChecksum()
            if (reset != null && chk != null) {
                ok = true
                val r = reset!!.toInt()
                val c = chk!!.toInt()
                // High byte comes from the reset read, low byte from the checksum, masked because
                // the checksum short is sign-extended: reset byte 0x12 gives 0x1200 and checksum
                // -102 (0x9A) gives 0x9A, so 0x129A.
                fw_version = (r.and(0xFF.inv()) or c.and(0xFF)).toShort()
            }
            rx2011Poll(40)
            client.timeout = old_timeout
        }
        // Masking keeps a top-bit version positive: reset byte 0x80 gives short -32768, returned
        // as 0x8000.
        return if(!ok) 0 else fw_version.toInt().and(0xFFFF)
    }

    /**
     * Up to five tries of 0x52 expecting 1 byte; the first byte is shifted into the high byte of
     * the short.
     */
    private fun resetReceiver(): Short?{
        mClient.let { client ->
            if(client != null) {
                for (i in 0..4) {
                    try {
                        val buffer = client.command_receiver(byteArrayOf(0x52), 1, 10, 0.2)
                        if (buffer != null) {
                            return (buffer[0].toInt().shl(8).and(0xffff)).toShort()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }

    /**
     * Sends 0x4B, reads two bytes and returns their XOR as a byte widened to a short, so it can be
     * negative; up to ten tries.
     */
    fun receiverChecksum(): Short?{
        for(i in 0..9){
            try {
                val buffer = mClient?.command_receiver(byteArrayOf(0x4B), ByteArray(2), 5, 0.5)
                if (buffer  != null) {
                    return (buffer[1].toInt().xor(buffer[0].toInt()).toByte()).toShort()
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun rx2011Version(): Int = rx2011Version(1)

    /**
     * Always returns 10 bytes: a short reply leaves the tail zero, and a null reply or any
     * exception (including a null client) leaves all zeros.
     */
    override fun rx2011Serial(count: Int): ByteArray {
        var response: ByteArray? = ByteArray(0)
        try{
            response = mClient!!.command_receiver(byteArrayOf(0x43), 10, 20, 0.5)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        val ret = ByteArray(10)
        if (response != null) {
            for (j in 0 until min(10, response.size)) {
                ret[j] = response[j]
            }
        }

        return ret
    }

    override fun rx2011Serial(): ByteArray = rx2011Serial(1)

    /**
     * Sends 0x66 and expects 0x46 back.
     */
    override fun rx2011WriteEnable(count: Int): Boolean {
        val ret = try{
            mClient?.command_receiver(byteArrayOf(0x66), byteArrayOf(0x46), count, 0.5) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        Timber.tag("RX2011").d("enable_write $ret")
        return ret
    }

    /**
     * count is unused; 5 tries are fixed. Only a second byte in 0..3 is accepted; anything else
     * returns -1, which checkRx2011Status treats as failure.
     */
    override fun rx2011getChannel(count: Int): Byte {

        try{
            val response = mClient?.command_receiver(byteArrayOf(0x57), ByteArray(2), 5, 0.5)
            if (response != null && response[1] <= 3 && response[1] >= 0){
                Timber.tag("RX2011").d("CHANNEL ok %02X", response[1])
                return response[1]
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        Timber.tag("RX2011").d("CHANNEL FAILED")
        return (-1).toByte()
    }

    /**
     * count is ignored; 10 tries are always passed on.
     */
    override fun rx2011Write(packet: List<Byte>, exp: List<Byte>, count: Int): Boolean {

        val p = packet.toByteArray()
        val e = exp.toByteArray()

        return try{
            mClient?.command_receiver(p, e, 10, 0.5) != null
        }catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Streams the firmware file to the receiver in 120-byte frames, then sends an empty closing
     * frame. Every exit goes through finish.
     */
    override fun program(): Boolean {
        var size: Long
        var bytesToSend : Int
        var offset = 0
        if (mClient == null) {
            return false
        }

        val progfile: InputStream?
        val file: File?
        val manager = mFirmwareManager
        if (manager != null) {
            file = manager.absolutePath(firmware?.path)
            progfile = manager.loadFirmware(firmware?.path)
        } else {
            progfile = null
            file = null
        }
        if (progfile == null || file == null){
            sendError(ProgrammerListener.FIRMWARE_NOT_FOUND)
            return false
        }

        // The file length decides how many bytes are read from the stream; a short read aborts the
        // run.
        size = file.length()

        mClient!!.setService(0x81.toByte())
        val ctimeout = mClient!!.timeout
        mClient!!.timeout = 0.5
        // Every end of the run gives the client its timeout back and closes the firmware stream.
        fun finish(result: Boolean): Boolean {
            mClient!!.timeout = ctimeout
            try {
                progfile.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return result
        }

        //Program ISP
        val max_percentage = (size / 120).toInt()
        var block = 0
        while (size > 0) {
            bytesToSend = min(size.toDouble(), 120.0).toInt()

            // Truncated to one byte in the frame: block 130 gives offset 260, sent as 4.
            offset = block * 2
            val data = ByteArray(bytesToSend)
            var bytesRead = 0
            try {
                while (bytesRead < bytesToSend) {
                    val n = progfile.read(data, bytesRead, bytesToSend - bytesRead)
                    if (n < 0) break
                    bytesRead += n
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bytesRead < bytesToSend) {
                return finish(false)
            }

            // Frame is four header bytes, then a length of data size plus one (120 bytes gives
            // 121), offset, data, and a checksum over everything from the length byte on.
            val block_value = byteArrayOf(0x00, 0x00, 0x03.toByte(), 0x01.toByte(), (bytesToSend + 1).toByte(), offset.toByte())
            val write: MutableList<Byte> = block_value.toMutableList()
            write.addAll(data.asList())
            write.add(this.checksum(write.subList(4, write.size)))
            // Acknowledgment the receiver must return, echoing the offset, with a trailing
            // checksum over bytes 4 onward plus one.
            var expected = mutableListOf<Byte>(0x00, 0x00, 0x00, 0x03.toByte(), 0x00, 0x02.toByte(), 0x00, offset.toByte())

            expected.add((this.checksum(expected.subList(4, expected.size)) + 1).toByte())
            // The loop breaks when retry-- reads 0, leaving retry at -1, so there are at most 11
            // attempts and the check below spots exhaustion.
            var retry = 10
            while(!rx2011Write(write, expected, 1)){
                if (retry-- <= 0){
                    break
                }
            }

            if (retry < 0) {
                Timber.tag("SRV: ").d(" ReceiverError")
                return finish(false)
            }

            size -= bytesToSend
            block++
            progress((min((block * 1.0 / max_percentage).toFloat().toDouble(), 1.0).toFloat() * 100).toInt())
        }

        Timber.tag("SRV: ").d("Lenght data: %d", size)
        // Closing frame has length 1 and no data, at the offset after the last block; its expected
        // reply carries 1 where data frames carry 0.
        offset = block * 2
        val block_value: ByteArray = byteArrayOf(0x00, 0x00, 0x03.toByte(), 0x01.toByte(), 0x01.toByte(), offset.toByte())
        val write2: MutableList<Byte> = block_value.toMutableList()
        write2.add(this.checksum(write2.subList(4, write2.size)))
        val expected = mutableListOf<Byte>(0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 1, offset.toByte())
        expected.add((this.checksum(expected.subList(4, expected.size)) + 1).toByte())
        return finish(rx2011Write(write2, expected, 5))
    }

    /**
     * Waits 1.5 s, then tries up to three channel reads and stores the first valid channel in
     * boardData.
     */
    private fun checkRx2011Status(): Boolean {
        SystemClock.sleep(1500)

        val count = 3
        for (i in count downTo 1) {
            val channel = rx2011getChannel(5)
            if (channel != (-1).toByte()) {
                Timber.tag("SRV: ").d("CheckStatus")
                boardData.setChannel(channel)
                return true
            }
        }
        return false
    }

    /**
     * Leaves boardData unchanged when the receiver does not answer; callers switch on transparent
     * mode first.
     */
    fun _detect() {
        if(this.isPresent()) {
            boardData.setRevision(rx2011Version())
            val rx2011Ser = rx2011Serial()
            boardData.setSerial(rx2011Ser)
        }
    }

    /**
     * notFound mirrors only the bridge upload result, not whether _detect found the receiver.
     */
    override fun autodetect(): Boolean {
        if (mClient == null) return false

        mClient!!.setService(0x80.toByte())
        detectStarted()
        val ok = uploadBridge()

        if (ok) {
            mClient!!.setTransparentMode(true)
            _detect()
            mClient!!.setTransparentMode(false)
        }

        Timber.tag("RX2011").d("DetectCompleted")
        detectCompleted(ok)
        return ok
    }

    private fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.setDetecting(true)
    }

    override fun detectCompleted(result: Boolean) {
        boardData.setNotFound(!result)
        boardData.setDetecting(false)
    }

    /**
     * The polls, write enable and program run in order and stop at the first failure. Any
     * exception counts as failure. The finally block always leaves transparent mode, restores the
     * timeout and reports completion.
     */
    override fun update(): Boolean {
        var uploadok = false

        if(mClient != null && firmware != null) {
            val old_timeout = mClient!!.timeout
            updateStarted()
            try {
                mClient?.timeout = 0.5
                val ok = uploadBridge()
                if (ok) {
                    mClient?.setTransparentMode(true)
                    _detect()
                    // If _detect found nothing, the compared revision is whatever boardData
                    // already held.
                    val firmwareFileOk = boardData.getRevision().equals(firmware!!.revision)
                    if (firmwareFileOk) {
                        boardData.setUpdated()
                        uploadok = true
                    } else {
                        uploadok = rx2011Poll(40) && rx2011Poll(40) && rx2011WriteEnable(40) && program()

                        if (uploadok) {
                            boardData.setUpdated()
                        } else {
                            boardData.setError()
                        }

                    }
                }
            }catch(e: Exception){
                uploadok = false
            }finally {
                mClient?.setTransparentMode(false)
                mClient?.timeout = old_timeout
                updateCompleted(uploadok)
            }
        }
        return uploadok
    }

    override fun updateCompleted(result: Boolean) {
        // On success the revision becomes the target revision, or 0 when firmware is null, even
        // when programming was skipped.
        if (result) boardData.setRevision(firmware?.revision ?: 0)
        boardData.setNotFound(!result)
        boardData.setUpdating(false)
    }

    /**
     * Reports success without any communication.
     */
    override fun readBatteryValues(): Boolean {
        return true
    }
}
