/*
 * Collects the string ids and names used to address robot devices and boards, grouped by device
 * family in nested interfaces that hold only companion constants. Many ids are built as a family
 * prefix from the outer companion followed by a label from Labels, joined with no separator, so a
 * new id must keep that same join. The outer companion also holds single-device and board ids plus
 * three small integer indexes. Radars is the only group that also provides arrays collecting its
 * ids by side.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Devices {

    /**
     * Bare position and part names, some containing a space; the prefixed ids below reuse these
     * exact strings, spaces included.
     */
    interface Labels {
        companion object {
            const val FRONT = "front"

            const val BACK = "back"

            const val LEFT = "left"

            const val RIGHT = "right"

            const val MIDDLE = "middle"

            const val WHEEL_RIGHT = "wheel right"

            const val WHEEL_LEFT = "wheel left"

            const val TURBINE_FRONT = "turbine front"

            const val TURBINE_BACK = "turbine back"

            const val BLADE = "blade"

            const val LEFTBLADE = "leftblade"

            const val RIGHTBLADE = "rightblade"

            const val CENTERBLADE = "centerblade"

        }
    }

    /**
     * Each id is MOTOR followed by a label, e.g. "motor" + "turbine front" gives
     * TURBINEFRONT_MOTOR "motorturbine front".
     */
    interface Motor {

        companion object {
            // Motor ids
            const val RIGHT_MOTOR = "motorright"
            const val LEFT_MOTOR = "motorleft"
            const val TURBINEFRONT_MOTOR = "motorturbine front"
            const val TURBINEBACK_MOTOR = "motorturbine back"
            const val BLADE_MOTOR = "motorblade"
            const val LEFTTBLADE_MOTOR = "motorleftblade"
            const val CENTERBLADE_MOTOR = "motorcenterblade"
            const val RIGHTBLADE_MOTOR = "motorrightblade"
        }
    }

    /**
     * Same scheme as Motor with the BRUSHLESS prefix: "brushless" + "right" gives
     * "brushlessright".
     */
    interface Brushless {
        companion object {
            // Brushless ids
            const val RIGHT_BRUSHLESS = "brushlessright"
            const val LEFT_BRUSHLESS = "brushlessleft"
            const val TURBINEFRONT_BRUSHLESS = "brushlessturbine front"
            const val TURBINEBACK_BRUSHLESS = "brushlessturbine back"
            const val BLADE_BRUSHLESS = "brushlessblade"
            const val CENTERBLADE_BRUSHLESS = "brushlesscenterblade"
            const val LEFTBLADE_BRUSHLESS = "brushlessleftblade"
            const val RIGHTBLADE_BRUSHLESS = "brushlessrightblade"
        }
    }

    /**
     * ACCEL ("arm") followed by "left" or "right" gives these two ids.
     */
    interface Arm {
        companion object {
            const val LEFT_ARM = "armleft"
            const val RIGHT_ARM = "armright"
        }
    }

    /**
     * RX2011 or RXC1 prefix followed by a side label, e.g. "rxc1can" + "left" gives "rxc1canleft".
     */
    interface Receivers {
        companion object {
            const val BACK_RECEIVER = "rx2011back"
            const val LEFT_RECEIVER = "rx2011left"
            const val RIGHT_RECEIVER = "rx2011right"
            const val RXC1_LEFT = "rxc1canleft"
            const val RXC1_RIGHT = "rxc1canright"
        }
    }

    /**
     * QUAD_DRIVER followed by a side; the back drivers append "back" after the side, while the
     * front ones carry no position word.
     */
    interface QuadDrivers {
        companion object {
            const val FRONT_LEFT_QUAD_DRIVER = "quaddriverleft"
            const val FRONT_RIGHT_QUAD_DRIVER = "quaddriverright"
            const val BACK_LEFT_QUAD_DRIVER = "quaddriverleftback"
            const val BACK_RIGHT_QUAD_DRIVER = "quaddriverrightback"
        }
    }

    /**
     * The side radars use RADAR, then side, then position ("radarleftfront"). The front radars
     * drop "front" ("radarleft"), and the back ones put "back" first ("radarbackleft"), so
     * LEFT_FRONT_RADAR and FRONT_LEFT_RADAR are different ids.
     */
    interface Radars {
        companion object {
            const val LEFT_FRONT_RADAR = "radarleftfront"
            const val LEFT_MIDDLE_RADAR = "radarleftmiddle"
            const val LEFT_BACK_RADAR = "radarleftback"
            const val RIGHT_FRONT_RADAR = "radarrightfront"
            const val RIGHT_MIDDLE_RADAR = "radarrightmiddle"
            const val RIGHT_BACK_RADAR = "radarrightback"
            const val FRONT_MIDDLE_RADAR = "radarmiddle"
            const val FRONT_LEFT_RADAR = "radarleft"
            const val FRONT_RIGHT_RADAR = "radarright"
            const val BACK_LEFT_RADAR = "radarbackleft"
            const val BACK_RIGHT_RADAR = "radarbackright"

            /**
             * Lists each of the eleven radar ids above exactly once; declared as val because const
             * cannot hold an Array.
             */
            val ALL_RADARS : Array<String> = arrayOf(FRONT_LEFT_RADAR,FRONT_MIDDLE_RADAR,FRONT_RIGHT_RADAR,BACK_LEFT_RADAR,BACK_RIGHT_RADAR,LEFT_FRONT_RADAR,LEFT_MIDDLE_RADAR,LEFT_BACK_RADAR,RIGHT_FRONT_RADAR,RIGHT_MIDDLE_RADAR,RIGHT_BACK_RADAR)

            /**
             * The front group is ordered left, right, middle, unlike the left, middle, right order
             * used in ALL_RADARS.
             */
            val RADARS_FRONT : Array<String> = arrayOf(FRONT_LEFT_RADAR,FRONT_RIGHT_RADAR,FRONT_MIDDLE_RADAR)
            val RADARS_BACK : Array<String> = arrayOf(BACK_LEFT_RADAR,BACK_RIGHT_RADAR)

        }
    }

    /**
     * Several names here share one value: COMPASS3D and COMPASS are both "compass", and AMAUX,
     * DIS3000 and DIS4000 are all "display", so these compare equal as ids.
     */
    companion object {
        // Accelerometer
        const val ACCEL = "arm"

        // Compass 3D
        const val COMPASS3D = "compass"

        // Magnetencoder
        const val MAGNETENCODER = "encmagdual"

        // GSM
        const val GSM = "gsm"

        // 2011 Receiver
        const val RX2011 = "rx2011"

        // RXC1 Receiver
        const val RXC1 = "rxc1can"

        // Nautilus board
        const val NAUTILUS_BOARD = "nautilus"

        // AM2000
        const val AM2000BOARD = "am2000"

        // AM50
        const val AM50BOARD = "am50"

        // AM50F4
        const val AM50F4BOARD = "am50fm4"

        // AM3000
        const val AM3000BOARD = "am3000"

        // AM4000
        const val AM4000BOARD = "am4000"

        // Atomizer
        const val ATOMIZER = "atomizer"

        // Margopulse
        const val MARGCAN = "margcan"

        // Commbox
        const val COMMBOX = "commbox"

        // Display AM Aux
        const val AMAUX = "display"

        // Display
        const val DIS3000 = "display"
        const val DIS4000 = "display"

        // Motor
        const val MOTOR = "motor"

        // Wheel
        const val WHEEL = "wheel"

        // Brushless
        const val BRUSHLESS = "brushless"

        // RXxxxx
        const val RX3000 = "rx3000"
        const val RX4000 = "rx4000"
        const val SIGNALRX = "receiver"
        const val CONNECT = "connect"

        // PSlaux
        const val PSLAUX = "pslaux"

        // Alarm
        const val ALARM = "alarm"

        // Config
        const val AM2000CONFIG = "config"

        // Boot
        const val BOOT = "boot"

        // StopButton
        const val STOPBUTTON = "stopbutton"

        // Compass
        const val COMPASS = "compass"

        // Beacon
        const val BEACON = "beacon"

        // Inductive Loop
        const val INDUCTIVE = "inductive"

        // Sonar
        const val SONAR = "sonar"

        // Radar
        const val RADAR = "radar"

        // Quad Driver
        const val QUAD_DRIVER = "quaddriver"

        /**
         * Fixed small indexes, with BLADE_INDEX at 0 ahead of left and right.
         */
        const val LEFT_INDEX = 1
        const val RIGHT_INDEX = 2
        const val BLADE_INDEX = 0
    }
}
