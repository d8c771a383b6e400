/*
 * Adapts a status ProducerScope into a suspending (Int, Int) callback that emits FileWriteStarting
 * with both counts.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus

import kotlinx.coroutines.channels.ProducerScope

// Reports the start of the file writing phase to the status channel.
internal class ResetBoardToLegacyStartWriteCallback(
    private val producerScope: ProducerScope<SdUpdateStatus>
) : suspend (Int, Int) -> Unit {
    override suspend operator fun invoke(totalFilesToWrite: Int, totalFilesWritten: Int) {
        // trySend never suspends; if the channel is full or closed, this status is not delivered
        // and the caller continues.
        producerScope.trySend(
            SdUpdateStatus.FileWriteStarting(
                totalFilesToWrite,
                totalFilesWritten
            )
        )
    }
}
