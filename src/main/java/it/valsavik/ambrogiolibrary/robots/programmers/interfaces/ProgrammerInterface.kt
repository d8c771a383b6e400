/*
 * Declares the full set of operations a board programmer must offer, for a board type V and a
 * firmware type T taken by updateWith. The calls cover reading and writing a serial, loading erase
 * and write kernels, entering boot mode, erasing flash and transferring a RomImage. They also
 * include progress and start/completion callbacks for an update.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.programmers.BootCommandInterface
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

import java.util.ArrayList

interface ProgrammerInterface<V : BaseBoard, T> : BootCommandInterface {
    val writeKernel: String
    val eraseKernel: String
    val targetDevice: String

    /**
     * The only mutable property in the contract, so implementers must allow it to be set after
     * construction.
     */
    var deviceCanId: Byte

    fun writeSerial(serial: ByteArray)
    fun loadEraseKernel(): Boolean
    fun loadWriteKernel(): Boolean
    fun readSerial(index: Int): ByteArray

    fun makePattern(pattern: ByteArray): ArrayList<Byte>
    /**
     * Both overloads take a starting byte plus the data, one as a List and one as a ByteArray.
     */
    fun checksum(start: Byte, bytes: List<Byte>): Byte
    fun checksum(start: Byte, bytes: ByteArray): Byte

    fun bootMode(): Boolean
    fun eraseFlash(): Boolean

    fun writeKernel(image: RomImage): Boolean

    fun transferProgramEx(image: RomImage, bsize: Int, wsize: Int,
                                  edata: ArrayList<Byte>, offset: Int): Boolean

    /**
     * Has the same parameters as transferProgramEx, so callers choose between the two by name
     * only.
     */
    fun transferProgram(image: RomImage, bsize: Int, wsize: Int,
                                  edata: ArrayList<Byte>, offset: Int): Boolean

    fun program(): Boolean
    fun update(): Boolean
    fun autodetect(): Boolean

    /**
     * These three callbacks receive update progress, its start and its final result.
     */
    fun progress(progress: Int)
    fun updateCompleted(result: Boolean)
    fun updateStarted()

    fun updateWith(firmware: T?): Boolean
}
