/*
 * Hashes a string to a lower-case hex MD5 digest: the text is encoded as UTF-8 and digested, then
 * each byte becomes two hex characters.
 */
package com.valdalor.telithttplibrary

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object TelitUtils {
    private val MD5_HASH = "MD5"
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /**
     * Returns null after printing the stack trace when no MD5 implementation is available.
     */
    fun md5Digest(data: String): String? {
        try {
            val md5 = MessageDigest.getInstance(MD5_HASH)
            val bytes = data.toByteArray(Charsets.UTF_8)
            md5.update(bytes)
            val digest = md5.digest()
            return convertDigestToString(digest)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    // Lower-case hex encoding, two characters per byte.
    private fun convertDigestToString(hash: ByteArray): String {
        println("HASH $hash")
        val hex = CharArray(hash.size * 2)
        for (i in hash.indices) {
            // The high nibble goes first, and masking after the shift drops the sign bits, so byte
            // -1 gives "ff".
            hex[i * 2] = HEX_DIGITS[hash[i].toInt() shr 4 and 0x0f]
            hex[i * 2 + 1] = HEX_DIGITS[hash[i].toInt() and 0x0f]
        }
        println(" HASH NEW -> " + String(hex))
        return String(hex)
    }

}
