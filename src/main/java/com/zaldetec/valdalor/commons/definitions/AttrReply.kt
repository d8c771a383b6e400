/*
 * Reply to a command, with optional error messages, error codes and ThingAttr params.
 */
package com.zaldetec.valdalor.commons.definitions

data class AttrReply(
        var command: String,
        var errorMessages: List<String>?,
        var errorCodes: List<Int>?,
        var params: ThingAttr?
)
