/*
 * Declares suspend operations to read, write and delete a user's privacy terms and app user
 * record, keyed by uid. The getters and the user writes declare nullable results.
 */
package com.valdalor.usermanager.repo

import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms

interface UserRepository  {
    suspend fun getTerms(uid: String): PrivacyTerms?
    suspend fun updateTerms(terms: PrivacyTerms): PrivacyTerms
    suspend fun deleteTerms(uid: String)

    suspend fun getUser(uid: String): AppUser?
    suspend fun setUser(user: AppUser): AppUser?
    suspend fun deleteUser(uid: String)
    suspend fun updateUser(user: AppUser, firebaseUuid: String?, overWrite:Boolean): AppUser?
}
