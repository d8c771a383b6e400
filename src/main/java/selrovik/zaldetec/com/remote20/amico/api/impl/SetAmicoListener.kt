/*
 * Completes the deferred that setAmico awaits: with the written Amico when the setValue task
 * succeeds, or with the task's exception when it fails.
 */
package selrovik.zaldetec.com.remote20.amico.api.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CompletableDeferred

import selrovik.zaldetec.com.remote20.amico.model.Amico

class SetAmicoListener(
    private val deferred: CompletableDeferred<Amico?>,
    private val data: Amico) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful)
            deferred.complete(data)
        else
            deferred.completeExceptionally(task.exception!!)
    }
}
