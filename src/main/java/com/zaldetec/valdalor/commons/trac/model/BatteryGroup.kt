/*
 * Stores one battery code's texts in several languages, each item keyed by a language string.
 * Lookup scans items in insertion order and returns the first exact language match, or null.
 * Equality and hash use only code, so groups with equal codes but different items count as equal
 * in sets and maps.
 */
package com.zaldetec.valdalor.commons.trac.model

class BatteryGroup constructor(
    val code: Int,
    val items: MutableList<BatteryItem> = ArrayList()
) {
    class BatteryItem constructor(
        val lang: String,
        var label: String? = null,
        var description: String? = null
    ) {
        /**
         * An item counts as empty when its description is null or empty, even if label is set.
         */
        fun isNull(): Boolean {
            return description.isNullOrEmpty()
        }

        /**
         * Every constructed item therefore has a non-empty lang.
         */
        init {
            if (lang.isEmpty()) throw IllegalArgumentException("Language cannot be null or empty!")
        }
    }

    fun add(item: BatteryItem?) {
        item?.let(items::add)
            ?: throw IllegalArgumentException("Cannot add null BatteryItem!!")
    }

    fun getBatteryLogData(lang: String?): BatteryItem? {
        if (lang.isNullOrEmpty()) throw IllegalArgumentException(" lang cannot be null or empty!! ")
        for (item in items) {
            if (item.lang == lang) {
                return item
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is BatteryGroup && other.code == this.code
    }

    override fun hashCode(): Int {
        return code
    }
}
