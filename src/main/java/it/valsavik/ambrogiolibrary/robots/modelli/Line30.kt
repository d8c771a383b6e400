/*
 * Builds an Am2000BaseModel for this robot line. It either creates a new model or returns one
 * supplied by fromRobot, and it sets a fresh Line30ConfigUpdater on every build. A new model gets
 * its board type and then two fixed programmers: a one-wire motor programmer and an Rx2011
 * programmer. Unlike device-driven setups, no device list is looked up, so the program id only
 * reaches the builder field and the header. Client and firmware manager must be set before build
 * because the programmers and updater take them then.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotBuilderInterface
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000MotorOneWire
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Line30ConfigUpdater
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

import kotlin.jvm.JvmStatic

class Line30 {

    /**
     * The constructor is private, so instances come only from builder().
     */
    class Line30Builder private constructor() : RobotBuilderInterface<Line30Builder, Am2000BaseModel> {
        var header: H8Header = H8Header()
        var firmware: Firmware_DAO? = null
        var firmwareManager: FirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var programId: Int = 0
        /**
         * The board type is used only when build constructs a new model.
         */
        private var boardType: String? = null
        var mConfigVersion: Int = 0
        /**
         * When fromRobot sets this, build skips board type and setup and reuses the instance.
         */
        var baseModel: Am2000BaseModel? = null

        companion object {
            @JvmStatic
            fun builder(): Line30Builder {
                return Line30Builder()
            }
        }

        override fun withFirmwareManager(firmwareManager: FirmwareManager): Line30Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        override fun withClient(client: Client): Line30Builder {
            this.client = client
            return this
        }

        override fun withListener(listener: OnDetectListener): Line30Builder {
            this.listener = listener
            return this
        }

        override fun withProgramId(programId: Int): Line30Builder {
            this.programId = programId
            // The header's program id is kept equal to programId.
            header.programid = programId
            return this
        }

        override fun withBoardType(boardType: String?): Line30Builder {
            this.boardType = boardType
            return this
        }

        override fun fromRobot(source_robot: BaseRobot<*, *>): Line30Builder {
            // The cast is unchecked, so a robot that is not an Am2000BaseModel throws
            // ClassCastException.
            this.baseModel = source_robot as Am2000BaseModel
            return this
        }

        override fun updateWithFirmware(firmware: Firmware_DAO): Line30Builder {
            this.firmware = firmware
            // This only reaches an existing model. Without fromRobot, the stored firmware matters
            // only for the updater's config version in build.
            this.baseModel?.updateConfigTo(firmware.getConfig())
            return this
        }

        @Throws(Exception::class)
        override fun withConfigVersion(configVersion: Int): Line30Builder {
            mConfigVersion = configVersion
            // This needs fromRobot to have been called first, otherwise it throws. The config map
            // set on the model holds only the version.
            this.baseModel?.let {
                val dao = Config_DAO()
                dao.setConfigVersion(mConfigVersion)
                it.setConfigMap(dao)
            } ?: run {
                throw Exception("This method should be used only on existing robot instance")
            }
            return this
        }

        fun configureWithProgramId(programId: Int) {
            withProgramId(programId)
        }

        override fun build(): Am2000BaseModel {
            // var is never reassigned, so it acts like a val.
            var baseModel = this.baseModel ?: Am2000BaseModel(firmwareManager,client, listener).apply {
                boardType?.let {
                    this.setBoardType(it) }
                setup(this, programId)
            }

            // A new updater is set on every build, with config version 0 when no firmware was
            // given.
            baseModel.setConfigUpdater(Line30ConfigUpdater(this.client, this.firmwareManager, baseModel, firmware?.getConfig() ?: 0))
            return baseModel
        }

        fun setup(
            robot: Am2000BaseModel,
            programId: Int
        ) {
            // programId is not read here, so every newly built model gets the motor programmer
            // first and then the Rx2011 programmer.
            robot.addDeviceProgrammer(Am2000MotorOneWire(client, firmwareManager, robot))
            robot.addDeviceProgrammer(Am2000Rx2011Programmer(client, firmwareManager, robot))
        }
    }

}
