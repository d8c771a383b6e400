/*
 * Holds the Nautilus I2C bridge kernel path and bus ids, with the turbine and wheel ids offset
 * from FRONT_TURBINE_I2C_ID 112.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface NautilusI2C: Bridge.I2CBridge {

    companion object {

        // BridgeI2C location
        const val BridgeI2C = "kernels/nautilus/bridgei2c-1.mot"

        // BridgeI2C DeviceId
        const val BRIDGE_I2C_ID = 1

        // Turbine I2C Ids
        const val FRONT_TURBINE_I2C_ID = 112
        /**
         * Derived ids: back turbine 114, left wheel 116, right wheel 120.
         */
        const val BACK_TURBINE_I2C_ID = FRONT_TURBINE_I2C_ID + 2

        // Wheel I2C Ids
        const val LEFT_WHEEL_I2C_ID = FRONT_TURBINE_I2C_ID + 4;
        const val RIGHT_WHEEL_I2C_ID = FRONT_TURBINE_I2C_ID + 8;
    }
}
