/*
 * Reads serial numbers from three motors behind a separate motor bridge; it detects only and never
 * programs. autodetect polls and uploads the bridge kernel if needed. queryMotorsData then walks
 * mMotors, setting each motor's detecting flag around its serial read. update returns false, and
 * the programming hooks do nothing or return false.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Motor
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Bridge
import timber.log.Timber

class Am2000MotorOneWire @SuppressWarnings("unchecked") @JvmOverloads constructor(client: Client?,
                                                   firmwareManager: BaseFirmwareManager?,
                                                   listener: ProgrammerListener? = null,
                                                   firmware: Dependencies? = null)
    : Am2000I2CBaseProgrammer<Am2000Motor>(client, firmwareManager, listener, firmware, Am2000Motor()), Bridge.MotorOneWire {

    /**
     * Motors keyed by bridge index (left 0, right 1, blade 2); the key is the index passed to
     * readSerial.
     */
    private var mMotors: Map<Int, Am2000Motor>

    /**
     * Builds a new list on each call, in map insertion order: left, right, blade.
     */
    val motorsData: List<Am2000Motor>
        get() = mMotors.values.toList()

    companion object {

        private const val RIGHTidx = 1
        private const val LEFTidx = 0
        private const val BLADEidx = 2

        fun buildMotorsList(): Map<Int, Am2000Motor> {
            return mapOf(LEFTidx to Am2000Motor("left"),
                    RIGHTidx to Am2000Motor("right"),
                    BLADEidx to Am2000Motor("blade"))
        }
    }

    init {
        mMotors = buildMotorsList()
    }

    override fun setup() {}

    override fun uploadBridge(): Boolean {
        val client = mClient ?: return false

        client.setService(0x80.toByte())
        // Uploads only when the bridge does not report program id 0x87. The kernel is loaded only
        // in that case, and a missing manager or kernel gives false.
        val needUpload = !pollAndcheckProgramId(0x87)
        if (needUpload) {
            val motorBridge = SRecordImage (mFirmwareManager?.loadKernel("kernels/am2000/bridgemotors.a37") ?: return false)
            if (!(reset(5) && poll(10) && loadKernel(3, motorBridge))) {
                return false
            }
        }
        client.setService(0x82.toByte())
        return true
    }

    override fun autodetect(): Boolean {
        val client = mClient ?: return false

        client.setService(0x80.toByte())

        val previousTimeOut = client.timeout

        // A short timeout is used while detecting and restored on both the success and failure
        // returns.
        client.timeout = 2.0

        if (poll(5) && uploadBridge() && poll(10)) {
            queryMotorsData()
            client.timeout = previousTimeOut
            Timber.tag("MOTORS: ").d("AUTODETECT COMPLETATO")
            return true
        }

        client.timeout = previousTimeOut
        return false
    }

    private fun queryMotorsData() {
        // Each motor gets its own start notice and detecting flag, set around one poll and one
        // serial read.
        for ((key, value) in mMotors) {
            sendAutodetectStart(value)
            value.detecting = true
            poll(5)
            value.setSerial(readSerial(key))
            value.detecting = false
        }
    }

    override fun readSerial(index: Int): ByteArray {
        // A failed poll yields an empty array rather than an error, and setSerial then receives
        // it.
        if (poll(5)) {
            return querySerial(index.toByte())
        }
        return ByteArray(0)
    }

    /**
     * Always reports failure, because this class only detects motors.
     */
    override fun update(): Boolean {
        return false
    }

    override fun updateStarted() {
    }

    override fun updateCompleted(result: Boolean) {
    }

    override val eraseKernel: String = ""

    override val writeKernel: String = ""

    override val targetDevice: String = ""

    override fun loadEraseKernel(): Boolean {
        return false
    }

    override fun loadWriteKernel(): Boolean {
        return false
    }

    override fun writeSerial(serial: ByteArray) {
    }

    override fun program(): Boolean {
        return false
    }

    override fun progress(progress: Int) {
    }
}
