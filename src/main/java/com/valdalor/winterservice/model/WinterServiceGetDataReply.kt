/*
 * Reply payload that carries the WarrantyDoc list under the name documenti.
 */
package com.valdalor.winterservice.model

data class WinterServiceGetDataReply(val documenti: List<WarrantyDoc>) {
}
