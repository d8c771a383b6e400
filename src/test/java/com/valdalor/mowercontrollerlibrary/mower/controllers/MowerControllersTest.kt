package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.app.Application
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.robot.Am2000Robot
import standin.robot.DiyRobot
import standin.robot.L60Robot
import standin.robot.RobotLink
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots
import standin.robot.connectRobot

/** Each controller family, built and checked as MowerViewModel does, drives a command to a stand-in robot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class MowerControllersTest {

    private val address = "00:11:22:33:44:77"
    private val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @After
    fun forget() = StandInRobots.clear()

    private fun connect(robot: RobotLink.Responder, service: Byte) = connectRobot(address, robot, service)

    /** The checks of MowerViewModel.detect, then its login. */
    private fun detect(controller: MowerContract.MowerControllerInterface, programId: Int, password: String) {
        assertEquals(programId, controller.programId and 0xFFFF)
        assertTrue(controller.isApplicationRunning)
        assertTrue(controller.isProtocolSupported)
        assertTrue(controller.isSupportedConfig)
        assertTrue(controller.login(password))
    }

    private fun backendWorkUntil(version: Int) {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234, backendVersion = version)
        val spp = connect(robot, ClientService.BACKEND_SERVICE)
        val controller = Robot4000Controller(spp, 5, 5, 1234, FirmwareManager(RuntimeEnvironment.getApplication(), "firmware"))
        detect(controller, ProgramID.AMBROGIO_7250EL0, "1234")
        assertEquals(version, controller.mProtocolVersion)

        assertTrue(controller.workUntil(18, 30, 2))

        assertEquals(listOf(2, 18, 30), robot.workUntil)
        assertEquals(4, robot.state)
    }

    @Test
    fun backendV2WorkUntil() = backendWorkUntil(2)

    @Test
    fun backendV3WorkUntil() = backendWorkUntil(3)

    @Test
    fun backendV4WorkUntil() = backendWorkUntil(4)

    @Test
    fun backendV5WorkUntil() = backendWorkUntil(5)

    @Test
    fun aWrongPinIsRefused() {
        val spp = connect(Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234), ClientService.BACKEND_SERVICE)
        val controller = Robot4000Controller(spp, 5, 5, 1234, FirmwareManager(RuntimeEnvironment.getApplication(), "firmware"))
        controller.programId
        controller.isProtocolSupported

        assertFalse(controller.login("4321"))
    }

    @Test
    fun l60StartsForADurationAfterADelay() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0001", uid, 1111, protocolVersion = 2)
        val spp = connect(robot, ClientService.REMOTE_SERVICE)
        val controller = L60Controller(spp, 0, 2, 1111)
        detect(controller, ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, "1111")
        runBlocking { controller.readConfiguration() }

        assertTrue(controller.startRobot(1, 10, 60))

        assertEquals(listOf(10, 60, 1), robot.start)
    }

    @Test
    fun diyTakesItsDate() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0001", uid, 1111)
        val spp = connect(robot, ClientService.REMOTE_SERVICE)
        val controller = DIYController(spp, ConfigManager.lastSupportedConfig(ProgramID.DIY_M3_V1), 1, 1111)
        detect(controller, ProgramID.DIY_M3_V1, "1111")

        assertTrue(controller.setCdt(1_700_000_000))

        assertEquals(1_700_000_000, robot.datetime)
    }

    @Test
    fun am2000PressesAKey() {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L200_DELUXE, 0x0300, "L200-0001", uid, "1234")
        val spp = connect(robot, ClientService.REMOTE_SERVICE)
        val controller = Am2000Controller(spp, ConfigManager.lastSupportedConfig(ProgramID.AMBROGIO_L200_DELUXE), 3, 1234)
        detect(controller, ProgramID.AMBROGIO_L200_DELUXE, "1234")

        controller.command('P')

        assertEquals(listOf('P'.code), robot.keysPressed)
    }
}
