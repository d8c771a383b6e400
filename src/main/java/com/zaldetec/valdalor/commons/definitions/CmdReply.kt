/*
 * Reports a command's outcome with a success flag, optional reply parameters, and nullable lists
 * of error messages and codes.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * Only params has a default, so callers must pass both error lists explicitly, even when they are
 * null.
 */
data class CmdReply(val success:Boolean, val params: CmdReplyParams?=null, val errorMessages:List<String>?, val errorCodes:List<Int>?)
