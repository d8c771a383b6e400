/*
 * A command wrapper whose cmd and locations parts both default to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class TelitPortalCommand(
    val cmd: TelitPortalGenericCommand? = null,
    val locations: TelitPortalGenericCommand? = null
)
