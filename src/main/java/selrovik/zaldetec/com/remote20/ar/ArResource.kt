/*
 * Bundles one image item and one video item, both required, into a single value.
 */
package selrovik.zaldetec.com.remote20.ar

data class ArResource(
    val image: ArResouceItem,
    val video: ArResouceItem
)
