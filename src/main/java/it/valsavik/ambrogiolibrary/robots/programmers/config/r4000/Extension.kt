/*
 * Extension functions that copy a ByteBuffer's contents from position zero up to its limit, either
 * as a list of 32-bit ints or as UTF-8 text with NUL padding trimmed from both ends.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import java.nio.ByteBuffer
import kotlin.text.Charsets

fun ByteBuffer.asIntList(): List<Int> {
    val intBuffer = asIntBuffer()
    val array = IntArray(intBuffer.limit())
    intBuffer.rewind()
    intBuffer.get(array)
    return array.asList()
}

// Decodes the buffer as UTF-8 and strips leading and trailing NUL characters
fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    rewind()
    get(bytes)
    val value = bytes.toString(Charsets.UTF_8)
    var startIndex = 0
    var endIndex = value.length - 1
    var foundContent = false
    while (startIndex <= endIndex) {
        val currentChar = if (foundContent) value[endIndex] else value[startIndex]
        if (!foundContent) {
            if (currentChar != '\u0000') {
                foundContent = true
            } else {
                startIndex += 1
            }
        } else {
            if (currentChar != '\u0000') {
                break
            } else {
                endIndex -= 1
            }
        }
    }
    return value.substring(startIndex, endIndex + 1)
}
