/*
 * Groups five portal commands for a team setup: leader, map scale, map width, origin latitude and
 * longitude.
 */
package com.zaldetec.valdalor.commons.definitions

data class TeamSetupCmd(
    val leader: TelitPortalGenericCommand,
    val mapScale: TelitPortalGenericCommand,
    val mapWidht: TelitPortalGenericCommand,
    val originLatitude: TelitPortalGenericCommand,
    val originLongitude: TelitPortalGenericCommand
)
