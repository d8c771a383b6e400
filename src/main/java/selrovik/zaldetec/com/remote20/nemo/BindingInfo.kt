/*
 * Groups Int title, message, image and buttoLabel values with an optional action that defaults to
 * null.
 */
package selrovik.zaldetec.com.remote20.nemo

data class BindingInfo(
    val title: Int,
    val message: Int,
    val image: Int,
    val buttoLabel: Int,
    val action: (() -> Unit)? = null)
