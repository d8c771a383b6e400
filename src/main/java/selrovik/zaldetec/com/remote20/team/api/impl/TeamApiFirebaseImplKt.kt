@file:JvmName("TeamApiFirebaseImplKt")

package selrovik.zaldetec.com.remote20.team.api.impl

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// Converts a JSON-like value (maps, lists, primitives) into an instance of clazz; null on failure
fun <T> Any.toObject(clazz: Class<T>): T? {
    val m =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<T>(clazz)
    return try {
        // Any conversion error is printed and becomes null, indistinguishable from a null result.
        m.fromJsonValue(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
