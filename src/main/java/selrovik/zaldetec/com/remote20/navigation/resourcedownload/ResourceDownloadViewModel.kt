/*
 * Drives a resource-download screen whose UI reads every state from one replaying shared flow.
 * download() loads the selected mower from the garage repository and refreshes notification
 * subscriptions. It then either reports Done at once or relays each status from the FTP client's
 * update check. LiveData and Boolean flows are derived from that flow, one per condition the
 * screen shows. A timestamp kept in preferences limits checks to one per interval unless the call
 * is forced.
 */
package selrovik.zaldetec.com.remote20.navigation.resourcedownload

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioProfileUiStatus
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.UserPreferences

class ResourceDownloadViewModel(
    application: Application,
    val presf: IAppPreferences, private val userPreferences: UserPreferences,
    private val garageRepo: GarageRepo<MowerFb>, private val client: AmbrogioProfileFTPClient
): AndroidViewModel(application) {
    /**
     * Set on each download run; stays null before the first run or when no mower matches the
     * selected id, so getLastUsedMower returns null then.
     */
    private var _mower: MowerFb? = null

    companion object {
        // ogni quanto effettuare il controllo circa l'eventuale aggiornamento del calendario.
        // Attualmente impostato a una settimana
        const val UPDATE_CHECK_INTERVAL = 604800000L // 1 week in milliseconds

    }

    /**
     * Keeps the last status for the UI, which starts collecting only once its view is started.
     */
    internal val _uiStatus = MutableSharedFlow<AmbrogioProfileUiStatus>(replay = 1)

    /**
     * True while checking or downloading; mapLatest drops a pending result when a newer status
     * arrives.
     */
    val isDownloading = _uiStatus.mapLatest {
        it is AmbrogioProfileUiStatus.DownloadInProgress || it is AmbrogioProfileUiStatus.CheckingForUpdate
    }.asLiveData()

    /**
     * Holds the percentage only during DownloadInProgress; any other status resets it to 0.
     */
    val progress = _uiStatus.mapLatest {
        when(it){
            is AmbrogioProfileUiStatus.DownloadInProgress -> it.percentage
            else -> 0
        }
    }.asLiveData()

    /**
     * These stay cold flows; a late collector still gets the last status because the source
     * replays one value.
     */
    val notSupported: Flow<Boolean> = _uiStatus.map {
        it is AmbrogioProfileUiStatus.UnsupportedProfile
    }

    val dbCorrupted: Flow<Boolean> = _uiStatus.map {
        it is AmbrogioProfileUiStatus.DatabaseCorrupted
    }

    val serverError: Flow<Boolean> = _uiStatus.map {
        it is AmbrogioProfileUiStatus.ServerConnectionError
    }

    val done: Flow<Boolean> = _uiStatus.map {
        it is AmbrogioProfileUiStatus.Done
    }

    private var _downloadStarted = false

    fun download(force: Boolean = false) {
        _downloadStarted = true
        viewModelScope.launch(Dispatchers.IO) {
            findLastUsedRobotBtAddress()
            // The server is skipped only when the interval has not elapsed and force is false; a
            // Done status is still emitted so the screen can finish.
            if(!checkIfUpdateIsNeeded() && !force){
                _uiStatus.emit(AmbrogioProfileUiStatus.Done(false, ""))
            }else{
                // The timestamp is saved only on Done, so an error or unsupported result leaves
                // the old time and the next call checks again.
                client.checkForUpdates().collectLatest {
                    if(it is AmbrogioProfileUiStatus.Done){
                        presf.lastUpdateDatetime = Date().time
                    }
                    _uiStatus.emit(it)
                }
            }
        }
    }

    /**
     * check if the last time the app checked for updates was at least a week, otherwise return false to avoid massive updates
     */
    private fun checkIfUpdateIsNeeded(): Boolean{
        // Example: a last update 3 days ago gives 259200000, which is below 604800000, so this
        // returns false.
        return Date().time - presf.lastUpdateDatetime > UPDATE_CHECK_INTERVAL
    }

    private suspend fun findLastUsedRobotBtAddress() {
        val list = garageRepo.getMowers()
        // With no selected robot, an empty id is looked up instead of null.
        val selected = presf.selectedRobot ?: ""
        _mower = garageRepo.getMower(selected)


        updateNotificationSubscriptions(
            userPreferences.promotionSubriptions,
            userPreferences.newsSubscriptions,
            list
        )
    }

    fun getLastUsedMower(): String? {
        return _mower?.btAddress
    }

    /**
     * Handles notification subscriptions.
     */
    private fun updateNotificationSubscriptions(
        promo: Boolean,
        news: Boolean,
        mowers: List<MowerFb>
    ) {
        // If the brand property is missing, promotion and news subscriptions are left untouched,
        // but IMEI subscriptions are still managed.
        val brand = GlobalContext.get().getProperty<String>("brand")
        // Only mowers with an IMEI take part in IMEI subscriptions; promotions and news get the
        // full list.
        val imeiMowers = mowers.filter { !it.imei.isNullOrEmpty() }
        NotificationService.manageImeiSubscription(imeiMowers, userPreferences)
        brand?.let {
            NotificationService.managePromotionsAndNews(it, promo, news, mowers)
        }
    }
}
