/*
 * Converts booleans to 1 or 0, and turns a byte buffer's contents into text with surrounding NUL
 * characters stripped.
 */
@file:JvmName("UtilsKt")

package com.valdalor.mowercontrollerlibrary.mower

import java.nio.ByteBuffer

fun Boolean.toInt() = if (this) 1 else 0

fun Boolean.toByte() = this.toInt().toByte()

fun ByteBuffer.asText(): String {
	val source = ByteArray(this.limit())
	// Rewinding makes the bulk get copy everything from index zero up to the limit.
	this.rewind()
	this[source]
	return String(source)
		.dropWhile { it == '\u0000' }
		.dropLastWhile { it == '\u0000' }
}
