/*
 * Declares a generic storage contract for robots of type T. It mixes observable LiveData queries,
 * plain blocking lookups and suspend calls for reads and writes, and adds a separate garage stream
 * of MowerFb lists wrapped in Result.
 */
package selrovik.zaldetec.com.remote20.navigation.garage

import androidx.lifecycle.LiveData
import com.zaldetec.valdalor.commons.firebase.Result
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

interface GarageRepo <T>{
    val robotList: LiveData<List<T>>
    val allRobotImei: List<T>

    suspend fun getMowers(): List<T>

    suspend fun getMower(robotId: String): MowerFb?

    fun findConnectInfo(robotId: String): LiveData<ConnectInfo>

    fun getRobotById2(robotId: String): LiveData<T?>

    /**
     * Suspend counterpart of getRobotById2, which returns observable data instead.
     */
    suspend fun getRobotById(robotId: String): T?

    fun getRobotByBtAddress(btAddress: String): LiveData<T?>

    fun getRobot(robotId: String): T?

    fun findMowerByName(name: String): T?

    fun findRobotByImei(thingId: String): T?

    suspend fun getRobotByImei(imei: String): T?

    suspend fun addRobot(mower: T)

    suspend fun updateMower(mower: T)

    val garage: LiveData<Result<List<MowerFb>>>

    suspend fun addRobots(mowers: Array<T>)

    /**
     * One overload deletes by id strings, the other by a single robot.
     */
    suspend fun deleteRobots(vararg robotIds: String)

    suspend fun deleteRobots(mower: T)
}
