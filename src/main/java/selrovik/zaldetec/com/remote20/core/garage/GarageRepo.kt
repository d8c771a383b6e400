/*
 * Generic contract for robot storage over element type T that mixes suspend lookups, plain
 * blocking lookups and LiveData streams. The garage property always holds MowerFb items whatever T
 * is, and findConnectInfo gives a LiveData of a possibly null ConnectInfo for one robot id.
 */
package selrovik.zaldetec.com.remote20.core.garage

import androidx.lifecycle.LiveData
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Lookups return null on a miss.
 */
interface GarageRepo<T> {
    fun getAllRobotImei(): List<T>
    val garage: LiveData<List<MowerFb>>
    suspend fun getMower(robotId: String?): MowerFb?
    fun getRobot(robotId: String): T?
    suspend fun getRobotById(robotId: String?): T?
    fun getRobotById2(robotId: String): LiveData<T>
    fun findMowerByName(name: String): T?
    suspend fun getMowers(): List<T>
    fun getRobotList(): LiveData<List<T>>
    fun getRobotByBtAddress(btAddress: String?): LiveData<T>
    suspend fun getRobotByImei(imei: String?): T?
    suspend fun addRobot(mower: T)
    suspend fun addRobots(mowers: Array<T>)
    suspend fun updateMower(mower: T)
    suspend fun findRobotByImei(thingId: String?): T?
    suspend fun deleteRobots(robotIds: Array<String>)
    /**
     * This overload of deleteRobots takes one whole item rather than an array of ids.
     */
    suspend fun deleteRobots(mower: T)
    fun findConnectInfo(robotId: String): LiveData<ConnectInfo?>
}
