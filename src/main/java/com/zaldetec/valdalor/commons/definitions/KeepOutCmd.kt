/*
 * Groups up to five TelitPortalGenericCommand points; point_0 is required and the other four
 * default to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class KeepOutCmd (
    val point_0: TelitPortalGenericCommand,
    val point_1: TelitPortalGenericCommand? = null,
    val point_2: TelitPortalGenericCommand? = null,
    val point_3: TelitPortalGenericCommand? = null,
    val point_4: TelitPortalGenericCommand? = null
)
