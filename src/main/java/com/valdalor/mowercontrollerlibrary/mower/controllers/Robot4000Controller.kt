/*
 * Controller for the Robot4000 model: initRobot selects the boot service, builds the robot from
 * the client, firmware manager and currentProgramId, runs detection, and then reads the activation
 * date and the configuration. Everything else comes from BaseBackendController.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000

class Robot4000Controller(
    client: Client?,
    supportedConfigVersion: Int,
    supportedProtocolVersion: Int,
    password: Short, firmwareManager: FirmwareManager
) : BaseBackendController<Robot4000>(
    client,
    supportedConfigVersion,
    supportedProtocolVersion,
    password, firmwareManager
) {
    /**
     * This is fixed at true, so isReady never reports a not-ready state.
     */
    override val isReady = true

    override fun initRobot() {
        mClient?.setService(ClientService.BOOT_SERVICE) // Set communications service ID
        mRobot = Robot4000.Robot4000Builder.builder()
            .withClient(mClient)
            .withFirmwareManager(firmwareManager as BaseFirmwareManager)
            .withProgramId(currentProgramId)
            .build()
        // Detection runs before reading the activation date and configuration, which depend on it.
        mRobot.detect()
        activationDate = readActivationDate()
        mConfig = mRobot.getConfigurationData()
    }
}
