/*
 * Suspending contract for per-user friend storage: every call is scoped by a userId and must run
 * inside a coroutine.
 */
package selrovik.zaldetec.com.remote20.amico.repo

import selrovik.zaldetec.com.remote20.amico.model.Amico

interface AmicoRepo {

    suspend fun getFriends(userId: String) : List<Amico>
    suspend fun getFriend(userId: String, friend_id: String) : Amico?
    suspend fun addNewFriend(userId: String, friend: Amico) : Amico?
    suspend fun updateFriend(userId: String, friend : Amico) : Amico?
    suspend fun updateFriends(userId: String, friends: List<Amico>) : List<Amico>
    suspend fun deleteFriend(userId: String, id: String) : Boolean
    /**
     * Unlike deleteFriend, this returns no outcome, so callers get no per-id result.
     */
    suspend fun deleteFriends(userId: String, ids: List<String>)

}
