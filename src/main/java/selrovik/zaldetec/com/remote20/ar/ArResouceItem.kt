/*
 * Pairs a resource name with metadata, using a default-constructed ResourceMetadata when none is
 * passed.
 */
package selrovik.zaldetec.com.remote20.ar

data class ArResouceItem(
    val name: String,
    val metadata: ResourceMetadata = ResourceMetadata()
)
