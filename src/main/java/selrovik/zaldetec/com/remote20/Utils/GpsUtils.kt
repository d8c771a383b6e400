/*
 * Checks whether high-accuracy location is enabled and reports the outcome to an onGpsListener. If
 * the GPS provider is already on, the listener gets true at once. Otherwise the Play services
 * settings client checks the prebuilt settings request, and a resolvable failure is handed to the
 * listener as a ResolvableApiException so the caller can show the system dialog. When GPS is off,
 * the context must be an Activity, because it is cast to one to scope the task listeners.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.IntentSender.SendIntentException
import android.location.LocationManager
import android.util.Log
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

class GpsUtils(private val context: Context) {

    private val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationManager: LocationManager =
        context.getSystemService(LOCATION_SERVICE) as LocationManager
    private val locationRequest: LocationRequest = LocationRequest.create()

    /**
     * Built once in init from the high-accuracy request, with setAlwaysShow(true) marking location
     * as required by the caller.
     */
    private val mLocationSettingsRequest: LocationSettingsRequest

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean, rae: ResolvableApiException? = null)
    }

    init {
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    companion object {
        const val GPS_REQUEST = 1001
    }


    fun turnGPSOn(listener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.gpsStatus(true)
        } else {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(context as Activity) {
                    listener?.gpsStatus(true)
                }
                .addOnFailureListener(context) { e ->
                    when ((e as ApiException).statusCode) {
                        // The listener gets false together with the exception; starting its
                        // resolution is left to the caller.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            val rae = e as ResolvableApiException
                            listener?.gpsStatus(isGPSEnable = false, rae)
                        } catch (sie: SendIntentException) {
                            Log.i(TAG, "PendingIntent unable to execute request.")
                        }
                        // Nothing is sent to the listener here; the user only sees a long toast,
                        // and the message is also logged.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> run {
                            val errorMessage =
                                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e(TAG, errorMessage)
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }
    }
}
