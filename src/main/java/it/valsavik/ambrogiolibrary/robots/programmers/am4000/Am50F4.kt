/*
 * Detects, updates and erases an Am50M4Board over a Client link, building on the Programmer base
 * class. update() saves the client's service and timeout, switches to service -128, and reads the
 * version info. If the board is not already in the bootloader it resets into it, then runs
 * updateBootloader followed by updateApplication, and restores the saved settings. Each flash job
 * goes through the private program() chain: erase kernel, slave reset, flash erase, optional PDB
 * update, optional EEPROM clear, then the hex transfer. mFlashBlocks picks the block range for the
 * next erase. bootFirmware must be set through updateWithAndBoot before the bootloader step can
 * succeed, and mBootLoaderUpdated forces an application rewrite after any boot rewrite.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock

import com.zaldetec.valdalor.commons.msToRobot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.ProgrammerProtocol

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50M4Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config

import java.util.GregorianCalendar

import timber.log.Timber

class Am50F4 @JvmOverloads constructor(client: Client? = null, firmwareManager: BaseFirmwareManager? = null, listener: ProgrammerListener? = null, firmware: Firmware_DAO? = null) : Programmer<Am50M4Board, Firmware_DAO>(client, firmwareManager, listener, firmware, Am50M4Board()) {

    override val targetDevice = "am50fm4"
    override val eraseKernel = "kernels/am50fm4/program-am50m4.hex"
    /**
     * loadWriteKernel returns true without loading anything, so this path is only used for
     * erasing.
     */
    override val writeKernel = eraseKernel

    private var bootFirmware: Dependencies? = null
    /**
     * Bound to the client passed to the constructor, which is null when the default arguments are
     * used.
     */
    private var mPdbHelper: PdbHelper = PdbHelper(client)

    /**
     * Set whenever the boot region is programmed and never cleared in this class, so later
     * updateApplication calls keep rewriting even when revisions match.
     */
    private var mBootLoaderUpdated: Boolean = false




    override fun setup() {
        Timber.tag("Am50F4").d("Setup")

        mFlashBlocks = Utils.RangeInt(1, 9)
        mFirmware?.let {
            // For example, board revision 5 with firmware revision 6 gives setUpdated(true), and
            // board 7 with firmware 6 gives false.
            boardData.setUpdated(boardData.revision <= it.revision)
        }
    }

    override fun update(): Boolean {
        val client = mClient ?: return false

        val reqService = client.getService()
        // The caller's service and timeout are saved first so both the failure exit and the normal
        // exit can restore them.
        client.setService((-128).toByte())
        val startTimeout = client.timeout
        client.timeout = 1.0

        updateStarted()

        var versionInfo = getVersionInfo(5)
        try {
            // A programVariant of 1 is what bootMode treats as running in the bootloader.
            if (versionInfo.programVariant != 1) {
                // The application revision is stored before the reset, because the version read
                // afterwards comes from the bootloader and goes to the boot version.
                boardData.revision = versionInfo.revision

                // restart into the bootloader and read its version
                reset(5)
                SystemClock.sleep(1 * 1000L)
                versionInfo = getVersionInfo(5)
            }
            boardData.setBootVersion(versionInfo.revision)
        } catch (e: Exception) {
            e.printStackTrace()
            updateCompleted(false)
            client.setService(reqService)
            client.timeout = startTimeout
            return false
        }

        // The && chain stops early, so a failed bootloader step leaves the application untouched.
        var ok = updateBootloader() && updateApplication()
        if (ok) {
            boardData.setUpdated()
        }

        versionInfo = getVersionInfo(5)
        boardData.programId = versionInfo.programId
        boardData.revision = versionInfo.revision

        // On success, updateCompleted replaces the revision read just above with the firmware's
        // revision.
        updateCompleted(ok)
        client.setService(reqService)
        client.timeout = startTimeout
        return ok
    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.setUpdating(true)
    }

    /**
     * Sends the same start notification as updateStarted but raises the detecting flag instead of
     * the updating flag.
     */
    private fun autodectStarted() {
        sendAutodetectStart(boardData)
        boardData.setDetecting(true)
    }

    private fun detectBoard(client: Client) {
        client.setService((-128).toByte())
        // Any failure here, including a failed poll, is thrown to autodetect, which turns it into
        // a not-found result.
        if (!poll(15)) {
            throw Exception()
        }

        val versionInfo = getVersionInfo(15)
        boardData.programId = versionInfo.programId

        if (versionInfo.programVariant == 1) {
            boardData.setBootVersion(versionInfo.revision)
            // Revision 0 marks a board with no application running, and the configuration is only
            // read from a running application.
            boardData.revision = 0
        } else {
            boardData.revision = versionInfo.revision
            readConfiguration()
        }

        val address = client.getConnectedDeviceAddress()
        // Colons are stripped from the device address, so "AA:BB:CC" becomes "AABBCC".
        boardData.serial = address.replace(":", "")
    }

    override fun autodetect(): Boolean {
        autodectStarted()

        val client = mClient ?: return false
        val startTimeout = client.timeout
        client.timeout = 2.0

        var ok = true

        try {
            detectBoard(client)
        } catch (e: Exception) {
            e.printStackTrace()
            ok = false
        } finally {
            // The finally block runs on both outcomes, so the detecting flag is cleared and the
            // timeout restored; the service set in detectBoard is not restored.
            detectCompleted(ok)
            client.timeout = startTimeout
        }

        return ok
    }

    /**
     * Unlike autodetect, this skips the poll, the configuration read and the serial. It returns
     * true whenever a client exists; an exception from getVersionInfo still propagates after the
     * finally block.
     */
    fun fastAutodetect(): Boolean {
        val client = mClient ?: return false

        client.setService((-128).toByte())

        val startTimeout = client.timeout
        client.timeout = 2.0

        sendAutodetectStart(boardData)
        boardData.setDetecting(true)

        try {
            val versionInfo = getVersionInfo(10)
            if (versionInfo.programVariant == 1) {
                boardData.revision = 0
                boardData.setBootVersion(versionInfo.revision)
            } else {
                boardData.revision = versionInfo.revision
            }

            boardData.programId = versionInfo.programId
        } finally {
            boardData.setDetecting(false)
            client.timeout = startTimeout
        }

        return true
    }

    fun getConfigVersion(): Short {
        return mPdbHelper.getVersion().toShort()
    }

    fun readConfiguration(): Boolean {
        val pdbVersion = getConfigVersion()
        var readed = false
        // -1 means no configuration version is available. configVersion is still stored below, so
        // -1 is recorded in that case.
        if (pdbVersion != (-1).toShort()) {
            try {
                // If no config exists for this version, the !! throws and the catch below handles
                // it, leaving configurationData unchanged and the result false.
                val config = Robot4000Config.getConfig(pdbVersion.toInt(), null)!!
                readed = config.fromRobot(mClient)
                boardData.configurationData = config
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        boardData.configVersion = pdbVersion.toInt()
        return readed

    }

    private fun detectCompleted(success: Boolean) {
        boardData.setNotFound(!success)
        boardData.setDetecting(false)
    }

    override fun program(): Boolean {
        val hexInput = mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false
        val hexImage = IntelHexImage(hexInput)

        // Whole-image transfer at offset 0, using the same block and pattern arguments as the
        // private program().
        return transferProgramEx(hexImage, 1024, 128, makePattern(byteArrayOf(0xff.toByte())), 0)
    }

    override fun loadEraseKernel(): Boolean {
        val hexInput = mFirmwareManager?.loadKernel(eraseKernel) ?: return false
        val hexImage = IntelHexImage(hexInput)
        return loadKernel(1, hexImage)
    }

    override fun writeSerial(serial: ByteArray) {

    }

    /**
     * Polls, resets, waits one second, and polls again without checking that result. It is true
     * only if the version then reports variant 1.
     */
    override fun bootMode(): Boolean {
        if (poll(30)) {
            if (reset(5)) {
                SystemClock.sleep(1000)

                poll(20)

                val versionInfo = getVersionInfo(5)
                return versionInfo.programVariant == 1
            }
        }
        return false
    }

    override fun loadWriteKernel(): Boolean {
        return true
    }

    override fun readSerial(index: Int): ByteArray {
        return byteArrayOf()
    }

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    override fun updateCompleted(success: Boolean) {
        if (success) {
            // mFirmware must be set on success, otherwise the !! throws.
            boardData.revision = mFirmware!!.revision
        }
        boardData.setUpdating(false)
    }

    /**
     * When resetConfig is false this returns true without sending anything. It still returns false
     * if there is no client or the firmware has no config value.
     */
    private fun updateConfig(resetConfig: Boolean): Boolean {
        val client = mClient ?: return false
        val pdbVersion = mFirmware?.config?.toShort() ?: return false
        var configSuccess = true

        if (resetConfig) {
            try {
                configSuccess = client.command(ProgrammerProtocol.UpdatePdb(pdbVersion), 5)?.resultRep == 1.toByte()
            } catch (e: Exception) {
                e.printStackTrace()
                configSuccess = false
            }
        }
        return configSuccess
    }

    private fun resetSlaves(): Boolean {
        val client = mClient ?: return false

        val startTimeout = client.timeout
        client.timeout = 3.0

        var resetSlave = false
        try {
            // ResetSlave counts as successful only for result -1, unlike UpdatePdb and
            // ClearEEPRom, which expect 1. A null reply is a failure.
            resetSlave = client.command(ProgrammerProtocol.ResetSlave(), 5)?.resultRep == (-1).toByte()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            client.timeout = startTimeout
        }

        return resetSlave

    }

    private fun program(hexImage: RomImage, offset: Int, restoreApplication: Boolean, updateConfig: Boolean, reset: Boolean): Boolean {
        // Steps run in order and the chain stops at the first false, so the transfer never starts
        // unless erase, config and EEPROM steps succeeded.
        var success = loadEraseKernel() && resetSlaves() && eraseFlash() && updateConfig(updateConfig) && deleteEEPRomData(reset) && transferProgramEx(hexImage, 1024, 128, makePattern(byteArrayOf(0xff.toByte())), offset)
        if (restoreApplication) {
            // The result of run(5) is ignored; the half-second pause gives the board time before
            // the poll.
            run(5)
            SystemClock.sleep(500)
            // the result also depends on the board answering after the restart
            success = poll(10) && reset(5) && success
        }
        return success
    }

    fun updateBootloader(): Boolean {
        // Without a boot entry set through updateWithAndBoot, the bootloader step fails and so the
        // whole update fails.
        val bootFirmware = bootFirmware ?: return false
        val hexInput = mFirmwareManager?.loadFirmware(bootFirmware.path) ?: return false

        mFlashBlocks = Am50M4Board.BOOT_ERASE_BLOCKs

        if (bootMode()) {
            val versionInfo = getVersionInfo(5)
            val serverProgramId = bootFirmware.programId
            val boradProgramId = versionInfo.programId
            // Reprogramming is skipped only when both program id and revision match; a null id or
            // revision on the server side forces a rewrite.
            if (serverProgramId?.equals(boradProgramId) == true) {
                val serverProgramRevision = bootFirmware.revision
                if (serverProgramRevision?.equals(versionInfo.revision) == true) {
                    return true
                }
            }

            mBootLoaderUpdated = true
            // The boot image is written at offset 0x4000 and the board is restarted afterwards,
            // with no config update and no EEPROM clear.
            return program(IntelHexImage(hexInput), 0x4000, true, false, false)
        }
        return false
    }

    private fun updateApplication(): Boolean {
        val firmware = mFirmware ?: return false
        val hexInput = mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false

        mFlashBlocks = Am50M4Board.APPL_ERASE_BLOCKs

        // The application is rewritten if its revision differs or if the bootloader was just
        // rewritten.
        if (boardData.revision != firmware.revision || mBootLoaderUpdated) {
            return program(IntelHexImage(hexInput), 0, false, true, false)
        }

        return true
    }

    fun updateWithAndBoot(mMainFirmwareData: Firmware_DAO?, programId: Int): Boolean {
        // get(0) throws if the firmware has an empty boot list for this programId.
        this.bootFirmware = mMainFirmwareData?.getDeviceFirmware("boot", programId)?.get(0)

        return updateWith(mMainFirmwareData)
    }

    @Deprecated("")
    fun setServiceDate(year: Int, month: Int, day: Int): Boolean {
        // year is counted from 2000 and month is 1-based, so month - 1 matches the 0-based months
        // of GregorianCalendar.
        val date = GregorianCalendar(year + 2000, month - 1, day)
        return mPdbHelper.setServiceDate(date.timeInMillis.msToRobot())
    }

    /**
     * Writes a boot tool image, erases flash and clears the EEPROM. The client timeout is not
     * changed here, unlike in update.
     */
    fun eraseMotherboard(): Boolean {
        val client = mClient ?: return false
        val reqService = client.getService()

        var ok = true

        client.setService((-128).toByte())

        updateStarted()

        try {
            val versionInfo = getVersionInfo(5)
            if (versionInfo.programVariant != 1) {
                boardData.revision = versionInfo.revision
                reset(5)
                SystemClock.sleep(1 * 1000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            boardData.setUpdating(false)
            client.setService(reqService)
            return false
        }

        // eraseFlash runs with mFlashBlocks still set to the boot block range by resetBootloader.
        ok = ok &&
                resetBootloader() &&
                loadEraseKernel() &&
                eraseFlash() &&
                deleteEEPRomData(true)

        if (ok) {
            SystemClock.sleep(500)
            poll(10)
            reset(5)
            boardData.setUpdated()
        }

        if (ok) {
            // After a successful erase, both revisions are set to the same fixed value.
            boardData.revision = 0xDA6A
            boardData.setBootVersion(0xDA6A)
        }
        boardData.setUpdating(false)

        client.setService(reqService)

        return ok
    }

    private fun resetBootloader(): Boolean {
        mFlashBlocks = Am50M4Board.BOOT_ERASE_BLOCKs
        // Uses a bundled kernel-path image instead of server firmware, and skips the revision
        // comparison that updateBootloader does.
        val hexInput = mFirmwareManager?.loadKernel("kernels/am50fm4/tools/boot-am50m4.hex") ?: return false

        if (bootMode()) {
            mBootLoaderUpdated = true
            return program(IntelHexImage(hexInput), 0x4000, true, false, false)
        }
        return false
    }

    private fun resetApplication(): Boolean {
        val hexInput = mFirmwareManager?.loadKernel("kernels/am50fm4/tools/testam50m4.hex") ?: return false

        mFlashBlocks = Am50M4Board.APPL_ERASE_BLOCKs

        // Writes the test image at offset 0 and clears the EEPROM, without updating the config.
        return program(IntelHexImage(hexInput), 0, false, false, true)
    }

    private fun deleteEEPRomData(reset : Boolean) : Boolean {
        var ok = true

        // When reset is false this returns true without contacting the board.
        if (!reset)
            return true

        val client = mClient ?: return false

        val startTimeout = client.timeout
        client.timeout = 5.0

        try {
            val command = client.command(ProgrammerProtocol.ClearEEPRom(), 5)
            // The reply must be a ClearEEPRom with result 1; a null or other reply type counts as
            // failure.
            ok = command is ProgrammerProtocol.ClearEEPRom && command.resultRep == 1.toByte()
			Timber.tag("Am50M4 ").d("clear eeprom $ok")
        } catch (e: Exception) {
            e.printStackTrace()
            ok = false
        } finally {
            client.timeout = startTimeout
        }

        return ok
    }

    companion object {
        private const val APPL_ID = 2
        private const val BOOTLOADER_ID = 1
    }
}
