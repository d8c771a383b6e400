/*
 * Controller for the AM50 F4 model, built like the Robot4000 one but without reading an activation
 * date. The polling, base-station and team calls do nothing and return fixed values, startRobot
 * reports true without sending anything, and changeDirection and playSettings are passed to mImpl,
 * returning false when mImpl is null.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

internal class RobotAM50F4Controller(
    client: Client?,
    supportedConfigVersion: Int,
    supportedProtocolVersion: Int,
    password: Short, firmwareManager: FirmwareManager
) : BaseBackendController<RobotAM50FM4>(
    client,
    supportedConfigVersion,
    supportedProtocolVersion,
    password, firmwareManager
) {
    override val isReady = true

    /**
     * Uses the current currentProgramId, then detects the robot and reads its configuration, in
     * that order.
     */
    override fun initRobot() {
        mClient?.setService(ClientService.BOOT_SERVICE) // Set communications service ID
        mRobot = RobotAM50FM4.RobotL60Builder.builder().withClient(mClient).withFirmwareManager(
            firmwareManager as BaseFirmwareManager
        )
            .withProgramId(currentProgramId)
            .build()
        mRobot.detect()

        mConfig = mRobot.getConfigurationData()
    }


    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override val teamInfo: TeamInfo?
        get() = null

    override fun hasBaseStation(): Boolean {
        return false
    }

    /**
     * Empty, so the owner passed in is neither stored nor called back.
     */
    override fun startPolling(owner: MowerContract.Master) {

    }

    override fun changeDirection(): Boolean {
        // Returns false when mImpl is null.
        return mImpl?.changeDirection() ?: false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return true
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return mImpl?.playSettings(pin, funMode, noGrass, noPit) ?: false
    }
}
