/*
 * Holds the resource list; a missing resources key yields an empty list.
 */
package selrovik.zaldetec.com.remote20.ar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArDatabaseItems(val resources: List<ArResource> = emptyList())
