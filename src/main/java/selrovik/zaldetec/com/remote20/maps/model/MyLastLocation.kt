/*
 * Exposes the device's last known location as LiveData. Each time it gains an active observer, or
 * update() is called, it asks the fused client and posts the result, or null when the task fails.
 */
package selrovik.zaldetec.com.remote20.maps.model

import android.annotation.SuppressLint
import android.location.Location

import androidx.lifecycle.LiveData

import com.google.android.gms.location.FusedLocationProviderClient

/**
 * MODELO: Representa el estado de la posicion actual del celular
 */
class MyLastLocation(val client: FusedLocationProviderClient) :
        LiveData<Location?>() {



    override fun onActive() {
        super.onActive()
        requestCurrentLocation()
    }

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        client.lastLocation.addOnCompleteListener {
            if (it.isSuccessful) {
                // postValue lets the completion listener deliver from any thread.
                postValue(it.result)
            }else{
                postValue(null)
            }
        }
    }

    fun update(){
        requestCurrentLocation()
    }
}
