/*
 * Drives the tracker map screen. It loads a mower's data for the IMEI given to setImeiAddress,
 * keeps the map layers, and switches between tracking, keep-out editing and cloud-map modes.
 * loadingData does the network work once observed, filling in the mower, the last known location
 * and, when supported, a parsed cloud map with its point range. setMap must then receive the
 * GoogleMap: it builds the tracker and keep-out layers and sets the lateinit map that drawing
 * calls need. UI panels follow Event-wrapped LiveData, and command results flow through
 * commandStatus.
 */
package selrovik.zaldetec.com.remote20.maps

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.TeamManager
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions
import selrovik.zaldetec.com.remote20.team.helpers.MapLayer
import selrovik.zaldetec.com.remote20.team.helpers.MapParser

class TrackerViewModel(val application: Application,
                       private val garageRepo: GarageRepo<MowerFb>,
                       private val mowerHttpClient: MowerHttpClient,
                       private val teamManager: TeamManager
): AndroidViewModel(application as android.app.Application), KeepOutLayer.OnKeepOutOwner {
    /**
     * Turns true on the first switchMode call and never returns to false.
     */
    var initialized = false
        private set

    enum class TrackerMode {
        TRACKER_MODE, KEEP_OUT_MODE, INFINITY_MODE, INFINITY_NO_MAP_DATA, INFINITY_NOT_YET_ACTIVE,
        CLOUD_MAP_NOT_YET_ACTIVE }

    /**
     * PROCESSING is set just before a keep-out command is sent. DONE or ERROR follows from its
     * result, and USER_VIEWED follows commandResultDone.
     */
    enum class CommandStatus { PROCESSING, DONE, ERROR, USER_VIEWED }

    /**
     * The keep-out and tracker layers stay null until setMap, and the helper and map layer until
     * loadingData parses a cloud map. Calls on them use ?., so they do nothing before then.
     */
    private var keepOutLayer: KeepOutLayer? = null
    private lateinit var mGoogleMap: GoogleMap
    private var trackerLayer: TrackLayer? = null
    private var mMapHelper: MapParser? = null
    private var mapLayer: MapLayer? = null

    private val _imei = MutableLiveData<String>()
    val iotController = FirebaseIoTController()
    val connectionStatus = iotController.connected
    /**
     * A null position maps to 0.0, 0.0, which the valid extension at the end of the file treats as
     * not valid.
     */
    val position = iotController.position.map {
        LatLng(it?.latitude ?: 0.0, it?.longitude ?: 0.0) }
    val status = iotController.status
    /**
     * Filled by loadingData from the robot state. setMap draws it only if loading finished first
     * and both coordinates are nonzero.
     */
    private var mLastKnowLocation : LatLng? = null
    val lastTrackedPosition = iotController.lastTrackedPosition.map {
        result: RobotEntities.Position? ->
        LatLng(result?.latitude?:0.0, result?.longitude?:0.0)
    }
    val cloudMapAvailable = iotController.cloudMapAvailability

    private val _commandStatus = MutableLiveData<Event<CommandStatus>>()
    val commandStatus: LiveData<Event<CommandStatus>> = _commandStatus

    private val _mode = MutableLiveData<Event<TrackerMode>>()
    val mode: LiveData<Event<TrackerMode>> = _mode
    /**
     * Emits true only while the wrapped mode is KEEP_OUT_MODE. Each mode change builds a fresh
     * LiveData holding that result.
     */
    val isKeepOutMode = _mode.switchMap {
        MutableLiveData(it.keepValue() == TrackerMode.KEEP_OUT_MODE) }

    private val _showHelp = MutableLiveData<Event<Boolean>>()
    /**
     * The help, keep-out setup and radius setup flags expose isEventToHandle of each Event rather
     * than the wrapped Boolean.
     */
    val showHelp = _showHelp.map {
        it.isEventToHandle()
    }

    private val _showKeepOutSetup = MutableLiveData<Event<Boolean>>()
    val showKeepOutSetup = _showKeepOutSetup.map {
        it.isEventToHandle()
    }

    private val _showKeepOutRadiusSetup = MutableLiveData<Event<Boolean>>()
    val showKeepOutRadiusSetup = _showKeepOutRadiusSetup.map {
        it.isEventToHandle()
    }

    private val _showKeepOutTimeSetup = MutableLiveData<Event<Unit>>()
    val showKeepOutTimeSetup: LiveData<Event<Unit>> = _showKeepOutTimeSetup

    private val _helpMessage = MutableLiveData<String>()
    val helpMessage: LiveData<String> = _helpMessage

    private val _snackbarMessage = MutableLiveData<Event<Int>>()
    val snackbarMessage: LiveData<Event<Int>> = _snackbarMessage

    private val _keepOutRadius = MutableLiveData<Float>(KeepOutLayer.DEFAULT_MIN_RADIUS) // a new point's circle, before the slider moves
    val keepOutRadius: LiveData<Float> = _keepOutRadius


    private val _mower = MutableLiveData<MowerBindingModel>()
    val mower: LiveData<MowerBindingModel> = _mower

    /**
     * Starts as [0, 1] and is replaced with [0, pointsCount] once a cloud map is parsed.
     */
    private val _mapRange = MutableLiveData<List<Float>>(listOf(0f, 1f))
    val mapRange: LiveData<List<Float>> = _mapRange

    /**
     * Runs once per IMEI set, and only while observed. It emits true, waits 500 ms, then loads.
     * Any exception is printed and swallowed, so a failed load still ends by emitting false.
     */
    val loadingData = _imei.switchMap { imeiAddress ->
        liveData{
            emit(true)
            delay(500)
            try {
                val mowerFb = garageRepo.getRobotByImei(imeiAddress)
                val mowFb = MowerBindingModel(mowerFb)
                _mower.postValue(mowFb)
                // The controller's IMEI is set only after the mower lookup. If getRobotByImei
                // throws, the controller keeps its previous IMEI.
                iotController.setImei(imeiAddress)

                mowerHttpClient.findThing(arrayOf(imeiAddress))?.let { findRes ->
                    if(findRes.success) {
                        val mowRobot = findRes.params.result[0] as ThingRobot
                        // Missing alarm or robot-state data leave 0.0, so the stored location then
                        // fails the valid check in setMap.
                        val lat = mowRobot.alarms?.robot_state?.lat ?: 0.0
                        val lng = mowRobot.alarms?.robot_state?.lng ?: 0.0
                        mLastKnowLocation = LatLng(lat, lng)
                        if (mowRobot.cloudMapSupported) {

                            // A team-configured robot reads its map through team_key, and any
                            // other robot through map_key. A null key skips the map load.
                            val mapKey =
                                if (mowRobot.teamConfigured)
                                    mowRobot.attrs?.team_key?.value
                                else
                                    mowRobot.attrs?.map_key?.value

                            if (mapKey != null) {

                                val mapSetup =
                                    if (mapKey == mowRobot.key) {        //Map from mower
                                        TeamDefinitions.TeamMapSetup(
                                            mowRobot.attrs?.map_latitude?.value?.toInt() ?: 0,
                                            mowRobot.attrs?.map_longitude?.value?.toInt() ?: 0,
                                            mowRobot.attrs?.map_scale?.value?.toInt() ?: 0,
                                            mowRobot.attrs?.map_width?.value?.toInt() ?: 0
                                        )
                                    } else
                                        mowerHttpClient.findThing(arrayOf(mapKey))?.let {
                                            if (it.success) {
                                                val mapInfo = it.params.result[0] as ThingRobot
                                                TeamDefinitions.TeamMapSetup(
                                                    mapInfo.attrs?.map_latitude?.value?.toInt()
                                                        ?: 0,
                                                    mapInfo.attrs?.map_longitude?.value?.toInt()
                                                        ?: 0,
                                                    mapInfo.attrs?.map_scale?.value?.toInt()
                                                        ?: 0,
                                                    mapInfo.attrs?.map_width?.value?.toInt()
                                                        ?: 0
                                                )
                                            } else null
                                        }

                                if (mapSetup != null) {

                                    val mp = MapParser(
                                        mapSetup, mapKey, listOf(mowFb)
                                    )

                                    mp.parse(
                                        mowerHttpClient.loadMapUpdates(mapKey)
                                    )

                                    // max keeps the upper bound at 1 or more: with 0 points the
                                    // range is [0, 1], and with 250 points it is [0, 250].
                                    _mapRange.postValue(
                                        listOf(
                                            0.0f,
                                            max(mp.pointsCount, 1.0f)
                                        )
                                    )
                                    // Both fields are written from this coroutine and read later
                                    // by switchMode and updateCloudMapRange.
                                    mMapHelper = mp
                                    mapLayer = MapLayer(
                                        mp
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            emit(false)
        }
    }

    /**
     * Only INFINITY_MODE counts, so range updates are ignored in every other mode, including the
     * fallback modes.
     */
    private fun isCloudMapMode() =_mode.value?.keepValue() == TrackerMode.INFINITY_MODE

    fun setImeiAddress(imei: String){
        _imei.value = imei
    }

    /**
     * A false reply and a thrown exception both report ERROR. Success posts nothing.
     */
    fun tracePosition(imei: String) = viewModelScope.launch{
        try{
            if(!mowerHttpClient.tracePosition(imei))
                _commandStatus.postValue(Event(CommandStatus.ERROR))
        }
        catch(ex: Exception){
            _commandStatus.postValue(Event(CommandStatus.ERROR))
        }
    }

    fun wakeUp(imei: String) = viewModelScope.launch {
        // Skips the status refresh while a keep-out command is still PROCESSING.
        if(_commandStatus.value?.keepValue() != CommandStatus.PROCESSING)
            mowerHttpClient.refreshStatus(imei)
    }

    fun switchMode(newMode: TrackerMode){
       if(!initialized){
           initialized = true
       }
        // Requesting the current mode does nothing. The else branch covers every mode except
        // TRACKER_MODE and KEEP_OUT_MODE.
        if(newMode != _mode.value?.keepValue()){
            when(newMode){
                TrackerMode.TRACKER_MODE -> {
                    keepOutLayer?.disable()
                    trackerLayer?.enable()
                    _showKeepOutSetup.value = Event(false)
                    _showKeepOutRadiusSetup.value = Event(false)
                }
                TrackerMode.KEEP_OUT_MODE -> {
                    trackerLayer?.disable()
                    keepOutLayer?.enable()
                    _showKeepOutSetup.value = Event(true)
                    _showKeepOutRadiusSetup.value = Event(false)
                }
                else -> {
                    keepOutLayer?.disable()
                    trackerLayer?.disable()
                    // There are three outcomes. If the cloud map is supported and active, it is
                    // drawn. If it is supported but inactive while infinity is active, the mode
                    // becomes CLOUD_MAP_NOT_YET_ACTIVE. Anything else gives
                    // INFINITY_NOT_YET_ACTIVE. Both fallbacks return early, so _mode holds the
                    // fallback rather than newMode.
                    if (iotController.supportCloudMap && iotController.cloudMapActive){

                        // For example, a parsed map with pointsCount 0.0 stores
                        // INFINITY_NO_MAP_DATA and returns. With no map parsed yet, mMapHelper is
                        // null, the check is false, and the code goes on with a null mapLayer that
                        // draws nothing.
                        if (mMapHelper?.let {
                                it.pointsCount == 0.0f } == true) {
                            _mode.value = Event(TrackerMode.INFINITY_NO_MAP_DATA)
                            return

                        }

                        val resources = application.resources
                        _showHelp.postValue(Event(true))
                        _helpMessage.value =
                            resources.getString(R.string.cloud_map_help)
                        _showKeepOutSetup.postValue(Event(true))
                        // Needs setMap to have run first, because mGoogleMap is lateinit.
                        mapLayer?.drawOnMap(mGoogleMap, 0, -1)

                    }
                    else if(iotController.supportCloudMap &&
                        !iotController.cloudMapActive &&
                        iotController.isInfinityActive)
                    {
                        _mode.value = Event(TrackerMode.CLOUD_MAP_NOT_YET_ACTIVE)
                        return
                    }
                    else{
                        _mode.value = Event(TrackerMode.INFINITY_NOT_YET_ACTIVE)
                        return
                    }
                }
            }
            // Reached only for TRACKER_MODE, KEEP_OUT_MODE and the successful cloud-map path.
            _mode.value = Event(newMode)
        }
    }

    fun commandResultDone(){
        _commandStatus.value = Event(CommandStatus.USER_VIEWED)
    }

    /**
     * Must run before any call that draws. Each call builds new tracker and keep-out layers, and
     * the view model then talks only to those.
     */
    fun setMap(googleMap: GoogleMap){
        mGoogleMap = googleMap
        trackerLayer = TrackLayer(
            application.applicationContext, googleMap
        )

        mLastKnowLocation?.let {
            if(it.valid){
                trackerLayer?.addTrace(it)
            }
        }

        with(application.resources){
            // The view model passes itself as owner so the layer can call back onAddButtonDone.
            keepOutLayer = KeepOutLayer(googleMap,
                getColor(R.color.ac_translucent_white_color),
                getColor(R.color.colorPrimary),
                this@TrackerViewModel)
        }
    }

    fun addTrace(trace: LatLng){
        trackerLayer?.addTrace(trace)
    }

    /**
     * Ends the help step and re-enables the map clicks that onAddButtonDone removed.
     */
    fun userHelpDone(){
        _showHelp.value = Event(false)
        keepOutLayer?.enableClickListener()
    }

    /**
     * Starts adding a keep-out point: it shows the keep-out help and hides the setup panel until
     * userHelpDone.
     */
    fun addKeepOutButton(){
        application.resources.let {
            _helpMessage.value = it.getString(R.string.keep_out_help)
        }
        _showHelp.value = Event(true)
            _showKeepOutSetup.value = Event(false)
    }

    /**
     * Destroys only the tracker layer; the keep-out and map layers get no cleanup here.
     */
    override fun onCleared() {
        trackerLayer?.destroy()
        super.onCleared()
    }

    /**
     * Called back by the KeepOutLayer built in setMap. It stops further map clicks and opens the
     * radius panel.
     */
    override fun onAddButtonDone() {
        keepOutLayer?.removeClickListener()
        _keepOutRadius.value = KeepOutLayer.DEFAULT_MIN_RADIUS // the new point's circle
        _showKeepOutRadiusSetup.value = Event(true)
    }

    /**
     * Undoes through the layer, then returns to the keep-out setup panel and closes the radius
     * panel.
     */
    fun undo(){
        keepOutLayer?.undo()
        _showKeepOutSetup.value = Event(true)
        _showKeepOutRadiusSetup.value = Event(false)
    }

    fun onRadiusDone(){
        _showKeepOutSetup.value = Event(true)
        _showKeepOutRadiusSetup.value = Event(false)
    }

    /**
     * Stores the value the layer returns rather than the raw input, so the shown radius follows
     * the layer.
     */
    fun updateRadius(radius: Float){
        _keepOutRadius.value = keepOutLayer?.updateRadius(radius)
    }

    /**
     * Requires at least one point and a valid time; otherwise a snackbar names the missing step
     * and nothing is sent. PROCESSING is set before the launch, so wakeUp skips refreshes until
     * the reply arrives.
     */
    fun sendKeepOut(mower: MowerBindingModel){
        keepOutLayer?.let{
            if(it.getPointsCount() <= 0){
                _snackbarMessage.value = Event(R.string.set_point_first)
                return@sendKeepOut
            }
            if(!it.validTime){
                _snackbarMessage.value = Event(R.string.please_set_time_first)
                return@sendKeepOut
            }
            _showKeepOutSetup.value = Event(false)
            _showKeepOutRadiusSetup.value = Event(false)
            _commandStatus.value = Event(CommandStatus.PROCESSING)
            viewModelScope.launch {
                try{
                    val result = mowerHttpClient.keepOut(mower.imeiAddress,
                        it.hh!!, it.mm!!, it.getPoints())
                    // Only success resets the layer. After a false reply or an exception, the
                    // points stay on the layer and the setup panel reopens.
                    if(result){
                        _commandStatus.postValue(Event(CommandStatus.DONE))
                        _showKeepOutSetup.value = Event(true)
                        keepOutLayer?.reset()
                    }
                    else{
                        _commandStatus.postValue(Event(CommandStatus.ERROR))
                        _showKeepOutSetup.value = Event(true)
                    }
                }
                catch(ex: Exception){
                    _commandStatus.postValue(Event(CommandStatus.ERROR))
                    _showKeepOutSetup.value = Event(true)
                }
            }
        }
    }

    fun setupTime(){
        _showKeepOutTimeSetup.value = Event(Unit)
    }

    /**
     * Stored on the layer, where sendKeepOut checks validTime before sending.
     */
    fun setKeepOutTime(hh: Int, mm: Int){
        keepOutLayer?.setTime(hh, mm)
    }

    fun updateCloudMapRange(from: Int, to: Int){
        if (isCloudMapMode())
            mapLayer?.updateMapData(mGoogleMap, from, to)
    }

}


/**
 * Counts a coordinate pair as valid only when both parts are nonzero, which filters out the 0.0
 * fallbacks above. A point exactly on the equator or the prime meridian also counts as not valid.
 */
val LatLng.valid: Boolean
    inline get() = latitude != 0.0 && longitude != 0.0
