package it.valsavik.ambrogiolibrary.robots.interfaces

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener

/**
 * Builds a robot model (R) step by step; each step returns the builder (B).
 */
interface RobotBuilderInterface<B, R> {
    fun withFirmwareManager(firmwareManager: FirmwareManager): B

    fun withClient(client: Client): B

    fun withListener(listener: OnDetectListener): B

    fun withProgramId(programId: Int): B

    fun withBoardType(boardType: String?): B

    fun fromRobot(source_robot: BaseRobot<*, *>): B

    fun updateWithFirmware(firmware: Firmware_DAO): B

    @Throws(Exception::class)
    fun withConfigVersion(configVersion: Int): B

    fun build(): R
}
