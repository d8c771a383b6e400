/*
 * Stand-in for a robot mower (a device): the common part of the stand-in robots of the app's families. It reads
 * each command with the project's own protocol classes (ProtocolObj.decodeRequest: the *Arg fields after the code),
 * lets the robot act on it and answers its reply fields (encodeReply). Every robot tells who it is the same way
 * through the boot and query commands the detection reads: a poll, program id and revision (Boot.Version, VersionEx),
 * serial (Serial.Query) and uid (Uid.Query), from its constructor's arguments.
 */
package standin.robot

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Protocol
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Uid
import java.lang.reflect.Field
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

abstract class ProtocolRobot(
    @JvmField val programId: Int,
    @JvmField val revision: Int,
    @JvmField val serial: String,
    @JvmField val uid: ByteArray,
) : RobotLink.Responder {

    private class Handler(val service: Byte?, val make: () -> ProtocolCommand, val act: (ProtocolCommand) -> Unit)

    private val handlers = HashMap<Byte, MutableList<Handler>>()

    @Volatile
    private var link: RobotLink? = null

    init {
        on({ Protocol.Poll() }) { it.okRep = 0xFF.toByte() }
        on({ Boot.Version() }) { it.idRep = (programId shl 24) or (revision and 0xFFFF) }
        on({ Boot.VersionEx() }) {
            it.programId_Rep = programId
            it.revision_Rep = revision.toShort()
        }
        on({ Serial.Query() }) { text(serial, 16).forEachIndexed { i, b -> it.serialRep.setItem(i, b) } }
        on({ Uid.Query() }) { uid.copyOf(16).forEachIndexed { i, b -> it.uidRep.setItem(i, b) } }
    }

    /**
     * What the robot does with a command: [make] builds one of its class (its code, and fields of the sizes the
     * request has), [act] reads its *Arg fields and sets its reply fields. With a [service] the command is only
     * this service's (where two families share a code).
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : ProtocolCommand> on(make: () -> T, service: Byte? = null, act: (T) -> Unit) {
        val code = make().encode()[0]
        handlers.getOrPut(code) { ArrayList() }.add(0, Handler(service, make, act as (ProtocolCommand) -> Unit))
    }

    /** Each command of a protocol holder class (its nested classes built with no arguments) to [act]. */
    protected fun onAll(holder: Class<*>, act: (ProtocolCommand) -> Unit) {
        for (c in holder.declaredClasses) {
            if (!ProtocolCommand::class.java.isAssignableFrom(c)) continue
            val constructor = c.constructors.firstOrNull { it.parameterCount == 0 } ?: continue
            on({ constructor.newInstance() as ProtocolCommand }, null, act)
        }
    }

    override fun attached(link: RobotLink) {
        this.link = link
    }

    @Synchronized
    override fun answer(service: Byte, payload: ByteArray): ByteArray? {
        if (payload.isEmpty()) return null
        val candidates = handlers[payload[0]] ?: return null
        val handler = candidates.firstOrNull { it.service == service }
            ?: candidates.firstOrNull { it.service == null } ?: return null
        val command = handler.make()
        return try {
            command.decodeRequest(payload.copyOfRange(1, payload.size))
            handler.act(command)
            command.encodeReply()
        } catch (e: BufferUnderflowException) {
            null // a request too short for its fields gets no answer
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null // nor does one it cannot act on; the robot keeps serving the link
        }
    }

    /** Sends a notification the app did not ask for on [service]: its code, then its fields. */
    protected fun notify(service: Byte, notification: ProtocolNotification) {
        link?.notify(service, byteArrayOf(notification.code) + notification.encode())
    }

    companion object {
        /** The acknowledgement of a command whose reply has an okRep. */
        const val OK: Byte = 0xFF.toByte()
        /** A boot loader's: a flash byte erased, its own revision, how long it waits for a command before it starts the application. */
        const val ERASED = 0xFF.toByte()
        const val BOOT_REVISION = 7
        const val APPL_WAIT_MS = 3000L

        /** Writes [bytes] at [at] into a [flash] memory as a flash takes them, only onto erased bytes (or their own value); whether it did. */
        fun program(flash: ByteArray, at: Int, bytes: ByteArray): Boolean {
            val fits = at >= 0 && at + bytes.size <= flash.size && bytes.indices.all { flash[at + it] == ERASED || flash[at + it] == bytes[it] }
            if (fits) bytes.copyInto(flash, at)
            return fits
        }

        @JvmStatic
        fun text(value: String, size: Int): ByteArray = value.toByteArray(Charsets.US_ASCII).copyOf(size)

        @JvmStatic
        fun text(buffer: ByteBuffer): String = String(buffer.array(), Charsets.US_ASCII).trimEnd('\u0000')

        private fun field(obj: Any, name: String): Field? =
            generateSequence<Class<*>>(obj.javaClass) { it.superclass }
                .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }.firstOrNull()
                ?.also { it.isAccessible = true }

        /**
         * The value of a field a class of one protocol version has, by name (the versions' classes are not
         * related): null where it has none.
         */
        @JvmStatic
        fun get(obj: Any, name: String): Any? = field(obj, name)?.get(obj)

        /** Sets a field by name where the class has it; a number is converted to the field's type. */
        @JvmStatic
        fun set(obj: Any, name: String, value: Any?) {
            val f = field(obj, name) ?: return
            f.set(obj, when {
                value !is Number -> value
                f.type == java.lang.Byte::class.java || f.type == java.lang.Byte.TYPE -> value.toByte()
                f.type == java.lang.Short::class.java || f.type == java.lang.Short.TYPE -> value.toShort()
                f.type == java.lang.Integer::class.java || f.type == java.lang.Integer.TYPE -> value.toInt()
                else -> value
            })
        }

        /** The instance fields of a message, superclass fields first. */
        @JvmStatic
        fun fields(obj: ProtocolObj): List<Field> =
            generateSequence<Class<*>>(obj.javaClass) { it.superclass }.toList().reversed()
                .flatMap { c -> c.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) } }
                .onEach { it.isAccessible = true }
    }
}
