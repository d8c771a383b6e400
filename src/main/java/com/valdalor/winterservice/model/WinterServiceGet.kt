/*
 * Request parameters: a serial, an optional page size and offset, and a debug flag.
 */
package com.valdalor.winterservice.model

data class WinterServiceGet(val serial: String,
                            val itemsForPage: Int? = null,
                            val pageOffset: Int? = null,
                            val debug: Boolean = false): Any() {

}
