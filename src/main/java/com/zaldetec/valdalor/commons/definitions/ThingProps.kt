/*
 * Mutable record of corrId and ts strings plus an integer value that defaults to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingProps(
    var corrId: String = "",
    var ts: String = "",
    var value: Int? = null
) {
}
