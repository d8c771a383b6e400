package com.zaldetec.valdalor.commons.definitions.protocols

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * A message or struct of the robot protocol. Its instance fields are written and read in declaration order
 * (superclass fields first), big-endian as the older Packet writes them, so a message class only declares its
 * code and its fields. Field types: Byte, Short, Int, Long, Float, Double, Boolean (one byte), ByteArray and
 * ByteBuffer (their size as allocated; a reply may fill a ByteBuffer in part), ProtocolArray and nested
 * ProtocolObj structs.
 */
abstract class ProtocolObj {

    /** The fields this object writes and reads: every field of a struct. */
    protected open fun accept(field: Field): Boolean = true

    open fun encode(): ByteArray {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes))
        return bytes.toByteArray()
    }

    /** Fills the fields from [bytes]; too few bytes throw java.nio.BufferUnderflowException. */
    open fun decode(bytes: ByteArray) {
        read(ByteBuffer.wrap(bytes))
    }

    internal open fun write(out: DataOutputStream) {
        for (f in fields(javaClass)) if (accept(f)) writeValue(out, f.type, f.get(this))
    }

    /** The fields [decode] reads: those that [accept] writes, or a command's reply fields. */
    protected open fun acceptReply(field: Field): Boolean = accept(field)

    internal open fun read(buf: ByteBuffer) {
        for (f in fields(javaClass)) if (acceptReply(f)) f.set(this, readValue(buf, f.type, f.get(this)))
    }

    /** The robot's side: fills the fields [encode] writes (a command's *Arg fields) from the bytes after the code. */
    fun decodeRequest(bytes: ByteArray) {
        val buf = ByteBuffer.wrap(bytes)
        for (f in fields(javaClass)) if (accept(f)) f.set(this, readValue(buf, f.type, f.get(this)))
    }

    /** The robot's side: the bytes of the fields [decode] reads (a command's reply fields). */
    fun encodeReply(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        for (f in fields(javaClass)) if (acceptReply(f)) writeValue(out, f.type, f.get(this))
        return bytes.toByteArray()
    }

    /**
     * A command: its payload is its code, then its *Arg fields. The reply payload holds the other fields (named
     * *Rep, or as the robot names them), in order, without the code; a reply too short for them throws.
     */
    abstract class ProtocolCommand(private val commandCode: Byte) : ProtocolObj() {
        constructor(commandCode: Int) : this(commandCode.toByte())

        override fun accept(field: Field) = field.name.endsWith("Arg")

        override fun acceptReply(field: Field) = !field.name.endsWith("Arg")

        override fun encode(): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = DataOutputStream(bytes)
            out.writeByte(commandCode.toInt())
            write(out)
            return bytes.toByteArray()
        }
    }

    /**
     * A notification: a frame's payload is its code, then its *Arg fields. Built empty, or from the bytes after
     * the code, which NotificationRepository hands to the NotificationTable; encode() gives those bytes.
     */
    abstract class ProtocolNotification(val code: Byte) : ProtocolObj() {
        constructor(code: Int) : this(code.toByte())

        override fun accept(field: Field) = field.name.endsWith("Arg")
    }

    /**
     * A fixed count of items of one type: numbers, Booleans or structs. Items not given are zero, or new
     * structs made with the no-arg constructor of [cls].
     */
    class ProtocolArray<T> @Throws(InstantiationException::class, IllegalAccessException::class) constructor(
        size: Int, private val cls: Class<T>, vararg items: T
    ) : ProtocolObj() {
        @Suppress("UNCHECKED_CAST")
        val items: MutableList<T> = MutableList(size) { i ->
            if (i < items.size) items[i] else newItem(cls) as T
        }

        fun getItem(index: Int): T = items[index]

        fun setItem(index: Int, value: T) {
            items[index] = value
        }

        fun size(): Int = items.size

        override fun write(out: DataOutputStream) {
            for (item in items) writeValue(out, cls, item)
        }

        @Suppress("UNCHECKED_CAST")
        override fun read(buf: ByteBuffer) {
            for (i in items.indices) items[i] = readValue(buf, cls, items[i]) as T
        }
    }

    companion object {
        private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()
        private val bases = setOf(ProtocolObj::class.java, ProtocolCommand::class.java,
            ProtocolNotification::class.java, ProtocolArray::class.java)

        /** Instance fields of [cls] in declaration order, superclass fields first. */
        private fun fields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
            if (cls in bases || cls == Any::class.java) emptyList()
            else fields(cls.superclass) + cls.declaredFields.filter {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic &&
                    '$' !in it.name
            }.onEach { it.isAccessible = true }
        }

        private fun newItem(cls: Class<*>): Any? = when (cls) {
            java.lang.Byte::class.java, java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Short::class.java, java.lang.Short.TYPE -> 0.toShort()
            java.lang.Integer::class.java, java.lang.Integer.TYPE -> 0
            java.lang.Long::class.java, java.lang.Long.TYPE -> 0L
            java.lang.Float::class.java, java.lang.Float.TYPE -> 0f
            java.lang.Double::class.java, java.lang.Double.TYPE -> 0.0
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> false
            else -> try {
                cls.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
            } catch (e: NoSuchMethodException) {
                throw InstantiationException("${cls.name} has no no-arg constructor")
            }
        }

        private fun writeValue(out: DataOutputStream, type: Class<*>, value: Any?) {
            when (value) {
                is Byte -> out.writeByte(value.toInt())
                is Short -> out.writeShort(value.toInt())
                is Int -> out.writeInt(value)
                is Long -> out.writeLong(value)
                is Float -> out.writeFloat(value)
                is Double -> out.writeDouble(value)
                is Boolean -> out.writeByte(if (value) 1 else 0)
                is ByteArray -> out.write(value)
                is ByteBuffer -> for (i in 0 until value.capacity()) out.writeByte(value.get(i).toInt())
                is ProtocolObj -> value.write(out)
                null -> newItem(type)?.let { writeValue(out, type, it) }
                else -> throw IllegalArgumentException("Cannot encode ${value.javaClass.name}")
            }
        }

        /**
         * Reads a value of [type]; arrays, buffers and structs keep the size of [current]. A ByteBuffer takes the
         * bytes there are, up to its capacity, and is left as written: its position after the last byte (callers
         * flip() it to read what came, as a read of a block shorter than the buffer does).
         */
        private fun readValue(buf: ByteBuffer, type: Class<*>, current: Any?): Any? = when (type) {
            java.lang.Byte::class.java, java.lang.Byte.TYPE -> buf.get()
            java.lang.Short::class.java, java.lang.Short.TYPE -> buf.short
            java.lang.Integer::class.java, java.lang.Integer.TYPE -> buf.int
            java.lang.Long::class.java, java.lang.Long.TYPE -> buf.long
            java.lang.Float::class.java, java.lang.Float.TYPE -> buf.float
            java.lang.Double::class.java, java.lang.Double.TYPE -> buf.double
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> buf.get() != 0.toByte()
            ByteArray::class.java -> ByteArray((current as ByteArray?)?.size ?: 0).also { buf.get(it) }
            ByteBuffer::class.java -> ByteBuffer.allocate((current as ByteBuffer?)?.capacity() ?: 0).also {
                while (it.hasRemaining() && buf.hasRemaining()) it.put(buf.get())
            }
            else -> ((current ?: newItem(type)) as ProtocolObj).also { it.read(buf) }
        }
    }
}
