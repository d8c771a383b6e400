/*
 * Assembles an Am2000BaseModel for NCR robots using the same fluent builder pattern as Line75.
 * Callers configure the builder or supply an existing robot through fromRobot, and then call
 * build. For a new robot, setup looks up the robot model for the program id through
 * Robots.RobotEnum. It then adds a motor programmer plus one programmer for each recognized entry
 * in that model's device list. build finally attaches an NCRConfigUpdater carrying the firmware's
 * config, or 0 when none was given, and fromRobot has to come before updateWithFirmware and
 * withConfigVersion for them to affect the model.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotBuilderInterface
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Compass3dProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Dis3000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000GsmProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000MotorOneWire
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx3000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx4000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.NCRConfigUpdater
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

/**
 * Only encloses NCRBuilder.
 */
class Ncr {


    /**
     * Created only through builder(), and every setter returns the same instance for chaining.
     * boardType and baseModel are private here, so they can be set only through withBoardType and
     * fromRobot.
     */
    class NCRBuilder private constructor() : RobotBuilderInterface<NCRBuilder, Am2000BaseModel> {
        var firmwareManager: FirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var programId: Int = 0
        private var boardType: String? = null
        /**
         * When set by fromRobot, build reuses this model and neither applies boardType nor runs
         * setup.
         */
        private var baseModel: Am2000BaseModel? = null
        var firmware: Firmware_DAO? = null
        var mConfigVersion: Int = 0

        override fun withFirmwareManager(firmwareManager: FirmwareManager): NCRBuilder {
            this.firmwareManager = firmwareManager
            return this
        }

        override fun withClient(client: Client): NCRBuilder {
            this.client = client
            return this
        }

        override fun withListener(listener: OnDetectListener): NCRBuilder {
            this.listener = listener
            return this
        }

        override fun withProgramId(programId: Int): NCRBuilder {
            this.programId = programId
            // Keeps only the low byte, so 300 becomes 44 in the header while programId stays 300.
            header.programid = programId and 0xFF
            return this
        }

        override fun withBoardType(boardType: String?): NCRBuilder {
            this.boardType = boardType
            return this
        }

        override fun fromRobot(source_robot: BaseRobot<*, *>): NCRBuilder {
            // A source robot of any other type causes a ClassCastException here.
            this.baseModel = source_robot as Am2000BaseModel
            return this
        }

        override fun updateWithFirmware(firmware: Firmware_DAO): NCRBuilder {
            this.firmware = firmware
            // The model is updated only if fromRobot ran earlier. Otherwise the firmware is merely
            // kept for build.
            baseModel?.updateConfigTo(firmware.config)
            return this
        }

        override fun withConfigVersion(configVersion: Int): NCRBuilder {
            this.mConfigVersion = configVersion
            // Precondition: fromRobot must already have been called. Otherwise this throws and
            // nothing is stored on a model.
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
         * Initialized together with the builder, so withProgramId can set its program id at any
         * time. build does not read it.
         */
        var header: H8Header = H8Header()


        override fun build(): Am2000BaseModel {

            var baseModel = this.baseModel
            // Only a newly created model gets device programmers, and they are chosen from the
            // unmasked programId.
            if (baseModel == null) {
                baseModel = Am2000BaseModel(firmwareManager, client, listener)
                val boardType = this.boardType
                if (boardType != null)
                    baseModel.setBoardType(boardType)
                setup(baseModel, programId)
            }

            // The firmware manager is cast to BaseFirmwareManager. A non-null manager of another
            // type throws ClassCastException, while null passes through. The updater is set for
            // new and reused models alike.
            baseModel.setConfigUpdater(NCRConfigUpdater(
                client,
                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener?,
                if (firmware != null)
                    firmware!!.config
                else
                    0
            ))
            return baseModel
        }

        companion object {

            @JvmStatic
            fun builder(): NCRBuilder {
                return NCRBuilder()
            }
        }


        /**
         * Has the same effect as withProgramId but does not return the builder.
         */
        fun configureWithProgramId(programId: Int) {
            withProgramId(programId)
        }

        // The installed device programmers follow the device list of the robot model
        fun setup(baseModel: Am2000BaseModel, programId: Int) {
            // The motor programmer is added before the device loop, so it is always first and
            // always present, whatever the device list holds.
            val robot = Robots.RobotEnum.getRobot(programId)
            baseModel.addDeviceProgrammer(
                Am2000MotorOneWire(
                    client,
                    firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                )
            )

            // Programmers are added in list order. Null entries are skipped, unmatched names add
            // nothing, and a name listed twice adds its programmer twice.
            for (device in robot.devices) {
                if (device == null) {
                    continue
                }
                // For example, a device list of display, null, gsm yields the motor, Dis3000 and
                // GSM programmers, in that order.
                when (device) {


                    "compass" -> {
                        baseModel.addDeviceProgrammer(
                            Am2000Compass3dProgrammer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }

                    "display" -> {
                        baseModel.addDeviceProgrammer(
                            Am2000Dis3000Programmer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }

                    "receiver" -> {
                        // The generic receiver name maps to the Rx3000 programmer, which is
                        // separate from the rx2011 and rx4000 entries.
                        baseModel.addDeviceProgrammer(
                            Am2000Rx3000Programmer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }

                    "rx2011" -> {
                        baseModel.addDeviceProgrammer(
                            Am2000Rx2011Programmer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }

                    "rx4000" -> {
                        baseModel.addDeviceProgrammer(
                            Am2000Rx4000Programmer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }

                    "gsm" -> {
                        baseModel.addDeviceProgrammer(
                            Am2000GsmProgrammer(
                                client,
                                firmwareManager as BaseFirmwareManager?, baseModel as ProgrammerListener
                            )
                        )
                    }
                }
            }
        }
    }


}
