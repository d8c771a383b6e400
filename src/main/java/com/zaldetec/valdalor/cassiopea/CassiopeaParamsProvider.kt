package com.zaldetec.valdalor.cassiopea

/**
 * Supplies user credentials and a Firebase token; only userName is writable.
 */
interface CassiopeaParamsProvider {

    var userName: String
    val userPassword: String

    val firebaseToken: String

}
