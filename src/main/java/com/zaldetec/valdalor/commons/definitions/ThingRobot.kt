/*
 * Holds one robot's record and derives capability flags from the bit values in attrs. Bits 15 and
 * 12 of config_flags decide team and cloud-map support, which combine with the team key and the
 * map key into cloudMapConfigured and infinitySupport. Bits of available_functions gate single
 * commands. The seven command getters default to true when the value is absent, while hasBorderCut
 * defaults to false.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingRobot(
    var createdOn: String = "",
    var key: String = "",
    var lastCommunication: String = "",
    var lastSeen: String = "",
    var locUpdated: String = "",
    var name: String = "",
    var storage: Int = 0,
    var varBillingPlanCode: String = "",
    var connected: Boolean = false,
    var loc: ThingLoc? = null,
    var attrs: RobotAttrs? = null,
    var alarms: RobotAlarms? = null,
    var properties: RobotProps? = null
) {
    // Bit 15 of config_flags marks team support
    val teamSupported: Boolean
        get() {
            try{
                // Example: a value of 32768 (0x8000) masks to 32768 and gives true. A null attrs
                // or value compares null to 32768 and gives false.
                return attrs?.config_flags?.value?.toLong()?.and(1L shl 15) == (1L shl 15)
            } catch (e: Exception) {e.printStackTrace()}
            return false
        }

    // Cloud map is supported when bit 12 of config_flags is not set
    val cloudMapSupported: Boolean
        get() {
            try{
                // A value of 4096 masks to 4096, so the result is false; a value of 0 gives true.
                // Null anywhere in the chain makes the comparison with true fail, so missing flags
                // mean not supported.
                return attrs?.config_flags?.value?.toLong()?.and(1L shl 12)?.let { it != (1L shl 12) } == true
            } catch (e: Exception) {}
            return false
        }

    val teamConfigured: Boolean
        get() {
            try{
                return attrs?.hasTeamKey == true
            } catch (e: Exception) {}
            return false
        }

    fun getSupportEmailConfigured(): Boolean {
        try {
            return attrs?.hasDealersSupport == true
        } catch (e: Exception) {
        }
        return false
    }

    val supportEmail: String?
        get() {
            try{
                return attrs?.dealer_support_email?.value
            } catch (e: Exception) {}
            return null
        }

    val cloudMapActive: Boolean
        get() {
            try {
                return attrs?.map_key?.value != null
            } catch (e: Exception) {
            }
            return false
        }

    val cloudMapConfigured: Boolean
        get() = teamSupported && teamConfigured || !cloudMapSupported || cloudMapActive || teamConfigured

    val infinitySupport: Boolean
        get() = teamSupported || cloudMapSupported

    val isExpired: Boolean
        get() {
            // True only when robot_state exists and its state equals 9.
            return alarms?.robot_state != null && alarms?.robot_state?.state == 9
        }

    val availableFunctions: Int
    get() {
        try {
            // Falls back to 0 when the value is absent or its conversion throws.
            return attrs?.available_functions?.value?.toInt() ?: 0
        } catch(e: Exception) {}
        return 0
    }

    val hasBorderCut: Boolean
    get() {
        // Masks 0x100, the same bit as BORDER_CUT. An absent value gives false, unlike the getters
        // below.
        return attrs?.available_functions?.value?.toInt()?.and(0x100)?.let { it != 0 } == true
    }

    // The following functions are assumed available unless the flags say otherwise
    val hasChargeNow: Boolean
        get() {
            // Example: a value of 0x42 makes hasChargeNow and hasWorkNow true and hasChargeUntil
            // false. A null value makes every getter below true.
            return attrs?.available_functions?.value?.toInt()?.and(0x02)?.let { it != 0 } ?: true
        }

    val hasChargeUntil: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x04)?.let { it != 0 } ?: true
        }

    val hasKeepOut: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x08)?.let { it != 0 } ?: true
        }

    val hasSetProfile: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x10)?.let { it != 0 } ?: true
        }

    val hasTracePosition: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x20)?.let { it != 0 } ?: true
        }

    val hasWorkNow: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x40)?.let { it != 0 } ?: true
        }

    val hasWorkUntil: Boolean
        get() {
            return attrs?.available_functions?.value?.toInt()?.and(0x80)?.let { it != 0 } ?: true
        }

    /**
     * These values equal the literal masks used in the getters above, so both must change
     * together.
     */
    companion object{
        const val BORDER_CUT = 1 shl 8
        const val CHARGE_NOW = 1 shl 1
        const val CHARGE_UNTIL = 1 shl 2
        const val KEEP_OUT = 1 shl 3
        const val SET_PROFILE = 1 shl 4
        const val TRACE_POSITION = 1 shl 5
        const val WORK_NOW = 1 shl 6
        const val WORK_UNTIL = 1 shl 7
    }
}
