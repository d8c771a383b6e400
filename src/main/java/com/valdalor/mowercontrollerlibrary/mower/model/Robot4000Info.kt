/*
 * Adds a ByteBuffer extension that turns fixed-size, NUL-padded byte fields into strings.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

import java.nio.ByteBuffer

// Reads the whole buffer as text, dropping leading and trailing NUL characters
internal fun ByteBuffer.asText(): String = ByteArray(limit()).run {
    // Rewinding makes the copy start at index 0 whatever the buffer's current position.
    rewind()
    get(this)
    String(this).let {
        val length = it.length - 1
        var firstIndex = 0
        var lastIndex = length
        var isFirst = true

        // One pass first advances firstIndex past leading NULs, then moves lastIndex back over
        // trailing NULs. NUL, A, B, NUL yields "AB", and an empty or all-NUL buffer yields an
        // empty string.
        for (index in firstIndex..lastIndex) {
            val charAtIndex = it[if (isFirst) firstIndex else lastIndex]
            val isZeroChar = charAtIndex == 0.toChar()

            if (isFirst) {
                if (isZeroChar) {
                    firstIndex++
                } else {
                    isFirst = false
                }
            } else {
                if (isZeroChar) {
                    lastIndex--
                } else {
                    break
                }
            }
        }

        it.subSequence(firstIndex, lastIndex + 1).toString()
    }
}
