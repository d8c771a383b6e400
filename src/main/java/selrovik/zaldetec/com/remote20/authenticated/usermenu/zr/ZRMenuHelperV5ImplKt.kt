/*
 * Exposes bit 0x02 of an area's flags byte as the eco-mode Boolean, keeping other bits; flags 0x03
 * reads true, and clearing gives 0x01.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.zr

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

internal var Settings.SettingsArea.ecoMode: Boolean
    get() = flagsArg.toInt().and(0x02) == 0x02
    set(v) {
        if (v) {
            flagsArg = (flagsArg.toInt() or 0x02).toByte()
        } else {
            flagsArg = (flagsArg.toInt() and 0x02.inv()).toByte()
        }
    }
