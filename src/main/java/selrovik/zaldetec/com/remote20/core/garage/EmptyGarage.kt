/*
 * A GarageDatabase that holds nothing: its flow emits one empty list, reads return an empty list
 * or null, and writes store nothing, so callers always see an empty garage.
 */
package selrovik.zaldetec.com.remote20.core.garage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class EmptyGarage : GarageDatabase {
    override val mowers: Flow<List<MowerFb>> = flowOf(emptyList())

    override suspend fun getAllMowers(): List<MowerFb> = emptyList()

    override suspend fun deleteMower(mowerId: String) {
    }

    /**
     * Returns null, not the given mower, so callers cannot read the result as a stored copy.
     */
    override suspend fun addMower(mower: MowerFb): MowerFb? {
        return null
    }

    override suspend fun findMower(mowerId: String): MowerFb? {
        return null
    }

    override suspend fun findMowerByImei(imei: String): MowerFb? {
        return null
    }

    override suspend fun updateMower(mower: MowerFb): MowerFb? {
        return null
    }
}
