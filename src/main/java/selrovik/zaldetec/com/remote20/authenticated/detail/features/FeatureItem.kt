/*
 * One menu row: an optional icon resource id, an optional text resource id and a click callback.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

data class FeatureItem(
    val imageResId: Int? = null,
    val text: Int? = null,
    val clickAction: (() -> Unit)? = null
)
