/*
 * Detects, updates and erases an AM4000 board over a Client link, using helpers such as poll,
 * reset, run, getVersionInfo, eraseFlash and transferProgramEx that this class calls without
 * defining. A full update switches the client to service -128 with a 2 s timeout and drops the
 * board from its application into the bootloader. It then runs updateBootloader followed by
 * updateApplication, rereads the version and restores the client settings. The steps share
 * mFlashBlocks, which each pass sets before erasing, and mBootLoaderUpdated, which forces an
 * application reflash after a bootloader write. bootFirmwares must be filled through
 * updateWithAndBoot before the bootloader step can find an image, and every detected value lands
 * in boardData.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock

import com.zaldetec.valdalor.commons.msToRobot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware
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
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config

import java.io.InputStream
import java.util.GregorianCalendar

import timber.log.Timber

/**
 * Every constructor argument may be null, and a fresh Am4000Board is handed to the base class as
 * boardData.
 */
class Am4000 @Throws(IllegalAccessException::class, InstantiationException::class) @JvmOverloads constructor(
                  client: Client?=null,
                  firmwareManager: BaseFirmwareManager?=null,
                  listener: ProgrammerListener?=null,
                  firmware: Firmware_DAO?=null) :
        Programmer<Am4000Board, Firmware_DAO>(client, firmwareManager, listener, firmware, Am4000Board()) {

    companion object {
        private const val APPL_ID = 0x2
        /**
         * Compared with getVersionInfo's programVariant; any other value is treated as the
         * application running.
         */
        private const val BOOTLOADER_ID = 0x1
    }

    /**
     * Built from the constructor's client and used for the configuration version and the service
     * date.
     */
    private var mPdb: PdbHelper
    /**
     * Set by updateBootloader or resetBootloader once a bootloader image is about to be written;
     * updateApplication then reprograms even when revisions match.
     */
    private var mBootLoaderUpdated: Boolean = false
    /**
     * Bootloader candidates filled by updateWithAndBoot; updateBootloader takes the first whose
     * hardware equals boardData.hardwareVariant, and an empty array makes it fail.
     */
    private var bootFirmwares = arrayOf<Dependencies>()

    override val targetDevice: String = "am4000"

    /**
     * Re-evaluated on every read, so it follows the hardwareVariant most recently stored in
     * boardData.
     */
    override val eraseKernel: String
        get() = if (boardData.hardwareVariant == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026) {
            "kernels/am4000/program-am4000-1.hex"
        } else
            "kernels/am4000/program-am4000.hex"

    /**
     * Initialized once during construction from the eraseKernel getter, so later changes to
     * hardwareVariant do not affect it.
     */
    override val writeKernel: String = eraseKernel

    init{
        mPdb = PdbHelper(client)
    }

    override fun setup() {
        Timber.d("Am4000", "Setup")
        // Default block range; the bootloader and application passes overwrite it with their own
        // block sets.
        mFlashBlocks = Utils.RangeInt(1, 9)

        val firmware = mFirmware ?: return
        // Without firmware data the flag is left as is; otherwise, for example, revision 5 against
        // firmware 7 gives true and 8 against 7 gives false.
        boardData.updated = boardData.revision <= (firmware.revision)
    }

    override fun update(): Boolean {
        // Saved so both the failure return and the normal return can put the client back; 0 is
        // used when there is no client.
        val initialService = mClient?.service ?: 0.toByte()
        val initialTimeout = mClient?.timeout ?: 0.0
        mClient?.timeout = 2.0
        // The same byte value as 0x80.toByte() used by fastAutodetect.
        mClient?.service = (-128).toByte()
        updateStarted()
        try {
            var info = getVersionInfo(5)
            boardData.hardwareVariant = info.hardwareId
            // When the application answers, its revision is kept, then the board is reset and read
            // again after 1 s so the boot version comes from the second reading.
            if (info.programVariant != BOOTLOADER_ID) {
                boardData.revision = info.revision
                reset(5)
                SystemClock.sleep(1000)
                info = getVersionInfo(5)
            }
            boardData.setBootVersion(info.revision)
        } catch (e: Exception) {
            e.printStackTrace()
            updateCompleted(false)
            mClient?.service = initialService
            mClient?.timeout = initialTimeout
            return false
        }
        // The && short-circuits, so the application pass is skipped when the bootloader pass
        // returns false.
        val result = updateBootloader() && updateApplication()
        // This reread is outside the try block, so an exception here propagates to the caller.
        val info = getVersionInfo(5)
        boardData.hardwareVariant = info.hardwareId
        boardData.programId = info.programId
        boardData.revision = info.revision

        // On success updateCompleted replaces the revision just read with mFirmware's revision.
        updateCompleted(result)

        mClient?.service = initialService
        mClient?.timeout = initialTimeout

        return result

    }

    override fun updateStarted() {
        sendAutodetectStart(boardData)
        boardData.updating = true
    }

    private fun autodetectStarted() {
        sendAutodetectStart(boardData)
        boardData.detecting = true
    }

    /**
     * Throws when the poll fails; autodetect catches it and reports the board as not found.
     */
    private fun _detect() {
        mClient?.service = -128
        if ( !poll(15) )
            throw Exception()
        val info = getVersionInfo(15)
        boardData.programId = info.programId
        boardData.hardwareVariant = info.hardwareId
        // In the bootloader there is no application revision, so revision is set to 0 and no
        // configuration is read.
        if (info.programVariant == BOOTLOADER_ID) {
            boardData.setBootVersion(info.revision)
            boardData.revision = 0
        }else {
            boardData.revision = info.revision
            readConfiguration()
        }
        // Colons are removed from the device address, so "AA:BB:CC" becomes "AABBCC"; with no
        // client the serial becomes null.
        val serial = mClient?.connectedDeviceAddress?.replace(":", "")
        boardData.serial = (serial)
    }

    /**
     * The finally block records notFound and restores the timeout whether or not _detect threw.
     */
    override fun autodetect(): Boolean {
        autodetectStarted()
        val timeout = mClient?.timeout ?: 0.0
        var result = true
        mClient?.timeout = 2.0
        try {
            _detect()
        } catch(e: java.lang.Exception) {
            e.printStackTrace()
            result = false
        } finally {
            detectCompleted(result)
            mClient?.timeout = timeout
        }
        return result
    }

    /**
     * Lighter than autodetect: no poll and no configuration read. It always returns true, and
     * exceptions from getVersionInfo propagate.
     */
    fun fastAutodetect(): Boolean
    {
        val client = mClient
        if (client != null)
        {
            // The service is switched here and not set back at the end of this method.
            client.service = 0x80.toByte()
            val timeout = client.timeout
            client.timeout = 2.0

            sendAutodetectStart(boardData)
            boardData.detecting = true

            val info = getVersionInfo(10)
            boardData.setHardwareVariant(info.hardwareId)

            if (info.programVariant == BOOTLOADER_ID)
            {
                boardData.revision = 0
                boardData.setBootVersion(info.revision)
            }
            else {
                boardData.revision = info.revision
            }

            boardData.setProgramId(info.programId)

            boardData.detecting = false
            client.timeout = timeout
        }

        return true
    }

    /**
     * Narrowed to Short; readConfiguration treats -1 as no configuration available.
     */
    fun getConfigVersion(): Short {
        return  mPdb.getVersion().toShort()
    }

    /**
     * Looks up the Robot4000Config for the reported version and fills it from the robot; a null
     * config (via !!) or any failure is caught and yields false. The version, including -1, is
     * stored on boardData in every case.
     */
    fun readConfiguration(): Boolean {
        val ver = getConfigVersion()
        var result = false
        if (ver != (-1).toShort()) {
            try {
                val config = Robot4000Config.getConfig(ver.toInt(), null)
                val fromRobot = config!!.fromRobot(mClient)
                boardData.setConfigurationData(config)
                result = fromRobot
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        boardData.setConfigVersion(ver.toInt())
        return result
    }

    private fun detectCompleted(result: Boolean) {
        boardData.notFound = !result
        boardData.detecting = false
    }

    /**
     * Uses the same transfer parameters and 0xff fill pattern as the private program overload, at
     * offset 0, without erasing first.
     */
    override fun program(): Boolean {
        var inputStream: InputStream? = null

        if (mFirmwareManager != null) {
            inputStream = mFirmwareManager!!.loadFirmware(mFirmware?.path)
        }

        return if (inputStream == null)
            false
        else
            transferProgramEx(IntelHexImage(inputStream), 1024, 128, makePattern(byteArrayOf(0xff.toByte())), 0x0)
    }

    override fun loadEraseKernel(): Boolean {
        var inputStream: InputStream? = null
        if (mFirmwareManager != null) {
            inputStream = mFirmwareManager!!.loadKernel(eraseKernel)
        }
        // The erase kernel is loaded with id 0x1; a missing manager or kernel file gives false.
        return if (inputStream == null) false else loadKernel(0x1, IntelHexImage(inputStream))
    }

    override fun loadWriteKernel(): Boolean {
        // No separate write kernel is transferred; the call only reports success.
        return true
    }

    /**
     * Needs a poll answer and a successful reset, then waits 1 s; the second poll's result is
     * ignored and only a bootloader programVariant counts as success. Exceptions from
     * getVersionInfo propagate.
     */
    override fun bootMode(): Boolean {
        val response = poll(10)
        return if (response && reset(5)) {
            SystemClock.sleep(1000)
            poll(10)
            val info = getVersionInfo(5)
            info.programVariant == BOOTLOADER_ID

        } else false
    }

    override fun progress(progress: Int) {
        boardData.progress = (progress)
    }

    /**
     * No serial is stored on this board, so an empty array is returned for any index.
     */
    override fun readSerial(index: Int): ByteArray {
        return byteArrayOf()
    }

    override fun writeSerial(serial: ByteArray) {
    }

    override fun updateCompleted(result: Boolean) {
        if(result)
            // mFirmware must be non-null when result is true, because of the !!.
            boardData.revision = ((mFirmware!!.revision))
        boardData.updated = result
    }

    /**
     * With update false no command is sent and the result is true; otherwise only a reply whose
     * resultRep is 1 succeeds, and a null client, missing reply, other code or exception gives
     * false.
     */
    private fun updateConfig(update: Boolean): Boolean {
        var result = true
        if (update) {
            try {
                val client = mClient
                if (client != null) {
                    val rep = client.command(ProgrammerProtocol.UpdatePdb(mFirmware!!.config.toShort()), 5)
                    if (rep != null && rep.resultRep != null && rep.resultRep!!.toInt() == 1)
                        return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result = false
        }
        return result
    }

    private fun resetSlaves(): Boolean {
        var result = false
        val timeout = mClient?.timeout ?: 0.0
        mClient?.timeout = 3.0
        try {
            val client = mClient
            if (client != null) {
                val rep = client.command(ProgrammerProtocol.ResetSlave(), 5)
                // Here success is a resultRep of -1, unlike the value 1 checked by updateConfig
                // and deleteEEPRomData.
                if (rep != null && rep.resultRep != null && rep.resultRep!!.toInt() == -1)
                    result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }

        mClient?.timeout = timeout
        return result
    }

    /**
     * Runs erase kernel, slave reset, flash erase, optional config update, optional EEPROM clear
     * and transfer at offset, stopping at the first false. When run is true, run, the 500 ms wait,
     * poll and reset happen even after a failure, and the overall result also needs poll and reset
     * to succeed.
     */
    private fun program(image: RomImage?, offset: Int, run: Boolean, configUpdateNeeded: Boolean,
                        deleteNeeded: Boolean): Boolean {
        if (image == null)
            return false

        var result = loadEraseKernel() && resetSlaves() && eraseFlash() && updateConfig(configUpdateNeeded)
        result = result && deleteEEPRomData(deleteNeeded)
        result = result && transferProgramEx(image, 1024, 128, makePattern(byteArrayOf(0xff.toByte())), offset)
        return if (run) {
            run(5)
            SystemClock.sleep(500)
            poll(10) && reset(5) && result
        } else
            result
    }

    private fun updateBootloader(): Boolean {
        // Must be set before program() erases, so only the boot blocks are cleared.
        mFlashBlocks = Am4000Board.BOOT_ERASE_BLOCKs

        var firmware: Dependencies? = null
        var inputStream: InputStream? = null
        for (dep in bootFirmwares) {
            if (dep.hardware != null && dep.hardware!! == boardData.hardwareVariant) {
                firmware = dep
                break
            }
        }

        if (firmware == null) {
            return false
        }

        if (mFirmwareManager != null) {
            inputStream = mFirmwareManager!!.loadFirmware(firmware.path)
        }
        if (inputStream == null) {
            return false
        }

        var result = true
        try {
            // If the board cannot be put in boot mode nothing is programmed and result stays true.
            if (bootMode()) {
                val info = getVersionInfo(5)
                boardData.hardwareVariant = info.hardwareId
                // Any difference in programId or revision from the chosen dependency triggers a
                // rewrite at offset 16384, followed by a run.
                val needUpdate = info.programId != firmware.programId || info.revision != firmware.revision
                if (needUpdate) {
                    mBootLoaderUpdated = true
                    result = program(IntelHexImage(inputStream), 16384, true, false, false)
                }
            }
        } finally {
            // The stream is closed on every path, including exceptions from bootMode or
            // programming.
            inputStream.close()
        }
        Timber.d("AM4000 ", "bootload update $result")
        return result
    }

    private fun updateApplication(): Boolean {
        mFlashBlocks = Am4000Board.APPL_ERASE_BLOCKs
        var inputStream: InputStream? = null
        if (mFirmwareManager != null) {
            inputStream = mFirmwareManager!!.loadFirmware(mFirmware?.path)
        }
        if (inputStream == null) {
            return false
        }
        // Programming is skipped only when the stored revision equals mFirmware's and no
        // bootloader was written; the firmware stream is still opened and closed in that case.
        var result = mFirmware != null && boardData.revision == mFirmware!!.revision && !mBootLoaderUpdated
        try {
            // Offset 0, no run, and the configuration update is requested.
            if (!result) result = program(IntelHexImage(inputStream), 0, false, true, false)
        } finally {
            inputStream.close()
        }
        Timber.d("AM4000 ", "application update $result")
        return result
    }

    fun updateWithAndBoot(mMainFirmwareData: Firmware_DAO?, programId: Int): Boolean {
        // Keeps the "boot" entries for programId; null data leaves the array empty, so
        // updateBootloader returns false.
        bootFirmwares = mMainFirmwareData?.getDeviceFirmware("boot", programId) ?: arrayOf()

        return updateWith(mMainFirmwareData)
    }

    @Deprecated("")
    fun setServiceDate(year: Int, month: Int, day: Int): Boolean {
        // The year is added to 2000, and the month is reduced by one because GregorianCalendar
        // months start at 0; the time is local midnight.
        val calendar = GregorianCalendar(year + 2000, month - 1, day)
        return mPdb.setServiceDate((calendar.timeInMillis).msToRobot())}

    /**
     * With no client nothing happens and true is returned. Otherwise the entry steps match
     * update's, and boardData.updated is set true on both the failure and success paths.
     */
    fun eraseMotherboard(): Boolean {
        var result = true
        val client = mClient
        if (client != null) {
            val service = client.service
            client.service = -128
            updateStarted()
            try {
                val info = getVersionInfo(5)
                boardData.hardwareVariant = info.hardwareId
                if (info.programVariant != BOOTLOADER_ID) {
                    boardData.revision = info.revision
                    reset(5)
                    SystemClock.sleep(1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                boardData.updated = true
                client.service = service
                return false
            }

            var success = resetBootloader()
            // Each step runs only if the previous one succeeded, and the EEPROM is always cleared
            // here.
            success = success && loadEraseKernel() && eraseFlash() && deleteEEPRomData(true)
            if (success) {
                SystemClock.sleep(500)
                poll(10)
                reset(5)
            }
            if (success) {
                // The same fixed value is written to both revision and boot version after a
                // successful erase.
                boardData.revision = 0xE1EF
                boardData.setBootVersion(0xE1EF)
            }
            result = success
            boardData.updated = true
            client.service =  service
        }
        return result
    }

    /**
     * Reset AM4000 to bootloader version.
     *
     * @return True if successful, false otherwise.
     */
    private fun resetBootloader(): Boolean {
        mFlashBlocks = Am4000Board.BOOT_ERASE_BLOCKs

        var result = true
        // When boot mode is not reached nothing is programmed and the method returns true.
        if (bootMode()) {
            mBootLoaderUpdated = true
            // The kernel file follows the same hardware-variant choice as eraseKernel.
            val kernelName =
                    if(boardData.hardwareVariant == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026)
                        "kernels/am4000/tools/boot-am4000-1.hex"
                    else
                        "kernels/am4000/tools/boot-am4000.hex"
            var firmwareStream: InputStream? = null
            if (mFirmwareManager != null) {
                firmwareStream = mFirmwareManager!!.loadKernel(kernelName)
            }

            if(firmwareStream == null)
                return false

            result = program(IntelHexImage(firmwareStream), 16384, true, false, false)
        }
        Timber.d("AM4000 ", "bootload reset $result")
        return result
    }

    /**
     * Programs the AM4000 test application and clears the EEPROM.
     *
     * @return True if successful, false otherwise.
     */
    private fun resetApplication(): Boolean {
        mFlashBlocks = Am4000Board.APPL_ERASE_BLOCKs


        var firmwareStream: InputStream? = null
        if (mFirmwareManager != null) {
            firmwareStream = mFirmwareManager!!.loadKernel("kernels/am4000/tools/testam4000.hex")
        }
        return if (firmwareStream == null) {
            // Offset 0, no run and no config update, but the EEPROM is cleared before transfer.
            false
        } else program(IntelHexImage(firmwareStream), 0, false, false, true)

    }

    private fun deleteEEPRomData(delete: Boolean): Boolean {
        var result = false

        // A false flag skips the command and counts as success, so callers can chain it with &&.
        if (!delete)
            return true

        val timeout = mClient?.timeout ?: 0.0
        mClient?.timeout = 5.0
        try {
            val client = mClient
            if (client != null) {
                val rep = client.command(ProgrammerProtocol.ClearEEPRom(), 5)
                // Only a reply whose resultRep is 1 counts as cleared; the 5 s timeout is restored
                // afterwards either way.
                result = (rep != null && rep.resultRep != null && rep.resultRep!!.toInt() == 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }

        mClient?.timeout = timeout
        Timber.d("AM4000 ", "clear eeprom $result")
        return result
    }


}
