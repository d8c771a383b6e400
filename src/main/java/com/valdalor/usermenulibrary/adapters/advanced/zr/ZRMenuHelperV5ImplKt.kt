/*
 * Reads and sets the eco mode bit in an area's flags byte and leaves the other bits unchanged.
 */
package com.valdalor.usermenulibrary.adapters.advanced.zr

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

// Eco mode is stored in bit 1 of the area flags
internal fun Settings.SettingsArea.getEcoMode(): Boolean {
    // With mask 0x02, flags 0x03 gives true and flags 0x01 gives false.
    return this.flagsArg.toInt() and (0x01 shl 1) == 1 shl 1
}

internal fun Settings.SettingsArea.setEcoMode(eco: Boolean) {
    if (eco) {
        this.flagsArg = (this.flagsArg.toInt() or (0x01 shl 1)).toByte()
    } else {
        // Clears through Int and back to Byte, so 0x03 becomes 0x01.
        this.flagsArg = (this.flagsArg.toInt() and (0x01 shl 1).inv()).toByte()
    }
}
