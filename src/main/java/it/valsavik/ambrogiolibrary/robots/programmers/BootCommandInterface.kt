/*
 * Declares the boot-loader commands a programmer sends to a board: poll, version query, blank
 * check, block erase, reads and writes by address, jump, reset, name and run. Several of these
 * have overloads that take a retry count.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import java.nio.ByteBuffer

interface BootCommandInterface {
    fun poll(): Boolean
    fun getVersionInfo(retry: Int = 1): VersionInfo

    fun blanckcheck(): Boolean

    fun erase(block: Int): Boolean

    fun write(address: Int, bytes: ByteBuffer): Boolean

    fun jump(address: Int)

    fun read(address: Int, count: Byte): ByteArray

    fun readEx(address: Int, count: Byte): ByteArray

    fun reset(): Boolean

    fun name(): Boolean

    fun run(): Boolean
    fun writeEx(address: Int, bytes: ByteBuffer): Boolean
    fun name(ntry: Int): Boolean
    fun poll(ntry: Int): Boolean
    fun reset(ntry: Int): Boolean
    fun blanckcheck(ntry: Int): Boolean

    /**
     * Only run(ntry) declares IllegalAccessException and InstantiationException for Java callers.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun run(ntry: Int): Boolean
}
