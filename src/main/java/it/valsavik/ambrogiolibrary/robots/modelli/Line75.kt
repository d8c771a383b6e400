/*
 * Assembles an Am2000BaseModel for Line75 robots through a fluent builder. Callers either set the
 * firmware manager, client, listener, program id and board type, or hand in an existing robot with
 * fromRobot, and then call build. For a new robot, build creates the model and lets setup pick the
 * device programmers from the program id. For an existing robot, build keeps the programmers the
 * model already has. In both cases build attaches a Line75ConfigUpdater that carries the
 * firmware's config, or 0 when no firmware was given.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotBuilderInterface
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Dis3000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000GsmProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000MotorOneWire
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx4000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Line75ConfigUpdater
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

/**
 * Has no members of its own and only encloses Line75Builder.
 */
class Line75 {


    /**
     * Instances come only from the companion builder(). Each setter stores its value and returns
     * the same builder, so calls can be chained.
     */
    class Line75Builder private constructor() : RobotBuilderInterface<Line75Builder, Am2000BaseModel> {
        var firmwareManager: FirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var programId: Int = 0
        var boardType: String? = null
        /**
         * Set only by fromRobot. When present, build reuses this model as it is and applies
         * neither boardType nor setup.
         */
        var baseModel: Am2000BaseModel? = null
        var firmware: Firmware_DAO? = null
        var mConfigVersion: Int = 0

        override fun withFirmwareManager(firmwareManager: FirmwareManager): Line75Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        override fun withClient(client: Client): Line75Builder {
            this.client = client
            return this
        }

        override fun withListener(listener: OnDetectListener): Line75Builder {
            this.listener = listener
            return this
        }

        override fun withProgramId(programId: Int): Line75Builder {
            this.programId = programId
            // Keeps only the low byte, so a program id of 300 is stored in the header as 44 while
            // programId keeps 300.
            header.programid = programId and 0xFF
            return this
        }

        override fun withBoardType(boardType: String?): Line75Builder {
            this.boardType = boardType
            return this
        }

        override fun fromRobot(source_robot: BaseRobot<*, *>): Line75Builder {
            // Throws ClassCastException when the source robot is not an Am2000BaseModel.
            this.baseModel = source_robot as Am2000BaseModel
            return this
        }

        override fun updateWithFirmware(firmware: Firmware_DAO): Line75Builder {
            this.firmware = firmware
            // Without an earlier fromRobot, the firmware is only stored for build and no model
            // gets its config updated here, so fromRobot must be called first.
            baseModel?.updateConfigTo(firmware.config)
            return this
        }

        override fun withConfigVersion(configVersion: Int): Line75Builder {
            this.mConfigVersion = configVersion
            // Requires fromRobot to have been called first. On a builder for a new robot this
            // throws instead of storing a config map.
            if (baseModel != null) {
                val configMap = Config_DAO()
                configMap.configVersion = mConfigVersion
                baseModel!!.setConfigMap(configMap)
            } else {
                throw Exception("This method should be used only on existing robot instance")
            }

            return this
        }

        /**
         * Created together with the builder, so withProgramId can write to it whenever it is
         * called. Neither build nor setup reads it.
         */
        var header: H8Header = H8Header()


        override fun build(): Am2000BaseModel {

            var baseModel = this.baseModel
            // Only a freshly created model gets device programmers. setup receives the unmasked
            // programId field, not the masked header value.
            if (baseModel == null) {
                baseModel = Am2000BaseModel(firmwareManager, client, listener)
                val boardType = this.boardType
                if (boardType != null)
                    baseModel.setBoardType(boardType)
                setup(baseModel, programId)
            }


            // Runs for new and reused models alike. When no firmware was given, the updater
            // receives config 0.
            baseModel.setConfigUpdater(Line75ConfigUpdater(
                client,
                firmwareManager, baseModel, if (firmware != null) firmware!!.config else 0
            ))
            return baseModel
        }

        companion object {

            @JvmStatic
            fun builder(): Line75Builder {
                return Line75Builder()
            }
        }


        /**
         * Has the same effect as withProgramId but does not return the builder.
         */
        fun configureWithProgramId(programId: Int) {
            withProgramId(programId)
        }

        // The installed device programmers depend on the firmware program id
        fun setup(baseModel: Am2000BaseModel, programId: Int) {

            // An id that matches no branch, such as 86 or 100, leaves the model with no device
            // programmers at all. For example, 88 gives motor, display and Rx2011, followed by
            // GSM.
            when (programId) {

                112 -> {
                    setupV5Model(baseModel)
                }

                76, 77, 78 -> {
                    setupV6Model(baseModel)
                }

                79 -> {
                    setupV6Model(baseModel)
                    addGsm(baseModel)
                }

                229, 231 -> {
                    setupV6Model(baseModel)
                    addGsm(baseModel)
                }

                80, 82, 83, 84, 85, 87, 89, 90, 91, 92, 93, 94 -> {
                    setupV5Model(baseModel)
                }

                81, 88, 95 -> {
                    setupV5Model(baseModel)
                    addGsm(baseModel)
                }
            }
        }

        /**
         * Adds the motor, display and Rx2011 receiver, in that order.
         */
        private fun setupV5Model(robot: Am2000BaseModel) {
            robot.addDeviceProgrammer(
                Am2000MotorOneWire(
                    client,
                    firmwareManager, robot
                )
            )
            robot.addDeviceProgrammer(
                Am2000Dis3000Programmer(
                    client,
                    firmwareManager, robot
                )
            )
            robot.addDeviceProgrammer(
                Am2000Rx2011Programmer(
                    client,
                    firmwareManager, robot
                )
            )
        }

        /**
         * Called only after a V5 or V6 setup, so the GSM programmer always comes after the
         * receiver.
         */
        private fun addGsm(robot: Am2000BaseModel) {
            robot.addDeviceProgrammer(
                Am2000GsmProgrammer(
                    client,
                    firmwareManager, robot
                )
            )
        }

        /**
         * Same as setupV5Model, except that the third programmer is Rx4000 instead of Rx2011.
         */
        private fun setupV6Model(robot: Am2000BaseModel) {
            robot.addDeviceProgrammer(
                Am2000MotorOneWire(
                    client,
                    firmwareManager, robot
                )
            )
            robot.addDeviceProgrammer(
                Am2000Dis3000Programmer(
                    client,
                    firmwareManager, robot
                )
            )
            robot.addDeviceProgrammer(
                Am2000Rx4000Programmer(
                    client,
                    firmwareManager, robot
                )
            )
        }
    }
}
