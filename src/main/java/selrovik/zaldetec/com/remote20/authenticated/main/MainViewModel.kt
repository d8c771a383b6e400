/*
 * Keeps the state of the main screen for the mower that is currently selected, building on the
 * connect logic of ConnectViewModel. Setting selectedRobotId through selectMower drives two
 * switchMap chains: one loads the mower and updates the connection state, the other loads its
 * winter-service warranties. checkForMowerUpdate moves registrationStatus through a fixed order of
 * checks and stops at the first step that needs the user, so callers run it again to go on.
 * Everything else is a set of one-shot Event LiveData fields that only pass a navigation or dialog
 * request, with its mower or id, to the observing screen.
 */
package selrovik.zaldetec.com.remote20.authenticated.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.winterservice.model.LoadingStatus
import com.valdalor.winterservice.repository.WinterServiceRepository
import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.Utils.ConnectivityLiveData
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.PlanOptions
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel
import selrovik.zaldetec.com.remote20.controller.ControllerInterface.Channel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.TeamManager

/**
 * Passes the application, the HTTP client and the team manager to ConnectViewModel; the other
 * collaborators are held only here.
 */
class MainViewModel(
    application: Application,
    private val remoteConfig: FirebaseConfigManager,
    val prefMng: IAppPreferences,
    private val garageRepo: GarageRepo<MowerFb>,
    private val winterServiceRepo: WinterServiceRepository,
    telitHttpClient: MowerHttpClient,
    teamManager: TeamManager
) : ConnectViewModel(application, null, telitHttpClient, teamManager) {

    /**
     * Read once at construction, so later changes to the preference are not seen by
     * isInfinityEnabled.
     */
    private val infinityEnabled = prefMng.isInfinitySupported

    /**
     * Runs after infinityEnabled is assigned, because Kotlin runs initializers in declaration
     * order; placed above it, isInfinityEnabled() would still read false here.
     */
    init {
        if (!isInfinityEnabled()) {
            prefMng.showCloudMapPopup = false
        }
    }

    override fun isInfinityEnabled() = this.infinityEnabled

    /**
     * checkForMowerUpdate posts these as the flow advances, resetChannel posts NONE and
     * setConfigurationDone posts DONE.
     */
    enum class RegistrationStatus {
        NONE,
        CHECK_SW_RELEASE,
        CHECK_CONNECT,
        CONNECT_CONFIGURED,
        USER_NOT_AUTHORIZED,
        SHOW_NEW_TEAM_AVAILABLE,
        SHOW_CLOUD_MAP_POPUP,
        DONE
    }

    /**
     * A null garage becomes an empty list, so observers of mowers never receive null.
     */
    val mowers: LiveData<List<MowerFb>> = garageRepo.garage.map { it ?: emptyList() }

    private val mConnectivity: ConnectivityLiveData = ConnectivityLiveData(application)

    /**
     * Reads false while the connectivity LiveData holds no value yet.
     */
    val networkAvailable: Boolean
        get() = mConnectivity.value ?: false

    /**
     * postValue delivers the initial NONE later on the main thread, so the value stays null until
     * then and switchChannel leaves it unchanged meanwhile.
     */
    private val mChannel = MutableLiveData<Event<Channel>>().apply {
        postValue(Event(Channel.NONE))
    }

    val channel: LiveData<Event<Channel>> = mChannel

    /**
     * Wraps the same channel in a new Event object, so events on fabMode are separate objects from
     * those on channel.
     */
    val fabMode: LiveData<Event<Channel>> = mChannel.map {
        Event(it.keepValue())
    }

    private val _registrationStatus = MutableLiveData<Event<RegistrationStatus>>()

    val registrationStatus: LiveData<Event<RegistrationStatus>> = _registrationStatus

    /**
     * Runs the registration check again, so the flow moves on from the step that was last posted.
     */
    fun discardUpdate(robotId: String?) {
        checkForMowerUpdate(robotId)
    }

    /**
     * Comes from the saved preference, not from selectedRobotId, so it can differ from the mower
     * shown until setLastMowerSelection has run.
     */
    val robotId: String?
        get() = prefMng.selectedRobot

    private val selectedRobotId = MutableLiveData<String?>(null)
    /**
     * Each new id restarts the builder. A null or empty id emits null. Otherwise the mower is
     * loaded, setup updates mMower, the enabled state and the IMEI, and only then is the binding
     * model emitted.
     */
    val selectedMower: LiveData<MowerBindingModel?> = selectedRobotId.switchMap { robotId ->
        liveData<MowerBindingModel?> {
            if (robotId.isNullOrEmpty()) {
                emit(null)
                return@liveData
            }
            val mower = garageRepo.getMower(robotId)
            setup(mower)
            emit(MowerBindingModel(mower))
        }
    }

    //WinterService

    private var _winterServiceModel =
        WinterServiceBindingModel(null)

    /**
     * The model is cached per robot id, so selecting the same robot again emits the cached model
     * without loading warranties again. Ids that are null or empty, or a device without
     * winter-service support, get an empty model and leave the cache unchanged.
     */
    val winterServiceModel: LiveData<WinterServiceBindingModel> = selectedRobotId.switchMap { robotId ->
        liveData<WinterServiceBindingModel> {
            if (robotId.isNullOrEmpty() || !prefMng.isWinterServiceSupported) {
                emit(WinterServiceBindingModel(null))
                return@liveData
            }
            val mower: MowerFb? = garageRepo.getMower(robotId)
            // For a new robot the LOADING model is emitted first, then the same object is updated
            // in place and emitted again: IDLE when the mower has no board serial, SUCCESS with
            // the warranties, or FAIL when the request throws.
            if(!_winterServiceModel.isSameRobotId(robotId)) {
                _winterServiceModel = WinterServiceBindingModel(
                    robotId,
                    emptyList(),
                    LoadingStatus.LOADING
                )
                emit(_winterServiceModel)
                if (mower?.boardserial == null) {
                    _winterServiceModel.updateStatusWithData(
                        LoadingStatus.IDLE
                    )
                } else {
                    try {
                        val warranties = winterServiceRepo.getWarranties(mower.boardserial!!)
                        _winterServiceModel.updateStatusWithData(
                            LoadingStatus.SUCCESS,
                            warranties
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        _winterServiceModel.updateStatusWithData(
                            LoadingStatus.FAIL
                        )
                    }
                }
            }
            // For an unchanged robot this is the only emit, and it repeats the cached result.
            emit(_winterServiceModel)
        }
    }

    /**
     * mMower is set before the other updates, so code that runs afterwards sees the new mower.
     */
    private fun setup(mower: MowerFb?) {
        this.mMower = mower
        updateConnectionStatus()
        setImei(mower?.imei)
    }

    /**
     * The enabled state inherited from ConnectViewModel follows network availability; postValue
     * lets this run off the main thread too.
     */
    private fun updateConnectionStatus() {
        enabled.postValue(networkAvailable)
    }

    /**
     * postValue is used because enableConnect reaches this from a coroutine on Dispatchers.IO.
     */
    fun selectMower(robotId: String?) {
        this.selectedRobotId.postValue(robotId)
    }

    /**
     * Saves the choice first, so robotId already returns it when the selection chains run.
     */
    fun setLastMowerSelection(robotId: String?) {
        prefMng.selectedRobot = robotId
        selectMower(robotId)
    }

    fun getMower(robotId: String): MowerFb? {
        return garageRepo.getRobot(robotId)
    }

    fun findMowerByName(newValue: String) = garageRepo.findMowerByName(newValue)

    /**
     * newRobot is worked out before garageRepo.updateMower stores the mower. For example, a
     * btAddress that is not in the garage yet gives true, while one already stored gives false. A
     * null or empty btAddress makes the call do nothing.
     */
    fun updateMower(mower: MowerFb) {
        viewModelScope.launch {
            val robotId = mower.btAddress
            if (robotId.isNullOrEmpty()) return@launch
            newRobot = garageRepo.getMowers().all { it.btAddress != robotId }
            prefMng.initMowerData(robotId)
            garageRepo.updateMower(mower)
            setLastMowerSelection(robotId)
        }
    }

    /**
     * The getter is exposed to Java as isNewRobot; setConfigurationDone sets it back to false.
     */
    var newRobot = false
        @JvmName("isNewRobot") get
        private set

    /**
     * Toggles only between BLUETOOTH and NETWORK; NONE or a null value is left as it is. It
     * assigns value directly, so it must be called on the main thread.
     */
    fun switchChannel() {
        if (channel.value?.keepValue() == Channel.BLUETOOTH) {
            mChannel.value = Event(Channel.NETWORK)
        } else if (channel.value?.keepValue() == Channel.NETWORK) {
            mChannel.value = Event(Channel.BLUETOOTH)
        }
    }

    fun setChannel(channel: Channel) {
        mChannel.value = Event(channel)
    }

    /**
     * Runs on IO, so every LiveData write here uses postValue. If no mower is found, nothing
     * changes. The alarm request comes about 2000 ms after the NETWORK channel is posted: 1000 ms
     * from the delay here plus 1000 ms inside setupGeoFenceAlarm.
     */
    fun enableConnect(robotId: String?, imei: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val mower = garageRepo.getMower(robotId) ?: return@launch
            mower.imei = imei
            garageRepo.updateMower(mower)
            setLastMowerSelection(mower.btAddress)
            mChannel.postValue(Event(Channel.NETWORK))
            delay(1000)
            setupGeoFenceAlarm(MowerBindingModel(mower))
        }
    }

    /**
     * Returns both the registration flow and the channel to their starting state, so the next
     * checkForMowerUpdate begins again at the software-update step.
     */
    fun resetChannel() {
        _registrationStatus.postValue(Event(RegistrationStatus.NONE))
        mChannel.postValue(Event(Channel.NONE))
    }

    /**
     * Set by setup each time selectedMower loads a mower.
     */
    var mMower: MowerFb? = null

    fun networkStateChanged() {
        updateConnectionStatus()
    }

    fun setConfigurationDone() {
        newRobot = false
        _registrationStatus.postValue(Event(RegistrationStatus.DONE))
    }

    // Assigning an observer starts observing connectivity changes until it is replaced or the view model is cleared
    var connectivityObserver: Observer<Boolean>? = null
        set(value) {
            // Removing the previous observer first keeps at most one observer from this property
            // registered; assigning null just unregisters it.
            field?.let {
                mConnectivity.removeObserver(it)
            }
            field = value
            value?.let {
                mConnectivity.observeForever(it)
            }
        }

    override fun onCleared() {
        // Only the observer currently held is removed. Any observer replaced earlier through the
        // setter was already removed by the setter.
        this.connectivityObserver?.let {
            mConnectivity.removeObserver(it)
        }
        super.onCleared()
    }

    /**
     * The parent call runs first and synchronously. The coroutine then clears the stored IMEI and
     * posts NONE even when no mower is found.
     */
    override fun disableConnect(robotId: String?) {
        super.disableConnect(robotId)
        viewModelScope.launch {
            val mower = garageRepo.getMower(robotId)
            if(mower != null) {
                mower.imei = null
                garageRepo.updateMower(mower)
            }
            mChannel.postValue(Event(Channel.NONE))
        }
    }

    /**
     * Removes notification subscriptions for the IMEI of each robot that getAllRobotImei returns.
     */
    private fun resetNotificationSubscriptions() {
        viewModelScope.launch(Dispatchers.IO) {
            val mowers = garageRepo.getAllRobotImei()
            for (mower: MowerFb in mowers) {
                NotificationService.removeSubscriptions(mower.imei)
            }
        }
    }


    /**
     * When no stored mower has this IMEI, the saved selection is set to null and the subscriptions
     * for that IMEI are removed; an error there is only printed.
     */
    fun selectMowerByImei(imei: String?) {
        if (imei.isNullOrEmpty()) return
        viewModelScope.launch {
            val mower = garageRepo.getMowers().find { it.imei == imei }
            setLastMowerSelection(mower?.btAddress)
            if (mower == null) {
                try {
                    NotificationService.removeSubscriptions(imei)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    }

    /**
     * Each step posts its status and returns. The caller shows the matching UI and then calls
     * again, as discardUpdate does, to go on. Example: with status NONE and an update available,
     * CHECK_SW_RELEASE is posted; on the next call the status is no longer NONE, so the update
     * step is skipped and the connect step is checked.
     */
    fun checkForMowerUpdate(robotId: String?) {
        if (robotId.isNullOrEmpty()) {
            // Set synchronously, so an empty id ends the flow before any coroutine starts.
            _registrationStatus.value = Event(RegistrationStatus.DONE)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The status is read before the delay, so a change posted during that second does
                // not affect this run.
                var currentStatus = _registrationStatus.value?.keepValue()
                // An unknown robot throws here; the catch below ends the flow with DONE.
                val mower = MowerBindingModel(garageRepo.getMower(robotId) ?: throw Exception())
                delay(1000)
                if (currentStatus == RegistrationStatus.NONE && mower.updateAvailable) {
                    _registrationStatus.postValue(Event(RegistrationStatus.CHECK_SW_RELEASE))
                    return@launch
                }
                currentStatus = RegistrationStatus.CHECK_SW_RELEASE
                if (currentStatus == RegistrationStatus.CHECK_SW_RELEASE
                    && mower.hasConnect && !mower.connectEnabled // non attivato nel db server
                    && prefMng.showEnableConnectPopupForMowerId(
                        robotId
                    ) // non attivo nella sharedPreferences
                ) {
                    // The preference is cleared before posting, so the enable-connect popup is
                    // offered only once per mower.
                    prefMng.setShowEnableConnectPopupForMowerId(robotId, false)
                    _registrationStatus.postValue(Event(RegistrationStatus.CHECK_CONNECT))
                    return@launch
                } else {
                    currentStatus = RegistrationStatus.CHECK_CONNECT
                }
                if (currentStatus == RegistrationStatus.CHECK_CONNECT || currentStatus == RegistrationStatus.CONNECT_CONFIGURED) {
                    // An unauthorized user has Connect disabled for this robot before
                    // USER_NOT_AUTHORIZED is posted.
                    if (!checkIfUserIsAuthorized()) {
                        disableConnect(robotId)
                        _registrationStatus.postValue(Event(RegistrationStatus.USER_NOT_AUTHORIZED))
                        return@launch
                    }
                }
                currentStatus = RegistrationStatus.CHECK_CONNECT
                if (currentStatus == RegistrationStatus.USER_NOT_AUTHORIZED) {
                    _registrationStatus.postValue(Event(RegistrationStatus.DONE))
                    return@launch
                }
                if (isNewTeamAvailable()) {
                    _registrationStatus.postValue(Event(RegistrationStatus.SHOW_NEW_TEAM_AVAILABLE))
                    return@launch
                }
                currentStatus = RegistrationStatus.SHOW_NEW_TEAM_AVAILABLE
                // disableCloudMapAlert controls the per-mower preference that can suppress this
                // popup.
                if (currentStatus == RegistrationStatus.SHOW_NEW_TEAM_AVAILABLE
                    && !isCloudMapConfigured()
                    && prefMng.showCloudMapPopupForMowerId(robotId)
                ) {
                    _registrationStatus.postValue(Event(RegistrationStatus.SHOW_CLOUD_MAP_POPUP))
                    return@launch
                }

                // Reached when no step needs the user; it also resets newRobot.
                setConfigurationDone()
            } catch (ex: Exception) {
                // Any failure in the steps above ends the flow as DONE rather than leaving it
                // waiting.
                setConfigurationDone()
            }
        }
    }
    /**
     * This and the fields below it pass one-shot requests to the screen. Each sender wraps its
     * argument in a new Event and assigns value directly, so the senders must run on the main
     * thread.
     */
    private val _mowerUpdate = MutableLiveData<Event<MowerBindingModel>>()

    fun updateMowerRequest(mower: MowerBindingModel?) {
        mower?.let {
            _mowerUpdate.value = Event(it)
        }
    }

    val mowerUpdate: LiveData<Event<MowerBindingModel>>
        get() = _mowerUpdate

    private val _showManual = MutableLiveData<Event<MowerBindingModel>>()

    fun showMowerManuals(mower: MowerBindingModel) {
        _showManual.value = Event(mower)
    }

    val showManual: LiveData<Event<MowerBindingModel>>
        get() = _showManual


    private val _configureConnect = MutableLiveData<Event<MowerBindingModel>>()

    /**
     * A mower whose Connect is already valid goes to connectAlreadyConfigured unless force is
     * true. _connectAlreadyConfigured is declared further down, but it is only read when this
     * method runs, after construction.
     */
    fun configureConnect(mower: MowerBindingModel, force: Boolean = false) {
        if(mower.validConnect && !force) {
            _connectAlreadyConfigured.value = Event(mower)
        } else {
            _configureConnect.value = Event(mower)
        }
    }

    val configureConnect: LiveData<Event<MowerBindingModel>>
        get() = _configureConnect


    private val _connectAlreadyConfigured = MutableLiveData<Event<MowerBindingModel>>()
    /**
     * Loads the mower by id and always requests configuration without the validConnect check; an
     * unknown id posts nothing.
     */
    fun configureConnect(robotId: String) {
        viewModelScope.launch {
            garageRepo.getMower(robotId)?.let {
                _configureConnect.postValue(Event(MowerBindingModel(it)))
            }
        }
    }

    val connectAlreadyConfigured: LiveData<Event<MowerBindingModel>>
        get() = _connectAlreadyConfigured

    private val _registeredClients = MutableLiveData<Event<MowerBindingModel>>()

    fun showRegisteredClients(mower: MowerBindingModel) {
        _registeredClients.value = Event(mower)
    }

    val registeredClients: LiveData<Event<MowerBindingModel>>
        get() = _registeredClients

    private val _geoFenceSetup = MutableLiveData<Event<Pair<MowerBindingModel, Boolean>>>()

    val geoFenceSetup: LiveData<Event<Pair<MowerBindingModel, Boolean>>>
        get() = _geoFenceSetup

    /**
     * The 1000 ms delay runs in viewModelScope, which uses the main dispatcher, so value can be
     * set directly afterwards.
     */
    fun setupGeoFenceAlarm(mower: MowerBindingModel, showHelp: Boolean = false) {
        viewModelScope.launch {
            delay(1000L)
            _geoFenceSetup.value = Event(mower to showHelp)
        }

    }

    private val _mowerSettingSetup = MutableLiveData<Event<MowerBindingModel>>()

    val mowerSettingSetup: LiveData<Event<MowerBindingModel>>
        get() = _mowerSettingSetup

    fun showMowerMenu(mower: MowerBindingModel) {
        _mowerSettingSetup.value = Event(mower)
    }

    private val _chargeSettingsSetup = MutableLiveData<Event<MowerBindingModel>>()

    val chargeSettingsSetup: LiveData<Event<MowerBindingModel>>
        get() = _chargeSettingsSetup

    fun showChargeSettings(mower: MowerBindingModel){
        _chargeSettingsSetup.value = Event(mower)
    }

    private val _dateTimeMowerSetup = MutableLiveData<Event<MowerBindingModel>>()

    val dateTimeMowerSetup: LiveData<Event<MowerBindingModel>>
        get() = _dateTimeMowerSetup

    fun showDateTimeMowerSetup(mower: MowerBindingModel){
        _dateTimeMowerSetup.value = Event(mower)
    }

    private val _grassSensibilitySetup = MutableLiveData<Event<MowerBindingModel>>()

    val grassSensibilitySetup: LiveData<Event<MowerBindingModel>>
        get() = _grassSensibilitySetup

    fun showGrassSensibilitySetup(mower: MowerBindingModel){
        _grassSensibilitySetup.value = Event(mower)
    }

    private val _changePassword = MutableLiveData<Event<MowerBindingModel>>()

    val changePassword: LiveData<Event<MowerBindingModel>>
        get() = _changePassword

    fun showChangePassword(mower: MowerBindingModel){
        _changePassword.value = Event(mower)
    }

    private val _showWinterService = MutableLiveData<Event<Unit>>()

    val showWinterService: LiveData<Event<Unit>>
        get() = _showWinterService

    fun showWinterService(){
        _showWinterService.value = Event(Unit)
    }
    private val _showStores = MutableLiveData<Event<Unit>>()

    val showStores: LiveData<Event<Unit>>
        get() = _showStores

    fun showStores(){
        _showStores.value = Event(Unit)
    }

    private val _showCloudHistory = MutableLiveData<Event<MowerBindingModel>>()

    fun showCloudHistory(mower: MowerBindingModel){
        _showCloudHistory.value = Event(mower)
    }

    val showCloudHistory: LiveData<Event<MowerBindingModel>>
        get() = _showCloudHistory

    private val _reedemVoucher = MutableLiveData<Event<MowerBindingModel>>()

    val reedemVoucher: LiveData<Event<MowerBindingModel>>
        get() = _reedemVoucher

    fun redeemCode(mower: MowerBindingModel) {
        _reedemVoucher.value = Event(mower)
    }

    private val _payWithCard = MutableLiveData<Event<Pair<Boolean, MowerBindingModel>>>()

    val payWithCard: LiveData<Event<Pair<Boolean, MowerBindingModel>>>
        get() = _payWithCard

    fun payWithCard(infinity: Boolean, mower: MowerBindingModel) {
        _payWithCard.value = Event(infinity to mower)
    }

    private val _payByCard = MutableLiveData<Event<Pair<String, Boolean>>>()

    val payByCard: LiveData<Event<Pair<String, Boolean>>>
        get() = _payByCard

    /**
     * infinityPlan defaults to false, so callers that leave it out request the standard plan.
     */
    fun creditCardPayment(imei: String, infinityPlan: Boolean = false) {
        _payByCard.value = Event(imei to infinityPlan)
    }

    private val _payWithVoucher = MutableLiveData<Event<String>>()

    val payWithVoucher: LiveData<Event<String>>
        get() = _payWithVoucher

    fun voucherPayment(imei: String) {
        _payWithVoucher.value = Event(imei)
    }

    private val _renewPlan =
        MutableLiveData<Event<Pair<PlanOptions, MowerBindingModel>>>()

    val renewPlan: LiveData<Event<Pair<PlanOptions, MowerBindingModel>>>
        get() = _renewPlan

    /**
     * Example: infinity true with team support gives INFINITY_WITH_TEAM, infinity true without it
     * gives INFINITY, and infinity false always gives STANDARD.
     */
    fun renewConnect(infinity: Boolean = false, mower: MowerBindingModel) {
        _renewPlan.value =
            if (firebaseIotController.supportTeam && infinity) {
                Event(PlanOptions.INFINITY_WITH_TEAM to mower)
            } else if (infinity) {
                Event(PlanOptions.INFINITY to mower)
            } else {
                Event(PlanOptions.STANDARD to mower)
            }
    }

    private val _showRemoteSupportConfiguration = MutableLiveData<Event<Pair<MowerBindingModel, String>>>()

    val showRemoteSupportConfiguration: LiveData<Event<Pair<MowerBindingModel, String>>>
        get() = _showRemoteSupportConfiguration

    fun setRemoteSupport(mower: MowerBindingModel, currentEmail: String?){
        // A null email is sent as an empty string, so observers always receive a non-null value.
        _showRemoteSupportConfiguration.value = Event(mower to (currentEmail?:""))
    }

    private val _goToMapDetail = MutableLiveData<Event<String>>()

    val goToMapDetail: LiveData<Event<String>>
        get() = _goToMapDetail

    fun showMapDetail(imei: String) {
        _goToMapDetail.value = Event(imei)
    }

    /**
     * The value is stored inverted: disable true saves false, so checkForMowerUpdate then skips
     * the cloud-map popup for that robot.
     */
    fun disableCloudMapAlert(robotId: String, disable: Boolean) {
        viewModelScope.launch {
            prefMng.setShowCloudMapPopupForMowerId(robotId, !disable)
        }
    }

    private val _showMapSheet = MutableLiveData<Event<String>>()

    val showMapSheet: LiveData<Event<String>>
        get() = _showMapSheet

    fun showMapSheetDialog(imei: String) {
        _showMapSheet.value = Event(imei)
    }

    private val _showConnectModuleExpired = MutableLiveData<Event<Pair<String, Boolean>>>()

    val showConnectModuleExpired: LiveData<Event<Pair<String, Boolean>>>
        get() = _showConnectModuleExpired

    fun requestMowerSubscriptionRenew(pair: Pair<String, Boolean>){
        _showConnectModuleExpired.value =  Event(pair)
    }
    private val _recordZrVideo = MutableLiveData<Event<String>>()

    val recordZrVideo: LiveData<Event<String>>
        get() = _recordZrVideo

    /**
     * A mower without a robotId sends no event.
     */
    fun recordZrVideo(mower: MowerBindingModel) {
        mower.robotId?.let {
            _recordZrVideo.value = Event(it)
        }
    }

    private val _showLocalTimeline = MutableLiveData<Event<MowerBindingModel>>()

    val showLocalTimeline: LiveData<Event<MowerBindingModel>>
        get() = _showLocalTimeline

    fun showWorkingStats(mower: MowerBindingModel) {
        _showLocalTimeline.value = Event(mower)
    }

    /**
     * The module is enabled only when the caller passes true and the preferences also report AR
     * support.
     */
    fun enableARFunctionality(supported: Boolean) {
        prefMng.arModuleEnabled = supported && prefMng.isARSupported
    }

    private val _enableCloudMap = MutableLiveData<Event<MowerBindingModel>>()

    val enableCloudMap: LiveData<Event<MowerBindingModel>>
        get() = _enableCloudMap

    /**
     * Uses postValue from the coroutine; an IMEI with no matching robot posts nothing.
     */
    fun enableCloudMap(imei: String) {
        viewModelScope.launch {
            garageRepo.getRobotByImei(imei)?.let {
                _enableCloudMap.postValue(
                    Event(MowerBindingModel(it))
                )
            }
        }

    }

    private val _showDriveView = MutableLiveData<Event<MowerBindingModel>>()

    val showDriveView: LiveData<Event<MowerBindingModel>>
        get() = _showDriveView

    fun goToDriveView(mower: MowerBindingModel) {
        _showDriveView.value = Event(mower)
    }

    private val _showZDedefender = MutableLiveData<Event<String>>()

    val showZDedefender: LiveData<Event<String>>
        get() = _showZDedefender

    /**
     * As with recordZrVideo, a missing robotId sends no event.
     */
    fun showZDefenderStatus(mower: MowerBindingModel) {
        mower.robotId?.let {
            _showZDedefender.value = Event(it)
        }
    }

}
