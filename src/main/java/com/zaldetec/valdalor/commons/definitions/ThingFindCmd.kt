/*
 * Wraps one generic command under the single read-only field thing_find.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFindCmd(
    val thing_find: TelitPortalGenericCommand
)
