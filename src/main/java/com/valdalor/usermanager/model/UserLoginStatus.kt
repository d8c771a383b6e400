/*
 * A closed set of login states: success carries the FirebaseUser plus a uuid, failure a Throwable,
 * and password reset an email.
 */
package com.valdalor.usermanager.model

import com.google.firebase.auth.FirebaseUser

sealed class UserLoginStatus {
    class Logged(val user: FirebaseUser, val uuid: String) : UserLoginStatus()
    class Error(val err: Throwable) : UserLoginStatus()
    class PasswordResetted(val email: String) : UserLoginStatus()
    /**
     * The two stateless cases are objects, so a single shared instance of each serves every
     * caller.
     */
    object InProgress : UserLoginStatus()
    object NotAuthenticated : UserLoginStatus()
}
