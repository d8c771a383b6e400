/*
 * Scans Bluetooth LE for a given set of Amico devices and records which ones were seen. scanFor
 * marks each requested device as not found, then starts a low-latency scan on the main looper. The
 * scan callback matches results back to stored entries by address, copies battery, RSSI and
 * timestamp into them, and flips them to found. After 15 seconds the scan stops and DONE is
 * posted. Progress goes out as one-shot events on scanStatus, and callers read the found devices
 * through getToFind until resetResults clears them.
 */
package selrovik.zaldetec.com.remote20.amico

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaldetec.valdalor.commons.lifecycle.Event

import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import selrovik.zaldetec.com.remote20.amico.model.Amico

class AmicoBleScanner(val adapter: BluetoothAdapter?) {

    private val handler = Handler(Looper.getMainLooper())

    private val _scanStatus = MutableLiveData<Event<FriendScanStatus>>()
    val scanStatus: LiveData<Event<FriendScanStatus>> = _scanStatus

    /**
     * Each device maps to false once requested and to true once a matching result arrives. Entries
     * stay across scans until resetResults.
     */
    private var friendsToFind = hashMapOf<Amico, Boolean>()

    enum class FriendScanStatus {
        SCANNING,
        NONE,
        DONE,
        NO_GPS,
        INVALID_ADDRESS
    }

    private val scanCb : ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result == null) return

            // Matches on address string ignoring case, as the scan may report a different case
            // than the stored one.
            friendsToFind.keys.firstOrNull {
                it.address.equals(result.device.address, ignoreCase = true)
            }?.let {
                try {
                    // A name of "Amico85" gives a battery of 85. If the name is null or the
                    // remainder is not an integer, the exception is caught, none of the three
                    // fields change, and the device is still marked found below.
                    val batteryString = result.device.name.removePrefix("Amico")
                    it.battery = batteryString.toInt()
                    it.rssi = result.rssi
                    it.lastupdate = today()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                friendsToFind[it] = true
            }
        }
    }

    /**
     * Without an adapter the initial status is NO_GPS; with one it is NONE.
     */
    init {
        if (adapter != null) {
            _scanStatus.value = Event(FriendScanStatus.NONE)
        } else {
            _scanStatus.value = Event(FriendScanStatus.NO_GPS)
        }
    }

    /**
     * With a null adapter the devices are still recorded as not found, but no scan starts and no
     * status is posted.
     */
    fun scanFor(friends: List<Amico>) {
        friends.forEach {
            friendsToFind[it] = false
        }
        adapter?.let {
            handler.post {
                _scanStatus.postValue(Event(FriendScanStatus.SCANNING))
                try {
                    val filters = friends.map {
                        // Addresses are upper-cased because setDeviceAddress throws
                        // IllegalArgumentException for a lower-case or malformed address. That
                        // exception is caught below and reported as INVALID_ADDRESS.
                        ScanFilter.Builder().setDeviceAddress(it.address.uppercase(Locale.getDefault())).build()
                    }
                    val settings =
                        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
                    adapter.bluetoothLeScanner?.startScan(filters, settings, scanCb)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    _scanStatus.postValue(Event(FriendScanStatus.INVALID_ADDRESS))
                }
                // The stop timer is scheduled even after INVALID_ADDRESS, so DONE always follows.
                // Each call to scanFor schedules its own timer.
                handler.postDelayed({
                    stopScan()
                }, 15000L)
            }
        }
    }

    private fun _stopScan() {
        adapter?.let {
            it.bluetoothLeScanner?.stopScan(scanCb)
        }
    }

    fun stopScan() {
        _stopScan()
        _scanStatus.postValue(Event(FriendScanStatus.DONE))
    }

    /**
     * Returns only the devices marked found, not the ones still being searched for.
     */
    fun getToFind(): List<Amico> {
        return friendsToFind.filterValues { it == true }.keys.toList()
    }

    fun resetResults() {
        friendsToFind.clear()
    }

    // Seconds elapsed since 2000-01-01
    fun today(): Long {
        // The calendar uses the default time zone, so the reference point is local midnight. A
        // value of 86400 means one day after it.
        val cal = GregorianCalendar(2000, 0, 1)
        return (Date().time - cal.timeInMillis) / 1000L
    }
}
