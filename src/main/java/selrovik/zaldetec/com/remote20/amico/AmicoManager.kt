/*
 * Scopes every friend operation to the current user id before delegating to the repository.
 * friends emits an empty list until loadUserFriends sets the force flag, which makes switchMap
 * start a new block that fetches from the repository. The single-item suspend methods force-unwrap
 * the user id and throw when no user is set. getFriendsAsync returns an empty list instead.
 */
package selrovik.zaldetec.com.remote20.amico

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.valdalor.usermanager.IUserManager

import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo

class AmicoManager(
    internal val repo: AmicoRepo,
    internal val userManager: IUserManager
) {

    private val _forceUpdate = MutableLiveData(false)
    /**
     * Each new value of the force flag cancels the previous block and emits again. With no user
     * id, an empty list is emitted even when forced.
     */
    val friends: LiveData<List<Amico>> = _forceUpdate.switchMap { force ->
        liveData {
            userManager.getUserId()?.let {
                if (force) {
                    emit(repo.getFriends(userManager.getUserId()!!))
                } else {
                    emit(listOf())
                }
            } ?: run {
                emit(listOf())
            }
        }
    }

    fun loadUserFriends() {
        _forceUpdate.value = true
    }

    suspend fun getFriend(id: String): Amico {
        // A missing friend yields a default Amico rather than null.
        return (repo.getFriend(userManager.getUserId()!!, id) ?: Amico())
    }

    suspend fun addFriend(friend: Amico): Amico? {
        return repo.addNewFriend(userManager.getUserId()!!, friend)
    }

    suspend fun deleteFriend(friend: Amico) {
        repo.deleteFriend(userManager.getUserId()!!, friend.address)
    }

    suspend fun updateFriend(friend: Amico): Amico? {
        return repo.updateFriend(userManager.getUserId()!!, friend)
    }

    suspend fun getFriendsAsync(): List<Amico> {
        return if (userManager.getUserId() != null)
            repo.getFriends(userManager.getUserId()!!)
        else
            listOf<Amico>()
    }
}
