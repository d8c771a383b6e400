/*
 * Drives a board's bootloader through a Client to erase flash blocks, load a kernel image and
 * transfer program pages, and reports progress and outcome events to a listener held weakly.
 * Erasing goes eraseFlash, then _eraseFlash, then blankCheck and eraseBlock for each index in
 * mFlashBlocks. Kernel loading goes loadKernel, then bootMode, then writeKernel, which picks the
 * Intel HEX or S-record writer; both send fixed-size chunks through write and finish with jump.
 * Several commands raise the client timeout for their own duration and put the saved value back
 * afterwards, and the send helpers keep the shared success flag.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Protocol
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ProgrammerInterface

import java.lang.ref.WeakReference
import java.nio.ByteBuffer

import timber.log.Timber

abstract class Programmer<V : BaseBoard, T> : ProgrammerInterface<V, T> {

    /**
     * When null, every command below short-circuits through safe calls: boolean commands return
     * false, read and readEx return an empty array, and jump does nothing.
     */
    protected var mClient: Client? = null
    protected var mFirmware: T?
    protected var mFirmwareManager: BaseFirmwareManager? = null
    override var deviceCanId: Byte = 0
    var boardData: V

    protected var skippable = false

    /**
     * Held weakly so the programmer does not keep the listener alive; every send helper drops its
     * event once the referent has been collected.
     */
    protected var weakListener: WeakReference<ProgrammerListener> = WeakReference(null)

    /**
     * Block indexes that eraseFlash passes to _eraseFlash; while this stays empty the erase loop
     * never runs and eraseFlash returns true.
     */
    protected var mFlashBlocks = intArrayOf()
    protected var mAbort = false

    /**
     * Cleared by sendError and sendKernelError, set by sendAutodetectStart.
     */
    protected var success: Boolean = false

    /**
     * setup() runs last, after every field here is assigned; because it is open, a subclass
     * override runs before that subclass's own property initializers.
     */
    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?, firmware: T?, boardData: V) {
        mClient = client
        mFirmware = firmware
        this.boardData = boardData
        mFirmwareManager = firmwareManager
        weakListener = WeakReference(listener)
        setup()
    }

    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, firmware: T?, boardData: V) : this(client, firmwareManager, null, firmware, boardData)

    constructor(client: Client?, firmware: T?, boardData: V) : this(client, null, null, firmware, boardData)

    constructor(firmware: T?, boardData: V) : this(null, null, null, firmware, boardData)

    /**
     * Any concrete subclass must override this, otherwise the constructor throws.
     */
    open fun setup() {
        throw NotImplementedError("Setup Method should be implemented!!")
    }

    fun setListener(listener: ProgrammerListener?) {
        weakListener = WeakReference(listener)
    }

    fun setBootService() {
        mClient?.setService((-128).toByte())
    }

    /**
     * The outer 4.0 timeout is replaced by 3.0 inside _eraseFlash, so block commands actually run
     * at 3.0; the finally block restores the caller's timeout even when an exception escapes.
     */
    override fun eraseFlash(): Boolean {
        val saveTimeOut: Double = mClient?.timeout ?: 0.0
        mClient?.timeout = 4.0

        var success = false
        try {
            // Only these two exception types are caught and turned into false; any other exception
            // propagates after the finally block.
            success = _eraseFlash(*mFlashBlocks)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } finally {
            mClient?.timeout = saveTimeOut
        }

        return success
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    protected fun eraseBlock(blockIndex: Byte) {
        val cmd = mClient?.command(Boot.Erase(blockIndex), 5)
        val rep = cmd as? Boot.Erase
        if (cmd is Boot.Erase && rep?.resultRep != null && rep.resultRep == 0.toByte()) {
            sendError(3)
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun blankCheck(blockIndex: Byte): Boolean {
        val cmd = mClient?.command(Boot.Blankcheck(blockIndex), 5)
        val rep = cmd as? Boot.Blankcheck
        return cmd is Boot.Blankcheck && rep?.resultRep != null && rep.resultRep == 1.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    protected open fun _eraseFlash(vararg blocks: Int): Boolean {
        val saveTimeOut: Double = mClient?.timeout ?: 0.0
        mClient?.timeout = 3.0

        for ((step, blockIndex) in blocks.withIndex()) {
            if (!blankCheck(blockIndex.toByte())) {
                eraseBlock(blockIndex.toByte())
            }
            // Progress after each block, e.g. 3 blocks give 33, 66, 100.
            progress((((step + 1) * 1.0f / blocks.size) * 100).toInt())
        }
        mClient?.timeout = saveTimeOut
        return true
    }

    /**
     * Notifies the listener only if it is still reachable; the flag is cleared either way.
     */
    protected fun sendError(errorCode: Int) {
        success = false
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerError(errorCode)
        }
    }

    private fun sendKernelError(kernelType: Int) {
        success = false
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerKernelError(kernelType)
        }
    }

    protected fun sendAutodetectStart(board: BaseBoard) {
        success = true
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerAutodetectStart(board)
        }
    }

    private fun sendKernelLoaded(kernelType: Int) {
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerKernelLoaded(kernelType)
        }
    }

    private fun sendKernelLoading(kernelType: Int) {
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerKernelLoading(kernelType)
        }
    }

    protected fun sendUpdateNotNeeded() {
        val listener = weakListener.get()
        if (listener != null) {
            listener.onProgrammerUpdateNotNeeded()
        }
    }


    /**
     * The firmware is stored before update() so update sees it; any Exception is logged and
     * reported as false, and the new firmware stays stored.
     */
    override fun updateWith(firmware: T?): Boolean {
        return try {
            mFirmware = firmware
            update()
        } catch (e: Exception) {
            Timber.d(e)
            false
        }

    }

    /**
     * Needs at least one block. Writes the whole span from the lowest block address to the highest
     * block end, including gaps, e.g. blocks 0x100+0x40 and 0x200+0x10 give 0x100..0x210, 272
     * bytes sent as 128, 128 and 16 with progress 47, 94, 100.
     */
    private fun writeIntelHexImage(image: RomImage): Boolean {
        val first = image.listAt(0)
        var startAddress = first.address
        var lastBytes = first.address + first.size

        for (i in 0 until image.blockCount) {
            val l = image.listAt(i)
            startAddress = Math.min(startAddress, l.address)
            lastBytes = Math.max(lastBytes, l.address + l.size)
        }
        val bytesCount = lastBytes - startAddress

        var startAddressWork = startAddress
        var bytesCountWork = bytesCount
        while (bytesCountWork > 0) {
            val size = Math.min(bytesCountWork, 128)
            // getBytes must return at least size bytes, since the loop below pops exactly size
            // elements from the front.
            val bytes = image.getBytes(size, startAddressWork).toMutableList()
            val buffer = ByteBuffer.allocate(size.toInt())
            buffer.mark()
            for (i in 0 until size) {
                buffer.put(bytes.removeAt(0))
            }
            // Rewind puts the position back to 0 so write sends the chunk from its first byte.
            buffer.rewind()
            // A failed chunk aborts at once, without the final jump.
            if (!write(startAddressWork.toInt(), buffer)) return false
            startAddressWork += size
            bytesCountWork -= size
            progress(((startAddressWork - startAddress) * 1.0f / bytesCount * 100).toInt())
        }

        // Execution is started at the lowest written address.
        jump(startAddress.toInt())
        return true
    }

    /**
     * Every image that is not an IntelHexImage is written as S-record data.
     */
    override fun writeKernel(image: RomImage): Boolean {
        if (image is IntelHexImage) {
            return writeIntelHexImage(image)
        } else {
            return writeSrecordImage(image)
        }
    }


    /**
     * Sends whole 128-byte pages from the page holding the first block to one past the page
     * holding the last block's end, e.g. first block 0x1000 and end 0x1070 give pages 32..32; an
     * end of exactly 0x1080 gives pages 32..33.
     */
    private fun writeSrecordImage(image: RomImage): Boolean {
        val blockSize = image.listAt(0).address
        val pageSize: Long = 128
        val firstPage = blockSize / pageSize
        val lastPage = (image.listLast().address + image.listLast().size) / pageSize + 1
        var address: Long = 0
        // The second character of the termination record picks the entry address width: S9 gives 4
        // hex digits, S8 gives 6, S7 gives 8, read after the record type and byte count; any other
        // type leaves the address at 0.
        if (image.startAddress[1] == '9') {
            address = image.startAddress.substring(4, 8).toLong(16)
        }
        if (image.startAddress[1] == '8') {
            address = image.startAddress.substring(4, 10).toLong(16)
        }
        if (image.startAddress[1] == '7') {
            address = image.startAddress.substring(4, 12).toLong(16)
        }

        var page = firstPage

        while (page < lastPage) {
            val nextPageIndex = page * pageSize
            val pageBytes = image.getBytes(pageSize, nextPageIndex)

            val buffer = ByteBuffer.allocate(pageSize.toInt())
            buffer.mark()
            for (index in 0 until pageSize) {
                buffer.put(pageBytes.removeAt(0))
            }
            buffer.rewind()

            if (!write(nextPageIndex.toInt(), buffer)) return false
            page++
            progress(((page - firstPage) * 1.0f / (lastPage - firstPage) * 100).toInt())
        }
        // Polls with up to five tries before jumping to the entry address.
        poll(5)
        jump(address.toInt())
        return true
    }

    /**
     * True when every byte of the backing array is 0xFF; such chunks are skipped instead of being
     * written.
     */
    private fun isEmptyBlock(buffer: ByteBuffer): Boolean {
        return buffer.array().all { it == 0xff.toByte() }
    }


    /**
     * Each bsize page is split into wsize writes at page address plus offset, skipping chunks that
     * are all 0xFF; bsize must be a multiple of wsize or removeAt runs out of bytes. The -1 keeps
     * a page-aligned end from adding a page: bsize 256, block 0x400 size 0x200 gives pages 4 and
     * 5.
     */
    override fun transferProgram(image: RomImage, bsize: Int, wsize: Int, edata: ArrayList<Byte>, offset: Int): Boolean {
        val blockSize = image.listAt(0).address // primo blocco del programma
        val firstPage = blockSize / bsize
        val lastPage = (image.listLast().address + image.listLast().size - 1) / bsize + 1

        // Assigned before the first getBytes call below.
        image.pattern = edata

        for (page in firstPage.toInt() until lastPage.toInt()) {
            var nextPageIndex = (page * bsize).toLong()
            //  read one page of data
            val pageBytes = image.getBytes(bsize.toLong(), nextPageIndex)
            if (pageBytes.size != 0) {
                while (pageBytes.size > 0) {
                    val data = ByteBuffer.allocate(wsize)
                    data.mark()
                    for (index in 0 until wsize) {
                        data.put(pageBytes.removeAt(0))
                    }
                    data.rewind() // emit data
                    if (!isEmptyBlock(data)) {
                        if (!write(nextPageIndex.toInt() + offset, data)) return false
                    }
                    nextPageIndex += wsize
                }
            }
            // Progress is reported once per page, skipped chunks included.
            progress(((page + 1 - firstPage) * 1.0f / (lastPage - firstPage) * 100).toInt())
        }
        return true
    }

    /**
     * Same page range as transferProgram, but each page is sent as a single bsize-byte writeEx, so
     * the inner loop empties pageBytes in one pass.
     */
    override fun transferProgramEx(image: RomImage, bsize: Int, wsize: Int, edata: ArrayList<Byte>, offset: Int): Boolean {
        val blockSize = image.listAt(0).address // primo blocco del programma
        val firstPage = blockSize / bsize
        val lastPage = (image.listLast().address + image.listLast().size - 1) / bsize + 1

        image.pattern = edata

        for (page in firstPage.toInt() until lastPage.toInt()) {
            var nextPageIndex = (page * bsize).toLong()
            //  read one page of data
            val pageBytes = image.getBytes(bsize.toLong(), nextPageIndex)
            if (pageBytes.size != 0) {
                while (pageBytes.size > 0) {
                    val data = ByteBuffer.allocate(bsize)
                    data.mark()
                    for (index in 0 until bsize) {
                        data.put(pageBytes.removeAt(0))
                    }
                    data.rewind() // emit data
                    if (!hasEmptyBlock(data.array())) {
                        if (!writeEx(nextPageIndex.toInt() + offset, data)) return false
                    }
                    nextPageIndex += wsize
                }
            }
            progress(((page + 1 - firstPage) * 1.0f / (lastPage - firstPage) * 100).toInt())
        }
        return true
    }

    /**
     * Events come in order: loading, then loaded or kernel error. When bootMode() is false it
     * returns false with no further event.
     */
    protected fun loadKernel(kernelType: Int, kernel: RomImage): Boolean {
        sendKernelLoading(kernelType)
        if (bootMode()) {
            return if (writeKernel(kernel)) {
                sendKernelLoaded(kernelType)
                true
            } else {
                sendKernelError(kernelType)
                false
            }
        }
        return false
    }

    // one's complement of the byte sum
    override fun checksum(start: Byte, bytes: ByteArray): Byte {
        // Sums in Int and masks to 8 bits, so signed bytes wrap correctly: 0xF0 + 0x20 gives 0x10,
        // and 0x10 + 0x20 gives 0x30, checksum 255 - 48 = 0xCF.
        return (255 - bytes.fold(start) { r, t -> ((r + t) and 0xff).toByte() }).toByte()
    }

    override fun checksum(start: Byte, bytes: List<Byte>): Byte {
        return (255 - bytes.fold(start) { r, t -> ((r + t) and 0xff).toByte() }).toByte()
    }

    /**
     * Starts the sum at 0.
     */
    fun checksum(bytes: List<Byte>): Byte {
        return checksum(0, bytes)
    }

    /**
     * Copies the bytes in order into a list, the type transferProgram takes as edata.
     */
    override fun makePattern(pattern: ByteArray): ArrayList<Byte> {
        val b = ArrayList<Byte>()
        for (byte in pattern) {
            b.add(byte)
        }
        return b
    }

    /**
     * Throws a plain Exception when no client is set.
     */
    override fun getVersionInfo(retry: Int): VersionInfo {
        return mClient?.let { RobotUtils.getVersionInfo(it, retry) }
            ?: throw Exception()

    }

    /**
     * Waits one second, then polls with up to 20 tries; the program id is compared with only the
     * low 16 bits of programID.
     */
    protected fun pollAndcheckProgramId(programID: Int): Boolean {
        SystemClock.sleep(1000)
        return if (poll(20)) {
            (getVersionInfo().programId == (programID and 0xFFFF))
        } else false
    }

    override fun poll(): Boolean {
        return poll(1)
    }

    /**
     * A ntry of 0 or less falls back to 10 tries; success needs a Protocol.Poll reply whose ok
     * byte is 0xFF.
     */
    override fun poll(ntry: Int): Boolean {
        return try {
            val cmd = mClient?.command(Protocol.Poll(), if (ntry > 0) ntry else 10)
            val poll = cmd as? Protocol.Poll
            cmd is Protocol.Poll && poll?.okRep != null && poll.okRep == 0xff.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }
    }


    /**
     * These stubs and the name stubs below always report false unless a subclass overrides them.
     */
    override fun blanckcheck(): Boolean {
        return false
    }

    override fun blanckcheck(ntry: Int): Boolean {
        return false
    }

    override fun name(): Boolean {
        return false
    }

    override fun name(ntry: Int): Boolean {
        return false
    }

    override fun reset(): Boolean {
        return reset(1)
    }

    /**
     * Success needs a Boot.Reset reply whose ok byte is 0xFF; ntry is passed unchanged.
     */
    override fun reset(ntry: Int): Boolean {
        return try {
            val cmd = mClient?.command(Boot.Reset(), ntry)
            val reset = cmd as? Boot.Reset
            cmd is Boot.Reset && reset?.okRep != null && reset.okRep == 0xff.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }
    }

    override fun run(): Boolean {
        return run(1)
    }

    /**
     * Success needs a Boot.Run reply whose result byte is 1.
     */
    override fun run(ntry: Int): Boolean {
        return try {
            val cmd = mClient?.command(Boot.Run(), ntry)
            val run = cmd as? Boot.Run
            cmd is Boot.Run && run?.resultRep != null && run.resultRep == 1.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Up to five tries; the reply is ignored and the two caught exceptions are only printed.
     */
    override fun jump(address: Int) {
        try {
            mClient?.command(Boot.Jump(address), 5)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * A negative count is taken as its magnitude, so -128 reads 128 bytes. On a reply of another
     * type the zero-filled buffer comes back, and the reply must hold at least that many bytes
     * after flip or get throws.
     */
    override fun read(address: Int, count: Byte): ByteArray {
        val client = mClient ?: return ByteArray(0)
        val buffer = ByteArray(if (count < 0) (count) * -1 else count.toInt())
        val saveTimeOut = client.timeout
        client.timeout = 4.0

        // restores the client timeout and returns the read bytes
        fun purge(): ByteArray {
            client.timeout = saveTimeOut
            return buffer
        }
        try {
            Timber.d("READ: ", count.toString())
            val cmd = client.command(Boot.Read(address, count), 5)
            val read = cmd as? Boot.Read ?: return purge()
            read.bytesRep.flip()
            read.bytesRep.get(buffer)
            return purge()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return purge()

    }

    /**
     * Same as read but with Boot.ReadEx; the timeout is raised to 4.0 and restored on every return
     * path.
     */
    override fun readEx(address: Int, count: Byte): ByteArray {
        val client = mClient ?: return ByteArray(0)
        val buffer = ByteArray(if (count < 0) (count) * -1 else count.toInt())
        val saveTimeOut: Double = client.timeout
        client.timeout = 4.0
        fun purge(): ByteArray {
            client.timeout = saveTimeOut
            return buffer
        }
        try {
            Timber.d("READ: ", count.toString())
            val cmd = client.command(Boot.ReadEx(address, count), 5)
            val read = cmd as? Boot.ReadEx ?: return purge()
            read.bytesRep.flip()
            read.bytesRep.get(buffer)
            return purge()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return purge()

    }

    /**
     * A single try with the timeout raised by one unit over the current value; success needs
     * result byte 1, and the finally block restores the timeout.
     */
    override fun write(address: Int, bytes: ByteBuffer): Boolean {

        val saveTimeOut: Double = mClient?.timeout ?: 0.0

        return try {
            mClient?.timeout = saveTimeOut + 1.0
            val cmd = mClient?.command(Boot.Write(address, bytes), 1)
            val write = cmd as? Boot.Write
            cmd is Boot.Write && write?.resultRep != null && write.resultRep == 1.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        } finally {
            mClient?.timeout = saveTimeOut
        }
    }

    /**
     * Uses a fixed timeout of 10.0 for its single try, whatever the current value is.
     */
    override fun writeEx(address: Int, bytes: ByteBuffer): Boolean {
        val saveTimeOut: Double = mClient?.timeout ?: 0.0

        return try {
            mClient?.timeout = 10.0
            val cmd = mClient?.command(Boot.WriteEx(address, bytes), 1)
            val write = cmd as? Boot.WriteEx
            cmd is Boot.WriteEx && write?.resultRep != null && write.resultRep == 1.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        } finally {
            mClient?.timeout = saveTimeOut
        }
    }

    /**
     * Unlike eraseBlock, success here needs result byte 1, and nothing is reported to the
     * listener.
     */
    override fun erase(block: Int): Boolean {
        try {
            val cmd = mClient?.command(Boot.Erase(block), 5)
            val erase = cmd as? Boot.Erase
            return cmd is Boot.Erase && erase?.resultRep != null && erase.resultRep == 1.toByte()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return false
    }

    fun abort() {
        mAbort = true
    }

    /**
     * Like isEmptyBlock but on a raw array; an empty array counts as empty, so transferProgramEx
     * skips it.
     */
    protected fun hasEmptyBlock(bytes: ByteArray): Boolean {
        return bytes.all { it == 0xff.toByte() }
    }

}
