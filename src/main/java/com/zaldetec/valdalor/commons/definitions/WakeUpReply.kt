/*
 * Wake-up result: a success flag plus optional data, error codes and messages, defaulting to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class WakeUpReply(val success:Boolean,val params:WakeUpReplyData?=null,val errorCodes: List<Int>?=null,val errorMessages:List<String>?=null)
