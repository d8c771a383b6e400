/*
 * Drives one Bluetooth-connected mower for the UI and exposes its connection state, robot status,
 * info, devices and command results as LiveData. setMower stores a robot id and raises
 * _forceLoading; the mowerBindingModel switchMap then loads that mower from garageRepo and assigns
 * mMower, whose setter resets the previous session. When the device connects, onDeviceConnected
 * picks a controller by program id and detect() checks the robot step by step before login().
 * logged() then refreshes the stored mower, rebuilds the menu, transmitter, Connect and ZDefender
 * helpers, and starts polling, whose callbacks post status values. Most commands post PROCESSING
 * and then SUCCESS or FAIL on mCommandStatus, which resetCommandStatus returns to NONE.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.valdalor.mowercontrollerlibrary.mower.controllers.Am2000Controller
import com.valdalor.mowercontrollerlibrary.mower.controllers.BaseBackendController
import com.valdalor.mowercontrollerlibrary.mower.controllers.DIYController
import com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller
import com.valdalor.mowercontrollerlibrary.mower.controllers.MowerContract
import com.valdalor.mowercontrollerlibrary.mower.controllers.Robot4000Controller
import com.valdalor.mowercontrollerlibrary.mower.controllers.RobotAM50F4Controller
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.Robot4000DeviceStatus
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.mowercontrollerlibrary.mower.transmitterhelper.TransmitterUiState
import com.valdalor.mowercontrollerlibrary.mower.transmitterhelper.TransmitterUpdateHelper
import com.valdalor.syslogreport.SyslogShareUtil
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.valdalor.usermanager.IUserManager
import com.valdalor.usermenulibrary.definitions.MenuHelper
import com.valdalor.usermenulibrary.definitions.PdbMenu
import com.valdalor.usermenulibrary.definitions.build
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.asRobotCfg
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.asSyslogDevices
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseClientViewModel
import selrovik.zaldetec.com.remote20.authenticated.connect.SyslogUiHelperImpl
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectConfigurationHelper
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectConfigurationImpl
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.UiState
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutAdapter
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutBuilder
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderHelper
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderOwner
import selrovik.zaldetec.com.remote20.bindingmodels.AppBackendMowerStatus
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment
import selrovik.zaldetec.com.remote20.commands.PlayZrFragment
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.toast
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus
import selrovik.zaldetec.com.remote20.navigation.mower.helpers.AmicoSyslogHelper
import selrovik.zaldetec.com.remote20.navigation.mower.helpers.MowerNotificationParser
import selrovik.zaldetec.com.remote20.navigation.mower.helpers.OnMowerNotificationOwner
import selrovik.zaldetec.com.remote20.team.TeamManager

/**
 * amicoRepository may be null; downloadAmicoData then does nothing at all, not even a status
 * change.
 */
