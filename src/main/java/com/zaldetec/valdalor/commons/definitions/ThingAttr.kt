/*
 * Mutable attribute record with defaulted fields, where only since may be null.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingAttr(
    var ts: String = "",
    var since: String? = null,
    var value: String = "",
    var corrdId: String = ""
) {
    /**
     * Only value and ts are printed; since and corrdId are left out.
     */
    override fun toString(): String = "attrs -> $value - $ts"
}
