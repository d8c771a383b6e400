/*
 * An abstract Android ViewModel that follows one robot, chosen by an IMEI. It loads that robot's
 * data through the HTTP client and publishes it to the UI as LiveData. setImei clears all
 * per-robot state and starts loadMowerData. Every command and query goes through job, which marks
 * commandResult as PROCESSING and runs the work on the IO dispatcher. mThing and mImei are shared
 * between the main thread and those IO coroutines. loadMowerData re-reads mImei at several points,
 * so results for a robot the user has switched away from are dropped. Subclasses must supply
 * isInfinityEnabled.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.telithttplibrary.mowers.getExpired
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.RobotAttrs
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.bindingmodels.ConnectInfo
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.connect.RobotThingController
import selrovik.zaldetec.com.remote20.connect.ThingStats
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel
import selrovik.zaldetec.com.remote20.team.TeamManager

/**
 * A ViewModel base class exposes app logic/data to UI elements.
 * Launches coroutines to set the logic and data asynchronously.
 *
 * @param application The Android application context
 */
abstract class ConnectViewModel(application: Application,
                                imei: String? = null,
                                internal val telitHttpClient: MowerHttpClient,
                                private val teamManager: TeamManager):
        AndroidViewModel(application), ThingStats, RobotThingController{
    /**
     * State of the last command, for the UI. job sets PROCESSING, most commands then post SUCCESS
     * or FAIL from the client's Boolean reply, and clearCommandStatus goes back to NONE.
     */
    enum class CommandResult{
        NONE,
        PROCESSING,
        SUCCESS,
        FAIL,
        NETWORK_ERROR
    }

    companion object {
        /**
         * Two 365-day years in milliseconds. 2*365*24*60*60 is 63,072,000 and still fits in an
         * Int, and the final 1000L makes the product a Long: 63,072,000,000.
         */
        const val EXPIRATION_TIME = 2 * 365 * 24 * 60 * 60 * 1000L
        const val TAG = "CONNECT_VIEW_MODEL"
        /**
         * Writes to standard output with the TAG prefix, not to the Android log.
         */
        fun LOG(message: String) = println("$TAG - $message")
    }

    /**
     * The loaded robot, or null before a load. It is written from IO coroutines, and _thing only
     * sees it once loadMowerData posts it at the end.
     */
    private var mThing: MqttThing? = null
    private var _errorMsg: String? = null
    private var _voucher = MutableLiveData<String>()
    private val _thing = MutableLiveData<MqttThing?>()
    val thing: LiveData<MqttThing?> = _thing
    private val _history = MutableLiveData<List<HistoryAndSummaryRecord>>()
    val history: LiveData<List<HistoryAndSummaryRecord>> = _history
    private val _summary = MutableLiveData<List<HistoryAndSummaryRecord>>()
    val summary: LiveData<List<HistoryAndSummaryRecord>> = _summary
    private val _timeline = MutableLiveData<List<TimelineRecord>>()
    val timeline: LiveData<List<TimelineRecord>> = _timeline
    private val _stolen = MutableLiveData<Boolean>()
    /**
     * Set by findMyRobot to true when the location reply carries a non-empty geofence, otherwise
     * false.
     */
    val stolen:MutableLiveData<Boolean> = _stolen
    private val _expired = MutableLiveData<Boolean>()
    val expired:LiveData<Boolean> = _expired
    private val _locations = MutableLiveData<List<LocationItem>>()
    val locations: LiveData<List<LocationItem>> = _locations
    private val _lastLocation = MutableLiveData<RobotEntities.Position>()
    val lastLocations: LiveData<RobotEntities.Position> = _lastLocation
    private val _geoFenceModel = MutableLiveData<GeoFenceModel?>()
    val geoFenceModel: LiveData<GeoFenceModel?> = _geoFenceModel
    private val _status = MutableLiveData<Status>()
    val status: LiveData<Status> = _status
    val enabled = MutableLiveData<Boolean>()
    /**
     * Built with the constructor IMEI and pointed at a new robot in setupViewModel. The
     * robotStatus, robotPosition, lastTrackedPosition and mowerConnectionStatus getters read
     * straight from it.
     */
    val firebaseIotController = FirebaseIoTController(imei)
    val commandResult = MutableLiveData<CommandResult>()
    private val _authorizedClients = MutableLiveData<List<Pair<String, String>>>()
    val authorizedClients: LiveData<List<Pair<String, String>>> = _authorizedClients
    private val _connectInfo = MutableLiveData<ConnectInfo?>()
    val connectInfo: LiveData<ConnectInfo?> = _connectInfo

    /**
     * Volatile so IO coroutines see a switch made by setImei. loadMowerData compares it with the
     * IMEI it started with to find out whether its results are stale.
     */
    @Volatile
    internal var mImei = imei

    val imei: String?
        get() = mImei

    val robotStatus
        get() = firebaseIotController.status

    val robotPosition
        get() = firebaseIotController.position

    val lastTrackedPosition
        get() = firebaseIotController.lastTrackedPosition

    val mowerConnectionStatus
        get() = firebaseIotController.connected

    /**
     * postValue delivers these defaults later on the main thread, so the constructor may run off
     * the main thread. mThing is still null here, so thing starts as null.
     */
    init {
        _thing.postValue(mThing)
        _history.postValue(emptyList())
        _summary.postValue(emptyList())
        _timeline.postValue(emptyList())
        _stolen.postValue(false)
        _expired.postValue(false)
        _locations.postValue(emptyList())
        _lastLocation.postValue(RobotEntities.Position(0.0, 0.0))
        _geoFenceModel.postValue(null)
        _status.postValue(Status.NONE)
        enabled.postValue(false)
        commandResult.postValue(CommandResult.NONE)
        _authorizedClients.postValue(listOf())
    }


    /**
     * Clears per-robot data before a new load. expired, status and enabled are not reset here.
     * connectInfo goes back to empty strings and zero usage.
     */
    private fun setupViewModel(imei: String?) {
        mThing = null
        _thing.postValue(null)
        _stolen.postValue(false)
        _geoFenceModel.postValue(null)
        _history.postValue(emptyList())
        _summary.postValue(emptyList())
        _timeline.postValue(emptyList())
        _locations.postValue(emptyList())
        _authorizedClients.postValue(emptyList())
        _connectInfo.postValue(ConnectInfo("","","", 0.0))
        firebaseIotController.setImei(imei)
    }

    /**
     * Does nothing when the IMEI is unchanged, and that includes null followed by null. A null or
     * empty IMEI clears the state but loads nothing. A new non-empty IMEI resets everything and
     * starts loadMowerData on the IO dispatcher.
     */
    fun setImei(imei: String?) {
        if (mImei != imei){
            mImei = imei
            setupViewModel(imei)
            mImei?.let{ deviceKey ->
                if (deviceKey.isNotEmpty()) viewModelScope.launch(Dispatchers.IO) {
                    try{
                        loadMowerData(deviceKey)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * robotId is not read here. Disconnecting means switching to a null IMEI and posting enabled
     * as false.
     */
    open fun disableConnect(robotId: String?){
        setImei(null)
        enabled.postValue(false)
    }

    /**
     * Frees a client slot by writing an empty string into the attribute named attrName.
     */
    private suspend fun deleteClient(imei: String, attrName: String) {
        telitHttpClient.setClient(imei, "", attrName)
    }

    /**
     * Keeps only one slot for clientId. From how the pairs are used, first is the attribute name
     * and second is the client id. Example: if clientId sits in two slots, clients has size 2, the
     * robot's notification subscriptions are removed, the code waits one second, and the slot at
     * index 1 is cleared. The first slot stays.
     */
    private suspend fun removeClientDuplicated(
        thing: ThingRobot,
        imei: String,
        clientId: String) {

        if (clientId.isEmpty()) return

        // Returns when the robot has no attributes, and the next check returns when there is no
        // duplicate.
        val clients = thing.attrs?.toClients()?.filter {
                client -> client.second == clientId
        } ?: return

        if (clients.size <= 1) return

        NotificationService.removeSubscriptions(imei)
        delay(1000L)

        for(index in 1 until clients.size){
            val pair = clients[index]
            deleteClient(imei, pair.first)
        }
    }

    /**
     * The full load of one robot. It looks the robot up, drops duplicate client slots, checks
     * authorization, then fetches SIM info, locations, a seven-day summary, the expiry state and
     * the authorized clients. It posts connectInfo, thing and SUCCESS last. If the lookup returns
     * nothing or zero results, nothing is posted and commandResult stays PROCESSING.
     */
    private fun loadMowerData(imei: String) = job {
        with(telitHttpClient){
            findThing(arrayOf(imei))?.let { ctn ->
                if (ctn.params.count > 0) {
                    val thing = ctn.params.result[0]
                    val loaded = MqttThing(imei, thing)
                    // A newer setImei has picked a different robot, so this result is thrown away
                    // before mThing is touched.
                    if (mImei != imei) return@job
                    mThing = loaded

                    val clientId = thingKey ?: ""
                    removeClientDuplicated(thing, imei, clientId)

                    // checkIfUserIsAuthorized reads mThing, which is why mThing has to be set just
                    // above. An unauthorized user stops the load with no data posted.
                    if(!checkIfUserIsAuthorized()){
                        return@job
                    }

                    val simInfoRsp = simInfo(imei)
                    loaded.simInfo = simInfoRsp
                    // Starts its own job, which runs alongside the rest of this load.
                    findMyRobot()
                    val summaryRsp = summary(imei,"robot_state", "7d")
                    val summaryList = if (summaryRsp != null) summaryRsp else emptyList()
                    loaded.summary = summaryList
                    if (mImei != imei) return@job
                    _summary.postValue(summaryList)
                    // A robot_state whose parsed status equals 9 marks the robot as expired. If
                    // the alarm is missing, expired is left unchanged.
                    val status = loaded.thingDef.alarms?.robot_state?.let {
                        RobotEntities.Status(it.state, it.ts, it.msg?.toIntOrNull() ?: 0)
                    }
                    status?.let {
                        _expired.postValue(it.status == 9)
                    }

                    val attrs = loaded.thingDef.attrs
                    loadAuthorizedClientInfo(attrs)

                    val connectInfo = ConnectInfo("", "", "", 0.0).apply {
                        simInfoRsp?.createdOn?.let {
                            if (it.isNotEmpty()){
                                createdOn = it
                            }
                        }

                        used = simInfoRsp?.dataUsage ?: 0.0
                        expirationDate = loaded.thingDef.attrs?.expiration_date?.value ?: ""
                        infinityExpirationDate = loaded.thingDef.attrs?.infinity_expiration_date?.value ?: ""
                        expired = loaded.thingDef.alarms?.robot_state?.let {
                            getExpired(it)
                        } ?: false
                        // Example: an infinity-plan robot with the subclass's infinity support
                        // enabled gets the MB_50 threshold. Every other combination gets MB_5.
                        threshold =
                            if (loaded.thingDef.alarms?.isInfinityPlan() == true && isInfinityEnabled()){
                                ConnectInfo.DataPlanTh.MB_50
                            }else {
                                ConnectInfo.DataPlanTh.MB_5
                            }
                    }

                    // Checked again after the network calls, so a robot the user has already
                    // switched away from never reaches the UI.
                    if (mImei != imei) return@job
                    _connectInfo.postValue(connectInfo)
                    _thing.postValue(loaded)
                    commandResult.postValue(CommandResult.SUCCESS)
                }
            }
        }
    }

    abstract fun isInfinityEnabled(): Boolean

    /**
     * Uses isClientAuthorized to pick an action. A positive slot updates that slot's subscription
     * with false. A negative result removes all subscriptions and denies access. A zero from a
     * failed lookup leaves access allowed, and so does a null mThing.
     */
    fun checkIfUserIsAuthorized(): Boolean{
        var authorized = true
        mThing?.thingDef?.let { thing ->
            val clientId = telitHttpClient.thingKey ?: ""
            val index = isClientAuthorized(thing, clientId)

            if (index > 0){
                NotificationService.manageClientSubscription(thing.key, index, false)
            }else if(index < 0){
                NotificationService.removeSubscriptions(thing.key)
                authorized = false
            }
        }
        return authorized
    }

    /**
     * Returns false unless the robot is on an infinity plan and supports teams. A missing team key
     * is passed on as an empty string.
     */
    suspend fun isNewTeamAvailable(): Boolean{
        if (mThing?.thingDef?.alarms?.isInfinityPlan() != true) return false
        if (mThing?.thingDef?.teamSupported != true) return false

        val teamKey = mThing?.thingDef?.attrs?.team_key?.value ?: ""

        return teamManager.unknownNewTeam(teamKey).first
    }

    /**
     * Only infinity-plan robots can report a cloud map as not configured. Every other case,
     * including a missing flag, counts as configured.
     */
    fun isCloudMapConfigured(): Boolean {
        return if (mThing?.thingDef?.alarms?.isInfinityPlan() == true) mThing?.thingDef?.cloudMapConfigured?.let {
            isCloudMapConfigured -> isCloudMapConfigured
        } ?: true
            else true
    }

    /**
     * Posts SUCCESS even when there is no IMEI, so the UI leaves PROCESSING. The SIM info is
     * stored on mThing only.
     */
    override fun dataUsage() {
        job {
            val imeiVal = mImei
            if (imeiVal.isNullOrEmpty()) {
                commandResult.postValue(CommandResult.SUCCESS)
                return@job
            }

            val simInfo = telitHttpClient.simInfo(imeiVal)
            mThing?.simInfo = simInfo
            commandResult.postValue(CommandResult.SUCCESS)

        }
    }


    /**
     * Does not change mThing or any LiveData. The callback runs on the IO thread, and only when
     * the lookup returns at least one result.
     */
    fun loadThingData(imei: String, callback: (MqttThing) -> Unit) = job {
        telitHttpClient.findThing(arrayOf(imei))?.let { ctn ->
            if (ctn.params.count > 0) {
                callback(MqttThing(imei, ctn.params.result[0]))
            }
        }
    }

    /**
     * Sets PROCESSING before launching the work. Commands that post no result of their own, such
     * as wakeup and refreshStatus, leave commandResult at PROCESSING until clearCommandStatus is
     * called.
     */
    private fun job(action: suspend () -> Unit) {
        commandResult.postValue(CommandResult.PROCESSING)
        viewModelScope.launch(Dispatchers.IO) {
            action()
        }
    }

    fun setGeofenceModel(geofence: GeoFenceModel?) {
        _geoFenceModel.postValue(geofence)
    }

    /**
     * Stores the summary on mThing, then waits one second before posting it. A null reply becomes
     * an empty list.
     */
    override fun querySummary(dateFrom: Date, dateTo: Date) = job {
        mImei?.let { imeiVal ->
            if (imeiVal.isNotEmpty()) {
                val summaryRsp = telitHttpClient.summary(imeiVal,"robot_state", dateFrom, dateTo)
                val summaryList = if (summaryRsp != null) summaryRsp else emptyList()
                mThing?.summary = summaryList
                delay(1000)
                _summary.postValue(summaryList)
            }
        }
    }

    override fun queryHistory(dateFrom: Date, dateTo: Date) = job {
        mImei?.let { imeiVal ->
            if (imeiVal.isNotEmpty()) {
                val historyRsp = telitHttpClient.history(imeiVal,"robot_state", dateFrom, dateTo)
                val historyList = if (historyRsp != null) historyRsp else emptyList()
                mThing?.history = historyList
                delay(1000)
                _history.postValue(historyList)
            }
        }
    }

    /**
     * Despite its name, this overload fills the timeline for a period string, not the history.
     */
    fun queryHistory(period: String) = job {
        mImei?.let { imeiVal ->
            if (imeiVal.isNotEmpty()) {
                val timelineRsp = telitHttpClient.timeline(imeiVal, "robot_state", period)
                val timeline = timelineRsp ?: emptyList()
                mThing?.timeline = timeline
                delay(1000)
                _timeline.postValue(timeline)
            }
        }
    }

    /**
     * Asks for the last 30 days of locations. A null reply gives an empty list and stolen becomes
     * false.
     */
    fun findMyRobot() = job {
        mImei?.let { imeiVal ->
            if (imeiVal.isNotEmpty()) {
                telitHttpClient.lastLocationHistory(imeiVal, "30d").let {
                    val locations = it?.values ?: emptyList()
                    mThing?.locations = locations
                    _locations.postValue(locations)
                    _stolen.postValue(it?.geofence?.let {
                        g -> !g.isEmpty()
                    } ?: false)
                }
            }
        }
    }

    /**
     * This command and the ones below it post SUCCESS or FAIL straight from the Boolean the client
     * returns.
     */
    override fun work(imei: String) = job {
            telitHttpClient.workNow(imei).let { success ->
                val state = if (success) CommandResult.SUCCESS
                    else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    override fun workUntil(imei: String, workUntil: WorkUntil) = job {
            telitHttpClient.workUntil(
                imei,
                workUntil.area,
                workUntil.hour,
                workUntil.minute
            ).let { success ->
                val state = if (success) CommandResult.SUCCESS
                    else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    override fun charge(imei: String) = job {
            telitHttpClient.chargeNow(imei).let { success ->
                val state = if (success) CommandResult.SUCCESS
                    else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    override fun chargeUntil(imei: String, chargeUntil: ChargeUntil) = job {
            telitHttpClient.chargeUntil(imei,chargeUntil.realDay,chargeUntil.hour,chargeUntil.minute).let { success ->
                val state = if (success) CommandResult.SUCCESS
                else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    override fun tracePosition(imei: String) = job {
            telitHttpClient.tracePosition(imei).let { success ->
                val state = if (success) CommandResult.SUCCESS
                    else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    /**
     * Only the profile index from the model is sent.
     */
    override fun setProfile(imei: String, profile: SetProfileModel) = job {
            telitHttpClient.setProfile(imei, profile.profileIndex).run {
                val state = if (this) CommandResult.SUCCESS
                    else CommandResult.FAIL
                commandResult.postValue(state)
            }
    }

    override fun wakeup(imei: String) = job {
        telitHttpClient.refreshStatus(imei)
    }

    /**
     * job has already posted PROCESSING. Posting it again and waiting one second delays the
     * request before the keep-out area is sent.
     */
    override fun keepOut(imei: String, hh: Int, mm: Int, points: List<Point>) = job {
        commandResult.postValue(CommandResult.PROCESSING)
        delay(1000)
        telitHttpClient.keepOut(imei, hh, mm, points).run {
            val state = if (this) CommandResult.SUCCESS
                else CommandResult.FAIL
            commandResult.postValue(state)
        }
    }

    override fun borderCut(imei: String) = job {
        telitHttpClient.borderCut(imei).run {
            val state = if (this) CommandResult.SUCCESS
                else CommandResult.FAIL
            commandResult.postValue(state)
        }
    }

    /**
     * When Firebase reports the robot online it asks for the current status, otherwise it sends a
     * refresh request. Neither branch posts a command result.
     */
    override fun refreshStatus() = job {
        mThing?.let { thing ->
            println("CONNECTVIEWMODEL: ${firebaseIotController.onLine}")
            if (firebaseIotController.onLine)
                telitHttpClient.currentStatus(thing.imei)
            else
                telitHttpClient.refreshStatus(thing.imei)
        }
    }

    // Returns the robot client slot (1..5) holding clientId, -1 if none, 0 if the lookup failed
    private fun isClientAuthorized(thing: ThingRobot, clientId: String): Int {
        // when takes the first equal slot. Example: a clientId stored in both robot_client3 and
        // robot_client5 gives 3.
        return if (clientId.isEmpty()) -1
        else {
            var tagNumber = -1

            try{
                val attributes = thing.attrs
                when(clientId){
                    attributes?.robot_client1?.value -> tagNumber = 1
                    attributes?.robot_client2?.value -> tagNumber = 2
                    attributes?.robot_client3?.value -> tagNumber = 3
                    attributes?.robot_client4?.value -> tagNumber = 4
                    attributes?.robot_client5?.value -> tagNumber = 5
                }
            }catch (e: Exception){
                tagNumber = 0
            }

            tagNumber
        }
    }

    /**
     * The imei argument is not used. The answer comes from the second value of the Firebase
     * connected pair, and is false while that value is unset.
     */
    override fun isThingOnline(imei: String) = firebaseIotController.connected.value?.second ?: false

    /**
     * Assigns value directly, so it has to be called on the main thread.
     */
    fun clearCommandStatus(){
        commandResult.value = CommandResult.NONE
    }

    /**
     * Looks up each of the five client slots one after another, with one request per slot. Slots
     * whose lookup fails are left out, and a client with no name is shown as "unknown". Null
     * attributes post an empty list.
     */
    private suspend fun loadAuthorizedClientInfo(attributes: RobotAttrs?){
        attributes?.let { mAttributes ->
            val clients = mutableListOf<Pair<String, String>>()
            mAttributes.robot_client1?.let {
                val clientRsp = telitHttpClient.findClient(it.value)

                if (clientRsp?.cmd?.success == true){
                    clients.add(it.value to (clientRsp.cmd?.params?.name ?: "unknown"))
                }
            }

            mAttributes.robot_client2?.let {
                val clientRsp = telitHttpClient.findClient(it.value)

                if (clientRsp?.cmd?.success == true){
                    clients.add(it.value to (clientRsp.cmd?.params?.name ?: "unknown"))
                }
            }

            mAttributes.robot_client3?.let {
                val clientRsp = telitHttpClient.findClient(it.value)

                if (clientRsp?.cmd?.success == true){
                    clients.add(it.value to (clientRsp.cmd?.params?.name ?: "unknown"))
                }
            }

            mAttributes.robot_client4?.let {
                val clientRsp = telitHttpClient.findClient(it.value)

                if (clientRsp?.cmd?.success == true){
                    clients.add(it.value to (clientRsp.cmd?.params?.name ?: "unknown"))
                }
            }

            mAttributes.robot_client5?.let {
                val clientRsp = telitHttpClient.findClient(it.value)

                if (clientRsp?.cmd?.success == true){
                    clients.add(it.value to (clientRsp.cmd?.params?.name ?: "unknown"))
                }
            }

            _authorizedClients.postValue(clients)
        } ?: _authorizedClients.postValue(listOf())
    }

    /**
     * Returns the robot's team key, or an empty string when no robot is loaded or the key is
     * missing.
     */
    fun teamLeader() = mThing?.thingDef?.attrs?.team_key?.value ?: ""
}
