/*
 * Serial bridge contract for the AM2000. It adds an update driven by Dependencies and holds the
 * bridge kernel path plus three serial-mode values.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies

interface Am2000Serial : Bridge {
    fun updateWithDep(dep: Dependencies): Boolean

    companion object {
        const val BRIDGE_SER_AM2000: String = "kernels/am2000/bridgeser.a37"
        const val SERIAL_38400_N81: Short = 0x000C
        const val SERIAL_9600_N81:  Short = 0x0033
        const val SERIAL_1200_N81:  Short = 0x0167
    }
}
