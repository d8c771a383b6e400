/*
 * Bridge contracts built on Kernels. Every bridge can upload itself. I2C bridges add selection and
 * an index-based device-id lookup. The motor and AM4000 variants only carry kernel paths and ids.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Bridge : Kernels {

    fun uploadBridge(): Boolean

    interface I2CBridge : Bridge {
        fun selectBridge(): Boolean

        fun getI2CDeviceId(index: Int): Int
    }

    interface MotorOneWire : Bridge {
        companion object {
            const val BRIDGE: String = "kernels/am2000/bridgemotors.a37"
        }
    }

    interface Am4000Bridge : Bridge {
        companion object {
            /**
             * 0xA5 and 0xA9 exceed the Byte range, so toByte() wraps them to the negative values
             * -91 and -87.
             */
            const val BRIDGE_PROGRAMID: Byte = 0xA5.toByte()
            const val CAN_PROGRAM_ID: Byte   = 0xA9.toByte()
            /**
             * Asset paths of the AM4000 programs: the bridge itself and one .hex per CAN module.
             */
            const val BRIDGE = "kernels/am4000/program-am4000.hex"
            const val RXC1CAN_PROGRAM = "kernels/am4000/program-rxc1can.hex"
            const val MARGCAN_PROGRAM = "kernels/am4000/program-margcan.hex"
            const val QUADDRIVER_PROGRAM = "kernels/am4000/program-quaddriver.hex"
            const val INDUCTIVE_PROGRAM = "kernels/am4000/program-inductive4000.hex"
            const val ATOMIZER_PROGRAM = "kernels/am4000/program-atomizer.hex"
            const val DIS4000_PROGRAM = "kernels/am4000/program-dis4000-can.hex"
        }
    }
}
