/*
 * Wraps a GarageDatabase so that each read and write runs on the given dispatcher, which defaults
 * to Dispatchers.IO, letting callers suspend instead of blocking their own thread. Deleting a
 * MowerFb goes through its btAddress to the private id-based delete.
 */
package selrovik.zaldetec.com.remote20.core.garage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class GarageRepository(
    private val db: GarageDatabase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * This is read once at construction, so it is the flow object the database exposed at that
     * moment, not switched to the dispatcher.
     */
    val mowers: Flow<List<MowerFb>> = db.mowers

    suspend fun getAllMower() = withContext(dispatcher) {
        db.getAllMowers()
    }


    suspend fun addMower(mower: MowerFb) = withContext(dispatcher) {
        db.addMower(mower)
    }

    // Mowers are keyed by their Bluetooth address; without one there is nothing to delete.
    suspend fun deleteMower(mower: MowerFb) {
        mower.btAddress?.let { deleteMower(it) }
    }

    private suspend fun deleteMower(mowerId: String) = withContext(dispatcher) {
        db.deleteMower(mowerId)
    }

    suspend fun find(mowerId: String) = withContext(dispatcher) {
        db.findMower(mowerId)
    }

    suspend fun updateMower(mower: MowerFb) = withContext(dispatcher) {
        db.updateMower(mower)
    }
}
