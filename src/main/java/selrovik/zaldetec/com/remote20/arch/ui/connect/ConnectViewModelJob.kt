/*
 * Wraps a ConnectViewModel job so that thrown failures become a posted commandResult instead of
 * escaping to the caller.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import java.io.IOException
import java.util.concurrent.CancellationException

// Runs the action and reports network errors and other failures through commandResult.
internal suspend fun ConnectViewModel.runJob(action: suspend () -> Unit) {
    try {
        action()
    } catch (e: IOException) {
        e.printStackTrace()
        ConnectViewModel.LOG("IO Job Failed -> $mImei - ${e.message}")
        commandResult.postValue(ConnectViewModel.CommandResult.NETWORK_ERROR)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates. Without this, the generic
        // Exception branch below would swallow it and post FAIL.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ConnectViewModel.LOG("Job Failed -> $mImei - ${e.message}")
        commandResult.postValue(ConnectViewModel.CommandResult.FAIL)
    }
}
