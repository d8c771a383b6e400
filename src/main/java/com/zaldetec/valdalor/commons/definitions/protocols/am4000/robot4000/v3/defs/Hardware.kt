package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs

/**
 * Hardware ids that the boot loader reports (VersionInfo.hardwareId). The value is assigned here: nothing in the
 * project gives it.
 */
object Hardware {
    const val HARDWARE_ID_AM4000_FM3_CYBT343026 = 0x03
}
