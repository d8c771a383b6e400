/*
 * Room DAO of suspend calls for reading, inserting, updating and deleting mower rows; each must
 * run inside a coroutine.
 */
package selrovik.zaldetec.com.remote20.navigation.garage.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MowersDao {

    @Query("SELECT * FROM mowers")
    suspend fun getAll(): Array<Mower>

    /**
     * Matches btAddress with LIKE, so % and _ in the argument act as wildcards; Room returns the
     * first matching row or null.
     */
    @Query("SELECT * FROM mowers WHERE btAddress LIKE :btAddress")
    suspend fun getById(btAddress: String): Mower?

    @Query("SELECT * FROM mowers WHERE name LIKE :name")
    suspend fun getByName(name: String): Mower?

    @Insert
    suspend fun add(mower: Mower)

    @Insert
    suspend fun add( vararg mowers: Mower)

    /**
     * Delete and update find rows by primary key id, so a Mower built by fromMowerFb with id 0
     * matches no row.
     */
    @Delete
    suspend fun delete(vararg mowers: Mower)

    @Update
    suspend fun update(mower: Mower)

    @Query("DELETE FROM mowers")
    suspend fun deleteAll()
}
