/*
 * Coordinates a Bluetooth scan for saved friends. find() clears the scanner's earlier results,
 * then, in the view model's coroutine scope, fetches the friend list from the manager, scans for
 * it, and records the current time in preferences once scanFor returns. Scan status is exposed
 * straight from the scanner's LiveData, startScan only emits a one-shot event for the UI to act
 * on, and stopSearch stops the scanner.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldetec.valdalor.commons.lifecycle.Event

import java.util.Date

import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.amico.AmicoBleScanner
import selrovik.zaldetec.com.remote20.amico.AmicoManager
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences
import selrovik.zaldetec.com.remote20.amico.model.Amico

class AmicoScanViewModel(
    val manager: AmicoManager,
    private val amicoScanner: AmicoBleScanner,
    private val amicoPreferences: AmicoPreferences
) : ViewModel() {

    val findStatus: LiveData<Event<AmicoBleScanner.FriendScanStatus>> = amicoScanner.scanStatus

    private val _scanRequest = MutableLiveData<Event<Unit>>()
    val scanRequest: LiveData<Event<Unit>> = _scanRequest

    /**
     * All friends are updated one after another in a single coroutine, in list order.
     */
    fun updateFriends(friends: List<Amico>) {
        viewModelScope.launch {
            friends.forEach {
                manager.updateFriend(it)
            }
        }
    }

    fun find() {
        amicoScanner.resetResults()
        viewModelScope.launch {
            amicoScanner.scanFor(manager.getFriendsAsync())
            amicoPreferences.lastUpdate = Date()
        }
    }

    fun friendToFind(): List<Amico> = amicoScanner.getToFind()

    fun startScan() {
        _scanRequest.value = Event(Unit)
    }

    fun stopSearch() {
        amicoScanner.stopScan()
    }
}