open class MowerViewModel(
  application: Application,
  btClient: BtClient,
  private val userManager: IUserManager,
  internal val garageRepo: GarageRepo<MowerFb>,
  private val amicoRepository: AmicoRepo?,
  private val sylogRepo: SyslogDocRepository,
  private val profileRepository: ProfileRepository,
  private val teamManager: TeamManager,
  private val firmwareManager: FirmwareManager
) : BaseClientViewModel(application, btClient), MowerContract.Master,
  OnMowerNotificationOwner, PlaySettingsFragment.PlaySettingsInterface,
  PlayZrFragment.OnPlayZrInterface, MenuHelper.Owner,
  SyslogUiHelper.SyslogUiHelperOwner {

  companion object {
    const val TAG = "_MOWERVIEWMODEL_"

    /**
     * notAuthenticated uses this union to choose between the two authentication statuses it can
     * post.
     */
    val BACKEND_MOWER_IDs = ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS
  }

  /**
   * Written by setMower and read by the mowerBindingModel loader to pick which stored mower to
   * load.
   */
  internal var _robotId: String? = null
  /**
   * Built in logged() or readConfigurationFromRobot() only when supportConnectModule is true;
   * while null, enableConnect posts only its in-progress state and onMowerStatusInfo skips the
   * connect info.
   */
  private var connectConfigurationHelper: ConnectConfigurationHelper? = null
  /**
   * Set in onDeviceConnected and cleared by the mMower setter. Most members reach it through safe
   * calls, so while it is null they fall back to false, 0, null or an empty array.
   */
  internal var mController: MowerContract.MowerControllerInterface? = null
  /**
   * Any assignment, even of the same mower, runs reset(), which disconnects, destroys and stops
   * the old controller and posts idle values, then clears the controller and the syslog helper
   * before storing the new value.
   */
  internal var mMower: MowerFb? = null
    set(value) {
      // reset() runs before mController is cleared, so its disconnect, destroy and stopPolling
      // calls still reach the old controller.
      reset()
      mController = null
      println("MowerVM - " + this + " - " + mController)
      // The "= null" initializer does not run this setter, so syslogHelper, which is declared
      // further down, already exists when the setter first runs.
      syslogHelper.clear()
      field = value
    }

  private var mTeamSetupInProgress = false

  /**
   * false while no controller exists.
   */
  val isReady: Boolean
    get() {
      return mController?.isReady ?: false
    }

  /**
   * With no mower, programId is 0, and the result depends only on whether 0 is in either list.
   */
  private val supportConnectModule: Boolean
    get() = programId in ProgramID.CONNECT_MOWER ||
      programId in ProgramID.OPTIONAL_CONNECT_MOWER

  /**
   * Returns null while no controller exists.
   */
  override fun getStickDelegate(): StickDelegate? {
    return mController as StickDelegate?
  }

  override fun getSpiralAvailable(): Boolean {
    return mController?.hasSpiral() ?: false
  }

  override fun getConfig(): Any? {
    return mController?.configuration
  }

  override fun getAutomode(): Boolean {
    return mController?.autoMode ?: false
  }

  /**
   * Gets this ViewModel as its owner. logged() sets its program id and registers it on the
   * controller, reset() clears its status, and enableDrive sets its home flag.
   */
  internal val mowerNotificationParser = MowerNotificationParser(application, this)

  /**
   * Runs once the base class reports a connection. It posts BUSY, builds a controller from the
   * stored program id and password, and hands both to detect(), which posts the final status.
   */
  override fun onDeviceConnected(name: String, address: String) {
    super.onDeviceConnected(name, address)
    postStatus(MowerConnectionStatus.BUSY)
    btClient.communicationChannel?.let {
      mMower?.let { mower ->
        // an unreadable stored password falls back to 0
        var password: Short = 0
        try {
          // toShort also throws for numbers outside the Short range. For example, "1234" gives
          // 1234, but "40000" is caught and leaves 0.
          mower.password?.let { pin -> password = pin.toShort() }
        } catch (e: Exception) {
        }
        val controller = getController(
          it,
          mower.programId,
          password
        )
        this.mController = controller
        println("MowerVM - " + this + " - " + controller)

        // detect() runs in its own coroutine, so this method returns before detection ends.
        viewModelScope.launch {
          detect(mower, controller)
        }

        if (mController == null) {
          postStatus(MowerConnectionStatus.DETECT_ERROR)
        }
      }
    }
  }

  val activeProfile: Int
    get() {
      return mController?.profile ?: -1
    }

  fun setMower(robotId: String?) {
    // Reloads when the id is null, differs from the current one, or no mower is loaded yet.
    // Calling again with the same id while a mower is loaded changes nothing.
    if (robotId == null || (robotId != _robotId || mMower == null)) {
      _robotId = robotId
      // Goes through the mMower setter, so the old session is reset here.
      mMower = null
      // Uses setValue, so setMower must be called on the main thread. The new value restarts the
      // mowerBindingModel switchMap, which then assigns mMower.
      _forceLoading.value = true
    }
  }


  //
  // start - status observing
  //
  private fun setStatus(status: MowerConnectionStatus) {
    _status.value = status
  }

  /**
   * postValue can be called from any thread. If several values are posted before the main thread
   * runs, observers only see the last one.
   */
  private fun postStatus(status: MowerConnectionStatus) {
    _status.postValue(status)
  }

  /**
   * Every value is posted, so reset() can run from any thread. Observers get idle or empty values:
   * null status objects, NONE for commands, an empty device array and the Home UI state.
   */
  private fun reset() {
    disconnectClient()

    _status.postValue(MowerConnectionStatus.IDLE)
    mFriends.postValue(null)
    mRobotStatus.postValue(null)
    mDeviceStatus.postValue(null)
    mCommandStatus.postValue(CommandResult.NONE)
    _mowerInfo.postValue(null)
    _devices.postValue(emptyArray())
    mUiState.postValue(UiState.Home)
    mowerNotificationParser.clearStatus()

    mController?.stopPolling()
  }

  /**
   * Only polling stops here; the controller instance is kept until mMower changes.
   */
  override fun onDeviceDisconnected() {
    super.onDeviceDisconnected()

    mController?.stopPolling()
  }

  override fun onNewState(status: AppBackendMowerStatus) {
    mRobotStatus.postValue(status)
  }

  override fun onLoginToPowerOff() {
    postStatus(MowerConnectionStatus.LOGIN_REQUIRED_FOR_POWER_OFF)
  }

  override fun onMowerNeedToBeUpdated() {
    postStatus(MowerConnectionStatus.ROBOT_NEED_UPDATE)
  }

  override fun onMowerShutdown() {
    postStatus(MowerConnectionStatus.SHUTDOWN)
    disconnectClient()
  }

  /**
   * Logs in again in the background with the stored password or, when none is stored, with the
   * controller's own password rendered as text.
   */
  override fun onMowerConfigChanged() {
    viewModelScope.launch(Dispatchers.IO) {
      mController?.run { login(mMower?.password ?: password.toString()) }
    }
  }

  override fun onMowerStatusInfo(dbm: Int, gpsError: Int, flags: Int, detectable: Boolean) {
    // The connect helper gets the raw dbm value and the connect flag derived from the new status,
    // and the status itself goes to deviceStatus.
    Robot4000DeviceStatus(dbm, gpsError, flags, detectable).let {
      connectConfigurationHelper?.connectInfo(dbm, it.connectDetected)
      mDeviceStatus.postValue(it)
    }
  }

  private fun robotNeedsUpdate() {
    // disconnectClient() posts IDLE, so the specific status is posted after it to be the last
    // pending value. robotMismatch and applicationNeedsUpdate follow the same order.
    disconnectClient()
    postStatus(MowerConnectionStatus.ROBOT_NEED_UPDATE)
  }

  private fun robotMismatch() {
    disconnectClient()
    postStatus(MowerConnectionStatus.ROBOT_MISMATCH)
  }

  private fun applicationNeedsUpdate() {
    disconnectClient()
    postStatus(MowerConnectionStatus.NOT_SUPPORTED)
  }

  private fun notAuthenticated() {
    // For example, a program id in ROBOT4000_IDS or AM50F4_IDS posts ROBOT_NEED_AUTHENTICATION,
    // while any other id, 0 included, posts ROBOT_NEED_AUTHENTICATION_TO_DISPLAY.
    if (programId in BACKEND_MOWER_IDs)
      postStatus(MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION)
    else
      postStatus(MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION_TO_DISPLAY)
  }

  private fun noReply() {
    postStatus(MowerConnectionStatus.NO_REPLY)
  }

  /**
   * The parser gets the program id before it is registered as a listener, so notifications are
   * parsed with the current id from the start. Polling starts, and the final login uses the given
   * password, only after the info, menu and helpers have been rebuilt.
   */
  private suspend fun logged(password: String) {
    mController?.let {
      // The time check runs first, before getInfo and the rest of the setup.
      if (it.isRemoteDisplaySupported()) {
        it.checkInvalidTime()
      }
    }

    // Fresh serial, model type and revision from the robot are written into the stored mower. The
    // posted true restarts the mowerBindingModel loader, which re-emits from the repository and
    // does not replace mMower, because it is no longer null.
    mMower?.let { mower ->
      (mController?.let { controller ->
        controller.getInfo(
          mower.btAddress ?: "",
          mower.revision,
          mower.boardserial ?: ""
        )
      })?.let {
        mower.boardserial = it.serial
        mower.modelType = it.modeltype
      }

      // Falls back to 0 when no controller exists.
      mower.revision = mController?.revision ?: 0
      garageRepo.updateMower(mower)

      _forceLoading.postValue(true)
    }

    mowerNotificationParser.setProgramId(mMower?.programId ?: 0)
    mController?.registerNotificationListener(mowerNotificationParser)
    mController?.isReady
    // Publishes info and devices to observers, as readConfigurationFromRobot also does.
    _mowerInfo.postValue(getInfo())
    _devices.postValue(getDevice())
    _updateMenuConfiguration()
    // Rebuilt on every successful login. updateTransmitter posts Error while this field is still
    // null.
    transmitterUpdateHelper = TransmitterUpdateHelper.build(
      context,
      btClient.communicationChannel,
      mController?.robotCfg,
      programId,
      mController
    )


    if (supportConnectModule) {
      // This path uses the build factory, while readConfigurationFromRobot constructs
      // ConnectConfigurationImpl directly.
      connectConfigurationHelper = ConnectConfigurationHelper.build(
        mController?.robotCfg,
        btClient.communicationChannel,
        programId,
        (programId in ProgramID.OPTIONAL_CONNECT_MOWER),
        mController,
        profileRepository
      )
    }

    // Needs both the mower flag and a Robot4000Controller; otherwise this field is not touched
    // here.
    if (mMower?.supportZDefender() == true && mController is Robot4000Controller) {
      zDefenderHelper = ZDefenderHelper(mController as Robot4000Controller)
    }

    mController?.startPolling(this@MowerViewModel)
    // The final login uses the password this login was made with, saved or not.
    mController?.login(password)
  }

  /**
   * Used by detect(). On refusal it posts an authentication status and returns false. It never
   * posts READY itself, because detect() does that after its later checks.
   */
  internal suspend fun login(password: String): Boolean {
    if (mController == null || !mController!!.login(password)) {
      notAuthenticated()
      return false
    }

    logged(password)
    return true
  }

  /**
   * Entry point for a PIN typed by the user. It runs on IO, posts BUSY, and posts READY only after
   * logged() has finished.
   */
  fun login(password: String, save: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      postStatus(MowerConnectionStatus.BUSY)

      if (mController == null || !mController!!.login(password)) {
        notAuthenticated()
        return@launch
      }

      // Set before logged(), which stores the mower again.
      if (save) {
        // A save requires a loaded mower; with none, the !! throws inside the coroutine.
        mMower!!.password = password
        garageRepo.updateMower(mMower!!)
      }

      logged(password)
      postStatus(MowerConnectionStatus.READY)

    }
  }

  /**
   * 0 when no mower is loaded. supportConnectModule, notAuthenticated, the helper builders and
   * getMenu all read it.
   */
  val programId: Int
    get() {
      return mMower?.programId ?: 0
    }

  override fun onDateInvalid() {
    setDatetime(SetDatetimeModel(""))
  }

  /**
   * Replaced by _updateMenuConfiguration and read by getMenu and saveChanges. The setter is
   * private, so only this class changes it.
   */
  var menuHelper: MenuHelper.Slave<*>? = null
    private set


  private fun _updateMenuConfiguration() {
    val pid = mMower?.programId
    val controller = mController
    // Builds only when a controller with a robot config exists and the program id is not 0. For
    // example, pid 0 skips the build, and a null pid with a controller still builds. A skipped
    // build keeps the previous helper.
    if ((pid == null || pid != 0) && controller != null && controller.robotCfg != null) {
      menuHelper = MenuHelper.Builder(this).build(controller.configuration, controller.robotCfg!!)
    }
  }

  /**
   * Repeats the publishing part of logged() without login, saving the mower or rebuilding the
   * transmitter helper. The !! means it needs a live channel once a controller exists and the
   * Connect module applies.
   */
  private fun readConfigurationFromRobot() {
    mController?.let {
      it.isReady
      _mowerInfo.postValue(getInfo())
      _devices.postValue(getDevice())
      _updateMenuConfiguration()

      if (supportConnectModule) {
        connectConfigurationHelper = ConnectConfigurationImpl(
          btClient.communicationChannel!!,
          programId,
          (programId in ProgramID.OPTIONAL_CONNECT_MOWER),
          mController!!,
          profileRepository
        )
      }

      mController?.startPolling(this@MowerViewModel)
    }

  }

  override fun readConfiguration() {
    // BUSY is posted before the coroutine starts, and READY once the read is finished.
    postStatus(MowerConnectionStatus.BUSY)
    viewModelScope.launch(Dispatchers.IO) {
      readConfigurationFromRobot()
      postStatus(MowerConnectionStatus.READY)
    }
  }

  override fun writeConfiguration() {
    // Set with setValue, so the call must come from the main thread. The 1 s delay comes before
    // the write.
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch(Dispatchers.IO) {
      delay(1000);
      val success = mController?.writeConfiguration()

      // A null result, as when no controller exists, counts as failure.
      if (success != null && success) {
        mCommandStatus.postValue(CommandResult.SUCCESS)
      } else {
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }

  override fun getInfo(): Pd4RobotInfo? {
    // The inner return leaves getInfo directly with the controller's result. The result is null
    // when either the mower or the controller is missing.
    return mMower?.let { mower ->
      return mController?.getInfo(
        mower.btAddress ?: "",
        mower.revision,
        mower.boardserial ?: ""
      )
    }
  }

  override fun getDevice(): Array<DeviceInfo> {
    return mController?.devices ?: emptyArray()
  }

  override fun downloadAmicoData() {
    (amicoRepository)?.let {
      _status.postValue(MowerConnectionStatus.SYSLOG_DOWNLOAD)
      viewModelScope.launch {
        if (mController != null) {
          // With no controller, fail() posts READY and FAIL so the download screen does not stay
          // busy.
          mController!!.downloadAmicoData(AmicoSyslogHelper(this@MowerViewModel, it))
        } else {
          fail()
        }
      }
    }
  }

  override fun downloadSyslogData(from: Long, to: Long) {
    // The outcome arrives later through onSyslogHelperDone or onSyslogHelperError, and both of
    // them post READY.
    _status.postValue(MowerConnectionStatus.SYSLOG_DOWNLOAD)

    println("MowerVM - down - " + this + " - " + mController)
    viewModelScope.launch {
      if (mController != null) {
        mController?.downloadSyslogData(syslogHelper, from, to)
      } else {
        fail()
      }
    }
  }

  /**
   * Starts as null, so observers see "no status" until the first poll or reset.
   */
  private val mRobotStatus = MutableLiveData<BaseRobotStatus?>().apply {
    postValue(null)
  }
  val robotStatus: LiveData<BaseRobotStatus?> = mRobotStatus

  private val mDeviceStatus = MutableLiveData<DeviceStatus?>()
  val deviceStatus: LiveData<DeviceStatus?> = mDeviceStatus

  /**
   * Shared by all commands. The setters below use setValue from the main thread or postValue
   * inside coroutines.
   */
  internal val mCommandStatus = MutableLiveData<CommandResult>()
  val commandStatus: LiveData<CommandResult> = mCommandStatus

  /**
   * Callback from polling. The robot status and the device status are posted together.
   */
  override fun onRobotStatus(status: BaseRobotStatus?, deviceStatus: DeviceStatus?) {
    mRobotStatus.postValue(status)
    mDeviceStatus.postValue(deviceStatus)
  }

  override fun startPolling() {
    mController?.startPolling(this)
  }

  override fun stopPolling() {
    mController?.stopPolling()
  }

  override fun setDatetime(datetime: SetDatetimeModel) {
    viewModelScope.launch {
      mCommandStatus.postValue(CommandResult.PROCESSING)

      // DIYController and L60Controller get the model's date through setCdt; AM50F4 and Robot4000
      // controllers get its calendar date. Any other controller type gives false.
      val res = when (mController) {
        is DIYController, is L60Controller -> {
          mController?.setCdt(datetime.date)
        }
        is RobotAM50F4Controller, is Robot4000Controller -> {
          mController?.setDatetime(datetime.calendarDate)
        }

        else -> false
      }

      // Comparing with true also covers the null that a missing controller yields.
      if (res == true) {
        mCommandStatus.postValue(CommandResult.SUCCESS)
      } else {
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }

  override fun gotoCharge(dd: Int, hh: Int, mm: Int) {
    viewModelScope.launch {
      mCommandStatus.postValue(CommandResult.PROCESSING)

      // All three values must be zero or more for a timed charge; processBtCommand's (-1, 0, 0)
      // goes to chargeNow. Note the argument order hh, mm, dd. toByte keeps the low 8 bits, so for
      // example 300 becomes 44.
      if (dd >= 0 && hh >= 0 && mm >= 0) {
        mController?.chargeUntil(hh.toByte(), mm.toByte(), dd.toByte())
      } else {
        mController?.chargeNow()
      }

      // Posted after the call without looking at any result.
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun gotoWork(area: Int, hh: Int, mm: Int) {
    viewModelScope.launch {
      mCommandStatus.postValue(CommandResult.PROCESSING)

      // Same rule as gotoCharge: any negative value means work now, otherwise workUntil gets hh,
      // mm, area as bytes.
      if (area >= 0 && hh >= 0 && mm >= 0) {
        mController?.workUntil(hh.toByte(), mm.toByte(), area.toByte())
      } else {
        mController?.workNow()
      }

      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  /**
   * Posts no command status.
   */
  override fun closedArea(hh: Int, mm: Int) {
    viewModelScope.launch {
      mController?.closedArea(hh, mm)
    }
  }

  /**
   * Runs on the caller's thread and returns the controller's answer, or false without a
   * controller.
   */
  override fun changeDirection(): Boolean {
    return if (mController != null) {
      mController!!.changeDirection()
    } else false
  }

  override fun spiral() {
    // PROCESSING is set synchronously; SUCCESS follows once startWithSpiral returns.
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.startWithSpiral()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun setProfile(profile: Int) {
    viewModelScope.launch {
      mController?.setProfile(profile)
    }
  }

  override fun setAutomode(auto: Boolean) {
    viewModelScope.launch {
      mController?.setAuto(auto)
    }
  }

  override fun isRemoteDisplaySupported(): Boolean {
    return mController?.isRemoteDisplaySupported() ?: false
  }

  override fun setGeofenceRadius(radius: Int) {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.let {
        // The controller's boolean decides between SUCCESS and FAIL.
        if (it.setGeofence(radius)) {
          mCommandStatus.postValue(CommandResult.SUCCESS)
        } else {
          mCommandStatus.postValue(CommandResult.FAIL)
        }
      }
    }
  }

  override fun getGeofenceRadius(): Int {
    // 0 when no controller exists or it reports none.
    return (mController?.geoFenceData) ?: 0
  }

  override fun isGeofenceSupported(): Boolean {
    return mController?.isGeofenceSupported ?: false
  }

  override fun isGeofenceConfigured(): Boolean {
    return mController?.isGeoFenceConfigured ?: false
  }

  override fun isAutomodeSupported(): Boolean {
    return mController?.automodeSupported ?: false
  }

  override fun turnOff(password: String) {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.let {
        // Both steps use short-circuit evaluation, so offMower is sent only after a successful
        // login with the given password.
        if (it.login(password) && it.offMower()) {
          mCommandStatus.postValue(CommandResult.SUCCESS)
        } else {
          mCommandStatus.postValue(CommandResult.FAIL)
        }
      }
    }
  }

  /**
   * Checks run in a fixed order, and the first failure posts its own status and ends detection: no
   * reply, robot update needed, mismatch, unsupported protocol or config, missing PIN, and refused
   * PIN. READY is posted only when all checks pass.
   */
  suspend fun detect(mower: MowerFb, controller: MowerContract.MowerControllerInterface) {
    withContext(Dispatchers.IO) {
      delay(1000)
      postStatus(MowerConnectionStatus.BUSY)

      // only the lower 16 bits identify the program
      val programId = try {
        // For example, a raw id of 0x10023 becomes 0x0023, which is then compared with the stored
        // program id.
        controller.programId and 0xFFFF
      } catch (e: Exception) {
        e.printStackTrace()
        return@withContext noReply()
      }

      // A robot whose application is not running reports ROBOT_NEED_UPDATE.
      if (!controller.isApplicationRunning)
        return@withContext robotNeedsUpdate()

      // A stored id that differs from the masked id reports ROBOT_MISMATCH.
      if (mower.programId != programId)
        return@withContext robotMismatch()

      if (!controller.isProtocolSupported)
        return@withContext applicationNeedsUpdate()

      if (!controller.isSupportedConfig)
        return@withContext applicationNeedsUpdate()

      // With no stored PIN, the user is asked for one, and login happens later through
      // login(password, save).
      if (mower.password.isNullOrEmpty()) {
        notAuthenticated()
        return@withContext
      }

      // a refused PIN stays asked for: READY would hide the request
      if (!login(mower.password ?: "")) return@withContext

      if (!controller.isProtocolSupported)
        return@withContext applicationNeedsUpdate()

      // L60 controllers read their configuration after login, before READY is posted.
      if (controller is L60Controller) {
        controller.readConfiguration()
      }

      postStatus(MowerConnectionStatus.READY)
    }
  }

  fun reconnect() {
    mMower?.let {
      // Uses an empty address when the stored mower has none.
      connectWith(it.btAddress ?: "")
    }
  }

  /**
   * Destroys the controller but keeps the reference, so getters still call into it until mMower
   * changes. It then posts Disconnected and IDLE.
   */
  override fun disconnectClient() {
    disconnect()
    mController?.destroy()
    _connectionStatus.postValue(ConnectionStatus.Disconnected)

    _status.postValue(MowerConnectionStatus.IDLE)
  }

  override fun onCleared() {
    // Disconnects before the base class clears, so the controller is destroyed with the ViewModel.
    disconnectClient()
    super.onCleared()
  }

  /**
   * Both flags read the connection LiveData of the base class.
   */
  val isConnected: Boolean
    get() = connectionStatus.value is ConnectionStatus.Connected

  val isConnecting: Boolean
    get() = connectionStatus.value is ConnectionStatus.ConnectingWith

  override fun changePassword(newPassword: String) {
    viewModelScope.launch {
      // On success it waits 500 ms, updates the in-memory password, and saves the mower in a
      // separate coroutine, so SUCCESS can be posted before the save ends.
      if (mController?.changePassword(newPassword) == true) {
        SystemClock.sleep(500)
        mMower?.password = newPassword
        viewModelScope.launch {
          mMower?.let { garageRepo.updateMower(it) }
        }
        mCommandStatus.postValue(CommandResult.SUCCESS)
      } else {
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }

  /**
   * Returns true at once; the command runs later in a coroutine, and its result is not reported.
   */
  override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
    viewModelScope.launch {
      mController?.startRobot(workmode, delayTime, duration)
    }

    return true
  }

  override fun enableDrive(enable: Boolean) {
    // Polling stops before drive mode changes. For example, with enable true, polling stays off
    // while driving; with false, it restarts after the drive command.
    stopPolling()
    mowerNotificationParser.setHome(!enable)
    viewModelScope.launch {
      // The drive command is sent 300 ms after polling has stopped.
      delay(300)
      mController?.drive(enable)

      if (!enable) {
        mController?.startPolling(this@MowerViewModel)
      }
    }
  }

  override fun isLockKeyboadEnabled(): Boolean {
    return mController?.isLockKeyboadEnabled ?: false
  }

  override fun leaveWire() {
    // leaveWire, borderCut, play and resume all set PROCESSING synchronously and post SUCCESS once
    // the controller call returns.
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.leaveWire()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun borderCut() {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.borderCut()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun play() {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.play()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun resume() {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch {
      mController?.resume()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  override fun pause() {
    viewModelScope.launch {
      // Unlike the commands above, PROCESSING is posted inside the coroutine, and the 200 ms sleep
      // comes before the pause command.
      mCommandStatus.postValue(CommandResult.PROCESSING)
      SystemClock.sleep(200)
      mController?.pause()
      mCommandStatus.postValue(CommandResult.SUCCESS)
    }
  }

  fun resetCommandStatus() {
    // setValue, so the call must come from the main thread.
    mCommandStatus.value = CommandResult.NONE
  }
  //
  // end - Master implementation
  //

  private fun getController(
    client: Client,
    id: Int,
    password: Short
  ): MowerContract.MowerControllerInterface {
    // The first list that holds the id decides the controller. Any id in none of the lists, 0
    // included, gets an Am2000Controller built with the last supported config for that id.
    return when (id) {
      in ProgramID.AM50F4_IDS -> {
        RobotAM50F4Controller(client, 5, 5, password, firmwareManager)
      }
      in ProgramID.ROBOT4000_IDS -> {
        Robot4000Controller(client, 5, 5, password, firmwareManager)
      }
      in ProgramID.L60V2018_ids -> {
        L60Controller(client, 0, 2, password)
      }
      in ProgramID.DIY_ids -> {
        DIYController(client,ConfigManager.lastSupportedConfig(id), 1, password)
      }
      else -> {
        Am2000Controller(client,ConfigManager.lastSupportedConfig(id), 3, password)
      }
    }
  }

  //
  // start - Syslog download
  //

  fun refreshStatus() {
    // Logs in on the caller's thread with the stored password; the result is discarded.
    mController?.login(mMower?.password ?: "")
  }

  /**
   * Runs on IO. When getConfig() returns a value, the syslog is saved and the second element of
   * the returned pair is cast to SyslogDoc and added to the repository. READY is posted whether
   * the save worked, failed, or was skipped because no config exists.
   */
  override fun onSyslogHelperDone() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        getConfig()?.let {
          val entity = syslogHelper.saveAndBuildDoc(
            getApplication<Application>(),
            it,
            mMower?.programId ?: 0,
            mMower?.revision ?: 0,
            mController?.devices?.asSyslogDevices(),
            mController?.robotCfg?.asRobotCfg()
          ).second as SyslogDoc
          sylogRepo.add(entity)
        }
      } catch (e: Exception) {
        e.printStackTrace()

        // The snackbar is shown on the main thread.
        withContext(Dispatchers.Main) {
          syslogHelper.showSnackbar(R.string.syslog_error_title, R.raw.wrong_answer)
        }
      }


      _status.postValue(MowerConnectionStatus.READY)
    }
  }

  override fun onSyslogHelperError(message: String) {
    println("onSyslogHelperError -> $message")

    // Clears the partial syslog data before returning to READY.
    syslogHelper.clear()
    _status.postValue(MowerConnectionStatus.READY)
  }

  fun friendsDataUpdated(tagsList: ArrayList<Amico>) {
    // Posts the friend list and returns the screen to READY.
    mFriends.postValue(tagsList)
    _status.postValue(MowerConnectionStatus.READY)
  }

  fun fail() {
    // Used when a download starts without a controller; it ends the busy state and reports FAIL.
    _status.postValue(MowerConnectionStatus.READY)
    mCommandStatus.postValue(CommandResult.FAIL)
  }

  fun abortTask(status: MowerConnectionStatus) {
    // Only SYSLOG_DOWNLOAD is aborted through the controller; any other status cancels all running
    // coroutines of this ViewModel.
    when (status) {
      MowerConnectionStatus.SYSLOG_DOWNLOAD -> {
        println("MowerVM - abort - " + this + " - " + mController)

        viewModelScope.launch {
          mController?.abortSyslogDownload()
        }
      }
      else -> {
        // Cancels the running jobs of viewModelScope. Later launches in this ViewModel still run.
        viewModelScope.coroutineContext.cancelChildren()
      }
    }
  }

  // Share last syslog file
  fun shareLastSyslogContent(activity: AppCompatActivity) {
    // The first check shows a toast; the check inside the coroutine also covers a file cleared in
    // the meantime.
    if (syslogHelper.lastSavedFile == null) {
      activity.toast(activity.getString(R.string.nothing_to_share))
      return
    }

    viewModelScope.launch {
      syslogHelper.lastSavedFile?.also {
        val applicationContext = getApplication<Application>().applicationContext
        val body = activity.getString(R.string.syslog_email_body)
        val title = activity.getString(R.string.syslog_email_subject)
        val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // The file is exposed through a FileProvider content URI instead of a raw file path.
        val uri = FileProvider.getUriForFile(
          applicationContext,
          "it.valsavik.ambrogioremote.fileprovider",
          it
        )

        SyslogShareUtil
          .shareFilesByEmail(
            activity,
            uri,
            String.format(
              title,
              getInfo()?.serial ?: "unknown_serial",
              formatter.format(Date())
            ),
            body
          )
      }
    }
  }

  // Clear syslog data
  fun clearSyslogData() {
    syslogHelper.clear()
  }
  //
  // end - Syslog download
  //

  //
  // start - MenuHelper.Owner
  //
  fun getMenu(): PdbMenu? {
    // null until a menu helper has been built.
    return menuHelper?.decode(programId)
  }

  /**
   * The menu is written to the robot, the password is stored as text (for example 1234 becomes
   * "1234"), and the configuration is read back. Any exception, including the !! on a missing
   * mower, posts FAIL.
   */
  override fun saveChanges(password: Short) {
    mCommandStatus.value = CommandResult.PROCESSING
    viewModelScope.launch(Dispatchers.IO) {
      try {
        btClient.communicationChannel?.let {
          menuHelper?.toRobot(it)
        }

        mMower?.password = password.toString()
        garageRepo.updateMower(mMower!!)
        readConfigurationFromRobot()
        mCommandStatus.postValue(CommandResult.SUCCESS)
      } catch (e: Exception) {
        e.printStackTrace()
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }
  //
  // end - MenuHelper.Owner
  //

  val syslogHelper = SyslogUiHelperImpl(application, this)

  /**
   * Starts false, so the first load only emits the binding model; mMower is assigned only after a
   * true value.
   */
  private val _forceLoading = MutableLiveData<Boolean>(false)
  /**
   * Each change of _forceLoading starts a new loader for _robotId. mMower is assigned, and the
   * setter's reset runs, only when force is true and no mower is loaded. A missing id or mower
   * emits null.
   */
  val mowerBindingModel: LiveData<MowerBindingModel?> =
    _forceLoading.switchMap { force ->
      liveData {
        val mower = _robotId?.let { id -> garageRepo.getMower(id) }
        if (force && mMower == null) {
          mMower = mower
        }
        emit(mower?.let { MowerBindingModel(it) })
      }
    }

  private val mFriends = MutableLiveData<List<Amico>?>()
  val friends: LiveData<List<Amico>?> = mFriends
  /**
   * Set with value during construction, so observers start from IDLE.
   */
  private val _status = MutableLiveData<MowerConnectionStatus>().apply { value = MowerConnectionStatus.IDLE }
  val status: LiveData<MowerConnectionStatus> = _status
  /**
   * Starts as null and an empty array until logged() or readConfigurationFromRobot posts real
   * data.
   */
  private val _mowerInfo = MutableLiveData<Pd4RobotInfo?>().apply { postValue(null) }
  val mowerInfo: LiveData<Pd4RobotInfo?> = _mowerInfo
  private val _devices = MutableLiveData<Array<DeviceInfo>>().apply { postValue(emptyArray()) }
  val devices: LiveData<Array<DeviceInfo>> = _devices
  val syslogDoc: LiveData<Syslog.Syslog?> = syslogHelper.syslogDoc

  private val _navigateTo = MutableLiveData<Event<Int>>()
  val navigateTo: LiveData<Event<Int>> = _navigateTo

  private val _updateMower = MutableLiveData<Event<Unit>>()
  val updateMower: LiveData<Event<Unit>> = _updateMower

  private val _teamSetup = MutableLiveData<Event<InfinityUiStatus>>()
  val teamSetup: LiveData<Event<InfinityUiStatus>> = _teamSetup

  private val _showMowerInformations = MutableLiveData<Event<MowerBindingModel>>()
  val showMowerInformations: LiveData<Event<MowerBindingModel>> = _showMowerInformations

  private val mUiState = MutableLiveData<UiState>(UiState.Home)
  val uiState: LiveData<UiState> = mUiState

  /**
   * internal, so code in the same module can update the transmitter state directly.
   */
  internal val mTransmitterUiState = MutableLiveData<TransmitterUiState>(TransmitterUiState.Home)
  val transmitterUiState: LiveData<TransmitterUiState> = mTransmitterUiState

  //
  // events
  //
  private val _showSetupProfile = MutableLiveData<Event<Pair<MowerBindingModel, Int>>>()
  val showSetupProfile: LiveData<Event<Pair<MowerBindingModel, Int>>> = _showSetupProfile

  private val _showChargeUntilSetup = MutableLiveData<Event<MowerBindingModel>>()
  val showChargeUntilSetup: LiveData<Event<MowerBindingModel>> = _showChargeUntilSetup

  private val _showClosedAreaSetup = MutableLiveData<Event<Unit>>()
  val showClosedAreaSetup: LiveData<Event<Unit>> = _showClosedAreaSetup

  private val _showWorkUntilSetup = MutableLiveData<Event<MowerBindingModel>>()
  val showWorkUntilSetup: LiveData<Event<MowerBindingModel>> = _showWorkUntilSetup

  private val _showPlaySettingsSetup = MutableLiveData<Event<Int>>()
  val showPlaySettingsSetup: LiveData<Event<Int>> = _showPlaySettingsSetup

  private val _showL60WorkSetup = MutableLiveData<Event<Boolean>>()
  val showL60WorkSetup: LiveData<Event<Boolean>> = _showL60WorkSetup

  private val _showPlayZr = MutableLiveData<Event<Unit>>()
  val showPlayZr: LiveData<Event<Unit>> = _showPlayZr

  private val _connectWith = MutableLiveData<Event<MowerBindingModel>>()
  val connectWith: LiveData<Event<MowerBindingModel>> = _connectWith
  //
  // events
  //

  // Play settings callbacks
  override fun onPlaySettingsCancel() {
    // nothing to do
  }

  /**
   * The application context, used to build the transmitter helper and to look up strings.
   */
  private val context: Context = application.applicationContext

  override fun onPlaySettingsOk(
    functionId: Int,
    config: PlaySettingsFragment.PlaySettingsModel
  ) {
    playSettingsOk(config, functionId)
  }

  // PlayZr Callbacks
  override fun onPlayZrCancel() {
    // nothing to do
  }

  override fun onPlayZrOk(config: PlayZrFragment.PlayZrModel) {
    // Runs on the caller's thread with the stored password, or "0000" when none is stored. It
    // fails when no controller exists or the call throws.
    try {
      val success =
        mController != null && mController!!.playZr(
          mMower?.password ?: "0000",
          config.autoMode,
          config.rainMode
        )

      if (success) {
        mCommandStatus.postValue(CommandResult.SUCCESS)
      } else {
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      mCommandStatus.postValue(CommandResult.FAIL)
    }
  }
  //
  // end - PlayZr Callback
  //

  private var transmitterUpdateHelper: TransmitterUpdateHelper? = null
  fun enableConnect() {
    // The helper's result is posted only when it is non-null; the !! on the user id and the mower
    // throws inside the IO coroutine.
    mUiState.postValue(UiState.ConnectModuleSetupInProgress())
    viewModelScope.launch(Dispatchers.IO) {
      connectConfigurationHelper?.let { helper ->
        helper
          .configureConnect(
            userManager.getUserId()!!,
            mMower!!
          )
          ?.let {
            mUiState.postValue(it)
          }
      }
    }
  }

  fun startTransmitterUpdate() {
    // Returns the transmitter UI to Home before a new update; setValue, so main thread.
    mTransmitterUiState.value = TransmitterUiState.Home
  }

  fun updateTransmitter() {
    // Posts Error when no helper has been built yet. Otherwise each state from the update flow is
    // posted as it arrives.
    mTransmitterUiState.postValue(TransmitterUiState.InProgress())
    viewModelScope.launch(Dispatchers.IO) {
      if (transmitterUpdateHelper == null) {
        mTransmitterUiState.postValue(TransmitterUiState.Error)
        return@launch
      }
      transmitterUpdateHelper
        ?.update()
        ?.collectLatest { mTransmitterUiState.postValue(it) }
    }
  }

  override fun factoryReset() {
    // Waits 2 s before the reset. On success it re-reads the configuration and rebuilds the menu
    // before SUCCESS.
    viewModelScope.launch(Dispatchers.IO) {
      mCommandStatus.postValue(CommandResult.PROCESSING)
      delay(2000)
      try {
        if (mController != null && mController!!.factoryReset()) {
          mController?.readConfiguration()
          _updateMenuConfiguration()
          mCommandStatus.postValue(CommandResult.SUCCESS)
        } else {
          mCommandStatus.postValue(CommandResult.FAIL)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }

  fun enableBaseStation() {
    // Only backend controllers can enable the smart system; other controllers get no status at
    // all.
    if (mController is BaseBackendController<*>) {
      viewModelScope.launch(Dispatchers.IO) {
        mCommandStatus.postValue(CommandResult.PROCESSING)
        delay(2000)
        try {
          if ((mController!! as BaseBackendController<*>).enableSmartSystem(true)) {
            mController?.readConfiguration()
            _updateMenuConfiguration()
            delay(1000)
            mCommandStatus.postValue(CommandResult.SUCCESS)
          } else {
            mCommandStatus.postValue(CommandResult.FAIL)
            // A refusal or an exception also drops the Bluetooth connection.
            disconnect()
          }
        } catch (e: Exception) {
          e.printStackTrace()
          mCommandStatus.postValue(CommandResult.FAIL)
          disconnect()
        }
      }
    }
  }

  fun bladeHeightReset() {
    // Same pattern as factoryReset, with a 1 s wait.
    viewModelScope.launch(Dispatchers.IO) {
      mCommandStatus.postValue(CommandResult.PROCESSING)
      delay(1000)
      try {
        if (mController != null && mController!!.bladeHeightReset()) {
          mController?.readConfiguration()
          _updateMenuConfiguration()
          mCommandStatus.postValue(CommandResult.SUCCESS)
        } else {
          mCommandStatus.postValue(CommandResult.FAIL)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        mCommandStatus.postValue(CommandResult.FAIL)
      }
    }
  }

  fun imeiFromConfiguration(): String? {
    // null when no controller exists.
    return mController?.imei
  }

  override fun removeConnectClient(clientId: String) {
    mCommandStatus.value = CommandResult.PROCESSING
  }

  fun updateMowerRequest() {
    // setValue, so main thread; observers get a one-shot event.
    _updateMower.value = Event(Unit)
  }

  fun pairWithBaseStation(robotId: String, teamId: String, distance: Int) {
    // The in-progress state is set synchronously, and the rest runs on IO and posts one-shot
    // events.
    _teamSetup.value = Event(InfinityUiStatus.BaseStationPairInProgress)
    viewModelScope.launch(Dispatchers.IO) {
      val mower = garageRepo.getMower(robotId)
      val team = teamManager.getTeamById(teamId)
      if (mower == null || team == null) {
        _teamSetup.postValue(Event(InfinityUiStatus.TeamNotSupported))
      } else {
        // 0 means one base station was found and 1 means none. Any other answer, including the
        // null from a missing controller, is reported as more than one.
        when (mController?.pairWithBaseStation(distance)) {
          0 -> { // Found
            _teamSetup.postValue(Event(InfinityUiStatus.BaseStationDone))
            delay(2000)
            _teamSetup.postValue(Event(InfinityUiStatus.AddToTeamInProgress))
            delay(2000)

            val leader = team.leader
            // The mower must support teams. When the team has no leader yet, it is configured from
            // the team info the robot reports; otherwise the mower's imei joins the existing
            // leader.
            if (mController?.isTeamSupported != true) {
              _teamSetup.postValue(Event(InfinityUiStatus.TeamNotSupported))
            } else if (leader.isNullOrEmpty()) {
              val teamInfo = mController?.teamInfo
              if (teamInfo != null && teamInfo.leader.isNotEmpty()) {
                teamManager
                  .configureTeam(
                    team,
                    mower.imei!!,
                    teamInfo.leader,
                    teamInfo.map_scale,
                    teamInfo.map_widht,
                    teamInfo.originLatitude,
                    teamInfo.originLongitude
                  )
                  .updateTeamSetupStatus()
              } else {
                _teamSetup.postValue(Event(InfinityUiStatus.TeamInvalidPosition))
              }
            } else {
              teamManager
                .addToTeam(
                  leader,
                  mower.imei!!
                )
                .updateTeamSetupStatus()
            }
          }
          1 -> { // Not found
            _teamSetup.postValue(Event(InfinityUiStatus.BaseStationNotFound))
          }
          else -> { // More than one found
            _teamSetup.postValue(Event(InfinityUiStatus.BaseStationMoreThanOne))
          }
        }
      }
    }
  }

  /**
   * Maps a team manager result to AddToTeamDone or a TeamSetupError event.
   */
  private fun Boolean.updateTeamSetupStatus() {
    if (this) {
      _teamSetup.postValue(Event(InfinityUiStatus.AddToTeamDone))
    } else {
      _teamSetup.postValue(
        Event(
          InfinityUiStatus.TeamSetupError(
            R.string.attention,
            R.string.add_to_team_generic_error,
            R.raw.wrong_answer,
            true
          )
        )
      )
    }
  }

  /**
   * Same mapping for cloud map setup, using CloudMapDone or its own error text.
   */
  private fun Boolean.updateCloudMapStatus() {
    if (this) {
      _teamSetup.postValue(Event(InfinityUiStatus.CloudMapDone))
    } else {
      _teamSetup.postValue(
        Event(
          InfinityUiStatus.TeamSetupError(
            R.string.attention,
            R.string.cloud_map_generic_error,
            R.raw.wrong_answer,
            true
          )
        )
      )
    }
  }

  fun enableCloudMap(robotId: String) {
    _teamSetup.value = Event(InfinityUiStatus.CloudMapSetupInProgress)
    viewModelScope.launch {
      // When the mower is not found, it returns without a further event, leaving
      // CloudMapSetupInProgress as the last state.
      val mower = garageRepo.getMower(robotId) ?: return@launch
      // The team info is read before the 3 s wait, so the wait does not change which info is used.
      val info: TeamInfo? = mController?.teamInfo

      delay(3000)
      when {
        info == null || info.leader.isEmpty() -> {
          _teamSetup.postValue(Event(InfinityUiStatus.TeamInvalidPosition))
        }
        else -> {
          teamManager.configureMapData(
            mower.imei!!,
            mower.imei!!,
            info.map_scale,
            info.map_widht,
            info.originLatitude,
            info.originLongitude,
            false
          ).updateCloudMapStatus()
        }
      }
    }
  }

  fun updateImeiAddress(imei: String?) {
    // Changes only the in-memory mower; nothing is saved here.
    mMower?.imei = imei
  }

  //
  // Events callbacks
  //
  fun setupProfile(mower: MowerBindingModel) {
    // activeProfile is -1 when no controller exists.
    _showSetupProfile.value = Event(mower to activeProfile)
  }

  fun requestBtConnection(mower: MowerBindingModel) {
    _connectWith.value = Event(mower)
  }

  fun showMowerInfo(mower: MowerBindingModel) {
    _showMowerInformations.value = Event(mower)
  }

  /**
   * CHARGING and WORK_NOW pass -1 so that charge or work starts now. CHARGING_UNTIL and WORK_UNTIL
   * need mowerBindingModel to hold a value, or the !! throws. PLAY_SETTINGS, FUNCTION_1 and
   * FUNCTION_2 open play settings with index 0, 1 or 2. Unlisted ids are ignored.
   */
  fun processBtCommand(
    cmd: IMowerMethodInterface.Command<MowerBindingModel>
  ) {
    when (cmd.cmdId) {
      MethodIdDefs.CHARGING -> gotoCharge(-1, 0, 0)

      MethodIdDefs.CHARGING_UNTIL -> {
        _showChargeUntilSetup.value = Event(mowerBindingModel.value!!)
      }

      MethodIdDefs.WORK_NOW -> gotoWork(-1, 0, 0)

      MethodIdDefs.WORK_UNTIL -> {
        _showWorkUntilSetup.value = Event(mowerBindingModel.value!!)
      }

      3 -> {
        _showL60WorkSetup.value = Event(true)
      }

      MethodIdDefs.START_WITH_SPIRAL -> spiral()

      MethodIdDefs.LEAVE_WIRE -> leaveWire()

      MethodIdDefs.BORDER_CUT -> borderCut()

      MethodIdDefs.CHANGE_DIRECTION -> changeDirection()

      MethodIdDefs.PLAY_SETTINGS -> _showPlaySettingsSetup.value = Event(0)

      MethodIdDefs.FUNCTION_1 -> _showPlaySettingsSetup.value = Event(1)

      MethodIdDefs.FUNCTION_2 -> _showPlaySettingsSetup.value = Event(2)

      MethodIdDefs.PLAY_ZR -> {
        _showPlayZr.value = Event(Unit)
      }

      MethodIdDefs.PLAY -> play()

      MethodIdDefs.PAUSE -> pause()

      MethodIdDefs.RESUME -> resume()

      MethodIdDefs.CLOSED_AREA -> {
        _showClosedAreaSetup.value = Event(Unit)
      }

      else -> {
        // nothing to do for other commands
      }
    }
  }

  override fun onGardenEyeTrace(traceIndex: Byte, data: IntArray) {
  }

  /**
   * Returns an empty string when the lookup throws.
   */
  fun getString(resId: Int): String {
    return try {
      context.getString(resId)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      ""
    }
  }

  fun enableLeftAtomizers(enabled: Boolean) {
    // The ZDefender calls do nothing until logged() has built the helper.
    zDefenderHelper?.enableLeftAtomizer(enabled)
  }

  fun enableRightAtomizer(enabled: Boolean) {
    zDefenderHelper?.enableRightAtomizer(enabled)
  }

  fun startZDefender(owner: ZDefenderOwner) {
    zDefenderHelper?.start(owner)
  }

  fun stopZDefender() {
    zDefenderHelper?.stop()
  }

  private var zDefenderHelper: ZDefenderHelper? = null

  fun isZDefenderAvailable(): Boolean {
    // Needs a Robot4000Controller whose robot config reports an atomizer; a null config gives
    // false.
    return mController is Robot4000Controller &&
      (mController as Robot4000Controller).robotCfg?.hasAtomizer ?: false
  }

  override fun onSyslogHelperClick(event: SyslogEvent) {
    // not used in this context
  }

  fun getShortcutAdapter(
    handler: IMowerMethodInterface<MowerBindingModel>,
    status: BaseRobotStatus?
  ): ShortcutAdapter? {
    // Only these three controller types get shortcuts; any other controller, or none, gives null.
    return when (mController) {
      is RobotAM50F4Controller,
      is Robot4000Controller,
      is L60Controller -> ShortcutBuilder.buildAdapter(status, handler)
      else -> null
    }
  }
}
