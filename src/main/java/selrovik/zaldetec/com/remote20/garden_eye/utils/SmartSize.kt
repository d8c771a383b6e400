/*
 * Holds a size with its larger side as long and its smaller as short, so 1080x1920 prints
 * SmartSize(1920x1080).
 */
package selrovik.zaldetec.com.remote20.garden_eye.utils

import android.util.Size

import kotlin.math.max
import kotlin.math.min

class SmartSize(
    width: Int,
    height: Int
) {
    var size = Size(width, height)
    var long = max(size.width, size.height)
    var short = min(size.width, size.height)
    override fun toString() = "SmartSize(${long}x${short})"
}
