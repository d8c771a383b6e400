/*
 * Adds a NUL-trimming text decoder for byte buffers and a Runnable that sends a pending one-shot
 * command or else turns toward the next of ten cycled directions.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import java.nio.ByteBuffer

// Decodes the whole buffer as UTF-8 and strips NUL characters from both ends.
private fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    rewind()
    get(bytes)
    val value = String(bytes)
    var start = 0
    var end = value.length - 1
    // Phase 0 advances start past leading NULs and phase 1 moves end back, so an all-NUL buffer
    // yields an empty string.
    var model = 0
    while (start <= end) {
        val c = value[if (model == 0) start else end] == '\u0000'
        if (model == 0) {
            if (!c) model = 1 else start++
        } else {
            if (!c) {
                break
            }
            end--
        }
    }
    return value.subSequence(start, end + 1).toString()
}

private val RobotAM50F4Controller.task: Runnable
    get() = Runnable {
        if (mCommand != null) {
            command(mCommand!!.toChar())
            mCommand = null
        } else {
            val direction = mDirections[mDirectionsIndex]
            // The index wraps from 9 to 0.
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction)
        }
    }
