package com.valdalor.usermenulibrary

import android.app.Application
import com.valdalor.mowercontrollerlibrary.mower.controllers.Robot4000Controller
import com.valdalor.usermenulibrary.definitions.MenuHelper
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.valdalor.usermenulibrary.definitions.build
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots
import standin.robot.connectRobot

/** The robot menu as MowerViewModel builds it: the robot's Pdb struct into its menu model, and an edit back to the robot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class PdbMenuHelperTest {

    private val address = "00:11:22:33:44:88"

    @After
    fun forget() = StandInRobots.clear()

    private fun readMenu(spp: BluetoothSPP): Pair<MenuHelper.Slave<*>, PdbMenuModel> {
        val controller = Robot4000Controller(spp, 5, 5, 1234, FirmwareManager(RuntimeEnvironment.getApplication(), "firmware"))
        controller.programId
        controller.isProtocolSupported
        runBlocking { controller.readConfiguration() }
        val helper = MenuHelper.Builder(object : MenuHelper.Owner {
            override fun saveChanges(password: Short) = Unit
        }).build(controller.configuration, controller.robotCfg!!)!!
        return helper to helper.decode(ProgramID.AMBROGIO_7250EL0) as PdbMenuModel
    }

    @Test
    fun aBladeHeightAndAScheduleSetInTheMenuAreReadBackFromTheRobot() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", ByteArray(8), "L250", 1234)
        val spp = connectRobot(address, robot, ClientService.BACKEND_SERVICE)

        val (helper, menu) = readMenu(spp)
        menu.profiles[0].bladeHeight.bladeHeight = 45
        menu.profiles[0].schedule[2].cycles[0].startTime = PdbMenuModel.formatTime(9, 30)
        helper.toRobot(spp)

        val (_, read) = readMenu(spp)
        assertEquals(45, read.profiles[0].bladeHeight.bladeHeight)
        assertEquals(PdbMenuModel.formatTime(9, 30), read.profiles[0].schedule[2].cycles[0].startTime)
    }
}
