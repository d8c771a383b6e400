/*
 * Keeps a user's robots as MowerFb entries under garagePath/userId in a Firebase Realtime Database
 * and serves them to the app. initGarage must run first: it replaces the coroutine scope and posts
 * the user id. The switchMap on that id then swaps _garage for an EmptyGarage or a
 * GarageDatabaseFlowImpl, whose mowers flow becomes the garage LiveData. Writes, deletes and most
 * lookups go through the current _garage, while getMowers and getMower read the node directly
 * through mGarageRef. The synchronous getters only see the last list LiveData cached.
 */
package selrovik.zaldetec.com.remote20.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.zaldetec.valdalor.commons.firebase.toObjects
import java.util.NoSuchElementException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.core.garage.EmptyGarage
import selrovik.zaldetec.com.remote20.core.garage.GarageDatabase
import selrovik.zaldetec.com.remote20.core.garage.GarageDatabaseFlowImpl
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import timber.log.Timber

class FirebaseGarageRepo(
    private val db: FirebaseDatabase,
    private val garagePath: String
) : GarageRepo<MowerFb> {

    /**
     * Null until initGarage receives a non-empty user id; while it is null, getMowers returns an
     * empty list and getMower returns null.
     */
    private var mGarageRef: String? = null
    private var _garage: GarageDatabase? = null

    /**
     * Replaced on each initGarage, so collection started for the previous user is cancelled with
     * the old job.
     */
    private var job = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.IO + job)

    suspend fun initGarage(userId: String?) {
        try {
            // The scope is swapped before the id is posted, so the switchMap block, which runs
            // later on the main thread, builds the new flow on the fresh scope.
            job.cancel()
            job = SupervisorJob()
            scope = CoroutineScope(Dispatchers.IO + job)

        } catch (e: Exception) {
            Timber.w("Cannot Create Scope!!!!")
        }
        this.userId.postValue(userId)
        // For example, garagePath "garages" and user "u1" give "garages/u1"; a null or empty id
        // clears the reference.
        mGarageRef = if (userId.isNullOrEmpty()) null else "$garagePath/$userId"
    }


    /**
     * An explicit null value makes switchMap fire once at start, giving an EmptyGarage until a
     * real id arrives.
     */
    private val userId: MutableLiveData<String> = MutableLiveData<String>().apply {
        postValue(null)
    }

    /**
     * Each new id builds a fresh source, and switchMap drops the previous one, so only the current
     * user's mowers are emitted.
     */
    override val garage: LiveData<List<MowerFb>> = userId.switchMap {
        _garage = if (it.isNullOrEmpty()) {
            EmptyGarage()
        } else {
            GarageDatabaseFlowImpl(db, "$garagePath/$it")
        }
        _garage!!.mowers.asLiveData(
            context = scope.coroutineContext
        )
    }

    /**
     * Turns a null list into an empty one.
     */
    val mowers: LiveData<List<MowerFb>> = garage.map { it ?: emptyList() }

    override suspend fun getMowers(): List<MowerFb> {
        if (mGarageRef == null) return emptyList()
        return try {
            // Children that convert to null are dropped, and a null overall result becomes an
            // empty list.
            db.reference.child(mGarageRef!!).toObjects { snap ->
                snap.children.mapNotNull {
                    it.getValue(MowerFb::class.java)
                }
            }.await() ?: emptyList()
        } catch (e: NoSuchElementException) {
            emptyList()
        }
    }

    override fun getRobotList() = mowers

    override suspend fun deleteRobots(robotIds: Array<String>) {
        // Deletes run one after another; with no _garage yet, nothing happens.
        robotIds.forEach {
            _garage?.deleteMower(it)
        }
    }

    override suspend fun deleteRobots(mower: MowerFb) {
        _garage?.deleteMower(mower.btAddress ?: "")
    }

    override suspend fun addRobot(mower: MowerFb) {
        _garage?.addMower(mower)
    }

    override suspend fun addRobots(mowers: Array<MowerFb>) {
        mowers.forEach { addRobot(it) }
    }

    override suspend fun getRobotById(robotId: String?): MowerFb? {
        // The elvis return exits with null before _garage is touched when robotId is null.
        return _garage?.findMower(robotId ?: return null)
    }

    override fun getRobot(robotId: String): MowerFb? {
        // When several entries share a btAddress, findLast returns the one nearest the end of the
        // list.
        return this.mowers.value.orEmpty().findLast { it.btAddress == robotId }
    }

    override fun getRobotByBtAddress(btAddress: String?): LiveData<MowerFb> {
        return MutableLiveData(null)
    }

    override suspend fun updateMower(mower: MowerFb) {
        addRobot(mower)
    }

    override fun getRobotById2(robotId: String): LiveData<MowerFb> {
        return MutableLiveData(null)
    }

    override suspend fun findRobotByImei(thingId: String?): MowerFb? {
        return _garage?.findMowerByImei(thingId ?: return null)
    }

    override suspend fun getRobotByImei(imei: String?): MowerFb? {
        return _garage?.findMowerByImei(imei ?: return null)
    }

    override fun findConnectInfo(robotId: String): LiveData<ConnectInfo?> {
        val data = MutableLiveData<ConnectInfo?>()
        // Built from the cached list, so it reflects only what mowers last held.
        val robot = this.getRobot(robotId)
        val connectInfo = ConnectInfo()
        connectInfo.imeiAddress = robot?.imei ?: ""
        // enabled is true only when the robot was found and has a non-empty imei.
        connectInfo.enabled = connectInfo.imeiAddress.isNullOrEmpty().not()
        data.postValue(connectInfo)
        return data
    }

    override fun getAllRobotImei(): List<MowerFb> {
        // Keeps only mowers that have a non-empty imei.
        return garage.value.orEmpty().filter { it.imei.isNullOrEmpty().not() }
    }

    override fun findMowerByName(name: String): MowerFb? {
        // garage, which the garage list observes: the mapped mowers hold no value without an observer of their own
        return this.garage.value.orEmpty().findLast { it.name == name }
    }

    override suspend fun getMower(robotId: String?): MowerFb? {
        // Null or empty ids and a missing garage reference return null before any database access.
        robotId?.takeIf { it.isNotEmpty() } ?: return null
        mGarageRef ?: return null
        return try {
            val dbRef = db.getReference("$mGarageRef/$robotId")
            // Bridges the one-shot listener callback to this suspend call.
            val cf = CompletableDeferred<MowerFb?>()
            val listener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    cf.completeExceptionally(error.toException())
                }

                override fun onDataChange(snap: DataSnapshot) {
                    try {
                        if (snap.exists()) {
                            val value = snap.getValue(MowerFb::class.java)
                            cf.complete(value)
                        } else {
                            // A missing node becomes an exception, which the outer catch turns
                            // into null, the same as a cancelled read or a failed conversion.
                            cf.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                        }
                    } catch (e: Exception) {
                        cf.completeExceptionally(e)
                    } finally {
                        // The finally block detaches the listener whatever the outcome.
                        dbRef.removeEventListener(this)
                    }
                }
            }
            dbRef.addListenerForSingleValueEvent(listener)
            // Suspends until one of the listener branches completes cf.
            cf.await()
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Removes the mower's child node, keyed by its btAddress, and suspends until the removal task
 * finishes; a failed removal is rethrown by await.
 */
suspend fun DatabaseReference.delete(mower: MowerFb) {
	val key = mower.btAddress!!
	child(key).removeValue().await()
}
