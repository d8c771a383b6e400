/*
 * Reads and writes the eco flag as bit 0x02 of an area's flagsArg byte, and setting or clearing it
 * leaves the other seven bits unchanged.
 */
@file:JvmName("L60MenuHelperV5ImplKt")

package selrovik.zaldetec.com.remote20.authenticated.usermenu.l60

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import kotlin.experimental.and
import kotlin.experimental.or

internal fun Settings.SettingsArea.getEcoMode(): Boolean = ((this.flagsArg.and(0x02.toByte())).toByte() == 0x02.toByte())

internal fun Settings.SettingsArea.setEcoMode(value: Boolean) {
    if(value) {
        this.flagsArg = (this.flagsArg.or(0x02.toByte()))
    } else this.flagsArg = (this.flagsArg.and(0xfd.toByte())) // 0xfd is ~0x02
}
