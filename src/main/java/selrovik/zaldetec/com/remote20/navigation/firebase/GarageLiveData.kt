/*
 * Holds the list of mowers stored under a database reference as observable data, with lookups and
 * writes against it. Each snapshot is turned into mowers, skipping children that fail to convert,
 * and sorted newest timestamp first. Lookups read the last delivered list, so they return null or
 * empty before the first load.
 */
package selrovik.zaldetec.com.remote20.navigation.firebase

import com.google.firebase.database.DatabaseReference
import com.zaldetec.valdalor.commons.firebase.FirebaseLiveData

import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.delete

class GarageLiveData(ref: DatabaseReference?) : FirebaseLiveData<List<MowerFb>>(ref, bind = { _, snap ->
            snap.children.mapNotNull { it.getValue(MowerFb::class.java) }.sortedByDescending { it.timestamp }
        }){

    suspend fun delete(mowerId: String) {
        // Finds the mower by its btAddress in the loaded list, so nothing is deleted if the list
        // is not loaded or has no match.
        data?.firstOrNull { it.btAddress == mowerId }?.let {mower ->
            getRef()?.delete(mower)
        }
    }

    suspend fun delete(mower: MowerFb){
        getRef()?.delete(mower)
    }

    suspend fun addMower(mower: MowerFb) {
        getRef()?.addMower(mower)
    }

    fun getRobotById(mowerId: String) = data?.firstOrNull {it.btAddress == mowerId}

    fun getRobotByImei(imei: String):MowerFb? = data?.firstOrNull { it.imei == imei }

    fun getMowerWithImei():List<MowerFb> = data?.filter { !it.imei.isNullOrEmpty() } ?: emptyList()

    // Matches names ignoring case; a mower without a name never matches.
    fun getMowerByName(name:String) = data?.find { it.name?.let {d-> d.equals(name,true) }?: false}
}
