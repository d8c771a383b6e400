/*
 * Saves a mower under its btAddress, stamping it with the current time so it sorts first in
 * GarageLiveData.
 */
@file:JvmName("GarageLiveDataKt")

package selrovik.zaldetec.com.remote20.navigation.firebase

import com.google.firebase.database.DatabaseReference

import kotlinx.coroutines.tasks.await

import java.util.Date

import selrovik.zaldetec.com.remote20.navigation.MowerFb

suspend fun DatabaseReference.addMower(mower: MowerFb) {
    mower.timestamp = Date().time
    // Throws if btAddress is null; the call suspends until the write task finishes.
    this.child(mower.btAddress!!).ref.setValue(mower).await()
}
