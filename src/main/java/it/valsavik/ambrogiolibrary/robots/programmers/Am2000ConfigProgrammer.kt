/*
 * Updates the configuration data of the config board. setup compares version numbers to set
 * isUpdated. update then switches the client service, loads and runs an updater program through
 * the base programming steps, and checks the running program id. Last, it sends Config.Update with
 * the firmware's config value. setup must run first, since update skips all work while isUpdated
 * is true.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Config

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Config

class Am2000ConfigProgrammer @JvmOverloads constructor(client: Client?, manager: BaseFirmwareManager?,
                             listener: ProgrammerListener? = null, dao: Firmware_DAO? = null,
                             board: Am2000Config = Am2000Config()
) : BaseAm2000Programmer<Am2000Config>(client, manager, listener, dao, board) {

    override fun setup() {
        mFlashBlocks = intArrayOf(2, 3, 4, 5, 6, 7, 8, 9)
        mFirmware ?: return
        // The board counts as current when its configVersion is at least the firmware's config, so
        // 4 against 3 is true and 2 against 3 is false. Without firmware, isUpdated keeps its
        // previous value.
        boardData.isUpdated = boardData.configVersion >= mFirmware!!.config
    }

    private fun _loadConfigUpdater(): Boolean {
        // bootMode runs before the isUpdated check, so it is entered even for a current board.
        // Each later step short-circuits, and the first false stops the chain.
        return bootMode() && !boardData.isUpdated &&
                (loadEraseKernel() && eraseFlash() && loadWriteKernel()
                        && program() && reset(5) && poll(5) && run())
    }

    override fun update(): Boolean {
        // The current service is kept so it can be put back once the chain finishes.
        val service = mClient!!.getService()
        mClient!!.setService((-128).toByte())

        // Runs the updater load, then checks the running program against id 0x62, then sends the
        // config value. Any false ends the chain.
        val updated = !boardData.isUpdated &&
                _loadConfigUpdater() && pollAndcheckProgramId(0x62)
                && runUpdateConfig()

        mClient!!.setService(service)
        return updated
    }

    fun runUpdateConfig(): Boolean {
        return try {
            // A missing firmware throws into the catch below and yields false. toByte keeps only
            // the low 8 bits, so 300 becomes 44.
            val firmwareConfig = (mFirmware?.config ?: throw Exception()).toByte()
            val req = mClient?.command(Config.Update(firmwareConfig), 5)
            // Success only when the reply's result is 1. A null client or reply compares null to 1
            // and gives false.
            req?.resultRep?.toInt() == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
