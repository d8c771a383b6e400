/*
 * Room data-access interface for the tags table, where each row is keyed by btAddress. The plain
 * methods insert, update, read and delete rows directly. The load methods return LiveData, which
 * Room refreshes whenever the tags table changes.
 */
package selrovik.zaldetec.com.remote20.amico.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AmicoDao {

    /**
     * With REPLACE, inserting a Tag whose btAddress already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFriend(friend: Tag)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFriend(friend: Tag)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFriends(friends: List<Tag>)

    /**
     * Deleting an address that has no row changes nothing.
     */
    @Query("DELETE FROM tags WHERE btAddress = :btAddress")
    fun deleteTag(btAddress: String)

    /**
     * Returns null when no row has this address.
     */
    @Query("SELECT * FROM tags WHERE btAddress = :btAddress")
    fun getTeam(btAddress: String): Tag?

    @Query("SELECT * FROM tags")
    fun getFriends(): List<Tag>

    @Query("SELECT * FROM tags WHERE btAddress = :btAddress")
    fun loadTag(btAddress: String): LiveData<Tag>

    @Query("SELECT * FROM tags")
    fun loadFriends(): LiveData<List<Tag>>

    @Delete
    fun deleteFriends(friend: List<Tag>)

    @Delete
    fun deleteFriend(friend: Tag)

    @Query("DELETE FROM tags")
    fun deleteAll()


}
