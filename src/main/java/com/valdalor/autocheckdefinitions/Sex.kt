/*
 * Three sex values, with NONE meaning no selection.
 */
package com.valdalor.autocheckdefinitions

enum class Sex {
    NONE, MALE, FEMALE
}
