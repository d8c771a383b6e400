/*
 * Stand-in for a DIY robot (a device), RemoteDIY on the remote service (0x83) and its boot loader's run: login, the
 * status poll that carries a one-letter drive command ('P' work or pause, 'H' home, 'S' start, a direction turns),
 * date and time, password change, security lock and its configuration (its program id and version first) read and
 * written in 8-byte blocks. What needs the password refuses a wrong one; what is set is kept and read back. Its
 * status tells "date not set" (code 82) until the app sets it.
 */
package standin.robot

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY

open class DiyRobot @JvmOverloads constructor(
    programId: Int,
    revision: Int,
    serial: String,
    uid: ByteArray,
    password: Int,
    @JvmField val protocolVersion: Int = 1,
    @JvmField val configVersion: Int = 2,
) : ProtocolRobot(programId, revision, serial, uid) {

    /** Its PIN, which the app changes, or someone at its keypad. */
    var password: Int = password

    /** Status codes: 0 starting, 1 paused, 2 working, 3 charging; 82 while its date is not set. */
    @Volatile
    var code: Int = 3
        protected set
    var datetime: Int? = null
        private set
    var securityLock = false
        private set
    val drive: MutableList<Char> = ArrayList()

    /** Its configuration, written and read in blocks. */
    val config = ByteArray(BLOCK_SIZE * BLOCK_COUNT)

    init {
        // its configuration begins with its program id and the configuration's version
        config[0] = programId.toByte()
        config[1] = configVersion.toByte()
        on({ RemoteDIY.Login(0) }) { it.resultRep = accepted(it.passwordArg) }
        on({ Boot.Run() }) { it.resultRep = 1 }
        on({ RemoteDIY.GetVersion() }) { it.versionRep = protocolVersion.toByte() }
        on({ RemoteDIY.Status() }) { status(it) }
        on({ RemoteDIY.DatetimeSet(0, 0) }) {
            it.resultRep = accepted(it.passwordArg)
            if (it.resultRep.toInt() == 1) datetime = it.datetimeArg
        }
        on({ RemoteDIY.ChangePassword(0, 0) }) {
            it.resultRep = accepted(it.passwordArg)
            if (it.resultRep.toInt() == 1) this.password = it.new_passwordArg.toInt()
        }
        on({ RemoteDIY.SecurityLockGet() }) { it.enabledRep = if (securityLock) 1 else 0 }
        on({ RemoteDIY.SecurityLockSet(0, 0) }) {
            it.resultRep = accepted(it.passwordArg)
            if (it.resultRep.toInt() == 1) securityLock = it.enabledArg.toInt() != 0
        }
        // the version is told to any client; the configuration opens with the password only
        on({ RemoteDIY.OpenConfig() }) {
            it.resultRep = accepted(it.passwordArg)
            it.versionRep = configVersion.toByte()
        }
        on({ RemoteDIY.ReadConfig(0) }) {
            val at = it.block_indexArg * BLOCK_SIZE
            for (i in 0 until BLOCK_SIZE) it.block_dataRep.setItem(i, config.getOrElse(at + i) { 0 })
        }
        on({ RemoteDIY.WriteConfig(0, 0, ProtocolArray(BLOCK_SIZE, Byte::class.javaObjectType)) }) {
            it.resultRep = accepted(it.passwordArg)
            val at = it.block_indexArg * BLOCK_SIZE
            if (it.resultRep.toInt() == 1 && at + BLOCK_SIZE <= config.size) {
                for (i in 0 until BLOCK_SIZE) config[at + i] = it.block_dataArg.getItem(i)
            }
        }
        on({ RemoteDIY.CloseConfig() }) { it.resultRep = accepted(it.passwordArg) }
    }

    protected fun accepted(given: Short?): Byte = if (given?.toInt() == password) 1 else 0

    private fun status(command: RemoteDIY.Status) {
        val letter = (command.commandArg.toInt() and 0xFF).toChar()
        if (command.commandArg.toInt() != 0 && accepted(command.passwordArg).toInt() == 1) {
            drive.add(letter)
            when (letter) {
                'P' -> code = if (code == 2) 1 else 2
                'H' -> code = 3
                'S' -> code = 2
            }
        }
        command.datetime = datetime ?: 0
        command.battery_percentage = 80
        command.battery_voltage = 2520
        command.flags = if (datetime == null) DATE_NOT_SET_FLAG else 0
        command.code = (if (datetime == null) DATE_NOT_SET_CODE else code).toByte()
    }

    companion object {
        const val BLOCK_SIZE = 8
        const val BLOCK_COUNT = 32
        const val DATE_NOT_SET_CODE = 82
        const val DATE_NOT_SET_FLAG: Short = 0x40
    }
}
