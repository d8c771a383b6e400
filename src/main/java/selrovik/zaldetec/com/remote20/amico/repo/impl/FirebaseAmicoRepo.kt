/*
 * Forwards friend reads and writes for a user to AmicoApi, running each call on the IO dispatcher
 * supplied by dispatcherProvider through onIO. Every public method first checks userId and, when
 * it is empty, skips the API and returns an empty list, null or false, or does nothing.
 */
package selrovik.zaldetec.com.remote20.amico.repo.impl

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import selrovik.zaldetec.com.remote20.DefaultDispatcherProvider
import selrovik.zaldetec.com.remote20.DispatcherProvider
import selrovik.zaldetec.com.remote20.amico.api.AmicoApi
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo

class FirebaseAmicoRepo(
    private val api: AmicoApi,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : AmicoRepo {
    private val _friends = mutableListOf<Amico>()
    private val _friendList = MutableLiveData<List<Amico>>()
    private var count=0
    override suspend fun getFriends(userId: String): List<Amico> {
        return onIO {
            if (userId.isEmpty()) return@onIO emptyList()

            // Any exception from the API is swallowed here, so a failed fetch looks the same as a
            // user with no friends; no other method catches.
            try {
                api.getFriends(userId)
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    override suspend fun addNewFriend(userId: String, friend: Amico): Amico? {

        // Writes through setAmico, the same call updateFriend uses, so adding and updating behave
        // alike.
        return onIO {
            if(userId.isEmpty())null
            else  api.setAmico(userId, friend)
        }
    }

    override suspend fun deleteFriend(userId: String,  id: String):Boolean {
        return onIO {
            if(userId.isNotEmpty())api.deleteAmico(userId, id) else false
        }
    }

    override suspend fun deleteFriends(userId: String, ids: List<String>) {
        onIO {
            // Per-id results are discarded, and an exception stops the remaining deletions.
            if (userId.isNotEmpty()) ids.forEach {
                api.deleteAmico(userId, it)
            }
        }
    }

    override suspend fun updateFriend(userId: String,  friend: Amico): Amico?{

        return onIO {
            if(userId .isEmpty())null
            else api.setAmico(userId,friend)
        }
    }

    override suspend fun updateFriends(userId: String, friends: List<Amico>): List<Amico> {
        return onIO {
            // Null results from setAmico are dropped, so three friends with one failed write
            // return a list of two.
            buildList {
                if (userId.isNotEmpty())
                    friends.forEach {
                        val amico = api.setAmico(userId, it)
                        amico?.let { ami ->
                            add(
                                ami
                            )
                        }
                    }
            }
        }

    }

    override suspend fun getFriend(userId: String,  friend_id: String): Amico? {
        return onIO {
            if(userId .isEmpty())null
            else  api.getFriend(userId,friend_id)
        }
    }

    // Runs the given block on the IO dispatcher.
    private suspend fun <T> onIO(block: suspend () -> T): T {
        // The dispatcher comes from the injected provider, so every API call in this class runs
        // wherever its io() points.
        return withContext(dispatcherProvider.io()) {
            block()
        }
    }


}
