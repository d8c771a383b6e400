/*
 * Declares suspending reads, writes and deletes of a user record and its privacy terms, each
 * addressed by a user id string.
 */
package com.valdalor.usermanager.api

import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms

interface UserApi{

    suspend fun getAppUser(userId : String): AppUser?
    suspend fun getUserTerms(userId: String): PrivacyTerms?

    suspend fun setTerms(terms:PrivacyTerms):PrivacyTerms

    suspend fun setUser(firebaseUuid:String,user:AppUser):AppUser

    suspend fun deleteUser(firebaseUuid: String): Boolean

    suspend fun deleteTerms(firebaseUuid: String): Boolean
}
