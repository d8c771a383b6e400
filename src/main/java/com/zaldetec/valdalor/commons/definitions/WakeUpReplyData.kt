/*
 * Details returned with a wake-up; only dataSent may be null, the rest are required.
 */
package com.zaldetec.valdalor.commons.definitions

data class WakeUpReplyData(val dataSent:String?,val id:String,val preferredSmsc:String,val uuid:String)
