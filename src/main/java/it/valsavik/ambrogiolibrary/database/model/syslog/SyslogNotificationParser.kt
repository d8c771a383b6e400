package it.valsavik.ambrogiolibrary.database.model.syslog

import java.nio.ByteBuffer

/**
 * Decodes from index 0 up to limit() as UTF-8, whatever the position was, and leaves the position
 * at limit(). For example "\0\0ab\0" gives "ab", and an all-NUL or empty buffer gives "".
 */
internal fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    rewind()
    get(bytes)
    val asText = String(bytes, Charsets.UTF_8)
    var rightPointer = asText.length - 1
    var leftPointer = 0
    var isReadingText = false
    // Trims NUL characters from both ends
    while (leftPointer <= rightPointer) {
        // First moves the left index past leading NULs, then moves the right index back past
        // trailing ones.
        val checkPointer = if (isReadingText) rightPointer else leftPointer
        if (asText[checkPointer] == '\u0000') {
            if (isReadingText) {
                rightPointer--
            } else {
                leftPointer++
            }

        } else {
            if (!isReadingText) {
                isReadingText = true
            } else {
                break
            }
        }
    }

    return String.format("%s", asText.subSequence(leftPointer, rightPointer + 1))
}

/**
 * True only when every bit of this mask is set. For example 0x05 is fired for 0x07 but not for
 * 0x04.
 */
internal fun Int.isFired(stopFlags: Byte): Boolean {
    return (stopFlags.toInt() and this) == this
}
