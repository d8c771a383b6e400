/*
 * Keeps the state of a dealer-locator screen. A map position is reverse-geocoded to a country
 * code. The repository is then queried on an IO coroutine for dealers inside a box around that
 * position, and the result is published through LiveData sorted by distance. The GPS status
 * LiveData tracks each lookup. Call and route requests go out as one-shot Event values for the UI
 * to act on.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.valdalor.dealarsmodule.model.DealerInfo
import com.valdalor.dealarsmodule.repo.DealersReposistoryInterface
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.maps.model.MyLastLocation
import java.util.Locale
import kotlin.math.sqrt

class DealersViewModel(application: Application, val repository: DealersReposistoryInterface) : AndroidViewModel(application) {

    /**
     * NONE mode does no locking, so the first access is meant to come from a single thread.
     */
    private val mFusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(application)
    }
    val myLocation: MyLastLocation by lazy(LazyThreadSafetyMode.NONE) {
        MyLastLocation(mFusedLocationProviderClient)
    }

    fun updateLocation() {
        myLocation.update()
    }

    /**
     * Starts as the device locale's country and is replaced each time setBounds geocodes a point.
     */
    private var mCountryCode: String = Locale.getDefault().country
        private set(value) {
            field = value
        }

    private fun setCountry(coutry: String?) {
        // A null code, as when geocoding found no address, falls back to the device locale's
        // country.
        val cc = coutry?.uppercase(Locale.ROOT) ?: Locale.getDefault().country
        mCountryCode = cc
    }



    private val mGpsStatus = MutableLiveData<GPS_STATUS>().apply { value = GPS_STATUS.WAITING_POSITION }
    val gpsStatus: LiveData<GPS_STATUS> = mGpsStatus

    private val _callDealer = MutableLiveData<Event<DealerInfo>>()
    val callDealer: LiveData<Event<DealerInfo>> = _callDealer

    private val _routeToDealer = MutableLiveData<Event<DealerInfo>>()
    val routeToDealer: LiveData<Event<DealerInfo>> = _routeToDealer


    /**
     * Posted empty at creation so that observers receive a list before any lookup finishes.
     */
    private val _dealers = MutableLiveData<List<DealerInfo>>().apply { postValue(listOf()) }
    val dealers: LiveData<List<DealerInfo>> = _dealers

    /**
     * Holds the centre of the last request. While it is null, the next valid position always
     * triggers a lookup.
     */
    var mLastPosition: LatLng? = null

    fun setBounds(latLng: LatLng) {

        try {
            // The Geocoder lookup runs on the calling thread, and only the first of up to five
            // results is used.
            val address = Geocoder(getApplication(), Locale.getDefault()).getFromLocation(
                    latLng.latitude, latLng.longitude, 5
            )?.firstOrNull()
            val countryCode = address?.countryCode
            setCountry(countryCode)

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    mGpsStatus.postValue(GPS_STATUS.PROCESSING)
                    // Skip the request for invalid positions or when still close to the last one
                    run {
                        if (!latLng.isValid()) return@run
                        if (mLastPosition?.lessThan(100.0, latLng) == true) return@run

                        val bounds = latLng.toBounds(50_000.0)
                        // Stored before the request so later calls near this point are skipped.
                        mLastPosition = latLng

                        val dealers = repository.getDealers(bounds.center, mCountryCode.uppercase(Locale.ROOT))

                        _dealers.postValue(dealers.sortedBy {
                            SphericalUtil.computeLength(listOf(it.position, latLng))
                        })
                    }
                    // Also posted when the request was skipped, so SUCCESS means no error was
                    // thrown rather than that new data arrived.
                    mGpsStatus.postValue(GPS_STATUS.SUCCESS)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cleared so the next call retries instead of being skipped as too close to a
                    // failed point.
                    mLastPosition = null
                    _dealers.postValue(listOf())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mLastPosition = null
            mGpsStatus.postValue(GPS_STATUS.ERROR)
        }
    }

    fun makePhoneCallToDealer(dealer: DealerInfo) {
        // LiveData setValue must run on the main thread.
        _callDealer.value = Event(dealer)
    }

    fun findRouteToDealer(dealer: DealerInfo) {
        _routeToDealer.value = Event(dealer)
    }

    private fun LatLng.toBounds(radius: Double): LatLngBounds {
        // Corners at headings 225° and 45° lie radius·√2 from the centre, which gives a square
        // whose sides are radius from it. With 50_000 m, each corner is about 70,711 m away and
        // the box spans about 100 km.
        val southwestSkew = SphericalUtil.computeOffset(this, radius * sqrt(2.0), 225.0)
        val northeastSkew = SphericalUtil.computeOffset(this, radius * sqrt(2.0), 45.0)
        return LatLngBounds(southwestSkew, northeastSkew)
    }

    enum class GPS_STATUS {
        ERROR,
        WAITING_POSITION,
        PROCESSING,
        SUCCESS,
    }
}
