/*
 * Detects an RX2011 receiver behind an AM2000 bridge and reflashes its firmware, all through a
 * shared Client. Both autodetect and update first run the same chain: uploadBridge, then
 * rx2011Mode, then checkRx2011Status. After that, autodetect reads the version and serial, while
 * update compares revisions and, if they differ, runs reset, poll, write-enable and program. Every
 * receiver exchange goes through sendCommand. commandReceiver and commandReply send a command,
 * then send empty transceives to collect the reply, matching it against a byte pattern or an
 * expected length. Several methods switch the client's service byte and temporarily change its
 * timeout. updateWithDep must set firmware before update or program can succeed.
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
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Rx2011
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Rx2011

import java.io.IOException
import java.nio.ByteBuffer

import timber.log.Timber

open class Am2000Rx2011Programmer @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Firmware_DAO? = null,
    board: Am2000Rx2011 = Am2000Rx2011()
) : BaseAm2000Programmer<Am2000Rx2011>(client, firmwareManager, listener, firmware, board), Rx2011 {

    override val targetDevice: String
        get() = "rx2011"

    /**
     * Clears the abort flag and sets the flash block list before a run.
     */
    override fun setup() {
        mAbort = false
        mFlashBlocks = intArrayOf(2, 3, 4)
    }

    /**
     * Switches to service 0x80, makes sure the bridge kernel is running, then leaves the client on
     * service 0x82, where the receiver commands are sent. It fails early if there is no client or
     * the kernel file cannot be loaded.
     */
    override fun uploadBridge(): Boolean {

        val client = mClient ?: return false
        val loaded = mFirmwareManager?.loadKernel("kernels/am2000/bridgeser.a37") ?: return false

        //set RF-Bridge service
        client.setService(0x80.toByte())
        // The kernel is uploaded only when the program id check for 132 fails. In that case
        // reset(5), poll(10) and writeKernel must all succeed, and short-circuiting stops at the
        // first failure.
        if (!pollAndcheckProgramId(132) && (!reset(5) || !poll(10) || !writeKernel(SRecordImage(loaded)))) return false

        //set RF Bridge Service
        mClient!!.setService(0x82.toByte())

        return true
    }

    /**
     * Set by updateWithDep. update refuses to run without it, program takes the image path from
     * it, and updateCompleted copies its revision.
     */
    var firmware: Dependencies? = null

    override fun updateWithDep(dep: Dependencies): Boolean {
        firmware = dep
        return update()
    }

    /**
     * Sends Setmode(0x0C) on service 0x81 after a poll. Service 0x82 is restored whether or not
     * the command succeeds, so later receiver commands use the expected service.
     */
    override fun rx2011Mode(count: Int): Boolean {
        val client = mClient ?: return false
        var okp = false

        //set RF Bridge Service - data field
        client.setService(0x81.toByte())
        poll(20)

        try {
            val cmrx2011 = client.command(Bridge.Setmode(0x0C.toShort()), 5)
            if (cmrx2011 != null) {
                val okRep = cmrx2011.okRep
                // An okRep of -1 is 0xFF as a signed byte, and it is the only value treated as
                // success.
                if (okRep != null && okRep == (-1).toByte()) {
                    okp = true
                }
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        //set RF Bridge Service
        client.setService(0x82.toByte())
        return okp
    }

    override fun rx2011Mode(): Boolean {
        return rx2011Mode(1)
    }

    /**
     * Sends a serial-slave Reset on service 0x82, retried up to count times by the client. A null
     * reply or a reflection exception yields false.
     */
    override fun rx2011Reset(count: Int): Boolean {
        val client = mClient ?: return false
        var reta = false

        Timber.tag("RX2011").d("reset")

        //set RF Bridge Service
        client.setService(0x82.toByte())

        try {
            val resrx2011 = client.command(Serialslave.Reset(), count)
            if (resrx2011 != null) {
                val okRep = resrx2011.okRep
                reta = (okRep != null && okRep == (-1).toByte())
            } else {
                reta = false
            }

        } catch (e: InstantiationException) {
            e.printStackTrace()
            reta = false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            reta = false
        }

        Timber.tag("RX2011").d("reset " + reta)

        return reta
    }

    override fun rx2011Reset(): Boolean {
        return rx2011Reset(1)
    }

    override fun rx2011Poll(count: Int): Boolean {
        val client = mClient
        if (client == null) {
            return false
        }

        // Sends 'x' and succeeds only if "yy" appears in a later reply.
        return commandReceiver(client,
                listOf('x'.toByte()),
                arrayOf('y'.toByte(), 'y'.toByte()).toList(),
                count
        )
    }

    override fun rx2011Poll(): Boolean {
        return rx2011Poll(1)
    }

    /**
     * Waits 1.5 s for the receiver, then uses a 0.5 timeout for the reset and checksum queries and
     * restores the previous timeout afterwards. It returns 0 when there is no client or either
     * query fails.
     */
    override fun rx2011Version(count: Int): Int {
        SystemClock.sleep(1500)
        val client = mClient
        if (client == null) {
            return 0x0
        }
        val st = client.timeout
        var version: Short = 0x0
        client.timeout = 0.5

        val bytesRep = resetReceiver(client)
        if (bytesRep != null) {
            val cs = receiverChecksum(client)

            if (cs != null) {
                // high byte from the reset reply, low byte from the checksum
                version = ((bytesRep.toInt() and 0xff.inv()) or (cs.toInt() and 0xff)).toShort()
            }
        }

        client.timeout = st

        // For example, a reset reply of 0x12 gives 0x1200, and checksum bytes 0x34 and 0x05 give
        // 0x31, so the result is 0x1231. Masking with 0xFFFF keeps a high byte of 0x80 or more
        // from coming out negative.
        return version.toInt() and 0xFFFF
    }

    /**
     * Sends 0x52 up to 5 times, each time through commandReply with 5 tries, and needs a 1-byte
     * reply. That byte becomes the high byte of a Short, or null if every try fails.
     */
    private fun resetReceiver(client: Client): Short? {
        var bytesRep: ByteArray?

        var n_tries = 5
        var val_: Short? = null
        while (n_tries-- > 0) {

            bytesRep = commandReply(client, listOf(0x52.toByte()), 1, 5)

            if (bytesRep != null) {
                // Masking with 0xffff before toShort makes the value the byte times 256. A first
                // byte of 0x9A therefore gives the bit pattern 0x9A00.
                val_ = (bytesRep[0].toInt() shl 8 and 0xffff).toShort()
                break
            }

        }
        return val_
    }

    /**
     * Sends 0x4B up to 10 times and needs a 2-byte reply.
     */
    private fun receiverChecksum(client: Client): Short? {
        var n_tries = 10
        var bytesRep: ByteArray?
        var valch: Short? = null

        while (n_tries-- > 0) {

            bytesRep = commandReply(client, listOf(0x4B.toByte()), 2, 5)
            if (bytesRep != null) {

                // Returns the XOR of the two reply bytes, sign-extended from a byte. rx2011Version
                // masks it back to 8 bits.
                valch = ((bytesRep[0].toInt().and(0.inv())).xor(bytesRep[1].toInt().and(0.inv()))).toByte().toShort()
                break

            }

        }
        return valch
    }

    override fun rx2011Version(): Int {
        return rx2011Version(1)
    }

    /**
     * Requests 10 bytes with 0x43. Without a matching reply, the result is still a 10-byte buffer
     * filled with zeros. Null is returned only when there is no client.
     */
    override fun rx2011Serial(count: Int): ByteArray? {

        Timber.tag("RX2011").d("GetSerial")

        val client = mClient ?: return null

        val replayBuffer = ByteArray(10)
        var i = 0

        val bytesRep = commandReply(client, listOf(0x43.toByte()), 10, count)

        if (bytesRep != null) {
            while (i < 10) {
                replayBuffer[i] = bytesRep[i]
                i++
            }
        }
        return replayBuffer
    }

    override fun rx2011Serial(): ByteArray? {
        return rx2011Serial(1)
    }

    override fun rx2011WriteEnable(count: Int): Boolean {
        val client = mClient ?: return false

        val ret = commandReceiver(client, listOf('f'.toByte()), listOf('F'.toByte()), count)
        Timber.tag("RX2011").d("enable_write $ret")
        return ret

    }

    /**
     * Sends 'W' and needs a 2-byte reply whose second byte is the channel. A value of -1 means
     * failure.
     */
    override fun rx2011getChannel(count: Int): Byte {
        val client = mClient ?: return -1
        val bytesRep = commandReply(client, listOf('W'.toByte()), 2, 5)

        // Only channels 0 to 3 are accepted, so a negative byte (0x80 or above) or anything over 3
        // is rejected.
        if (bytesRep != null && bytesRep[1] <= 3 && bytesRep[1] >= 0x00) {
            Timber.tag("RX2011").d("CHANNEL ok %02X", bytesRep[1])
            return bytesRep[1]
        } else {
            Timber.tag("RX2011").d("CHANNEL FAILED")
            return -1
        }

    }

    override fun rx2011Write(packet: List<Byte>, exp: List<Byte>, count: Int): Boolean {
        val client = mClient ?: return false
        return commandReceiver(client, packet, exp, count)
    }

    /**
     * Wraps the bytes in a Transceive and lets the client retry it up to 5 times. An empty cmd
     * sends nothing new and is used to fetch pending reply bytes. A reply of any other type
     * becomes null.
     */
    @Throws(InstantiationException::class, IllegalAccessException::class)
    private fun sendCommand(client: Client, cmd: List<Byte> = listOf()): Serialslave.Transceive? {
        val mosi = ByteBuffer.wrap(cmd.toByteArray())
        val replay = client.command(Serialslave.Transceive(mosi), 5)
        return replay as? Serialslave.Transceive
    }

    // sends cmd, then polls the reply until it matches exp
    private fun commandReceiver(client: Client, cmd: List<Byte>, exp: List<Byte>, count: Int): Boolean {
        // Each of the count outer attempts sends cmd once, then polls for the reply up to 5 times.
        // Reflection exceptions end the whole call with false.
        var n_tries = count
        var bytesRep: ByteBuffer
        while (n_tries-- > 0) {
            try {
                var n_tries2 = 5
                Timber.tag("CMDREC").d("$count - $n_tries2")

                sendCommand(client, cmd)
                var reterror = true

                while (n_tries2-- > 0) {

                    // An empty pattern counts as success as soon as cmd has been sent.
                    if (exp.isEmpty()) {
                        return true
                    }
                    try {
                        val replay = sendCommand(client)
                        // A null reply still uses up one of the 5 polls, because the loop
                        // condition has already decremented the counter.
                        bytesRep = (replay?.bytesRep) ?: continue
                        bytesRep.rewind()

                        while (bytesRep.remaining() > 0 && bytesRep.get() != exp[0]);

                        // The scan consumed the first matching byte, so stepping back one position
                        // lets the comparison below read it again. For example, reply 00 'y' 'y'
                        // with pattern "yy" is compared from index 1.
                        if (bytesRep.position() > 0) bytesRep.position(bytesRep.position() - 1)
                        // Each pattern byte must follow in order. Reading past the end of the
                        // reply throws, and that counts as a mismatch.
                        for (expb in exp) {
                            try {
                                if (!(expb == bytesRep.get())) {
                                    reterror = false
                                }

                            } catch (e: Exception) {
                                reterror = false
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (reterror) return true
                }
            } catch (e: InstantiationException) {
                e.printStackTrace()
                return false
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Streams the image to the receiver in packets of up to 120 bytes, then sends a closing
     * packet. It returns false on a short read or when a packet is never acknowledged, and
     * sendError(4) reports a missing image.
     */
    override fun program(): Boolean {
        val client = mClient ?: return false

        var address = 0
        val absolutePath = mFirmwareManager?.absolutePath(firmware?.path)
        val loadImage = mFirmwareManager?.loadFirmware(firmware?.path)
        if (loadImage == null || absolutePath == null) {
            sendError(4)
            return false
        }

        var nbytes: Int
        val pckt_len = 120
        // Used only for progress. A 600-byte file gives 5 blocks, so the progress values are 20,
        // 40 and so on up to 100. A file under 120 bytes gives 0 blocks, the division yields
        // infinity, and the value is capped at 100.
        val n_blocks = (absolutePath.length() / pckt_len).toInt()

        //set RF Bridge Service
        client.setService(0x81.toByte())
        // The previous timeout is restored only on the normal path at the end, after the closing
        // packet.
        val st = client.timeout
        client.timeout = 0.5

        //set RF Bridge Service
        client.setService(0x82.toByte())
        var flash_len = absolutePath.length()

        var counter = 0

        while (flash_len > 0) {
            nbytes = Math.min(flash_len.toInt(), pckt_len)

            // The header is 00 00 03 01, then a length byte of nbytes + 1 (the address byte plus
            // the data), then the low 8 bits of address.
            val packet = mutableListOf(
                    0x00.toByte(), 0x00.toByte(), 0x03.toByte(), 0x01.toByte(),
                    (nbytes + 1).toByte(), address.toByte())

            val fwdata = ByteArray(nbytes)
            var rd = 0
            try {
                while (rd < nbytes) {
                    val r = loadImage.read(fwdata, rd, nbytes - rd)
                    if (r < 0) break
                    rd += r
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // A stream that ends before nbytes have been read stops programming. Without this, a
            // partly filled packet would be sent as valid.
            if (rd < nbytes) {
                try {
                    loadImage.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return false
            }

            packet.addAll(fwdata.toList())
            // The checksum covers everything from the length byte onward: length, address and
            // data.
            packet.add(checksum(packet.subList(4, packet.size)))

            // This is the expected acknowledgement. Its seventh byte is 0 for a data packet, and
            // its last byte is one more than the checksum of the bytes from index 4.
            val accept = mutableListOf(
                    0x00.toByte(), 0, 0, 0x03.toByte(),
                    0x00.toByte(), 0x02.toByte(), 0.toByte(), address.toByte()
            )
            accept.add((checksum(accept.subList(4, accept.size)) + 1).toByte())

            // rty counts down from 10 and breaks only after checking 0, so there are 11 failed
            // attempts in total, each with a single commandReceiver try.
            var rty = 10
            while (!rx2011Write(packet, accept, 1)) {
                if (rty-- <= 0) {
                    break
                }
            }

            // rty becomes -1 only when the retry loop gave up. Any acknowledged packet leaves rty
            // at 0 or above.
            if (rty < 0) {
                Timber.tag("SRV: ").d(" ReceiverError")
                try {
                    loadImage.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return false
            } else {
                flash_len -= nbytes

                // Only the low byte of address is sent, so after 128 packets it wraps back to 0.
                address += 2

            }

            counter++
            val p = Math.min((counter * 1.0 / n_blocks).toFloat(), 1f)
            // Progress is reported as an integer percent after every packet.
            progress((p * 100).toInt())

        }
        Timber.tag("SRV: ").d("Lenght data: %d", flash_len)
        // The closing packet carries length 1 and the final address only, with no data.
        val packet2 = mutableListOf(
                0x00.toByte(), 0x00.toByte(), 0x03.toByte(), 0x01.toByte(),
                0x01.toByte(), address.toByte()
        )
        packet2.add(checksum(packet2.subList(4, packet2.size)))

        // The seventh byte is 0x01 here, which distinguishes this acknowledgement from the one for
        // a data packet.
        val accept = mutableListOf(
                0x00.toByte(), 0, 0, 0x03.toByte(),
                0x00.toByte(), 0x02.toByte(), 0x01.toByte(), address.toByte()
        )
        accept.add((checksum(accept.subList(4, accept.size)) + 1).toByte())

        val closed = rx2011Write(packet2, accept, 5)

        client.timeout = st

        try {
            loadImage.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return closed
    }

    /**
     * Sends cmd, then reads up to 2 times. A reply is accepted only if its length is exactly
     * expReplayLen, and a copy of its bytes is returned. Reflection exceptions on the send stop
     * all tries, and null is returned when nothing matches.
     */
    private fun commandReply(client: Client, cmd: List<Byte>, expReplayLen: Int, nTries: Int): ByteArray? {

        var n_tries = nTries
        var replayBuffer: ByteArray
        var bytesRep: ByteBuffer?
        var replay: Serialslave.Transceive?

        while (n_tries-- > 0) {

            var n_tries2 = 2

            try {
                sendCommand(client, cmd)
            } catch (e: InstantiationException) {
                e.printStackTrace()
                break
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                break
            }

            while (n_tries2-- > 0) {
                try {
                    replay = sendCommand(client, listOf())
                    bytesRep = replay?.bytesRep ?: continue
                    // flip sets the limit to the current write position and rewinds to 0. This
                    // makes the limit the number of reply bytes, assuming the reply was just
                    // filled.
                    bytesRep.flip()
                    val ret = bytesRep.limit()
                    replayBuffer = ByteArray(ret)
                    var idx = 0
                    var value: Byte

                    while (idx < bytesRep.limit()) {
                        value = bytesRep.get()
                        replayBuffer[idx] = value
                        idx += 1
                    }

                    // A reply of the wrong length is dropped, and the next read follows after a 20
                    // ms pause.
                    if (ret == expReplayLen) {
                        Timber.tag("SRV: ").d("REPLAY COMMAND ex2: $ret")
                        return replayBuffer
                    }
                    SystemClock.sleep(20)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    Timber.tag("SRV: ").d("SEND COMMAND ex2: " + e1.message)
                }
            }
        }
        SystemClock.sleep(20)
        return null
    }

    /**
     * Waits 1.5 s, then makes up to 3 channel queries. The first valid channel is stored in
     * boardData.
     */
    private fun checkRx2011Status(): Boolean {
        SystemClock.sleep(1500)
        Timber.tag("SRV: ").d("CheckStatus")
        var retry = 3

        while (retry-- > 0) {
            val ch = rx2011getChannel(5)
            if (ch != (-1).toByte()) {
                Timber.tag("SRV: ").d("CheckStatus")
                boardData.setChannel(ch)
                return true
            }

        }
        return false
    }

    /**
     * Starts from service 0x80 so uploadBridge sees the bridge state. Version and serial are read
     * only after mode and channel checks pass.
     */
    override fun autodetect(): Boolean {

        val client = mClient

        if (client == null) {
            return false
        }

        client.setService(0x80.toByte())

        detectStarted()

        val found: Boolean
        if (uploadBridge() && rx2011Mode(5) && checkRx2011Status()) {
            found = true
            boardData.revision = rx2011Version()
            boardData.setSerial(rx2011Serial())
        } else {
            found = false
        }
        Timber.tag("RX2011").d("DetectCompleted")
        detectCompleted(found)

        return found
    }

    /**
     * Announces detection with the current boardData, then marks it as detecting.
     */
    protected fun detectStarted() {
        sendAutodetectStart(boardData)
        boardData.detecting = true
    }

    /**
     * Sets notFound from the result and clears the detecting flag.
     */
    override fun detectCompleted(result: Boolean) {
        if (result) {
            boardData.notFound = false
        } else {
            boardData.notFound = true
        }
        boardData.detecting = false
    }

    /**
     * Needs firmware and a client. The 0.5 timeout applies to the whole sequence, and any
     * exception counts as failure.
     */
    override fun update(): Boolean {
        val dep = firmware ?: return false

        val coord = mClient ?: return false

        val st = coord.timeout
        var update = false
        updateStarted()

        try {
            coord.timeout = 0.5
            if (uploadBridge() && rx2011Mode(5) && checkRx2011Status()) {
                boardData.revision = rx2011Version()

                val rev = boardData.revision

                // A matching revision marks the board updated without programming. A null
                // dependency revision always forces programming.
                if (dep.revision != null && rev == dep.revision) {
                    boardData.setUpdated()
                    update = true
                } else {

                    // Each step must succeed before the next one runs, so the receiver is reset,
                    // polled and write-enabled before program sends data.
                    val res = (rx2011Reset(5)
                            && rx2011Poll(10)
                            && rx2011WriteEnable(10)
                            && program())

                    update = res

                    if (update) {
                        boardData.setUpdated()
                    } else {
                        boardData.setError()
                    }

                }

            } else {
                update = false
            }
        } catch (e: Exception) {
            update = false
        } finally {
            // The timeout is restored and updateCompleted is called on every path, including
            // exceptions.
            coord.timeout = st
            updateCompleted(update)
        }
        return update
    }

    /**
     * On success the stored revision becomes the dependency's revision, or 0 if that is null,
     * replacing the value read from the receiver.
     */
    override fun updateCompleted(result: Boolean) {
        if (result) {
            boardData.revision = firmware?.revision ?: 0
        }
        boardData.updating = false
        boardData.notFound = !result
    }
}
