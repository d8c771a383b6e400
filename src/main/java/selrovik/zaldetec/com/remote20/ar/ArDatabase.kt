/*
 * Top-level JSON shape read by Moshi; db defaults to an empty item list.
 */
package selrovik.zaldetec.com.remote20.ar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArDatabase(val db: ArDatabaseItems = ArDatabaseItems())
