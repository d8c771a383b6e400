/*
 * True only when every mask bit is set: 6.isSet(2) is true, 6.isSet(3) is false.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

fun Int.isSet(mask: Int) = this and mask == mask
