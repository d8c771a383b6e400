package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

/**
 * Kernel type codes, plus the asset paths of the kernels for each board family.
 */
interface Kernels {

    companion object {
        // Kernels types
        const val EEPROM_KERNEL_TYPE = 0 // Kernel type to read the config
        const val ERASE_KERNEL_TYPE = 1  // Kernel type to erase the flash
        const val WRITE_KERNEL_TYPE = 2  // Kernel type to write the flash
        const val BRIDGE_KERNEL_TYPE = 3 // Kernel type bridge (update)
        const val BATTERY_KERNEL_TYPE = 4 // Kernel type battery
        const val SERIAL_KERNEL_TYPE = 5 // Kernel type serial
        /**
         * A negative value, so it never collides with the type codes 0 to 5.
         */
        const val KERNEL_NONE_TYPE = -1 // Not kernel
    }

    interface Am2000 : Kernels {
        companion object {
            // Kernels
            const val EEPROM_KERNEL = "kernels/am2000/configam2000.a37"
            const val BATTERY_KERNEL = "kernels/am2000/bridgebattery.a37"
        }
    }

    /**
     * The BT121 and BTCYP variants load different hex images for the same board family.
     */
    interface Am4000Kernels : Kernels {
        companion object {
            const val KERNEL_PROGRAMID = 0xA5 // Kernel programmer
            const val BT121_AM4000_PROGRAM = "kernels/am4000/program-am4000.hex"
            const val BTCYP_AM4000_PROGRAM = "kernels/am4000/program-am4000-1.hex"
        }
    }


    interface Am50m4Kernels : Kernels {
        companion object {
            const val KERNEL_PROGRAMID = 0x1C
            const val ERASE_AND_WRITE_KERNEL = "kernels/am50fm4/program-am50m4.hex"
        }
    }

}
