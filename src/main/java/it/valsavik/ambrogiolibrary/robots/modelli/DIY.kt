/*
 * A fluent builder that yields an Am2000BaseModel. It either reuses a robot passed to fromRobot or
 * constructs a new one fitted with motor and Rx2011 programmers. Each with-method stores its value
 * and returns the builder for chaining. updateWithFirmware and withConfigVersion act on the
 * wrapped robot at once, so fromRobot must come first for them to have an effect. build always
 * attaches a DIYConfigUpdater.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotBuilderInterface
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000MotorOneWire
import it.valsavik.ambrogiolibrary.robots.programmers.DIYConfigUpdater
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

class DIY {
    /**
     * The constructor is private, so instances come only from builder().
     */
    class DIYBuilder private constructor() : RobotBuilderInterface<DIYBuilder, Am2000BaseModel> {
        var boardType: String? = null
        var firmwareManager: FirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var baseModel: Am2000BaseModel? = null
        var firmware: Firmware_DAO? = null
        var mConfigVersion = 0
        var programId = 0
        /**
         * Within this builder, only withProgramId writes to it.
         */
        var header: H8Header = H8Header()


        override fun withFirmwareManager(firmwareManager: FirmwareManager): DIYBuilder {
            this.firmwareManager = firmwareManager
            return this
        }

        override fun withClient(client: Client): DIYBuilder {
            this.client = client
            return this
        }

        override fun withListener(listener: OnDetectListener): DIYBuilder {
            this.listener = listener
            return this
        }

        /**
         * Keeps the programId field and the header's program id in step.
         */
        override fun withProgramId(programId: Int): DIYBuilder {
            this.programId = programId
            header.programid = programId
            return this
        }

        override fun withBoardType(boardType: String?): DIYBuilder {
            this.boardType = boardType
            return this
        }

        override fun fromRobot(source_robot: BaseRobot<*, *>): DIYBuilder {
            // The source is cast to Am2000BaseModel, so any other BaseRobot subclass causes a
            // ClassCastException here.
            baseModel = source_robot as Am2000BaseModel?
            return this
        }

        override fun updateWithFirmware(firmware: Firmware_DAO): DIYBuilder {
            this.firmware = firmware
            // Without a wrapped robot, the config update is skipped, but the firmware is still
            // kept for build.
            baseModel?.updateConfigTo(firmware.config)
            return this
        }

        @Throws(Exception::class)
        override fun withConfigVersion(configVersion: Int): DIYBuilder {
            mConfigVersion = configVersion
            // mConfigVersion is already stored before this check throws for a builder that has no
            // existing robot.
            if (baseModel == null)
                throw Exception("This method should be used only on existing robot instance")
            // The config passed on carries only the version number; no other field is set here.
            val conf = Config_DAO()
            conf.configVersion = mConfigVersion
            baseModel?.setConfigMap(conf)
            return this
        }

        /**
         * Same as withProgramId, but it discards the returned builder.
         */
        fun configureWithProgramId(programId: Int) {
            withProgramId(programId)
        }

        override fun build(): Am2000BaseModel {
            var res: Am2000BaseModel? = baseModel
            // A new robot is made only when none was wrapped; boardType is applied only if
            // non-null, and only new robots get programmers from setup.
            if (baseModel == null) {
                res = Am2000BaseModel(firmwareManager, client, listener)
                if (boardType != null) res.setBoardType(boardType!!)
                setup(res)
            }
            // The updater takes the firmware's config, or 0 when no firmware was given, and is
            // attached to both new and reused robots.
            res?.setConfigUpdater(DIYConfigUpdater(client, firmwareManager, res, firmware?.config ?: 0))
            return res!!
        }

        /**
         * Adds the motor programmer first, then the Rx2011 programmer.
         */
        fun setup(robot: Am2000BaseModel) {
            robot.addDeviceProgrammer(Am2000MotorOneWire(client, firmwareManager, robot))
            robot.addDeviceProgrammer(Am2000Rx2011Programmer(client, firmwareManager, robot))
        }

        companion object {
            @JvmStatic
            fun builder(): DIYBuilder {
                return DIYBuilder()
            }
        }
    }
}
