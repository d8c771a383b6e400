package selrovik.zaldetec.com.remote20.arch.ui.usermenu

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import com.zaldetec.valdalor.commons.lifecycle.Event
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel.Status
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager
import standin.await
import standin.robot.Am2000Robot
import standin.robot.DiyRobot
import standin.robot.L60Robot
import standin.robot.Robot4000Robot
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot menus of each family, opened as the robot page opens them, writing settings the stand-in robot keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class RobotMenusTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:55"
    private val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    private val koin get() = GlobalContext.get()

    /** The activity's view models, cleared when it finishes, which stops their robots' polling and connections. */
    private val activity = ViewModelStore()

    private inline fun <reified T : ViewModel> viewModel(): T = koin.get<T>().also { activity.put(T::class.java.name, it) }

    @After
    fun clear() {
        activity.clear()
        StandInRobots.clear()
        stopKoin()
    }

    /** [robot] at [address], which the app may reach. */
    private fun at(robot: RobotLink.Responder) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        StandInRobots.put(address, robot)
    }

    /** The user's garage, as Koin gives it to the app, holding [mower] at [address], where [robot] answers. */
    private fun garageWith(mower: MowerFb, robot: RobotLink.Responder) {
        at(robot)
        val garage = koin.get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        runBlocking { garage.addRobot(mower.apply { btAddress = address }) }
    }

    /** The activity's MowerViewModel connected as the robot page connects it to [mower] at [address], where [robot] answers. */
    private fun connected(mower: MowerFb, robot: RobotLink.Responder): MowerViewModel {
        garageWith(mower, robot)
        val mowerViewModel = viewModel<MowerViewModel>()
        mowerViewModel.setMower(address)
        mowerViewModel.mowerBindingModel.await { it != null }
        mowerViewModel.reconnect()
        mowerViewModel.status.await { it == MowerConnectionStatus.READY }
        return mowerViewModel
    }

    /**
     * The AM2000/DIY menu screen's view model for [mower] at [address], where [robot] answers, as LxxMenuActivity
     * drives it: it connects when idle, then reads the menu, or writes it once a save was asked.
     */
    private fun <T : BaseMenuViewmodel<*>> menuOf(menu: T, mower: MowerFb, robot: RobotLink.Responder,
                                                  startBtConnection: T.(String) -> Unit, requests: LiveData<Event<String>>): T {
        garageWith(mower, robot)
        menu.setRobotId(address)
        menu.liveMower.await { it != null } // the activity follows the status once it knows the mower
        requests.observeForever(EventObserver { menu.startBtConnection(it) })
        menu.saveRobotSettingsRequest.observeForever(EventObserver { menu.connectWith(address) })
        menu.status.observeForever(EventObserver {
            when (it) {
                Status.IDLE.code -> menu.connectWith(address)
                Status.READY.code -> if (menu.isWriting) menu.writeConfiguration() else menu.readConfiguration()
            }
        })
        return menu
    }

    @Test
    fun theAm2000MenuWritesWorkingDaysTheRobotKeeps() {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L200_7200DE0, 0x0300, "L200-0002", uid, "1234", configVersion = 21)
        garageWith(MowerFb(programId = ProgramID.AMBROGIO_L200_7200DE0, password = "1234"), robot)
        // the robot page starts the menu activity for the robot
        val screen = Robolectric.buildActivity(L200MenuActivity::class.java,
            Intent(app, L200MenuActivity::class.java).putExtra(LxxMenuActivity.RobotIdKey, address)).setup().get()
        val menu = ViewModelProvider(screen)[Am2000ViewModel::class.java]

        // the schedule page's day buttons, then the save button
        (menu.menu.await { it != null }!!.schedule.getItemAt(0) as Defs.ScheduleModel).workingDays = 0x1F
        menu.enableWrite()
        menu.status.await { it?.keepValue() == Status.WRITE_COMPLETED.code }

        val kept = L200Config.decodeConfiguration(21, robot.config.copyOfRange(3, 3 + L200Config.configSize(21)))
        assertEquals(0x1F.toByte(), (kept["schedule"] as ConfigDefs.Schedule).value.week)
    }

    @Test
    fun theRobot4000MenuWritesABladeHeightAndAScheduleTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0002", uid, "L250", 1234)
        val mowerViewModel = connected(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // the menu page edits the menu MenuManagerImpl hands it, and its save button saves it with the PIN
        val menu = mowerViewModel.getMenu() as PdbMenuModel
        menu.profiles[0].bladeHeight.bladeHeight = 45
        menu.profiles[0].schedule[2].cycles[0].startTime = PdbMenuModel.formatTime(9, 30)
        mowerViewModel.saveChanges(1234)
        mowerViewModel.commandStatus.await { it == CommandResult.SUCCESS }

        assertEquals(45.toShort(), (robot.struct("GetRobotSettings", 0) as Settings.SettingsRobot).blade_heightArg)
        val cycle = (robot.struct("GetScheduleSettings", 0, 2) as Settings.SettingsSchedule).cyclesArg.getItem(0)
        assertEquals(listOf<Byte>(9, 30), listOf(cycle.starthArg, cycle.startmArg))
    }

    @Test
    fun theDiyMenuWritesWorkingDaysTheRobotKeeps() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0002", uid, 1111)
        val menu = viewModel<DiyViewModel>()
        menuOf(menu, MowerFb(programId = ProgramID.DIY_M3_V1, password = "1111"), robot, DiyViewModel::startBtConnection, menu.requestBtConnection)

        (menu.menu.await { it != null }!!.schedule.getItemAt(0) as Defs.ScheduleDIYModel).workingDays = 0x41
        menu.enableWrite()
        menu.status.await { it?.keepValue() == Status.WRITE_COMPLETED.code }

        val kept = DIYConfig.decodeConfiguration(2, robot.config.copyOfRange(3, 3 + DIYConfig.configSize(2)))!!
        assertEquals(0x41.toByte(), (kept["schedule"] as DIYConfigDefs.ScheduleItem).value.workWeekMaskArg)
    }

    @Test
    fun theOldRobotMenuSetsADateTheRobotKeeps() {
        val robot = Am2000Robot(ProgramID.NEMO_ids[0], 0x0100, "NEMO-0001", uid, "1234")
        at(robot)
        // SetupActivity's connection, handed to the menu it explores from the root (SetupFragment)
        val client = BtClient(app, address, null).apply { connect() }
        val until = System.currentTimeMillis() + 5000
        while (client.communicationChannel?.isConnected != true && System.currentTimeMillis() < until) Thread.sleep(10)
        MenuManager.setClient(client.communicationChannel)
        assertTrue(MenuManager.menuEnter())

        // the root menu's list (MenuElement), then the date element's save button (DateElement)
        val rows = generateSequence(MenuManager.menuDown(0)) { id -> MenuManager.menuNext(id).takeIf { it != MenuManager.MENU_NO_NEXT } }
            .map { MenuManager.menuGetField(app, it, null) }.toList()
        val date = rows.first { it.getByte("type") == 2.toByte() }
        MenuManager.menuDateSet(app, date.getByte("id"), Bundle().apply { putByte("day", 16); putByte("month", 12); putByte("year", 26) })

        assertEquals(listOf(16, 12, 26), robot.option(date.getByte("id"))!!.fields.toList())
    }

    @Test
    fun anL60TakesTheDateAndTimeOfItsSheet() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0002", uid, 1111, protocolVersion = 2)
        val mowerViewModel = connected(MowerFb(programId = ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, password = "1111"), robot)

        // DateTimeBottomSheet's pickers set its model, its save button sends it
        val model = SetDatetimeModel("").apply { onDateSet(null, 2026, 11, 16); onTimeSet(null, 9, 30) }
        mowerViewModel.setDatetime(model)

        mowerViewModel.commandStatus.await { it == CommandResult.SUCCESS }
        assertEquals(model.date, robot.datetime)
    }

    @Test
    fun anL60RefusesAPasswordChangeWithAnOldPasswordItNoLongerHas() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0002", uid, 1111, protocolVersion = 2)
        val mowerViewModel = connected(MowerFb(programId = ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, password = "1111"), robot)
        robot.password = 2222 // changed at the robot's keypad since the app logged in

        // what ChangePasswordBottomSheet's save button does with the form
        val form = ChangePasswordModel().apply { newPassword = "3333"; newPasswordRepeated = "3333" }
        assertEquals(ChangePasswordModel.PasswordStatusCodes.SUCCESS, form.validate())
        mowerViewModel.changePassword(form.newPassword)

        mowerViewModel.commandStatus.await { it == CommandResult.FAIL }
        assertEquals(2222, robot.password)
    }
}
