/*
 * Builds an Am2000BaseModel for this robot line, either by creating and equipping a new model or
 * by reusing one handed in through fromRobot, and always attaches a fresh Line200ConfigUpdater.
 * Each with* call stores a value on the builder and returns it, and build reads all of them at
 * once. A new model gets its board type, then a one-wire motor programmer plus one programmer for
 * each recognised device name listed for the program id. withClient and withFirmwareManager must
 * come before build, since build passes the values held at that moment. updateWithFirmware and
 * withConfigVersion only reach the model after fromRobot.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotBuilderInterface
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Compass3dProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Dis3000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000EncMagDualProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000GsmProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000MotorOneWire
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx3000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000Rx4000Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Line200ConfigUpdater
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

import kotlin.jvm.JvmStatic

class Line200 {

    /**
     * The constructor is private, so instances come only from builder().
     */
    class Line200Builder private constructor() : RobotBuilderInterface<Line200Builder, Am2000BaseModel> {
        /**
         * This header only receives the program id and is not passed into the built model.
         */
        var header: H8Header = H8Header()
        var firmware: Firmware_DAO? = null
        var firmwareManager: FirmwareManager? = null
        var listener : OnDetectListener? = null
        var client: Client? = null
        var programId: Int = 0
        /**
         * This is applied only when build creates a new model, and it is ignored when fromRobot
         * supplied one.
         */
        private var boardType: String? = null
        var mConfigVersion: Int = 0
        /**
         * When fromRobot has set this, build returns this same instance with no board type or
         * setup step.
         */
        var baseModel: Am2000BaseModel? = null

        companion object {
            @JvmStatic
            fun builder(): Line200Builder {
                return Line200Builder()
            }
        }

        override fun withFirmwareManager(firmwareManager: FirmwareManager): Line200Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        override fun withClient(client: Client): Line200Builder {
            this.client = client
            return this
        }

        override fun withListener(listener: OnDetectListener): Line200Builder {
            this.listener = listener
            return this
        }

        override fun withProgramId(programId: Int): Line200Builder {
            this.programId = programId
            // This keeps the header's program id equal to programId.
            header.programid = programId
            return this
        }

        override fun withBoardType(boardType: String?): Line200Builder {
            this.boardType = boardType
            return this
        }

        override fun fromRobot(source_robot: BaseRobot<*, *>): Line200Builder {
            // The cast is unchecked, so a robot that is not an Am2000BaseModel throws
            // ClassCastException here.
            this.baseModel = source_robot as Am2000BaseModel
            return this
        }

        override fun updateWithFirmware(firmware: Firmware_DAO): Line200Builder {
            this.firmware = firmware
            // This changes the config only on a model given through fromRobot. Otherwise just the
            // firmware is kept, and build later uses its config version for the updater.
            this.baseModel?.updateConfigTo(firmware.getConfig())
            return this
        }

        @Throws(Exception::class)
        override fun withConfigVersion(configVersion: Int): Line200Builder {
            mConfigVersion = configVersion
            // This wraps the version in a new Config_DAO and sets it as the model's config map.
            // Without a prior fromRobot call, the run branch throws.
            this.baseModel?.let {
                val dao = Config_DAO()
                dao.setConfigVersion(mConfigVersion)
                it.setConfigMap(dao)
            } ?: run {
                throw Exception("This method should be used only on existing robot instance")
            }
            return this
        }

        /**
         * This is the same as withProgramId but returns Unit, so it cannot be chained.
         */
        fun configureWithProgramId(programId: Int) {
            withProgramId(programId)
        }

        override fun build(): Am2000BaseModel {
            val baseModel = baseModel ?: Am2000BaseModel(firmwareManager,client, listener).apply {
                boardType?.let {
                    this.setBoardType(it) }
                setup(this, programId)
            }
            // A new updater replaces the old one on every build, with config version 0 when no
            // firmware was given.
            baseModel.setConfigUpdater(Line200ConfigUpdater(this.client, this.firmwareManager, baseModel, firmware?.getConfig() ?: 0))
            return baseModel
        }

        fun setup(
            baseModel: Am2000BaseModel,
            programId: Int
        ) {
            // The device list used below comes from the entry that getRobot returns for this
            // program id.
            val robot = Robots.RobotEnum.getRobot(programId)
            // The motor programmer is added first, whatever the device list holds.
            baseModel.addDeviceProgrammer(Am2000MotorOneWire(client, firmwareManager, baseModel))
            // Null entries and unmatched names add nothing. For example, devices ["gsm", null,
            // "display"] give motor, GSM and display programmers in that order.
            for (device in robot.devices) {
                device?.let {
                    when (it) {
                        "rx2011" -> baseModel.addDeviceProgrammer(Am2000Rx2011Programmer(client, firmwareManager, baseModel))
                        "rx4000" -> baseModel.addDeviceProgrammer(Am2000Rx4000Programmer(client, firmwareManager, baseModel))
                        "receiver" -> baseModel.addDeviceProgrammer(Am2000Rx3000Programmer(client, firmwareManager, baseModel))
                        "gsm" -> baseModel.addDeviceProgrammer(Am2000GsmProgrammer(client, firmwareManager, baseModel))
                        "compass" -> baseModel.addDeviceProgrammer(Am2000Compass3dProgrammer(client, firmwareManager, baseModel))
                        "display" -> baseModel.addDeviceProgrammer(Am2000Dis3000Programmer(client, firmwareManager, baseModel))
                        "encmagdual" -> baseModel.addDeviceProgrammer(Am2000EncMagDualProgrammer(client, firmwareManager, baseModel))
                        else -> {}
                    }
                }

            }
        }
    }

}
