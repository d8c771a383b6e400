/*
 * Reply envelope that places the document list under a result property.
 */
package com.valdalor.winterservice.model

data class WinterServiceGetReply(val result: WinterServiceGetDataReply) {
}
