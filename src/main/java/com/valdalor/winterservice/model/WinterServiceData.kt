/*
 * Wraps a WinterServiceGet request under a single property named data.
 */
package com.valdalor.winterservice.model

data class WinterServiceData(val data: WinterServiceGet) {
}
