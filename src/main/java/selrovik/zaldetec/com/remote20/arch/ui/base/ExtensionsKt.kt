/*
 * Boolean-to-number helpers: true maps to 1 and false to 0.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base

fun Boolean.toInt() = if (this) 1 else 0


fun Boolean.toByte(): Byte {
     return this.toInt().toByte()
}
