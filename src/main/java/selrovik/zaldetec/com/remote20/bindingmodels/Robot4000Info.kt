/*
 * Reads a ByteBuffer's bytes up to its limit as NUL-trimmed text.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import java.nio.ByteBuffer

fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    rewind()
    get(bytes)
    return String(bytes).trim('\u0000')
}
