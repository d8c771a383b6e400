/*
 * Backs the garage screen by exposing the stored mower list, filtered by a name substring, and by
 * turning user actions (select, rename, delete, add robot) into one-shot Event values that the UI
 * observes. Any write to _forceUpdate rebuilds the list, and init, reload, setFilter and
 * setEditMode(false) each do so. filterMowers wraps each MowerFb in a MowerBindingModel and keeps
 * those matching mFilter. Selections and renames are written through garageRepo. Teams and thing
 * data load in coroutines on viewModelScope.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.lifecycle.Event

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttThing
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.TeamManager
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

class GarageViewModel(
    private val garageRepo: GarageRepo<MowerFb>,
    private val prefs: IAppPreferences,
    private val mowerHttpClient: MowerHttpClient,
    private val teamManager: TeamManager
) : ViewModel() {

    /**
     * Substring used by filterItems; the empty default keeps every mower, because contains("") is
     * true.
     */
    private var mFilter = ""

    /**
     * Read once at construction, so later changes to the preference are not reflected here.
     */
    val infinitySupported = prefs.isInfinitySupported

    private val _mowerSelection = MutableLiveData<Event<MowerBindingModel>>()
    val mowerSelection: LiveData<Event<MowerBindingModel>> = _mowerSelection

    private val _mowerNameEdit = MutableLiveData<Event<MowerBindingModel>>()
    val mowerNameEdit: LiveData<Event<MowerBindingModel>> = _mowerNameEdit

    private val _mowerDelete = MutableLiveData<Event<MowerBindingModel>>()
    val mowerDelete: LiveData<Event<MowerBindingModel>> = _mowerDelete

    private val _addNewRobotEvent = MutableLiveData<Event<Unit>>()
    val newRobot: LiveData<Event<Unit>> = _addNewRobotEvent

    private val _snackBarEvent = MutableLiveData<Event<String>>()
    val showShackBar: LiveData<Event<String>> = _snackBarEvent

    private val _nameAlreadyExists = MutableLiveData<Event<Int>>()
    val nameAlreadyExists: LiveData<Event<Int>> = _nameAlreadyExists

    private val _garageUpdated = MutableLiveData<Event<Int>>()
    val garageUpdated: LiveData<Event<Int>> = _garageUpdated

    /**
     * Only writes to this matter; the Boolean value itself is never read.
     */
    private val _forceUpdate = MutableLiveData(false)
    /**
     * Every write to _forceUpdate, even of the same value, rebuilds the list from garage and
     * applies the current mFilter. This requires garageRepo to be a FirebaseGarageRepo; any other
     * type throws ClassCastException.
     */
    val garage: LiveData<List<MowerBindingModel>> = _forceUpdate.switchMap {
        (garageRepo as FirebaseGarageRepo).garage.switchMap { filterMowers(it ?: emptyList()) }
    }
    /**
     * Also true when a filter matches nothing, not only when the garage has no mowers.
     */
    val garageEmpty: LiveData<Boolean> = garage.switchMap {  MutableLiveData(it.isEmpty()) }

    private val _editMode = MutableLiveData<Boolean>()
    val editMode: LiveData<Boolean> = _editMode

    /**
     * Plain list filled asynchronously by init; it stays empty until getAllTeams returns, and
     * observers get no notification when it fills.
     */
    val teams: MutableList<TeamDefinitions.Team> = mutableListOf()


    init {
        _editMode.postValue(false)
        // Triggers the first build of garage.
        _forceUpdate.postValue(true)
        viewModelScope.launch {
            teams.addAll(teamManager.getAllTeams())
        }
    }


    /**
     * The callback runs on the IO thread. It is never called for an empty imei, and any exception
     * thrown inside the block yields null.
     */
    fun loadThingData(imei: String, callback: (MqttThing?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (imei.length > 0) {
                    val robots = mowerHttpClient.findThing(arrayOf(imei))
                    if (robots == null) {
                        callback(null)
                        return@launch
                    }
                    // Only the first entry of the lookup result is used; an empty result throws
                    // and is reported as null.
                    val robot = MqttThing(imei, robots.params.result[0])
                    robot.simInfo = mowerHttpClient.simInfo(imei)
                    callback(robot)
                }
            } catch (ignored: Exception) {
                callback(null)
            }
        }
    }

    fun editName(mower: MowerBindingModel) {
        _mowerNameEdit.value = Event(mower)
    }

    fun deleteMower(mower: MowerBindingModel) {
        _mowerDelete.value = Event(mower)
    }


    /**
     * Returns silently if the binding has no MowerFb. A missing btAddress is stored as an empty
     * selection. The mower is stamped with the current epoch milliseconds and persisted before the
     * selection event fires. Setting value directly works because viewModelScope runs on the main
     * dispatcher.
     */
    private suspend fun selectMower(mower: MowerBindingModel) {
        val mowerFb = mower.mower ?: return
        prefs.selectedRobot = mowerFb.btAddress.orEmpty()
        mower.mower?.timestamp = Calendar.getInstance().time.time
        garageRepo.updateMower(mowerFb)
        _mowerSelection.value = Event(mower)
    }

    /**
     * Waits briefly, then loads the mower with the given id and selects it.
     */
    fun selectMower(robotId: String?) {
        if(robotId == null) return
        viewModelScope.launch{
            delay(500)
            garageRepo.getMower(robotId)?.let{selectMower(MowerBindingModel(it))}
        }
    }

    fun addRobot() {
        _addNewRobotEvent.value = Event(Unit)
    }


    private fun findMowerByName(newValue: String): MowerFb? {
        return garageRepo.findMowerByName(newValue)
    }

    /**
     * An empty name and a name already found by findMowerByName each report a string resource
     * through nameAlreadyExists. Otherwise the rename and save run on IO, so success must be sent
     * with postValue.
     */
    fun updateMowerName(newName: String, mower: MowerBindingModel) {
        if (newName.isEmpty()) {
            _nameAlreadyExists.value = Event(R.string.set_robot_name)
        } else {
            if (findMowerByName(newName) == null) {
                viewModelScope.launch(Dispatchers.IO) {
                    mower.name = newName
                    garageRepo.updateMower(mower.mower!!)
                    _garageUpdated.postValue(Event(R.string.command_success))
                }
            } else {
                _nameAlreadyExists.value = Event(R.string.robot_name_present)
            }
        }
    }

    /**
     * The robot is removed from the repository first, then its notification subscription is
     * dropped, in the same coroutine.
     */
    fun deleteMowerAndCleanSubscription(mower: MowerFb) {
        viewModelScope.launch(Dispatchers.IO) {
            garageRepo.deleteRobots(mower)
            NotificationService.removeMowerSubscription(mower)
        }
    }

    /**
     * Turning edit mode on keeps the current filter. Turning it off clears the filter and rebuilds
     * the list.
     */
    fun setEditMode(enable: Boolean = false) {
        _editMode.value = enable
        if (!enable) {
            mFilter = ""
            _forceUpdate.value = true
        }

    }

    private fun filterMowers(mowers: List<MowerFb>): LiveData<List<MowerBindingModel>> {
        val items: MutableList<MowerBindingModel> = ArrayList(mowers.size)
        for (m: MowerFb in mowers) {
            items.add(MowerBindingModel(m))
        }
        return MutableLiveData(items.filterItems(mFilter))
    }

    /**
     * The match is a case-sensitive substring test. For example, filter "Gar" keeps "Garden" but
     * drops "garden".
     */
    private fun List<MowerBindingModel>.filterItems(filter: String): List<MowerBindingModel> {
        val items: MutableList<MowerBindingModel> = mutableListOf()
        this.forEach {
            if (it.name.contains(filter)) items.add(it)
        }
        return items
    }

    /**
     * The filter is stored before _forceUpdate is written, so the rebuild sees the new value. For
     * example, setFilter("") shows all mowers again.
     */
    fun setFilter(filter: String) {
        mFilter = filter
        _forceUpdate.value = true
    }

    fun reload() {
        _forceUpdate.value = true
    }

}
