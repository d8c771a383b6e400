/*
 * Updates the brushless motor drivers reached over CAN, one per entry in a fixed label-to-id table
 * (ids 0x08 to 0x0A), each tracked by a CanDrv state object. autodetect switches the client
 * service, uploads a bridge and sets the mode. It then selects each driver through the bridge,
 * leaves the boot program if it is running, and records revision, serial and hardware revision.
 * updateApplication programs only drivers whose revision differs from the firmware entry, pointing
 * boardData at the current motor so progress updates land on it. Kernel loading and bootloader
 * update are no-ops that return true.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard

import timber.log.Timber

class Am4000BrushlessCanProgrammer @JvmOverloads constructor(client: Client?,
                                   firmwareManager: BaseFirmwareManager?,
                                   listener: ProgrammerListener?,
                                   canMode: Short, firmware: Array<Dependencies>? = arrayOf()):
        Am4000SlaveProgrammer<DrvBrushlessBoard>(client, firmwareManager, listener, DrvBrushlessBoard(),
                canMode, firmware, -1) {
    companion object {
        private val mLabels = hashMapOf(
                "centerblade" to 0x08,
                "leftblade" to 0x09,
                "rightblade" to 0x0A
        )
    }

    /**
     * Holds the three CAN ids from mLabels, in the HashMap's iteration order.
     */
    val deviceIds = mLabels.values.toTypedArray()

    // Erase kernel path.
    override val eraseKernel = ""
    // Write kernel path.
    override val writeKernel = ""
    // Target device name.
    override val targetDevice = "brushless"

    // Motors data by CAN id.
    private var motorsData = mLabels.map { (name, id) ->
        id to DrvBrushlessBoard.CanDrv(name,
                id,
                152)
    }.toMap()

    override fun setup() {
        mFlashBlocks = DrvBrushlessBoard.ERASE_BLOCK
    }

    /**
     * Lookups for motor data if exists.
     */
    fun getMotorData(canId: Int): DrvBrushlessBoard.CanDrv? {
        // Returns null for any id outside the three configured ones.
        return motorsData.get(canId)
    }

    fun getMotorsData() = motorsData

    /**
     * Program motor.
     */
    private fun updateMotor(motor: DrvBrushlessBoard.CanDrv): Boolean {
        // Set flash erase blocks.
        mFlashBlocks = DrvBrushlessBoard.CanDrv.ERASE_BLOCK
        var res = true

        // Start serial programming procedure.
        motor.updating = true
        // The driver must answer a poll through the selected bridge; otherwise it is marked in
        // error and programming is skipped.
        if (selectBridge(motor.deviceId) && poll(5)) {
            getVersionInfo()
            // Runs reset, poll, erase of the blocks set above, image write, then a second reset.
            // The && chain stops at the first failure, leaving the motor neither updated nor in
            // error.
            res = reset() && poll(10) && eraseFlash() && program() && reset(5)

            if (res) {
                motor.setUpdated()
                sleep(1)
            }
        } else {
            motor.setError()
            res = false
        }

        motor.updating = false

        return res
    }

    override fun updateApplication(): Boolean {
        val info = getFirmwareByHwRevision() ?: return false

        var res = false
        var failed = false
        // Motors are split on exact revision match, so a driver newer than the firmware (5 against
        // 4) is also reprogrammed.
        val needUpdate = motorsData.values.filter { it.revision != info.revision }
        val updated = motorsData.values.filter { it.revision == info.revision }

        // Motors that are already current are shown as updated before any programming starts.
        updated.map {
            it.updating = true
            it.setUpdated()
        }

        // Start service.
        mClient?.setService((-128).toByte())

        updateStarted()
        // res is true only when every motor needing an update was programmed, and stays false
        // when no motor needs an update or any bridge upload fails.
        needUpdate.map {
            // A failed poll or bridge upload skips this motor and marks the whole run failed.
            if (poll(20) && uploadBridge()) {
                boardData = it
                res = updateMotor(it)
                failed = failed || !res
            } else {
                failed = true
            }
        }
        res = res && !failed

        updateCompleted(res)
        return res
    }

    private fun detectMotor(motor: DrvBrushlessBoard.CanDrv): Boolean {
        sendAutodetectStart(motor)

        var info: VersionInfo? = null
        var res = true

        motor.detecting = true

        if (selectBridge(motor.deviceId) && poll(5)) {
            // If the driver still runs its boot program, run starts the application, and the wait
            // plus poll let it come up before the version is read again.
            if (getVersionInfo(5).programId == motor.bootId) {
                run()
                SystemClock.sleep(500)
                poll(15)
            }

            info = getVersionInfo(5)

            // Only a driver reporting program id 36 gets its revision, serial and hardware
            // revision recorded; any other id leaves these fields as they were.
            if (info.programId == 36) {
                motor.revision = info.revision
                motor.setSerial(readSerial(0))
                Timber.tag("BRUSHLESS: ").d("%02X", info.hardwareRevision)
                motor.setHardwareRevision(info.hardwareRevision)

                val boardFirmware = getFirmwareByHwRevision()

                if (boardFirmware != null) {
                    // Revision 3 against firmware 4 counts as updated, while revision 5 does not.
                    val isUpdated = info.programId != motor.bootId
                            && info.revision <= boardFirmware.revision

                    motor.updated = isUpdated
                }
            }

            // The driver is reset whatever was found, so res reflects only this reset and poll.
            res = reset(5) && poll(5)
        } else {
            motor.notFound = true
            res = false
        }

        motor.detecting = false

        return res
    }

    /**
     * Returns null when there is no client or no reply, or when either of the two caught
     * exceptions is thrown. Other exceptions propagate.
     */
    private fun querySerial(deviceIndex: Byte): ByteArray? {
        return try {
            val query = mClient?.command(Serial.Query(deviceIndex), 5)
            query?.serialRep?.encode()
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }

    override fun readSerial(index: Int): ByteArray {
        // An empty array stands for no answer, the same as a missing serial.
        if (!poll(5)) {
            return ByteArray(0)
        }

        return querySerial(index.toByte()) ?: ByteArray(0)
    }

    override fun autodetect(): Boolean {
        val client = mClient ?: return false
        var res = false

        // Scanning service.
        client.setService((-128).toByte())
        detectStarted()

        try {
            // The bridge must be uploaded and the mode set before any motor can be selected.
            res = poll(5) && uploadBridge() && setMode()

            if (res) {
                motorsData.values.forEach {
                    detectMotor(it)
                }
            }

            // finally still reports detectCompleted with the result; a thrown exception is caught,
            // so detectCompleted then receives false.
            return res
        } catch (e: Exception) {
            e.printStackTrace()
            res = false
        } finally {
            detectCompleted(res)
        }

        return res
    }

    override fun loadEraseKernel() = true

    override fun loadWriteKernel() = true

    override fun updateBootloader() = true

    override fun program(): Boolean {
        // The image is looked up for the current hardware revision; a missing manager or image
        // returns false.
        val firmware = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path) ?: return false

        return transferProgram(IntelHexImage(firmware),
                256,
                128,
                makePattern(byteArrayOf(-1, -1, -1, 0)),
                0)
    }

    override fun update(): Boolean {
        return updateApplication()
    }

    override fun updateStarted() {
        motorsData.values.forEach{
            it.updating = true
            // Each motor is marked updating, with a 100 ms gap between autodetect-start messages.
            SystemClock.sleep(100)
            sendAutodetectStart(it)
        }
    }

    override fun updateCompleted(result: Boolean) {
        // With no firmware entry, every motor keeps updating set to true.
        val firmware = getFirmwareByHwRevision() ?: return

        motorsData.values.forEach {
            // On success every motor, including those already current, takes the firmware
            // revision; on failure revisions stay unchanged.
            if (result) {
                it.revision = firmware.revision
            }

            it.updating = false
        }
    }

    override fun progress(progress: Int) {
        boardData.progress = progress
    }
}
