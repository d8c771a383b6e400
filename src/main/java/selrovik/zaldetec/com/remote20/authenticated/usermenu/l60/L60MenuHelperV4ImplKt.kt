/*
 * Adds an ecoMode property to a settings area that reads one bit of its byte flags and sets or
 * clears it without touching the other bits.
 */
@file:JvmName("L60MenuHelperV4ImplKt")

package selrovik.zaldetec.com.remote20.authenticated.usermenu.l60

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

// eco mode is bit 0x2 of the area flags
var Settings.SettingsArea.ecoMode: Boolean
    get() = (flagsArg and 0x2) == 0x2.toByte()
    set(value) {
        flagsArg = when (value) {
            true -> flagsArg or 0x2
            // For example, flags 0x03 become 0x01.
            false -> flagsArg and 0x2.toByte().inv()
        }
    }
