/*
 * Serves the main screen the robot chosen by id. setRobotId feeds _robotId, and mower and
 * connectInfo re-query the garage repository through switchMap whenever that id changes. save
 * writes a mower back on viewModelScope, while the reminder methods read and reset a timestamp in
 * the optional Amico preferences.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MainActivityViewmodel(
    application: Application,
    val garageRepository: GarageRepo<MowerFb>,
    private val remoteConfig: FirebaseConfigManager,
    private val amicoPreferences: AmicoPreferences?,
    private val amicoRepository: AmicoRepo? = null,
) : AndroidViewModel(application) {

    /**
     * Gives the JVM getter another name so it does not collide with the getApplication inherited
     * from AndroidViewModel.
     */
    @get:JvmName("getApplication_2")
    val application: Application = application

    private val _robotId: MutableLiveData<String?> =
        MutableLiveData()
    val updateAvailable: LiveData<Boolean> = remoteConfig.updateAvailable

    /**
     * A null or empty id emits null without calling the repository.
     */
    val mower: LiveData<MowerFb?> = _robotId.switchMap { robotId ->
        liveData {
            if (robotId.isNullOrEmpty()) {
                emit(null)
            } else {
                emit(garageRepository.getRobotById(robotId))
            }
        }
    }

    /**
     * Only null is filtered here, so an empty id is still passed to findConnectInfo, and the
     * emitted value is itself a LiveData that the observer must subscribe to.
     */
    val connectInfo : LiveData<LiveData<ConnectInfo?>?> =
        _robotId.switchMap { robotId ->
        liveData {
            if (robotId != null) {
                emit(garageRepository.findConnectInfo(robotId))
            } else {
                emit(null)
            }
        }
    }

    fun save(fb: MowerFb?) {
        if (fb != null) {
            viewModelScope.launch {
                garageRepository.updateMower(fb)
            }
        }
    }

    /**
     * Null or empty ids are always assigned, so observers run again even for a repeat. For other
     * ids, === compares references, so only the same String instance is skipped and an equal copy
     * still triggers a new query.
     */
    fun setRobotId(robotId : String?){
        if (robotId.isNullOrEmpty())
            _robotId.value = robotId
        if (_robotId.value === robotId)
            return
        _robotId.value = robotId
    }

    fun needAmicoReminder(): Boolean {
        return amicoPreferences?.let {
            // True only when both the preferences and the repository exist, e.g. a lastUpdate
            // eleven days old gives 950400000 ms, above the limit.
            amicoRepository?.let {
                val date = Date()
                // remind again after 10 days
                date.time - amicoPreferences.lastUpdate.time > 864000000
            } ?: false
        } ?: false
    }

    /**
     * Restarts the ten-day wait, and does nothing when there are no preferences.
     */
    fun postponeAmicoReminder() {
        amicoPreferences?.lastUpdate = Date()
    }

}
