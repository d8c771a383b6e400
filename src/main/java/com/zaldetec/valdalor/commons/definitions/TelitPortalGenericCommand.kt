/*
 * Pairs a command name with its argument object; neither may be null.
 */
package com.zaldetec.valdalor.commons.definitions

data class TelitPortalGenericCommand (
    val command: String,
    val params: TelitPortalCommandParams
)
