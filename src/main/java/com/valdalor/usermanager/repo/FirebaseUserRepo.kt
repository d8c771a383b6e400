/*
 * Implements the user repository by delegating each call to UserApi inside onIO, which switches to
 * the provider's IO dispatcher. Getters return null for an empty uid without calling the api.
 * Writes and deletes throw IllegalArgumentException on a null or empty uid, and deletes also throw
 * when the api reports failure. setUser goes through updateUser.
 */
package com.valdalor.usermanager.repo

import com.valdalor.usermanager.DefaultDispatcherProvider
import com.valdalor.usermanager.DispatcherProvider
import com.valdalor.usermanager.api.UserApi
import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms
import kotlinx.coroutines.withContext

class FirebaseUserRepo(
    private val api: UserApi,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : UserRepository {
    override suspend fun getTerms(uid: String): PrivacyTerms? = onIO {
        if (uid.isNotEmpty()) api.getUserTerms(uid) else null
    }

    override suspend fun updateTerms(terms: PrivacyTerms): PrivacyTerms = onIO {
        if (terms.uid.isNullOrEmpty()) throw IllegalArgumentException("user uid cannot be null or empty!!")
        api.setTerms(terms)
    }

    override suspend fun deleteTerms(uid: String) = onIO {
        if (uid.isNullOrEmpty()) throw IllegalArgumentException("user uid cannot be null or empty!!")
        val success = api.deleteTerms(uid)
        if (!success) throw Exception("Something wrong!")
    }

    override suspend fun getUser(uid: String): AppUser? = onIO {
        if (uid.isNotEmpty()) api.getAppUser(uid) else null
    }

    override suspend fun setUser(user: AppUser): AppUser {
        // Passes the user's own id_firebase as the target id, so both checks in updateUser test
        // the same value.
        return updateUser(user, user.id_firebase, true)
    }


    override suspend fun deleteUser(uid: String) = onIO {
        if (uid.isNullOrEmpty()) throw IllegalArgumentException("user uid cannot be null or empty!!")
        val success = api.deleteUser(uid)
        if (!success) throw Exception("Something wrong!")
    }

    override suspend fun updateUser(user: AppUser, firebaseUuid: String?, overWrite: Boolean): AppUser = onIO {
        // Both ids must be non-empty, so a user without id_firebase is rejected even when a
        // firebaseUuid is given.
        if (firebaseUuid.isNullOrEmpty()) throw IllegalArgumentException("user uid cannot be null or empty!!")
        if (user.id_firebase.isNullOrEmpty()) throw IllegalArgumentException("user uid cannot be null or empty!!")
        api.setUser(firebaseUuid,user)
    }

    /**
     * The constructor's default provider is used unless another is passed in.
     */
    private suspend fun <T> onIO(block: suspend () -> T): T =
        withContext(dispatcherProvider.io()) { block() }
}
