/*
 * Computes an MD5 digest of a stream and returns it as 32 uppercase hex characters, or null if
 * anything throws.
 */
package it.valsavik.ambrogiolibrary.packetsmanager

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * Used to build output as Hex
 */
private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

private fun calculateMD5(file: File): String? {
    return calculateMD5(FileInputStream(file))
}

fun calculateMD5(content: InputStream): String? {
    try {
        val digest = MessageDigest.getInstance("MD5")
        // use closes the stream even on failure; readBytes holds the whole content in memory.
        content.use { digest!!.update(it.readBytes()) }
        return convertDigestToString(digest!!.digest())
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}

private fun convertDigestToString(hash: ByteArray): String? {
    try {
        val sb = ByteArray(2 * hash.size)
        for (i in 0 until hash.size) {
            // The mask with 0x0F drops the sign bits of negative bytes. Example: byte 0xA7 gives
            // nibbles 10 and 7, so "A7".
            val hi: Int = hash[i].toInt() shr 4 and 0x0F
            val lo: Int = hash[i].toInt() and 0x0F
            sb[2 * i] = HEX_DIGITS[hi].code.toByte()
            sb[2 * i + 1] = HEX_DIGITS[lo].code.toByte()
        }
        return String(sb, Charsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}
