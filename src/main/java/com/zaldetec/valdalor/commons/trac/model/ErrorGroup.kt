/*
 * Holds one error code's description, cause and solving texts per language. getErrorData returns
 * the first item whose lang matches exactly, or null when none does. The group keeps default
 * identity equality, while ErrorItem, as a data class, compares all four fields.
 */
package com.zaldetec.valdalor.commons.trac.model

class ErrorGroup constructor(
    val code: Int,
    val items: MutableList<ErrorItem> = ArrayList()
) {

    fun add(error: ErrorItem?) {
        error?.let(items::add)
            ?: throw IllegalArgumentException("Cannot add null ErrorItem!!")
    }

    fun getErrorData(lang: String?): ErrorItem? {
        // A null or empty lang throws before the scan.
        if (lang.isNullOrEmpty()) throw IllegalArgumentException(" lang cannot be null or empty!! ")
        for (item in items) {
            if (item.lang == lang) return item
        }
        return null
    }

    data class ErrorItem(
        val lang: String,
        var description: String? = null,
        var cause: String? = null,
        var solving: String? = null
    ) {
        fun isNull(): Boolean {
            return description.isNullOrEmpty()
        }
    }
}
