package selrovik.zaldetec.com.remote20.navigation

import com.google.firebase.database.DatabaseReference

import kotlinx.coroutines.tasks.await

suspend fun DatabaseReference.delete(mower: MowerFb) {
	// Mowers are keyed by btAddress. A null address throws before any database call.
	val key = mower.btAddress!!
	child(key).removeValue().await()
}
