/*
 * Base for programmers that flash an AM4000 slave board through the serial bridge. Construction
 * fixes the main kernel program id and stores the CAN id narrowed to a byte. eraseFlash erases the
 * blocks listed in mFlashBlocks, so a subclass must set them first. uploadBridge picks the bridge
 * kernel from the connected hardware id, then hands off to the base upload.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

import java.util.Arrays

/**
 * Classe base per programmatori basati sulla serial di bridging su slave dell'Am4000
 */
abstract class Am4000SlaveProgrammer<T : BaseBoard> : BaseSlaveProgrammer<T> {

    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?, board: T, canMode: Short, firmware: Array<Dependencies>?, canId: Int) : super(client, firmwareManager, listener, board, canMode, firmware) {
        mainKernelProgramId = 0xA5
        deviceCanId = canId.toByte()
    }

    constructor(client: Client?, manager: BaseFirmwareManager?, listener: ProgrammerListener?, board: T, canMode: Short, canId: Int) : this(client, manager, listener, board, canMode, arrayOf(), canId) {
    }

    /**
     * Progress is the share of blocks done: with 4 blocks, it reports 25, 50, 75 and 100.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun _eraseFlash(vararg blocks: Int): Boolean {
        for ((index, value) in blocks.withIndex()) {
            eraseBlock(value.toByte())
            // percentuale dei blocchi già cancellati
            progress((((index + 1) * 1.0 / blocks.size).toFloat() * 100).toInt())
        }
        return true
    }

    override fun eraseFlash(): Boolean {
        if (mClient == null) {
            return false
        }
        // The longer 5.0 timeout holds only while erasing; finally restores the old value even
        // when the erase throws.
        val prevTimeOut = mClient!!.timeout
        mClient!!.timeout = 5.0
        // Stays false if either caught exception is thrown, so the caller sees a failed erase.
        var flashErased = false
        try {
            flashErased = _eraseFlash(*Arrays.copyOf(mFlashBlocks, mFlashBlocks.size))
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } finally {
            mClient!!.timeout = prevTimeOut
        }
        return flashErased
    }

    override fun uploadBridge(): Boolean {
        if (mClient == null) {
            return false
        }
        // The service is switched before the version query so that the hardware id is read through
        // it.
        mClient!!.setService((-128).toByte())
        val amipVersionInfo = RobotUtils.getVersionInfo(mClient!!, 5)
        mainKernel = "kernels/am4000/program-am4000.hex"
        // Only this hardware id uses the "-1" kernel; every other id keeps the default set just
        // above.
        if (amipVersionInfo.hardwareId == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026) {
            mainKernel = "kernels/am4000/program-am4000-1.hex"
        }
        return super.uploadBridge()
    }
}
