/*
 * Contract for a mower store that exposes every mower as a flow and offers suspend calls to read
 * and change them; nullable returns let an implementation give no result.
 */
package selrovik.zaldetec.com.remote20.core.garage

import kotlinx.coroutines.flow.Flow
import selrovik.zaldetec.com.remote20.navigation.MowerFb

interface GarageDatabase {
    val mowers: Flow<List<MowerFb>>

    suspend fun getAllMowers(): List<MowerFb>

    suspend fun addMower(mower: MowerFb): MowerFb?

    suspend fun deleteMower(mowerId: String)

    suspend fun findMower(mowerId: String): MowerFb?

    suspend fun findMowerByImei(imei: String): MowerFb?

    suspend fun updateMower(mower: MowerFb): MowerFb?
}
