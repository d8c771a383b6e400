/*
 * Stand-in for an L60 robot (a device), RemoteL60 on the remote service (0x83): the DIY robot's login, status,
 * date, password and security lock, with a timed start (work for a duration after a delay, in a work mode), the
 * grass sensibility within its range and autosetup, kept and read back; the setters refuse a wrong password.
 */
package standin.robot

import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60

class L60Robot @JvmOverloads constructor(
    programId: Int,
    revision: Int,
    serial: String,
    uid: ByteArray,
    password: Int,
    protocolVersion: Int = 5,
) : DiyRobot(programId, revision, serial, uid, password, protocolVersion) {

    /** The last start: delay and duration in minutes, and the work mode. */
    var start: List<Int>? = null
        private set
    var grassSensibility: Int = 3
        private set
    var autosetup = false
        private set

    init {
        on({ RemoteL60.Start(0, 0, 0, 0) }) {
            it.resultRep = accepted(it.passwordArg)
            if (it.resultRep.toInt() == 1) {
                start = listOf(it.delayArg.toInt(), it.durationArg.toInt(), it.workmodeArg.toInt())
                code = 2
            }
        }
        on({ RemoteL60.GrassSensibilityGet() }) {
            it.valueRep = grassSensibility.toByte()
            it.minRep = GRASS_MIN.toByte()
            it.maxRep = GRASS_MAX.toByte()
            it.stepRep = 1
        }
        on({ RemoteL60.GrassSensibilitySet(0, 0) }) {
            val value = it.valueArg.toInt()
            it.resultRep = if (value in GRASS_MIN..GRASS_MAX) accepted(it.passwordArg) else 0
            if (it.resultRep.toInt() == 1) grassSensibility = value
        }
        on({ RemoteL60.AutosetupGet() }) { it.enabledRep = if (autosetup) 1 else 0 }
        on({ RemoteL60.AutosetupSet(0, false) }) {
            it.resultRep = accepted(it.passwordArg)
            if (it.resultRep.toInt() == 1) autosetup = it.enabledArg.toInt() != 0
        }
    }

    companion object {
        const val GRASS_MIN = 1
        const val GRASS_MAX = 5
    }
}
