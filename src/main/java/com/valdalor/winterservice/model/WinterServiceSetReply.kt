/*
 * Reply to a set call. It defaults to unsuccessful when its fields are absent.
 */
package com.valdalor.winterservice.model

data class WinterServiceSetReply (val success: Boolean = false, val message: String = "")
