/*
 * I2C bridge contracts for the AM2000. The parallel and single variants each hold constants: a
 * bridge id, the I2C addresses of their attached devices, and the asset paths of the kernels to
 * upload.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Am2000I2C : Bridge.I2CBridge {

    interface AM2000Parallel : Am2000I2C {
        companion object {
            /**
             * The parallel bridge uses id 2 and addresses three motor devices: blade, left and
             * right.
             */
            const val BRIDGE_I2C_ID: Int = 2
            const val BLADE_MOTOR_I2C_ID: Int = 0x72
            const val LEFT_MOTOR_I2C_ID: Int = 0x74
            const val RIGHT_MOTOR_I2C_ID: Int = 0x76
            const val BRIDGE: String = "kernels/am2000/bridgei2c-2.a37"
        }
    }

    interface Am2000SingleI2C : Am2000I2C {
        companion object {
            /**
             * The single bridge uses id 1 and differs from the parallel variant's id 2.
             */
            const val BRIDGE_I2C_ID: Int = 1
            const val DIS3000_I2C_ID: Int = 0x80
            const val GSM_I2C_ID: Int = 0x52
            const val COMPASS3D_I2C_ID: Int = 0x54
            const val COMPASS_I2C_ID: Int = 0x50
            const val ENCMAGDUAL_I2C_ID: Int = 0x5a
            /**
             * The module programming kernels are .hex assets, while the serial and bridge kernels
             * below are .a37 assets.
             */
            const val RX4000_PROGRAMMING_KERNEL: String = "kernels/modules/program-rx4000.hex"
            const val GSM_PROGRAMMING_KERNEL: String = "kernels/modules/programgsm.hex"
            const val COMPASS_PROGRAMMING_KERNEL: String = "kernels/modules/programcompass.hex"
            const val ENCMAGDUAL_PROGRAMMING_KERNEL: String = "kernels/modules/programmagnetencoder.hex"

            const val DIS3000_SERIAL_KERNEL: String = "kernels/modules/dis3000serial.a37"
            const val BRIDGE: String = "kernels/am2000/bridgei2c-1.a37"
            const val BRIDGE_ERASE_KERNEL: String = "kernels/modules/eraseh83694.a37"
            const val BRIDGE_WRITE_KERNEL: String = "kernels/modules/writeh83694.a37"
        }
    }
}
