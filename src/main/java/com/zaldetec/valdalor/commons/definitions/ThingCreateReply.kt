/*
 * Wraps one CmdReply under the single read-only field thing_create.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingCreateReply(
    val thing_create: CmdReply
)
