/*
 * Turns an IMEI into a database reference held in LiveData, switchMaps that reference to a
 * ThingLiveData stream of Result<ThingRobot>, and derives every public LiveData from that stream.
 * Calling setImei posts a new reference, so every derived stream moves to the new robot. The plain
 * getter properties read thing.value directly and return false before any result arrives.
 * Non-Success results map to null, zero, false or fixed default values.
 */
package com.zaldetec.valdalor.commons.firebase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.connect.RobotEntities.AtomizerStatus
import com.zaldetec.valdalor.commons.connect.RobotEntities.Position
import com.zaldetec.valdalor.commons.connect.RobotEntities.Status
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.ThingRobot

class FirebaseIoTController(imei: String? = null) {

    private val db = FirebaseDatabase.getInstance().reference
    /**
     * Holds null when the IMEI is null or empty, because toRef returns null for those inputs.
     */
    private val ref = MutableLiveData<DatabaseReference?>()

    init {
        // postValue applies the reference later, on the main thread, so thing and the getters give
        // no data straight after construction.
        setImei(imei)
    }

    /**
     * Each posted reference builds a fresh ThingLiveData, and switchMap stops observing the
     * previous one.
     */
    val thing: LiveData<Result<ThingRobot>> = ref.switchMap { ThingLiveData(it) }

    val status: LiveData<Status?> = thing.map { checkStatus(it) }
    val atomizerStatus: LiveData<AtomizerStatus?> = thing.map { checkAtomizerStatus(it) }

    /**
     * Falls back to Position(0.0, 0.0) when robot_state is missing or the result is not Success,
     * whereas lastTrackedPosition gives null in those cases.
     */
    val position: LiveData<Position?> = thing.switchMap {
        liveData {
            val position = if (it is Result.Success) {
                it.data.alarms?.robot_state?.let { state ->
                    Position(state.lat, state.lng)
                } ?: Position(0.0, 0.0)
            } else {
                Position(0.0, 0.0)
            }
            emit(position)
        }
    }
    val expirationDate: LiveData<ThingAttr?> = thing.map { toExpirationDate(it) }
    val lastTrackedPosition: LiveData<Position?> = thing.map { toLastTrackedPosition(it) }

    val connected: LiveData<Pair<String, Boolean>> = thing.map { toConnectionState(it) }
    val isOnline: LiveData<Boolean> = thing.map { toConnectionState(it).second }

    val availableFunctions: LiveData<Int?> = thing.switchMap {
        liveData {
            emit(toAvailableFunctions(it))
        }
    }

    /**
     * Ignores the mapped value and reads the supportCloudMap getter, which looks at thing.value at
     * the moment the map runs.
     */
    val cloudMapAvailability: LiveData<Boolean> = thing.map { supportCloudMap }
    val infinitySupported: LiveData<Boolean?> = thing.map { if (it is Result.Success) it.data.infinitySupport else false }
    val supportEmail: LiveData<String?> = thing.map { if (it is Result.Success) it.data.supportEmail else null }
    val onLine: Boolean
        get() {
            return thing.value?.let { toConnectionState(it).second } ?: false
        }

    val supportTeam
        get() = thing.value?.let {
            toTeamSupported(it)
        } ?: false
    val supportCloudMap
        get() = thing.value?.let { toCloudMapSupported(it) } ?: false

    val isInfinityActive
        get() = thing.value?.let { toInfinityActive(it) } ?: false


    val cloudMapActive
        get() = thing.value?.let {
            toCloudMapActive(it)
        } ?: false


    private fun checkStatus(result: Result<ThingRobot>): Status? {

        return (result as? Result.Success)?.let {
            parseStatus(it.data)
        }
    }


    private fun parseStatus(thing: ThingRobot) =
            thing.alarms?.robot_state?.let {
                // msg is parsed as an Int, and a null or non-numeric msg gives 0: "12" becomes 12,
                // "abc" becomes 0.
                Status(it.state, it.ts, try {
                    it.msg?.toInt() ?: 0
                } catch (t: Throwable) {
                    0
                })
            }

    /**
     * A non-Success result or a missing atomizer_state both yield AtomizerStatus(-1).
     */
    private fun checkAtomizerStatus(result: Result<ThingRobot>): AtomizerStatus {

        return (result as? Result.Success)?.let {
            parseAtomizerStatus(it.data)
        } ?: AtomizerStatus(-1)
    }

    private fun parseAtomizerStatus(thing: ThingRobot) =
            thing.alarms?.atomizer_state?.let {
                AtomizerStatus(it.state, it.ts, try {
                    it.msg?.toInt() ?: 0
                } catch (t: Throwable) {
                    0
                })
            } ?: AtomizerStatus(-1)

    private fun toExpirationDate(thing: Result<ThingRobot>) =
            (thing as? Result.Success)?.data?.attrs?.expiration_date

    /**
     * Keeps only fixes whose fixType is not "network", so a network fix gives null instead of a
     * position.
     */
    private fun toLastTrackedPosition(thing: Result<ThingRobot>) =
            (thing as? Result.Success)?.data?.loc?.let { loc -> loc.takeIf { it.fixType != "network" }?.let { Position(loc.lat, loc.lng) } }

    // A connection_state of 0 marks the robot as offline
    private fun toConnectionState(thing: Result<ThingRobot>) = if (thing is Result.Success) {
        // Only a state equal to 0 counts as offline, so a missing connection_state reads as
        // online, and a non-Success result gives ("", false).
        val key = thing.data.key
        val state = thing.data.alarms?.connection_state?.state == 0
        key to !state
    } else {
        "" to false
    }

    private fun toAvailableFunctions(thing: Result<ThingRobot>) =
            (thing as? Result.Success)?.data?.availableFunctions ?: 0

    private fun toTeamSupported(thing: Result<ThingRobot>) =
            (thing as? Result.Success)?.data?.teamSupported ?: false

    private fun toCloudMapSupported(thing: Result<ThingRobot>) =
            (thing as? Result.Success)?.data?.cloudMapSupported ?: false

    /**
     * True if either cloudMapActive or teamConfigured is true, because elvis binds tighter than
     * ||, giving (a ?: false) || (b ?: false).
     */
    private fun toCloudMapActive(thing: Result<ThingRobot>) = (thing as? Result.Success)?.data?.cloudMapActive
            ?: false || (thing as? Result.Success)?.data?.teamConfigured ?: false

    /**
     * Gives false when the result is not Success or alarms is null.
     */
    private fun toInfinityActive(thing: Result<ThingRobot>) = (thing as? Result.Success)?.data?.alarms?.run {
        this.isInfinityPlan()
    } ?: false

    /**
     * Safe to call from any thread because it uses postValue, and a null or empty IMEI posts a
     * null reference.
     */
    fun setImei(imei: String?) {
        ref.postValue(imei?.toRef(db))
    }

}
