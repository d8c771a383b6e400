package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import java.nio.ByteBuffer

// Sends a pending command if any, otherwise the next of the 10 queued drive directions.
val BaseBackendController<*>.task: Runnable
    get() = Runnable {
        if (mCommand != null) {
            command(mCommand!!.toChar())
            mCommand = null
        } else {
                val direction = mDirections[mDirectionsIndex]
                // The 10 here must match the size of mDirections.
                mDirectionsIndex = (mDirectionsIndex + 1) % 10
                turn(direction.toInt())
        }
    }

internal fun ByteBuffer.asText(): String {
    // Copies bytes 0..limit after rewinding, decodes them with the default charset, and strips NUL
    // padding from both ends.
    val data = ByteArray(limit())

    rewind()
    get(data)

    return String(data).trim { it == '\u0000' }
}
