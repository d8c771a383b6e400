/*
 * Holds the state of a team screen: the team, its member list, a parsed map track and one IoT
 * controller per member, all exposed as LiveData. Call setTeamId first, because _teamId is
 * lateinit, and then loadData, which flips the trigger behind loadingData. While loadingData is
 * observed, that trigger runs a coroutine that fetches the team and its components, builds
 * MapParser and MapLayer, wakes each member and posts progress of 10, 20, 60 and 100. The map,
 * mode and member-state methods depend on mapHelper and mapLayer, so they do nothing useful until
 * a load has succeeded.
 */
package selrovik.zaldetec.com.remote20.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController
import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttThing
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.team.TeamManager
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions
import selrovik.zaldetec.com.remote20.team.helpers.MapLayer
import selrovik.zaldetec.com.remote20.team.helpers.MapParser

class TeamHomeViewModel(private val teamManager: TeamManager) : ViewModel() {

    private lateinit var _teamId: String
    private var mapHelper: MapParser? = null
    private var mapLayer: MapLayer? = null

    private val _forceLoading = MutableLiveData(false)
    private val _team = MutableLiveData<TeamDefinitions.Team>()
    val team: LiveData<TeamDefinitions.Team> = _team

    private val _teamComponents = MutableLiveData<List<MowerBindingModel>>(emptyList())
    val teamComponents: LiveData<List<MowerBindingModel>> = _teamComponents

    private val _progress = MutableLiveData<Int>(0)
    val progress: LiveData<Int> = _progress

    private val _mapRange = MutableLiveData(listOf(0f, 1f))
    val mapRange: LiveData<List<Float>> = _mapRange

    // Start showing Help with the team map
    private val _showHelp = MutableLiveData<Event<Boolean>>()
    /**
     * Each Event is mapped through isEventToHandle, and a null result becomes false.
     */
    val showHelp: LiveData<Boolean> = _showHelp.map { it.isEventToHandle() ?: false }
    private val _helpMessage = MutableLiveData(R.string.cloud_map_help)
    val helpMessage: LiveData<Int> = _helpMessage

    var iotControllers: List<Pair<String, FirebaseIoTController>> = emptyList()
        private set

    fun setTeamId(teamId: String) {
        _teamId = teamId
    }

    fun loadData() {
        _forceLoading.value = true
    }

    /**
     * The block runs again on every change of _forceLoading; when the trigger is false it only
     * emits false.
     */
    val loadingData: LiveData<Boolean> = _forceLoading.switchMap { forceLoad ->
        liveData {
            // An empty id skips loading; reading an id that was never set throws instead.
            if (forceLoad && _teamId.isNotEmpty()) {
                // Begin loading
                emit(true)
                try {
                    // Load team
                    val team = teamManager.getTeamById(_teamId)
                    _progress.postValue(10)

                    // Load components
                    val teamComponents = teamManager.getTeamComponents(_teamId)
                    _progress.postValue(20)
                    val setup = teamComponents?.first
                    val imeis = teamComponents?.second
                    // If team, setup or imeis is null, the rest is skipped without an error,
                    // progress stays at 20, and the block still ends by emitting false, as it does
                    // after a caught exception.
                    if (team != null && setup != null && imeis != null) {
                        // Start map
                        mapHelper = MapParser(setup, team.leader!!, imeis)
                        mapHelper?.parse(teamManager.loadTeamMapData(mapHelper!!.leader))
                        // The upper bound is the point count but never below 1, so zero points
                        // gives [0, 1] and 250 points gives [0, 250].
                        _mapRange.postValue(listOf(0f , mapHelper?.pointsCount?.coerceAtLeast(1f) ?: 1f))
                        _progress.postValue(60)
                        mapLayer = MapLayer(mapHelper!!)

                        imeis.forEach { teamManager.wakeUp(it.imeiAddress) }
                        team.teamMembers = imeis.size
                        // Controllers follow the member order; getIoTControllerForMower picks the
                        // first pair whose IMEI matches, or null.
                        iotControllers = imeis.map { it.imeiAddress to FirebaseIoTController(it.imeiAddress) }
                        _progress.postValue(100)
                        _team.postValue(team)
                        _teamComponents.postValue(imeis)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Resetting the trigger re-runs the switchMap with false, so observers receive
                // false again and a later loadData call can start a new load.
                _forceLoading.value = false
            }
            // Finish loading
            emit(false)
        }
    }

    fun loadThingData(imei: String, callback: (MqttThing?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With an empty imei nothing is looked up and the callback is never called; when
                // it is called, it runs on an IO thread.
                if (imei.length > 0) {
                    teamManager.findThing(imei)?.let { thingData ->
                        callback(MqttThing(imei, thingData.params.result[0]).apply {
                            simInfo = teamManager.simInfo(imei)
                        })
                    } ?: callback(null)
                }
            } catch (e: Exception) {
                callback(null)
            }
        }
    }

    // mower selected
    private val _selectedMower = MutableLiveData<Event<Int>>()
    val selectedMower: LiveData<Event<Int>> = _selectedMower

    fun selectMowerWithImei(mowerIndex: Int) {
        _selectedMower.value = Event(mowerIndex)
    }

    // Team view mode
    private val _mode = MutableLiveData<Event<Mode>>()
    val mode: LiveData<Event<Mode>> = _mode

    fun showTeamData() {
        _mode.value = Event(Mode.TEAM_DATA)
        _teamDataMode.value = true
    }

    fun showTeamMap() {
        _teamDataMode.value = false
        // With no parsed map, or one without points, the no-data mode is chosen and no help is
        // shown.
        if (mapHelper == null || mapHelper!!.pointsCount <= 0) {
            _mode.value = Event(Mode.TEAM_MAP_NO_DATA)
        } else {
            _mode.value = Event(Mode.TEAM_MAP)
            _showHelp.value = Event(true)
            _helpMessage.value = R.string.cloud_map_help
        }
    }

    /**
     * The range goes unchanged to MapLayer, and before a successful load the call does nothing.
     */
    fun drawMapPoint(googleMap: GoogleMap, from: Int = 0, to: Int = -1) {
        mapLayer?.drawOnMap(googleMap, from, to)
    }

    fun updatePointsToShow(googleMap: GoogleMap, from: Int = 0, to: Int = -1) {
        mapLayer?.updateMapData(googleMap, from, to)
    }

    fun getIoTControllerForMower(mower: MowerBindingModel): FirebaseIoTController? {
        return iotControllers.find { it.first == mower.imeiAddress }?.second
    }

    private val _teamDataMode = MutableLiveData(true)
    val teamDataMode: LiveData<Boolean> = _teamDataMode

    enum class Mode {
        TEAM_DATA,
        TEAM_MAP,
        TEAM_MAP_NO_DATA
    }

    fun userHelpDone() {
        _showHelp.value = Event(false)
    }

    fun setMowerInactive(mower: MowerBindingModel) {
        // The state is toggled in the parser by IMEI, so two calls restore it, and before a
        // successful load nothing happens.
        mapHelper?.toggleMemberState(mower.imeiAddress)
    }
}
