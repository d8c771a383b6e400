/*
 * Moves a user's locally stored garage and friends to the cloud and reports progress through a
 * LiveData status. migrateGarage drives the flow: it reads mowers from Room and uploads them
 * through MigrationManager. If that upload is complete, it starts the friends upload and then
 * migrateCloudData, which creates the user's cloud thing and links the user to each uploaded
 * mower's thing. mImeis and thingsWithError are shared between these steps, so both stay empty
 * until migrateGarage has run.
 */
package selrovik.zaldetec.com.remote20.navigation.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingFind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.amico.database.AmicoDatabase
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.model.amicoImageMap
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MigrationViewModel(
    private val mowerDatabase: MowerDatabase,
    private val amicoDatabase: AmicoDatabase,
    private val userManager: IUserManager,
    private val clientId: String,
    private val preferences: IAppPreferences,
    private val migrationManager: MigrationManager,
    private val telitHttpClient: MowerHttpClient
) : ViewModel() {

    companion object {
        const val TAG = "MIGRATION VIEW MODEL ->"
        fun LOG(message: String) {
            println("$TAG $message")
        }
    }

    /**
     * DBDONE is posted while per-thing linking is still running. DONE_WITH_ERROR means the cloud
     * thing exists but at least one IMEI could not be linked.
     */
    enum class MigrationStatus {
        IDLE,
        SYCING, DBDONE,
        UPLOAD_INCOMPLETE,
        DONE,
        DONE_WITH_ERROR,
        ERROR
    }

    /**
     * Construction throws when no user id is available, so every later request can use a non-null
     * userId.
     */
    private val userId = userManager.getUserId() ?: throw Exception("Invalid Firebase User UUID")
    private val mStatus = MutableLiveData<MigrationStatus>().apply {
        value = MigrationStatus.IDLE
    }
    val status: LiveData<MigrationStatus> = mStatus
    /**
     * IMEIs of uploaded mowers, written by migrateGarage and read by migrateCloudData and
     * unsubscribe.
     */
    private var mImeis = listOf<String>()

    val user = userManager.user
    /**
     * Prefers the display name, then the email, and uses "guest" when there is no user or no
     * email.
     */
    val username = user.map { user ->
        val userName = user?.displayName

        if ((userName.isNullOrEmpty())) {
            if (user == null) {
                "guest"
            } else {
                user.email ?: "guest"
            }
        } else {
            userName
        }

    }

    val photoUrl = user.map { user ->
        user?.photoUrl
    }

    /**
     * IMEIs whose thing could not be found or linked; cleared at the start of each migrateGarage
     * run.
     */
    private val thingsWithError = mutableListOf<String>()

    init {
        // Both auth parameters are the user id, set once before any thing request.
        telitHttpClient.setAuthParams(userId, userId)
    }

    fun migrateGarage() {
        thingsWithError.clear()
        // Set synchronously here, which needs the main thread; inside the IO coroutine postValue
        // is used instead.
        mStatus.value = MigrationStatus.SYCING
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localMowers = mowerDatabase.garageDao().mowers
                val mowers = localMowers.map {
                    // Missing names become empty strings and missing passwords default to "0000".
                    // The model type is derived from the built MowerFb itself.
                    MowerFb(
                        it.name ?: "",
                        it.factorySerial,
                        it.btAddress,
                        null,
                        it.password ?: "0000",
                        it.programId,
                        it.connectInfo?.imeiAddress,
                        null,
                        it.revision
                    ).also { fb ->
                        fb.modelType = MowerBindingModel(fb).modelType
                    }
                }
                delay(1000)
                migrationManager.uploadAndMergeGarage(mowers).run {
                    // Keeps only mowers that reported an IMEI, so mowers without one are skipped
                    // when linking things.
                    mImeis = first.filter { !it.imei.isNullOrEmpty() }.mapNotNull { it.imei }
                    // Any entries in the second part stop the flow at UPLOAD_INCOMPLETE, leaving
                    // friends and cloud data unmigrated and dbMigration unchanged.
                    if (second.isNotEmpty()){
                        mStatus.postValue(MigrationStatus.UPLOAD_INCOMPLETE)
                        return@launch
                    }

                    mStatus.postValue(MigrationStatus.SYCING)
                    // migrateFriends returns once it has launched its own coroutine, so
                    // migrateCloudData starts without waiting for the friends upload.
                    migrateFriends().run {
                        mStatus.postValue(MigrationStatus.SYCING)
                        migrateCloudData()
                    }

                }



            } catch (e: Exception) {
                e.printStackTrace()
                mStatus.postValue(MigrationStatus.ERROR)
            }
        }
    }

    fun migrateFriends() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localFriends = amicoDatabase.amicoDao().getFriends()
                val amicos = localFriends.map {
                    // Resolves the stored imageId to a name by matching each pair's second
                    // element. Unmatched ids become "unknown" and a missing location becomes 0.0,
                    // 0.0.
                    amicoImageMap.find { obj ->
                        obj.second == it.imageId
                    }.let { pair ->
                        Amico(
                            it.btAddress,
                            it.name,
                            it.ts,
                            pair?.first ?: "unknown",
                            it.batteryLevel,
                            it.rssi,
                            it.loc?.latitude ?: 0.0,
                            it.loc?.longitude ?: 0.0
                        )
                    }

                }
                delay(1000)
                migrationManager.uploadAndMergeFriends(amicos)
            } catch (e: Exception) {
                e.printStackTrace()
                // This can overwrite a later status already posted by migrateCloudData, because
                // the two coroutines run side by side.
                mStatus.postValue(MigrationStatus.ERROR)
            }
        }
    }

    fun unsubscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the IMEIs from the last garage upload, so it does nothing before migrateGarage
            // has stored them.
            mImeis.forEach {
                NotificationService.removeSubscriptions(
                    it
                )
            }
        }
    }

    /**
     * A reply counts as created when it succeeded or when its error codes include -90009, so that
     * code is treated like success.
     */
    fun isThingCreated(reply: TelitGenericReply) =
            reply.cmd?.success == true || reply.cmd?.errorCodes?.contains(-90009) == true


    private fun migrateCloudData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null reply or a reply that is not created ends in ERROR without clearing
            // dbMigration.
            telitHttpClient.createThing(userManager.currentUserName, userId).let { reply ->
                if (reply == null) {
                    mStatus.postValue(MigrationStatus.ERROR)
                    return@launch
                }

                if (!isThingCreated(reply)) {
                    mStatus.postValue(MigrationStatus.ERROR)
                } else if (mImeis.isEmpty()) {
                    // With no IMEIs there is nothing to link, so migration finishes at once.
                    mStatus.postValue(MigrationStatus.DONE)
                    preferences.dbMigration = false
                } else {

                    mStatus.postValue(MigrationStatus.DBDONE)
                    mImeis.forEach { imei ->
                        telitHttpClient.findThing(arrayOf(imei)).let { thing ->
                            if (thing?.success == true) {


                                // Example: if clientId is in slot 3, clientToSet is robot_client3.
                                // If userId is already in any slot, setClient is never called.
                                val clientPosition = getClientPosition(
                                    thing,
                                    clientId
                                )
                                val clientToSet = "robot_client" + clientPosition
                                val originalClientPosition = getClientPosition(thing, userId)
                                // position 0 means this app's client id is not registered on the thing
                                val done =
                                    originalClientPosition > 0 || (clientPosition > 0 && telitHttpClient.setClient(
                                        imei,
                                        userId,
                                        clientToSet
                                    ))

                                // Recorded as failed when neither id is in a slot, when there is
                                // no result (-1), or when setClient returns false.
                                if (!done)
                                    thingsWithError.add(imei)
                            } else {
                                thingsWithError.add(imei)
                            }


                        }
                    }
                    // Cleared even when some things failed; those failures are reported only
                    // through DONE_WITH_ERROR.
                    preferences.dbMigration = false
                    if (thingsWithError.size == 0) {
                        mStatus.postValue(MigrationStatus.DONE)
                    } else {
                        mStatus.postValue(MigrationStatus.DONE_WITH_ERROR)
                    }
                }

            }
        }

    }

    /**
     * Returns -1 for no result and 0 for no match. Otherwise it returns the first matching slot of
     * the first result, checked 1 to 5, ignoring case.
     */
    private fun getClientPosition(thing: ThingFind?, clientId: String): Int {
        if (thing?.params?.result.isNullOrEmpty())
            return -1

        return thing?.params?.result?.first()?.run {
            when {
                clientId.equals(attrs?.robot_client1?.value ?: "", true) -> 1
                clientId.equals(attrs?.robot_client2?.value ?: "", true) -> 2
                clientId.equals(attrs?.robot_client3?.value ?: "", true) -> 3
                clientId.equals(attrs?.robot_client4?.value ?: "", true) -> 4
                clientId.equals(attrs?.robot_client5?.value ?: "", true) -> 5
                else -> 0
            }
        } ?: -1
    }

    /**
     * Returns a copy, so callers cannot change the list that migrateCloudData fills.
     */
    fun getThingsWithError() = thingsWithError.toList()
}
