/*
 * Keeps a garage of mowers in a local Room database and exposes it as LiveData. Each write goes
 * through the mower DAO and then posts true to _loading. That reruns the switchMap in garage,
 * which emits Loading, reads every row, converts the rows to MowerFb, caches them in _garage and
 * emits Success. The non-suspending lookups read only that cached list, so they find mowers only
 * after garage has been observed and has loaded. Suspending lookups query the database directly,
 * and robot ids are the Bluetooth addresses passed to getById.
 */
package selrovik.zaldetec.com.remote20.navigation.garage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.zaldetec.valdalor.commons.firebase.Result

import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.garage.db.GarageRoomDatabase
import selrovik.zaldetec.com.remote20.navigation.garage.db.Mower

class LocalDbGarageRepo(val db: GarageRoomDatabase) : GarageRepo<MowerFb> {

    private val _loading = MutableLiveData<Boolean>()

    /**
     * Snapshot of the last load: it starts empty and is replaced on each reload.
     */
    private var _garage = emptyList<MowerFb>()

    init {
        // Setting a first value here makes the first observer of garage trigger a load. Later
        // writes use postValue because they may run off the main thread.
        _loading.value = true
    }

    // Every change of _loading reloads the garage from the local database
    override val garage: LiveData<Result<List<MowerFb>>> = _loading.switchMap {
        // The liveData builder block runs only while garage has an active observer.
        liveData {
            emit(Result.Loading)
            val dao = db.mowerDao()
            val dbGarage = dao.getAll()
            _garage = dbGarage.map { it.toMowerFb() }
            emit(Result.Success(_garage))
        }
    }

    override fun getRobotById2(robotId: String): LiveData<MowerFb?> {
        return MutableLiveData<MowerFb?>(null)
    }

    override fun findMowerByName(name: String): MowerFb? = _garage.firstOrNull { mowerFb ->
        mowerFb.name == name
    }

    override suspend fun addRobot(mower: MowerFb) {
        db.mowerDao().add(Mower.fromMowerFb(mower))
        _loading.postValue(true)
    }

    override suspend fun addRobots(mowers: Array<MowerFb>) {
        val dbMowers = mowers.map { Mower.fromMowerFb(it) }
        db.mowerDao().add(*dbMowers.toTypedArray())
        _loading.postValue(true)
    }

    override suspend fun updateMower(mower: MowerFb) {
        val localMower = db.mowerDao().getById(mower.btAddress!!)
        if (localMower == null) {
            addRobot(mower)
        } else {
            val dbMower = Mower.fromMowerFb(mower)
            // Copying the stored row id makes update overwrite that existing row.
            dbMower.id = localMower.id
            db.mowerDao().update(dbMower)
        }
        _loading.postValue(true)
    }

    override suspend fun getRobotById(robotId: String): MowerFb? {
        return db.mowerDao().getById(robotId)?.toMowerFb()
    }

    override fun getRobot(robotId: String): MowerFb? =
        _garage.firstOrNull { mowerFb -> mowerFb.btAddress == robotId }


    /**
     * Wraps the current snapshot, so the returned LiveData does not change on later reloads.
     */
    override fun getRobotByBtAddress(btAddress: String) : LiveData<MowerFb?> =
        MutableLiveData(_garage.firstOrNull { mowerFb -> mowerFb.btAddress == btAddress })

    override suspend fun getMower(robotId: String): MowerFb? = getRobotById(robotId)

    override fun findConnectInfo(robotId: String): LiveData<ConnectInfo> = MutableLiveData(ConnectInfo())

    override suspend fun getMowers(): List<MowerFb> {
        return db.mowerDao().getAll().map { it.toMowerFb() }
    }

    override fun findRobotByImei(thingId: String): MowerFb? {
        return null
    }

    override suspend fun getRobotByImei(imei: String): MowerFb? {
        return null
    }

    override val allRobotImei: List<MowerFb> get() {
        return emptyList()
    }

    override val robotList: LiveData<List<MowerFb>> get() = MutableLiveData(_garage)

    /**
     * Ids with no stored row are skipped, and a single reload is posted after all deletions.
     */
    override suspend fun deleteRobots(vararg robotIds: String) {
        for (robot in robotIds) {
            val mower = db.mowerDao().getById(robot)
            if (mower != null) {
                db.mowerDao().delete(mower)
            }
        }
        _loading.postValue(true)
    }

    override suspend fun deleteRobots(mower: MowerFb) {
        val fMower = db.mowerDao().getById(mower.btAddress!!)
        if (fMower != null) {
            db.mowerDao().delete(fMower)
        }
        _loading.postValue(true)
    }
}
