/*
 * Copies a string's first size characters, UTF-8 encoded, into a zero-filled buffer of size bytes.
 */
package it.valsavik.ambrogiolibrary.robots

import java.nio.ByteBuffer
import kotlin.math.min

fun String.asText(size: Int) : ByteBuffer =
    ByteBuffer.allocate(size).put(
        slice(0 until min(size,length)).encodeToByteArray()
    )
