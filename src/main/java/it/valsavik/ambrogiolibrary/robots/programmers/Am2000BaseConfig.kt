/*
 * Drives configuration work on a board through a client: sending a chosen configuration version,
 * writing and restoring a raw configuration image, and deciding whether the inherited update runs.
 * runConfigUpdate and restoreConfiguration follow the same steps. They switch the client to
 * service 0x80, poll, raise the timeout to 2.0, read the version and check its program id, send
 * the config commands, and then put back the saved service and timeout. update fills boardData
 * through _detect before its revision check. program loads a kernel from the firmware path and
 * transfers it as an S-record image.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Config

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Config

import java.io.InputStream

import timber.log.Timber

abstract class Am2000BaseConfig  @JvmOverloads constructor(
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        firmware: Firmware_DAO? = null,
        private var mDesiredConfigVersion: Int = -1
) : BaseAm2000Programmer<Am2000Config>(client, firmwareManager, listener, firmware, Am2000Config()) {

    abstract val lastSupportedConfig: Int
    /**
     * update compares this with boardData.revision when the program id is 0x62. A match skips the
     * inherited update entirely.
     */
    abstract val configRev: Int


    /**
     * Each group holds a config id, a tool image path and a revision value. The ids mix decimal
     * and hex literals.
     */
    companion object {
        const val L200_CONFIG = 21
        const val L200_CONFIG_PATH = "kernels/am2000/tools/line200config.a37"
        const val L200_CONFIG_REV = 34911
        const val L75_CONFIG = 19
        const val L75_CONFIG_PATH = "kernels/am2000/tools/line75config.a37"
        const val L75_CONFIG_REV = 53814
        const val L30_CONFIG = 20
        const val L30_CONFIG_PATH = "kernels/am2000/tools/line30config.a37"
        const val L30_CONFIG_REV = 40874
        const val DIY_CONFIG = 0x2
        const val DIY_CONFIG_PATH = "kernels/am2000/tools/diyconfig.a37"
        const val DIY_CONFIG_REV = 40930
        const val NCR_CONFIG = 0xd
        const val NCR_CONFIG_PATH = "kernels/am2000/tools/ncrconfig.a37"
        const val NCR_CONFIG_REV = 33814
    }

    /**
     * The version is cut to one byte, so values wrap modulo 256 and the default -1 is sent as
     * 0xFF. Only the two reflection exceptions are caught, with the stack printed and false
     * returned. Any other exception reaches the caller. With no client it returns false and sends
     * nothing.
     */
    protected fun updateConfig(retry: Int, configVersion: Int): Boolean {
        val client = mClient ?: return false
        try {
            val update = client.command(Config.Update(configVersion.toByte()), retry)
            // Success needs a reply whose result byte is 0x01. A null or other reply counts as
            // failure.
            return update?.resultRep?.toInt() == 0x01
        } catch (ie: InstantiationException) {
            ie.printStackTrace()
        } catch (ie: IllegalAccessException) {
            ie.printStackTrace()
        }
        return false
    }

    /**
     * Uses the same reply rule as updateConfig: the result is true only for a result byte of 0x01.
     * Retries default to 5.
     */
    protected fun restoreConfig(retry: Int = 5): Boolean {
        val client = mClient ?: return false
        try {
            val restore = client.command(Config.Restore(), retry)
            return restore?.resultRep?.toInt() == 0x01
        } catch (ie: InstantiationException) {
            ie.printStackTrace()
        } catch (ie: IllegalAccessException) {
            ie.printStackTrace()
        }
        return false
    }

    protected fun updateConfig(configVersion: Int) = updateConfig(5, configVersion)

    /**
     * The service and timeout are saved first because the steps below overwrite them.
     */
    fun runConfigUpdate(): Boolean {
        val client = mClient ?: return false

        val restoreService = client.service
        val restoreTimeout = client.timeout

        var result = false

        client.service = 0x80.toByte()

        if (poll(5)) {
            client.timeout = 2.0
            var version = getVersionInfo(5)
            Timber.tag("CONFIGUP: ").d("javaClass - %02X, %02X, %02X - $mDesiredConfigVersion", 0x62, boardData.programId, version.programId)
            // The id passed in is the one the board has just reported, not a fixed constant.
            if (pollAndcheckProgramId(version.programId)) {
                // Sends mDesiredConfigVersion, which stays -1 (0xFF on the wire) unless it was set
                // through the constructor or setDesiredConfigVersion.
                if (updateConfig(mDesiredConfigVersion)) {
                    result = true
                }
            }
        }

        // Reached on every path that returns normally, including a failed poll or a failed update,
        // so the caller's settings come back either way.
        client.timeout = restoreTimeout
        client.service = restoreService

        return result
    }

    fun restoreConfiguration(programId: Int, configVersion: Int, config: ByteArray): Boolean {
        val client = mClient ?: return false

        val restoreService = client.service
        val restoreTimeout = client.timeout

        var result = false

        client.service = 0x80.toByte()

        // The board is started and given 500 ms before the first poll.
        run(5)
        SystemClock.sleep(500)

        if (poll(5)) {
            client.timeout = 2.0
            var version = getVersionInfo(5)
            if (pollAndcheckProgramId(version.programId)) {
                // The image is written at 0x800 with the caller's program id and version.
                // Config.Restore is sent only if this write succeeds.
                if (writeConfiguration(config, 0x800, programId, configVersion)) {
                    result = restoreConfig()
                }
            }
        }

        client.timeout = restoreTimeout
        client.service = restoreService

        return result
    }

    /**
     * Any exception from detection or from the inherited update is printed and gives false.
     */
    override fun update(): Boolean {
        val client = mClient ?: return false

        var result = false

        try {
            _detect(client)

            // already running the expected config tool revision
            if (boardData.programId == 0x62 && boardData.revision == configRev)
                result = true
            else
                result = super.update()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * If there is no manager, no firmware, or the load returns null, the result is false before
     * any transfer starts.
     */
    override fun program(): Boolean {
        val rom: InputStream? = mFirmwareManager?.loadKernel(mFirmware?.path)
        rom ?: return false
        return transferProgram(SRecordImage(rom), 0x80, 0x80, makePattern(byteArrayOf(0xFF.toByte())), 0)
    }

    /**
     * Must be called before runConfigUpdate to change the version that gets sent.
     */
    fun setDesiredConfigVersion(configVersion: Int) {
        mDesiredConfigVersion = configVersion
    }
}
